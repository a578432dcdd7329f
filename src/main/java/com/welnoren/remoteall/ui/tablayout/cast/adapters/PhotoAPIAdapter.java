/*
 * Shows online images as bitmaps loaded from each model's thumbnail URL, and reports taps by
 * position to the callback given to the constructor. Click handling is set up once per holder, and
 * the position is read at tap time, so a recycled row reports the item it currently shows. The
 * adapter also implements the click interface itself. Its own onItemClick is empty, and taps
 * always go to the stored callback.
 */
package com.welnoren.remoteall.ui.tablayout.cast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.remoteall.callbacks.OnClickItemRecycleview;
import com.welnoren.remoteall.model.ImageOnlineModel;
import com.bumptech.glide.Glide;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;

public class PhotoAPIAdapter extends RecyclerView.Adapter<PhotoAPIAdapter.PhotoOnlineHolder> implements OnClickItemRecycleview {

    public OnClickItemRecycleview onClickItemRecycleview;
    public ArrayList<ImageOnlineModel> imageModels ;
    public Context context;

    public PhotoAPIAdapter(Context context ,ArrayList<ImageOnlineModel> imageModels, OnClickItemRecycleview onClickItemRecycleview) {
        this.onClickItemRecycleview = onClickItemRecycleview;
        this.imageModels = imageModels;
        this.context = context ;
    }

    /**
     * The holders never call this method. They call the onClickItemRecycleview field instead.
     */
    @Override
    public void onItemClick(int pos) {

    }

    @NonNull
    @Override
    public PhotoOnlineHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dn, viewGroup, false);
        return new PhotoOnlineHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoOnlineHolder holder, int position) {
        // asBitmap makes Glide decode a single still image, so an animated thumbnail shows only
        // one frame.
        Glide.with(context).asBitmap().load(imageModels.get(position).getThumbURL()).into(holder.imvThumb);
    }

    @Override
    public int getItemCount() {
        return imageModels.size();
    }

    public class PhotoOnlineHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imvThumb;

        public PhotoOnlineHolder(@NonNull View itemView) {
            super(itemView);
            imvThumb = itemView.findViewById(R.id.ta);
            // The holder is its own click listener, set once when created and not again on each
            // bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is read at tap time, so the reported index matches the row's place
            // in the latest layout.
            onClickItemRecycleview.onItemClick(getLayoutPosition());
        }
    }
}
