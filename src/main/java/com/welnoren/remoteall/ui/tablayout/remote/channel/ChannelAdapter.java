/*
 * Shows channels as icon images in a RecyclerView, loading each icon with Glide from a URL built
 * from the channel id, and reports taps to a listener by position. One channel can be highlighted
 * by passing its id to setData, which gives that icon a different stroke color. The adapter keeps
 * the list passed to its constructor and edits that list in place on every setData call.
 */
package com.welnoren.remoteall.ui.tablayout.remote.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.connectsdk.util.CommandHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.jaku.model.Channel;
import com.remotetv.control.universal.tv.android.R;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelHolder> {
    public final Context mContext;
    public List<Channel> mChannels;
    public IItemClick mOnClickItemRecycleview;
    /**
     * Id of the channel to highlight; an empty or null value means no icon is highlighted.
     */
    public String idPos = "";

    public ChannelAdapter(Context context, List<Channel> channelList, IItemClick listener) {
        this.mContext = context;
        this.mChannels = channelList;
        this.mOnClickItemRecycleview = listener;
    }

    /**
     * Replaces the contents of the constructor's list in place and then redraws every row. data
     * must not be that same list object, because the list is emptied before copying and the result
     * would be empty.
     */
    public void setData(List<Channel> data, String idPos) {
        this.idPos = idPos;
        mChannels.clear();
        mChannels.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mChannels.size();
    }

    @NonNull
    @Override
    public ChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dc, parent, false);
        return new ChannelHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelHolder holder, int position) {
        holder.binData(mChannels.get(position), position);
    }

    public class ChannelHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView mImageView;

        public ChannelHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.qm);
        }

        /**
         * position selects the icon id and is also the value passed to the click listener; channel
         * is that same element and is used for the highlight check.
         */
        public void binData(Channel channel, int position) {
            try {
                Glide.with(mContext).load(CommandHelper.getIconURL(mContext,
                        mChannels.get(position).getId())).into(mImageView);
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                mImageView.setClipToOutline(true);
                // For idPos "7", a channel with id "7" gets stroke color cd and every other
                // channel gets ko; an empty or null idPos gives every icon ko.
                if (idPos != null && !idPos.isEmpty()) {
                    if (idPos.equals(channel.getId())) {
                        mImageView.setStrokeColorResource(R.color.cd);
                    } else {
                        mImageView.setStrokeColorResource(R.color.ko);
                    }
                } else {
                    mImageView.setStrokeColorResource(R.color.ko);
                }

                // The listener captures position at bind time and passes it, not the channel, to
                // clickItem, so the receiver must look the channel up in its own copy of the list.
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnClickItemRecycleview.clickItem(position);
                    }
                });
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Callback for icon taps; it receives the adapter position of the tapped channel.
     */
    public interface IItemClick {
        void clickItem(int i);
    }


}
