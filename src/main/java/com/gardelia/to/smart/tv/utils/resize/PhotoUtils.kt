package com.gardelia.to.smart.tv.utils.resize

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.welnoren.remoteall.ui.tablayout.cast.callbacks.CastPhotoError
import com.welnoren.remoteall.ui.tablayout.cast.callbacks.CastPhotoOnlineError
import com.welnoren.remoteall.ui.tablayout.cast.callbacks.CastPlay
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Photo helpers for casting: they turn a photo that the TV could not show (a space in its name,
 * too large, needs rotating, an online image a Roku can't fetch) into a local file the phone's
 * HTTP server can serve, then hand the new path back on the main thread.
 */
class PhotoUtils {

    companion object {

        /**
         * Downloads an online image with the DownloadManager into the app's pictures folder and
         * hands its local path to [callback] once the download completes.
         */
        fun castPhotoOnline(url: String, activity: Activity, downloadManager: DownloadManager, callback: CastPhotoOnlineError) {
            val name = "online_" + Integer.toHexString(url.hashCode()) + ".jpg"
            val target = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name)
            if (target.exists() && target.length() > 0) {
                callback.playAgainOnline(target.absolutePath)
                return
            }
            val request = DownloadManager.Request(Uri.parse(url))
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_PICTURES, name)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            val downloadId = downloadManager.enqueue(request)
            val appContext = activity.applicationContext
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                    if (id != downloadId) return
                    try {
                        appContext.unregisterReceiver(this)
                    } catch (e: Exception) {
                    }
                    val path = downloadedPath(downloadManager, downloadId) ?: return
                    if (activity.isDestroyed) return
                    callback.playAgainOnline(path)
                }
            }
            val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                appContext.registerReceiver(receiver, filter)
            }
        }

        /**
         * Copies a photo whose path holds spaces to a cache file whose name has none, and casts
         * that copy.
         */
        fun saveImageError(activity: Activity, path: String, callback: CastPhotoError) {
            runInBackground(activity, {
                val source = localFile(activity, path) ?: return@runInBackground null
                val target = File(activity.externalCacheDir, source.name.replace(" ", "_"))
                if (source.absolutePath != target.absolutePath) {
                    source.inputStream().use { input ->
                        FileOutputStream(target).use { output -> input.copyTo(output) }
                    }
                }
                target.absolutePath
            }) { newPath -> callback.playAgain(newPath) }
        }

        /**
         * Retry for a photo the TV failed to show: [path] is the URL the TV was given; the file
         * behind it is scaled down and the smaller copy is cast.
         */
        fun castImageOfflinePath(path: String, activity: Activity, callback: CastPhotoError) {
            runInBackground(activity, {
                val source = localFile(activity, path) ?: return@runInBackground null
                CommonImageConvertUtil().resizeImage(activity, source.absolutePath)
            }) { resized -> callback.playAgain(resized) }
        }

        /**
         * Rotates the photo by [degrees] into a cache file and casts it. An online photo is
         * downloaded first. With 0 degrees, or when rotating fails, the photo is cast as it is.
         */
        fun roteImage(path: String, degrees: Float, activity: Activity, callback: CastPlay) {
            runInBackground(activity, {
                if (degrees % 360f == 0f) return@runInBackground path
                val source = localFile(activity, path) ?: return@runInBackground path
                val rotated = CommonImageConvertUtil().rotateImage(activity, source.absolutePath, degrees)
                if (rotated.isNullOrEmpty() || !File(rotated).exists()) path else rotated
            }) { newPath -> callback.startCast(newPath) }
        }

        private fun runInBackground(activity: Activity, work: () -> String?, done: (String) -> Unit) {
            Thread {
                val result = try {
                    work()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (result != null) {
                    activity.runOnUiThread { done(result) }
                }
            }.start()
        }

        private fun downloadedPath(downloadManager: DownloadManager, downloadId: Long): String? {
            downloadManager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
                if (!cursor.moveToFirst()) return null
                val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                if (status != DownloadManager.STATUS_SUCCESSFUL) return null
                val localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                    ?: return null
                return Uri.parse(localUri).path
            }
            return null
        }

        /**
         * The file behind [path]: a plain path, a URL of the phone's own server
         * (http://ip:port/absolute/path), or an online image, which is downloaded into the cache.
         */
        private fun localFile(activity: Activity, path: String): File? {
            if (!path.startsWith("http://") && !path.startsWith("https://")) {
                val file = File(path)
                return if (file.isFile) file else null
            }
            val afterScheme = path.substringAfter("://")
            val slash = afterScheme.indexOf('/')
            if (slash >= 0) {
                val served = File(afterScheme.substring(slash))
                if (served.isFile) return served
            }
            return download(activity, path)
        }

        private fun download(activity: Activity, url: String): File? {
            val target = File(activity.externalCacheDir, "online_" + Integer.toHexString(url.hashCode()) + ".jpg")
            var connection: HttpURLConnection? = null
            try {
                connection = URL(url).openConnection() as HttpURLConnection
                connection.instanceFollowRedirects = true
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                if (connection.responseCode !in 200..299) return null
                connection.inputStream.use { input ->
                    FileOutputStream(target).use { output -> input.copyTo(output) }
                }
                return target
            } catch (e: Exception) {
                target.delete()
                return null
            } finally {
                connection?.disconnect()
            }
        }
    }
}
