/*
 * Drag-enabled RecyclerView adapter for a bottom sheet of online images. Each row loads its image
 * from a URL with Glide, and a tap passes the image model and its current position to the
 * IClickItem listener set through setListener. The backing list is the same object passed to the
 * DragAdapter superclass, so rows are read from the list the superclass works on.
 */
package com.welnoren.remoteall.ui.tablayout.cast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.remoteall.model.ImageOnlineModel;
import com.bumptech.glide.Glide;
import com.remotetv.control.universal.tv.android.R;
import com.wonshinhyo.dragrecyclerview.DragAdapter;
import com.wonshinhyo.dragrecyclerview.DragHolder;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetPhotoOnlineAdapter extends DragAdapter {
    /**
     * Same list object as the one passed to the superclass; onBindViewHolder indexes it by
     * position.
     */
    public List<ImageOnlineModel> arrVideo = new ArrayList<>();
    public Context mContext;
    public String titleSelected = "";
    /**
     * Must be set through setListener before any row is tapped, since the click handler calls it
     * without a null check.
     */
    public IClickItem mListener;

    public void setListener(IClickItem mListener) {
        this.mListener = mListener;
    }

    public BottomSheetPhotoOnlineAdapter(Context context, List<ImageOnlineModel> data, String title) {
        super(context, data);
        this.arrVideo = data;
        mContext = context;
        titleSelected = title;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(this, LayoutInflater.from(getContext()).inflate(R.layout.de, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The superclass bind runs first, then the image and click handler are bound for this row.
        super.onBindViewHolder(holder, position);
        ((Holder) holder).binData(arrVideo.get(position), position);
    }

    public static final class Holder extends DragHolder {
        private final BottomSheetPhotoOnlineAdapter adapter;
        public ImageView imv_photo;

        public Holder(BottomSheetPhotoOnlineAdapter adapter, View view, int viewType) {
            super(view);
            this.adapter = adapter;
            imv_photo = view.findViewById(R.id.ta);
        }

        /**
         * position is the index at bind time. The click reports the holder's current adapter
         * position, so it stays right when rows move without rebinding.
         */
        public void binData(ImageOnlineModel photo, int position) {

            // Glide loads asynchronously into the recycled ImageView and replaces any earlier
            // request made on that view.
            Glide.with(adapter.mContext).load(photo.getImageURL()).into(imv_photo);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to a row, for example while
                    // it is being removed, so the tap is dropped instead of sending -1.
                    if (current == RecyclerView.NO_POSITION) {
                        return;
                    }
                    adapter.mListener.onClickItem(photo, current);
                }
            });
        }
    }

    public interface IClickItem {
        void onClickItem(ImageOnlineModel ImageOnlineModel, int position);

    }
}
