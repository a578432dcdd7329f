/*
 * Shows local videos as rows with a thumbnail, title and formatted duration, and reports taps by
 * position. The constructor keeps the caller's list object itself instead of copying it. So
 * setData's clear and addAll also change the list the caller holds. onBindViewHolder passes each
 * item to VideoHolder.binData, which loads the thumbnail, sets both texts and wires the click. The
 * three views are looked up once per holder and reused on every bind.
 */
package com.welnoren.remoteall.ui.tablayout.cast.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.remoteall.ui.tablayout.cast.async.FileUtils;
import com.welnoren.remoteall.ui.tablayout.cast.callbacks.OnItemClickListener;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaObject;
import com.bumptech.glide.Glide;
import com.remotetv.control.universal.tv.android.R;

import java.io.File;
import java.util.ArrayList;

public class ListVideoAdapter extends RecyclerView.Adapter<ListVideoAdapter.VideoHolder> {
    public ArrayList<MediaObject> arrVideo = new ArrayList<>();
    public Context context;
    public OnItemClickListener onItemClickListener;

    public ListVideoAdapter(Context context, ArrayList<MediaObject> arrVideo, OnItemClickListener onItemClickListener) {
        this.context = context;
        // From here on, arrVideo and the caller's list are one object, so edits on either side are
        // seen by the adapter.
        this.arrVideo = arrVideo;
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(ArrayList<MediaObject> arrayList) {
        // Do not pass arrVideo itself to setData. clear() would empty it before addAll reads from
        // it, and the adapter would end up with zero items.
        arrVideo.clear();
        arrVideo.addAll(arrayList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dx, viewGroup, false);
        return new VideoHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        holder.binData(arrVideo.get(position), position);
    }

    @Override
    public int getItemCount() {
        return arrVideo.size();
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView img_video_offline;
        public TextView tv_name;
        public TextView tv_time;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            img_video_offline = itemView.findViewById(R.id.r7);
            tv_name = itemView.findViewById(R.id.ao1);
            tv_time = itemView.findViewById(R.id.aok);
        }

        public void binData(MediaObject mediaObject, int position) {
            // The file path becomes a file Uri, and Glide loads the thumbnail from local storage.
            // The placeholder drawable is shown while loading is in progress.
            Glide.with(context).load(Uri.fromFile(new File(mediaObject.getMediaPath()))).placeholder(R.drawable.zr).into(img_video_offline);
            tv_name.setText(mediaObject.getTitle());
            // The raw duration value goes through FileUtils.formatTime before it is shown.
            tv_time.setText(FileUtils.formatTime(mediaObject.getDuration()));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, a tap does nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }
}
