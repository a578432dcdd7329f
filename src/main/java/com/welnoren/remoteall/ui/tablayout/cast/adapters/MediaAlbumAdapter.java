/*
 * Shows one row per album with its name, the number of items in it and a thumbnail of its first
 * item. Taps are passed back with the position and the album. The caller's list is kept as is, so
 * setData's clear and addAll also change that list. setItemClick must be called before a row is
 * tapped, because the handler calls onItemClick without a null check. Every album shown must hold
 * at least one item, because binding reads index 0 of its list.
 */
package com.welnoren.remoteall.ui.tablayout.cast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.remoteall.ui.tablayout.cast.model.AlbumMedia;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaObject;
import com.bumptech.glide.Glide;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;

public class MediaAlbumAdapter extends RecyclerView.Adapter<MediaAlbumAdapter.AlbumHolder> {
    public ArrayList<AlbumMedia> arrAlbums;
    public Context context;
    public OnItemClick onItemClick;
    public int type;

    public MediaAlbumAdapter(Context context, ArrayList<AlbumMedia> arrayList, int type) {
        this.context = context;
        this.arrAlbums = arrayList;
        this.type = type;
    }

    public void setData(ArrayList<AlbumMedia> arrayList) {
        // If arrAlbums itself is passed in, clear() empties it first and the adapter shows
        // nothing.
        arrAlbums.clear();
        arrAlbums.addAll(arrayList);
        notifyDataSetChanged();
    }

    public void setItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public AlbumHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.d_, viewGroup, false);
        return new AlbumHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumHolder holder, int position) {
        holder.tv_name.setText(arrAlbums.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album is read from arrAlbums at the moment of the tap, using the position
                // captured at bind time.
                onItemClick.onItemClick(position, arrAlbums.get(position));
            }
        });
        // The first entry of the album's list is cast to MediaObject, and its path is used as the
        // album's cover image.
        Glide.with(context).load(((MediaObject) arrAlbums.get(position).getAlbumPhotos().get(0)).getMediaPath()).into(holder.imageView);
        // Appending "" turns the count into text, so 12 items show as "12". Passing the int
        // directly would select the setText overload that looks up a string resource id.
        holder.tv_size.setText(arrAlbums.get(position).getAlbumPhotos().size() + "");
    }

    @Override
    public int getItemCount() {
        return arrAlbums.size();
    }

    public class AlbumHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_size;
        public ImageView imageView;

        public AlbumHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.ao1);
            tv_size = itemView.findViewById(R.id.aog);
            imageView = itemView.findViewById(R.id.ta);
        }
    }

    public interface OnItemClick {
        void onItemClick(int pos, AlbumMedia album);
    }
}
