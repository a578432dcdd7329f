/*
 * Loads photo albums on a worker thread and hands them to a DataMediaAlbumListener. doInBackground
 * asks FileUtils.getPhotoAlbums for the album list. If that throws, the exception text goes to
 * error and an empty list takes its place, so onPostExecute still passes a list to success.
 */
package com.welnoren.remoteall.ui.tablayout.cast.async;

import android.app.Activity;
import android.os.AsyncTask;

import com.welnoren.remoteall.ui.tablayout.cast.callbacks.DataMediaAlbumListener;
import com.welnoren.remoteall.ui.tablayout.cast.model.AlbumMedia;

import java.util.ArrayList;

public class AsyncLoadAlbumPhoto extends AsyncTask<Void, Void, ArrayList<AlbumMedia>> {
    public Activity activity;
    public DataMediaAlbumListener dataMediaListener;

    public AsyncLoadAlbumPhoto(Activity activity, DataMediaAlbumListener mediaListener) {
        this.activity = activity;
        this.dataMediaListener = mediaListener;
    }

    @Override
    public ArrayList<AlbumMedia> doInBackground(Void... voids) {
        try {
            return FileUtils.getPhotoAlbums(activity);
        } catch (Exception e) {
            e.printStackTrace();
            if (dataMediaListener != null) {
                // This runs on the worker thread. success, by contrast, is called from
                // onPostExecute on the UI thread.
                dataMediaListener.error(e.toString());
            }
            return new ArrayList<>();
        }
    }

    @Override
    public void onPostExecute(ArrayList<AlbumMedia> list) {
        super.onPostExecute(list);
        if (dataMediaListener != null) {
            dataMediaListener.success(list);
        }
    }
}
