/*
 * Shows a list of TVApp entries in a RecyclerView, each row with the app's name and its icon
 * loaded by Glide, and reports a tapped row through OnClickChannelListener. The constructor keeps
 * a reference to the caller's list. setData refills that same list in place and redraws every row.
 * getItemCount and onBindViewHolder both read that list, so changes made to it elsewhere appear
 * only after a notify call.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remotesony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.remoteall.utils.remoteutils.sony.TVApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;

public class ChannelSonyAdapter extends RecyclerView.Adapter<ChannelSonyAdapter.ViewHolder> {

    /**
     * Same object the constructor received, so setData also changes the caller's list.
     */
    public ArrayList<TVApp> tvApps;
    public String[] color = {"#D10143", "#2196F3", "#2CB4F1", "#D91BFA", "#B40039", "#FFC107", "#FF9800", "#FF5722","#2FF837","#14D5ED","#87EC13"};
    public Context context;
    public OnClickChannelListener onClickChannelListener;

    public ChannelSonyAdapter(Context context, ArrayList<TVApp> tvApps) {
        this.context = context;
        this.tvApps = tvApps;

    }

    /**
     * The listener is read when a row is tapped, not when it is bound, so it can be set before or
     * after rows appear; taps made while no listener is set do nothing.
     */
    public void setListener(OnClickChannelListener onClickChannelListener) {
        this.onClickChannelListener = onClickChannelListener;
    }


    /**
     * Copies the input first because a caller may pass the adapter's own list, and clearing that
     * list before copying it would leave the adapter empty. It then refills in place and redraws
     * every row, since notifyDataSetChanged carries no per-item changes.
     */
    public void setData(ArrayList<TVApp> tvApps) {
        ArrayList<TVApp> copy = new ArrayList<>(tvApps);
        this.tvApps.clear();
        this.tvApps.addAll(copy);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.df, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        TVApp tvApp = tvApps.get(position);
        holder.tv_name.setText(tvApp.getName());
        // Both callbacks return false, which leaves Glide to handle the outcome itself; the
        // placeholder drawable shows while the icon loads.
        Glide.with(context).load(tvApp.getIcon()).placeholder(R.drawable.zc).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(holder.icon_layout);
        // The click handler captures the TVApp bound at this position, so a tap reports the item
        // that was shown when the row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickChannelListener != null)
                    onClickChannelListener.onItemClick(tvApp);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tvApps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon_layout;
        public ImageView icon_color;
        public TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon_layout = itemView.findViewById(R.id.qm);
            icon_color = itemView.findViewById(R.id.qk);
            tv_name = itemView.findViewById(R.id.aoc);
        }
    }

    public interface OnClickChannelListener {
        void onItemClick(TVApp tvApp);
    }
}
