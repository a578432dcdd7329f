/*
 * Drag-enabled adapter for an audio queue. Each row shows the song title and artist, and the row
 * whose title matches titleSelected shows a playing animation. Row taps and close-icon taps are
 * sent, with the audio item and its current position, to the IClickItem listener set through
 * setListener. The backing list is the same object passed to the DragAdapter superclass, so bound
 * rows follow that shared list.
 */
package com.welnoren.remoteall.ui.tablayout.cast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaAudio;
import com.remotetv.control.universal.tv.android.R;
import com.wonshinhyo.dragrecyclerview.DragAdapter;
import com.wonshinhyo.dragrecyclerview.DragHolder;

import java.util.ArrayList;

public class DragAudioAdapter extends DragAdapter {
    /**
     * Same list object handed to the superclass; onBindViewHolder reads rows from it by position.
     */
    public ArrayList<MediaAudio> arrVideo = new ArrayList<>();
    public Context mContext;
    /**
     * Title of the track to mark as playing, matched ignoring case; null or empty marks no row.
     * Example: "Song A" marks a row titled "song a".
     */
    public String titleSelected = "";
    public IClickItem mListener;

    /**
     * Must be called before any tap, because both click handlers call the listener without a null
     * check.
     */
    public void setListener(IClickItem mListener) {
        this.mListener = mListener;
    }

    public DragAudioAdapter(Context context, ArrayList<MediaAudio> data, String title) {
        super(context, data);
        this.arrVideo = data;
        mContext = context;
        titleSelected = title;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is passed through to the holder but does not change the inflated layout.
        return new Holder(this, LayoutInflater.from(getContext()).inflate(R.layout.db, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The superclass bind runs before this row's text, playing marker and listeners are set.
        super.onBindViewHolder(holder, position);
        ((Holder) holder).binData(arrVideo.get(position), position);
    }

    public static final class Holder extends DragHolder {
        private final DragAudioAdapter adapter;
        public ImageView imv_close;
        public TextView tv_name;
        public TextView tvVideoDragItemTime;
        public ImageView img_video_offline;
        public RelativeLayout rl_item;
        public LottieAnimationView imvVideoDragItemPlaying;

        public Holder(DragAudioAdapter adapter, View view, int viewType) {
            super(view);
            this.adapter = adapter;
            tv_name = view.findViewById(R.id.ao1);
            tvVideoDragItemTime = view.findViewById(R.id.ao2);
            img_video_offline = view.findViewById(R.id.r7);
            imv_close = view.findViewById(R.id.t0);
            imvVideoDragItemPlaying = view.findViewById(R.id.sn);
            rl_item = view.findViewById(R.id.a9u);
        }

        public void binData(MediaAudio audio, int position) {
            tv_name.setText(audio.getSongTitle());
            // The second text view is labelled for time but shows the artist.
            tvVideoDragItemTime.setText(audio.getSongArtist());

            // The match is by title, not by object, so two rows with the same title both show the
            // animation.
            if (adapter.titleSelected != null && !adapter.titleSelected.isEmpty() && adapter.titleSelected.equalsIgnoreCase(audio.getSongTitle())) {
                imvVideoDragItemPlaying.setVisibility(View.VISIBLE);
            } else {
                imvVideoDragItemPlaying.setVisibility(View.GONE);
            }
            // Listeners are reattached on every bind so they capture this row's audio; the position
            // is the row's place now, which a drag may have changed since it was bound.
            imv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.mListener.onDeleteItem(audio, getAdapterPosition());
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.mListener.onClickItem(audio, getAdapterPosition());
                }
            });
        }
    }

    /**
     * onDeleteItem is fired by the close icon and onClickItem by a tap anywhere else on the row.
     */
    public interface IClickItem {
        void onClickItem(MediaAudio mediaAudio, int position);

        void onDeleteItem(MediaAudio mediaAudio, int position);

    }
}
