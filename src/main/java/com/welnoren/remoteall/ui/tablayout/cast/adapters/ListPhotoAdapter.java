/*
 * Lists local photos as centre-cropped thumbnails and reports taps by position only. The adapter
 * keeps its own list. Both the constructor and setData clear arrPhotos and copy the given items
 * into it, so later changes to the caller's list do not show until setData is called again. Each
 * bind loads the item's media path through Glide with a placeholder and sets a fresh click
 * handler. That handler calls the listener only when one was supplied.
 */
package com.welnoren.remoteall.ui.tablayout.cast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;
import com.welnoren.remoteall.ui.tablayout.cast.callbacks.OnItemClickListener;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaObject;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ListPhotoAdapter extends RecyclerView.Adapter<ListPhotoAdapter.PhotoHolder> {

    public Context context;
    public OnItemClickListener onItemClickListener;
    public ArrayList<MediaObject> arrPhotos = new ArrayList<>();

    public ListPhotoAdapter(Context context, ArrayList<MediaObject> arrayList, OnItemClickListener onItemClickListener) {
        this.context = context;
        arrPhotos.clear();
        arrPhotos.addAll(arrayList);
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(ArrayList<MediaObject> arrayList) {
        arrPhotos.clear();
        arrPhotos.addAll(arrayList);
        // Every row is redrawn, because setData keeps no record of which items changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(2131558562, viewGroup, false);
        return new PhotoHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        // The placeholder stays in the view until Glide finishes loading. Because of centerCrop,
        // photos of any shape fill the whole view.
        Glide.with(context).load(arrPhotos.get(position).getMediaPath())
                .placeholder(R.drawable.common_full_open_on_phone)
                .centerCrop()
                .into(holder.img_photo);

        // A new handler is attached on every bind, so a recycled view reports the position it was
        // most recently bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed. Taps are then simply ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrPhotos.size();
    }

    public class PhotoHolder extends RecyclerView.ViewHolder {
        public ImageView img_photo;

        public PhotoHolder(@NonNull View itemView) {
            super(itemView);
            img_photo = itemView.findViewById(com.remotetv.control.universal.tv.android.R.id.ta);
        }
    }
}
