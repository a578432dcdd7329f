/*
 * Feeds a drag-reorderable RecyclerView from arrVideo, the list given to the constructor and also
 * passed to DragAdapter. Each bind fills the title, the formatted duration and a thumbnail loaded
 * from the local file path. The playing animation shows only on rows whose title matches
 * titleSelected. Taps on the row and on its close button both go to the one IClickItem listener,
 * with the row's position at click time.
 */
package com.welnoren.remoteall.ui.tablayout.cast.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.welnoren.remoteall.ui.tablayout.cast.async.FileUtils;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaObject;
import com.remotetv.control.universal.tv.android.R;
import com.wonshinhyo.dragrecyclerview.DragAdapter;
import com.wonshinhyo.dragrecyclerview.DragHolder;

import java.io.File;
import java.util.ArrayList;

/**
 * Reorderable video queue. It shows thumbnail, title and length, marks the video that is playing,
 * and offers a remove button on each row.
 */
public class DragVideoAdapter extends DragAdapter {
    public ArrayList<MediaObject> arrVideo = new ArrayList<>();
    public Context mContext;
    /**
     * Title of the video now playing. Null or empty marks no row, and matching ignores case, so
     * two videos with the same title both show as playing.
     */
    public String titleSelected = "";
    public IClickItem mListener;

    public void setListener(IClickItem mListener) {
        this.mListener = mListener;
    }

    public DragVideoAdapter(Context context, ArrayList<MediaObject> data, String title) {
        super(context, data);
        // Assignment keeps the caller's own list object, so the caller's later edits appear here
        // once a notify call runs.
        this.arrVideo = data;
        mContext = context;
        titleSelected = title;
    }

    /**
     * Marks the row whose title matches as the one playing.
     */
    public void setTitleSelected(String titleSelected) {
        this.titleSelected = titleSelected;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(this, LayoutInflater.from(getContext()).inflate(R.layout.dr, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((Holder) holder).binData(arrVideo.get(position), position);
    }

    /**
     * Keeps the adapter to reach its context, selected title and listener from this static class.
     */
    public static final class Holder extends DragHolder {
        private final DragVideoAdapter adapter;
        public ImageView imv_close;
        public TextView tv_name;
        public TextView tvVideoDragItemTime;
        public ImageView img_video_offline;
        public LottieAnimationView imvVideoDragItemPlaying;

        public Holder(DragVideoAdapter adapter, View view, int viewType) {
            super(view);
            this.adapter = adapter;
            tv_name = view.findViewById(R.id.ao1);
            tvVideoDragItemTime = view.findViewById(R.id.ao2);
            img_video_offline = view.findViewById(R.id.r7);
            imv_close = view.findViewById(R.id.t0);
            imvVideoDragItemPlaying = view.findViewById(R.id.sn);
        }

        public void binData(MediaObject video, int position) {
            tv_name.setText(video.getTitle());
            tvVideoDragItemTime.setText(FileUtils.formatTime(video.getDuration()));
            // Glide loads from the file at the path and shows the placeholder until the image is
            // ready.
            if (video.getMediaPath() != null) {
                Glide.with(adapter.mContext).load(Uri.fromFile(new File(video.getMediaPath()))).placeholder(R.drawable.zr).into(img_video_offline);
            } else {
                // Rows are recycled, so any Glide load still pending from an earlier video is
                // cancelled and the placeholder set. Without this, the old thumbnail could land on
                // this row.
                Glide.with(adapter.mContext).clear(img_video_offline);
                img_video_offline.setImageResource(R.drawable.zr);
            }

            if (adapter.titleSelected != null && !adapter.titleSelected.isEmpty() && adapter.titleSelected.equalsIgnoreCase(video.getTitle())) {
                imvVideoDragItemPlaying.setVisibility(View.VISIBLE);
            } else {
                imvVideoDragItemPlaying.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind so the captured video is the one now on the
            // row, while the position is still read at click time.
            imv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.mListener.onDeleteItem(video, getAdapterPosition());
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the row's place now, which a drag may have changed since it was bound
                    adapter.mListener.onClickItem(video, getAdapterPosition());
                }
            });
        }
    }

    /**
     * onDeleteItem comes from the close button, and onClickItem from a tap anywhere else on the
     * row.
     */
    public interface IClickItem {
        void onClickItem(MediaObject mediaObject, int position);

        void onDeleteItem(MediaObject mediaObject, int position);
    }
}
