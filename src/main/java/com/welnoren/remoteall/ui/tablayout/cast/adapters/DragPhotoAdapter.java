/*
 * Shows a reorderable list of local media files as image thumbnails. The list goes both to the
 * drag-enabled base adapter and into arrVideo, so both read the same list object. Each row becomes
 * a Holder that loads the file at the item's path through Glide and sends taps to the listener
 * from setListener, along with the item and the position it was bound at. Call setListener before
 * any row can be tapped, because the click handler calls the listener without a null check.
 */
package com.welnoren.remoteall.ui.tablayout.cast.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.remoteall.ui.tablayout.cast.model.MediaObject;
import com.bumptech.glide.Glide;
import com.remotetv.control.universal.tv.android.R;
import com.wonshinhyo.dragrecyclerview.DragAdapter;
import com.wonshinhyo.dragrecyclerview.DragHolder;

import java.io.File;
import java.util.ArrayList;

public class DragPhotoAdapter extends DragAdapter {
    public ArrayList<MediaObject> arrVideo = new ArrayList<>();
    public IClickItem mListener;
    public String titleSelected = "";
    public Context mContext;

    public DragPhotoAdapter(Context context, ArrayList<MediaObject> arrVideo, String title) {
        // The base adapter receives the very list that arrVideo is set to next, so both work on
        // the same items.
        super(context, arrVideo);
        this.arrVideo = arrVideo;
        mContext = context;
        this.titleSelected = title;
    }

    public void setListener(IClickItem listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(2131558562, parent, false);
        return new Holder(v, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds first, and only then does this class fill the row from arrVideo at
        // the same position.
        super.onBindViewHolder(holder, position);
        ((Holder) holder).binData(arrVideo.get(position), position);
    }


    public final class Holder extends DragHolder {
        public ImageView imv_photo;


        public Holder(View itemView, int viewType) {
            super(itemView);
            imv_photo = itemView.findViewById(R.id.ta);

        }

        public void binData(MediaObject mediaObject, int position) {
            // The stored path is wrapped in a file Uri so that Glide reads the image from local
            // storage rather than treating the path as a web address.
            Glide.with(mContext).load(Uri.fromFile(new File(mediaObject.getMediaPath()))).into(imv_photo);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position here is the one captured when the row was bound. It is not
                    // looked up again at tap time.
                    mListener.onClickItem(mediaObject, position);
                }
            });

        }
    }

    public interface IClickItem {
        void onClickItem(MediaObject mediaObject, int position);
    }

}
