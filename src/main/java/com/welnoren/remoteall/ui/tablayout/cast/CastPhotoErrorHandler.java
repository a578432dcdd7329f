/*
 * Retries a photo cast that failed. playAgain hands the image URL to PhotoUtils roteImage along
 * with the CastMediaActivity's rotateDegrees, and when the CastPlay callback reports a URL back,
 * startCast casts that URL again. All state is read through the wrapped error handler's activity,
 * and the media name and path come from the shared ManagerDataPlay list.
 */
package com.welnoren.remoteall.ui.tablayout.cast;

import com.welnoren.remoteall.ui.tablayout.cast.callbacks.CastPhotoError;
import com.welnoren.remoteall.ui.tablayout.cast.callbacks.CastPlay;
import com.gardelia.to.smart.tv.utils.resize.PhotoUtils;

public class CastPhotoErrorHandler implements CastPhotoError {
    public final CastMediaActivity.CastMediaErrorHandler errorHandler;

    public CastPhotoErrorHandler(CastMediaActivity.CastMediaErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void playAgain(String urlImage) {
        String loggerPhoto = "cast photo error: " + this.errorHandler.activity.numberError + ": " + urlImage;
        // Rotate the photo and cast it again
        PhotoUtils.Companion.roteImage(urlImage, this.errorHandler.activity.rotateDegrees, this.errorHandler.activity, new CastPlay() {
            @Override
            public void startCast(String urlImage) {
                // currentPos must be a valid index into the ManagerDataPlay media list when the
                // callback runs, or get throws.
                String titleCast = (ManagerDataPlay.getInstance().getListMedia().get(CastPhotoErrorHandler.this.errorHandler.activity.currentPos)).getMediaName();
                String pathCast = (ManagerDataPlay.getInstance().getListMedia().get(CastPhotoErrorHandler.this.errorHandler.activity.currentPos)).getMediaPath();
                CastMediaActivity activity = CastPhotoErrorHandler.this.errorHandler.activity;
                activity.castingToTV(activity.typeMedia, titleCast, urlImage, pathCast);
            }
        });
    }
}
