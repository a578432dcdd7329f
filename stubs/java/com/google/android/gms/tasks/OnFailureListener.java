// Stand-in for Google Play services Tasks (not served on Maven Central): failure callback.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
