/*
 * Shows the device's photo albums in a three-column grid and, on a tap, hands the album's photos
 * to a shared play-data holder and opens the photo detail screen. The host activity is captured in
 * onAttach, the view is built in onCreateView, and the album load starts at the end of initView.
 * Its callback fills the adapter and then hides the progress bar through the host's UI thread.
 */
package com.welnoren.remoteall.ui.tablayout.cast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.remoteall.ui.tablayout.cast.adapters.MediaAlbumAdapter;
import com.welnoren.remoteall.ui.tablayout.cast.async.AsyncLoadAlbumPhoto;
import com.welnoren.remoteall.ui.tablayout.cast.async.FileUtils;
import com.welnoren.remoteall.ui.tablayout.cast.callbacks.DataMediaAlbumListener;
import com.welnoren.remoteall.ui.tablayout.cast.model.AlbumMedia;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;

public class PhotoAlbumFragment extends Fragment {
    /**
     * Passed to the adapter when it is built, so it stays 0 for the adapter unless it is assigned
     * before onCreateView runs.
     */
    public int type = 0;
    public ProgressBar pg_loading;
    public PhotoListActivity mediaActivity;
    public MediaAlbumAdapter mediaAlbumAdapter;
    public RecyclerView rcv_list_media;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cz, container, false);
        initView(view);
        return view;
    }

    public final void initView(View view) {
        rcv_list_media = view.findViewById(R.id.a8m);
        pg_loading = view.findViewById(R.id.a7s);
        pg_loading.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rcv_list_media.setLayoutManager(layoutManager);
        // The adapter starts with an empty list and is filled later by the load callback.
        mediaAlbumAdapter = new MediaAlbumAdapter(getContext(), new ArrayList<>(), type);
        rcv_list_media.setAdapter(mediaAlbumAdapter);
        mediaAlbumAdapter.setItemClick(new MediaAlbumAdapter.OnItemClick() {
            @Override
            public void onItemClick(int pos, AlbumMedia videoAlbum) {
                // The detail intent carries no extras, so the tapped album's photo list reaches
                // the detail screen only through this singleton and must be set before
                // startActivity.
                ManagerDataPlay.getInstance().setListMedia(videoAlbum.getAlbumPhotos());
                startActivity(new Intent(getActivity(), DetailPhotoActivity.class));
                FileUtils.nextScreen(getActivity());
            }
        });
        getData();


    }

    public final void getData() {
        try {
            AsyncLoadAlbumPhoto task = new AsyncLoadAlbumPhoto(mediaActivity, new DataMediaAlbumListener() {
                @Override
                public void success(ArrayList<AlbumMedia> data) {
                    // An empty result keeps the adapter's empty list; either way the progress bar
                    // is hidden next.
                    if (data.size() > 0) {
                        mediaAlbumAdapter.setData(data);
                    }
                    goVIew();

                }

                @Override
                public void error(String err) {
                    goVIew();
                }
            });
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void goVIew() {
        // Posted to the host's UI thread so this works from whatever thread the loader reports on;
        // mediaActivity must already be set by onAttach.
        mediaActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pg_loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a PhotoListActivity; any other host throws ClassCastException here.
        mediaActivity = (PhotoListActivity) context;
    }
}
