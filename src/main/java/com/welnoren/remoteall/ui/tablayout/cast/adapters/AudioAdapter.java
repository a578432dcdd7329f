/*
 * RecyclerView adapter that shows audio items as rows of song title and artist, and reports a
 * tapped row's position to an OnClickItemRecycleview callback. The caller keeps its own list and
 * pushes data in with setData, which copies it into the list given at construction.
 */
package com.welnoren.remoteall.ui.tablayout.cast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.remoteall.callbacks.OnClickItemRecycleview;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaAudio;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioHolder> {
    public Context context;
    public ArrayList<MediaAudio> arrAudios;
    public OnClickItemRecycleview onClickItemRecycleview;

    public boolean isBottom = false;

    public AudioAdapter(Context context, ArrayList<MediaAudio> arrAudios, boolean isBottom, OnClickItemRecycleview onClickItemRecycleview) {
        this.context = context;
        this.arrAudios = arrAudios;
        this.onClickItemRecycleview = onClickItemRecycleview;
        this.isBottom = isBottom;
    }

    /**
     * The argument must not be the adapter's own list, because clear() would empty it before
     * addAll copies it.
     */
    public void setData(ArrayList<MediaAudio> arrAudios) {
        this.arrAudios.clear();
        this.arrAudios.addAll(arrAudios);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AudioHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.da, parent, false);
        return new AudioHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AudioHolder holder, int position) {
        holder.txv_name_song.setText(arrAudios.get(position).getSongTitle());
        holder.txv_name_artist.setText(arrAudios.get(position).getSongArtist());

    }

    @Override
    public int getItemCount() {
        // Row count follows the backing list, so nothing shows until setData has run.
        return arrAudios.size();
    }

    public class AudioHolder extends RecyclerView.ViewHolder {
        public TextView txv_name_song;
        public TextView txv_name_artist;

        public AudioHolder(@NonNull View view) {
            super(view);
            txv_name_song = view.findViewById(R.id.aor);
            txv_name_artist = view.findViewById(R.id.aoq);
            // One listener per holder, set when it is created; it reports getLayoutPosition at tap
            // time, so a recycled holder gives the row it shows now.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItemRecycleview.onItemClick(getLayoutPosition());
                }
            });
        }
    }


}
