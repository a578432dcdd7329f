/*
 * Fetches every video from the device on a worker thread through FileUtils.getVideoFromPhone and
 * passes the list to a DataMediaListener on the UI thread. A thrown exception is reported through
 * error. An empty list is still handed to success afterwards.
 */
package com.welnoren.remoteall.ui.tablayout.cast.async;

import android.app.Activity;
import android.os.AsyncTask;

import com.welnoren.remoteall.ui.tablayout.cast.callbacks.DataMediaListener;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaObject;

import java.util.ArrayList;

public class AsyncLoadVideo extends AsyncTask<Void, Void, ArrayList<MediaObject>> {
    public Activity activity;
    public DataMediaListener dataMediaListener;

    public AsyncLoadVideo(Activity activity, DataMediaListener mediaListener) {
        this.activity = activity;
        this.dataMediaListener = mediaListener;
    }

    @Override
    public ArrayList<MediaObject> doInBackground(Void... voids) {
        try {
            // Each entry carries the video's duration in milliseconds, the unit
            // FileUtils.formatTime expects.
            return FileUtils.getVideoFromPhone(activity);
        } catch (Exception e) {
            e.printStackTrace();
            if (dataMediaListener != null) {
                dataMediaListener.error(e.toString());
            }

            return new ArrayList<>();
        }
    }

    @Override
    public void onPostExecute(ArrayList<MediaObject> list) {
        super.onPostExecute(list);
        if (dataMediaListener != null) {
            dataMediaListener.success(list);
        }

    }
}
