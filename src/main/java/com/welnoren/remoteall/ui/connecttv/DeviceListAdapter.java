/*
 * Shows found TVs in a RecyclerView, one row per TVObject, with its name and the IP address of the
 * first ConnectableDevice in it. setData swaps the rows and redraws the whole list. Each row's tap
 * goes to the single IItemClick listener set by setItemClick, along with the TVObject and the
 * position it was bound at.
 */
package com.welnoren.remoteall.ui.connecttv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder> {

    public List<TVObject> list;
    public Context context;
    public IItemClick mListener;

    /**
     * Must be called before any row is tapped, since the click handler calls the listener without
     * a null check.
     */
    public void setItemClick(IItemClick itemClick) {
        mListener = itemClick;
    }

    public DeviceListAdapter(List<TVObject> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dg, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    /**
     * Copies the given items into the list the adapter already holds instead of keeping the
     * argument, so the reference from the constructor stays the one in use.
     */
    public void setData(List<TVObject> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binData(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface IItemClick {
        void onItemClick(TVObject tvObject, int idx);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvNameDevice, text_device_type;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNameDevice = itemView.findViewById(R.id.ado);
            text_device_type = itemView.findViewById(R.id.adp);

        }

        /**
         * Precondition: the TVObject must hold at least one device, because the subtitle reads
         * index 0 of its device list. The click handler keeps the position from bind time.
         */
        public void binData(TVObject object, int position) {

            ArrayList<ConnectableDevice> arrType = list.get(position).getArrType();
            tvNameDevice.setText(object.getTvName());
            text_device_type.setText(arrType.get(0).getIpAddress());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(object, position);

                }
            });


        }
    }
}
