/*
 * Reads the device's audio entries on a worker thread through FileUtils.getAudioFromPhone and
 * delivers them to a DataAudioListener on the UI thread. If the read throws, the exception text is
 * sent to error and an empty list replaces the result. A null listener simply drops both
 * callbacks.
 */
package com.welnoren.remoteall.ui.tablayout.cast.async;

import android.app.Activity;
import android.os.AsyncTask;

import com.welnoren.remoteall.ui.tablayout.cast.callbacks.DataAudioListener;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaAudio;

import java.util.ArrayList;

public class AsyncLoadAudio extends AsyncTask<Void, Void, ArrayList<MediaAudio>> {
    public Activity activity;
    public DataAudioListener loadMediaOfflineListener;

    public AsyncLoadAudio(Activity activity, DataAudioListener mediaOfflineListener) {
        this.activity = activity;
        this.loadMediaOfflineListener = mediaOfflineListener;
    }

    @Override
    public ArrayList<MediaAudio> doInBackground(Void... voids) {
        try {
            return FileUtils.getAudioFromPhone(activity);
        } catch (Exception e) {
            e.printStackTrace();
            if (loadMediaOfflineListener != null) {
                loadMediaOfflineListener.error(e.toString());
            }
            // This empty list still reaches onPostExecute, so the listener receives success after
            // error.
            return new ArrayList<>();
        }
    }

    @Override
    public void onPostExecute(ArrayList<MediaAudio> list) {
        super.onPostExecute(list);
        if (loadMediaOfflineListener != null) {
            loadMediaOfflineListener.success(list);
        }

    }
}
