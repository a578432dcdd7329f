/*
 * Lists all device photos in a three-column grid and starts casting the tapped photo to the
 * connected TV. BaseFragment supplies the layout id and the view-setup and data-load hooks.
 * initView builds the empty grid, and initData runs the loader, whose success callback keeps its
 * own copy of the photos in listObject and pushes it into the adapter. A tap is accepted only
 * while a TV is connected, otherwise the connect screen opens. An accepted tap copies the photo's
 * details and the whole list into the shared play-data singleton before starting the cast
 * activity.
 */
package com.welnoren.remoteall.ui.tablayout.cast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.remoteall.helper.base.BaseFragment;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.tablayout.cast.adapters.ListPhotoAdapter;
import com.welnoren.remoteall.ui.tablayout.cast.async.AsyncLoadPhoto;
import com.welnoren.remoteall.ui.tablayout.cast.async.FileUtils;
import com.welnoren.remoteall.ui.tablayout.cast.callbacks.DataMediaListener;
import com.welnoren.remoteall.ui.tablayout.cast.callbacks.OnItemClickListener;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaObject;
import com.connectsdk.TVConnectController;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;

public class PhotoAllFragment extends BaseFragment {
    public ProgressBar pg_loading;
    public PhotoListActivity mediaActivity;
    public ListPhotoAdapter allPhotoAdapter;
    public RecyclerView rcv_list_media;
    /**
     * Null until the loader returns a non-empty result, so clicks before then do nothing in
     * clickPhotoOff.
     */
    public ArrayList<MediaObject> listObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getIdLayout() {
        return R.layout.cz;
    }

    @Override
    public void initView(View view) {
        rcv_list_media = view.findViewById(R.id.a8m);
        pg_loading = view.findViewById(R.id.a7s);
        pg_loading.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rcv_list_media.setLayoutManager(layoutManager);
        allPhotoAdapter = new ListPhotoAdapter(getContext(), new ArrayList<>(), new OnItemClickListener() {

            @Override
            public void onItemClick(int pos) {
                // Unconnected taps go straight to the connect screen; clickPhotoOff repeats the
                // same connection check on its own.
                if (TVConnectController.getInstance().isConnected()) {
                    clickPhotoOff(pos);
                } else {
                    gotoActivity(ConnectActivity.class);
                }
            }
        });
        rcv_list_media.setAdapter(allPhotoAdapter);

    }

    public final void clickPhotoOff(int currentPosCast) {
        if (TVConnectController.getInstance().isConnected()) {

            try {
                // Guards the index against the loaded list: with 4 photos, positions 0 to 3 start
                // a cast and position 4 or more is ignored, as is a null list.
                if (listObject != null && listObject.size() > currentPosCast) {
                    Intent intent = new Intent(getContext(), CastMediaActivity.class);
                    // The cast screen gets everything through the singleton, not intent extras:
                    // title, path, type, the path reused as thumbnail, the start index and the
                    // full list.
                    ManagerDataPlay.getInstance().titleCast = listObject.get(currentPosCast).getMediaName();
                    ManagerDataPlay.getInstance().pathCast = listObject.get(currentPosCast).getMediaPath();
                    ManagerDataPlay.getInstance().typeCast = PhotoListActivity.PHOTO_OFFLINE;
                    ManagerDataPlay.getInstance().thumbCast = listObject.get(currentPosCast).getMediaPath();
                    ManagerDataPlay.getInstance().currentPosCast = currentPosCast;
                    ManagerDataPlay.getInstance().setListMedia(listObject);
                    // getActivity() is null once the fragment is detached; the resulting exception
                    // is caught and only printed.
                    getActivity().startActivity(intent);
                    FileUtils.nextScreen(getActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            gotoActivity(ConnectActivity.class);
        }
    }


    @Override
    public void initData() {
        // An empty result leaves the progress bar visible and the grid empty. A non-empty result
        // hides the bar; an error hides it and shows the error message.
        AsyncLoadPhoto task = new AsyncLoadPhoto(getActivity(), new DataMediaListener() {
            @Override
            public void success(ArrayList<MediaObject> data) {
                if (data.size() > 0) {
                    // A fresh list is built so the field does not share the loader's list object.
                    listObject = new ArrayList<>();
                    listObject.addAll(data);
                    pg_loading.setVisibility(View.GONE);
                    // True here because the list was just filled from a non-empty result; the
                    // adapter receives the same instance held in listObject.
                    if (listObject != null && listObject.size() > 0) {
                        allPhotoAdapter.setData(listObject);
                    }
                }

            }

            @Override
            public void error(String err) {
                // Called from the loader's background thread.
                mediaActivity.runOnUiThread(() -> {
                    pg_loading.setVisibility(View.GONE);
                    if (getContext() != null) {
                        Toast.makeText(getContext(), err, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        task.execute();

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a PhotoListActivity; any other host throws ClassCastException.
        mediaActivity = (PhotoListActivity) context;
    }
}
