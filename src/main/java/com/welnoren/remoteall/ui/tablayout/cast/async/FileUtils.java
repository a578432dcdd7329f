/*
 * Static helpers that read the device's MediaStore tables into the app's model objects, and that
 * copy a picked content Uri into the app's external files directory. The AsyncLoad tasks call the
 * audio, photo, video and album readers on a worker thread. getPhotoAlbums calls getPhotoFromPhone
 * to build an extra leading album. getPhotoFromAction works out a file name for a Uri, copies it
 * with saveTempFile and reports the copy to a ListFileSuccess listener. The static result field
 * holds the status of the last such copy and is shared by every caller.
 */
package com.welnoren.remoteall.ui.tablayout.cast.async;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.welnoren.remoteall.ui.tablayout.cast.callbacks.ListFileSuccess;
import com.welnoren.remoteall.ui.tablayout.cast.model.AlbumMedia;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaAudio;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaObject;
import com.remotetv.control.universal.tv.android.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

public abstract class FileUtils {

    /**
     * Set by getPhotoFromAction to the "SUCCESS" or "ERROR" string from saveTempFile. Because it
     * is static, each call overwrites the value left by the previous one.
     */
    public static String result = "ERROR";

    /**
     * Builds one MediaAudio for each row of the external audio table. If an exception is thrown
     * partway through, the caller gets a new empty list, not the rows read so far.
     */
    public static ArrayList<MediaAudio> getAudioFromPhone(Context context) {

        ArrayList<MediaAudio> arraylist = new ArrayList<>();

        try {

            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

            Cursor cursor = null;
            // The order of this array fixes the cursor indices used below: 0 is the file path, 1
            // the title, 2 the album and 3 the artist.
            String string[] = {MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ALBUM,
                    MediaStore.Audio.Media.ARTIST
            };

            // Passing no selection and no sort order returns every audio row in the provider's
            // default order.
            cursor = context.getContentResolver().query(uri,
                    string, null, null, null);


            // A null cursor is treated as having no audio, and the empty list is returned.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MediaAudio mediaAudio = new MediaAudio();

                    String songPath = cursor.getString(0);
                    String songTitle = cursor.getString(1);
                    String songAlbum = cursor.getString(2);
                    String songArtist = cursor.getString(3);

                    mediaAudio.setSongTitle(songTitle);
                    mediaAudio.setSongAlbum(songAlbum);
                    mediaAudio.setSongArtist(songArtist);
                    mediaAudio.setSongPath(songPath);


                    arraylist.add(mediaAudio);
                }


                cursor.close();
            }

            return arraylist;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();

        }
    }

    /**
     * Groups every image row by its bucket display name into AlbumMedia entries, then puts an "All
     * Photo" album with id 0 in front of them. When the query fails or finds no rows, the result
     * is an empty list.
     */
    public static ArrayList<AlbumMedia> getPhotoAlbums(Activity activity) {
        ArrayList<AlbumMedia> temp = new ArrayList<>();
        ArrayList<AlbumMedia> result = new ArrayList<>();

        // Records which folder names already have an album in temp. A bucket seen again has its
        // photo appended to the existing album instead of getting a new one.
        Vector<String> tempFolder = new Vector<>();

        String[] projection = new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media._ID};
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        Cursor cur = null;
        try {
            cur = activity.getContentResolver().query(images,
                    projection, // Which columns to return
                    null,       // Which rows to return (all rows)
                    null,       // Selection arguments (none)
                    null        // Ordering
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cur != null && cur.getCount() > 0) {
            if (cur.moveToFirst()) {

                int cameraColumn = cur.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int pathColumn = cur.getColumnIndex(MediaStore.Images.Media.DATA);
                int idColumn = cur.getColumnIndex(MediaStore.Images.Media._ID);

                do {
                    String folderName = cur.getString(cameraColumn);
                    String path = cur.getString(pathColumn);
                    String id = cur.getString(idColumn);

                    MediaObject mediaObject = new MediaObject();
                    mediaObject.setAlbumName(folderName);
                    mediaObject.setMediaPath(path);
                    mediaObject.setId(Integer.valueOf(id));


                    // Example: rows from the buckets Camera, Screenshots and Camera give two
                    // albums. The third row is found by name in temp and added to the Camera
                    // album.
                    if (tempFolder.contains(folderName)) {
                        for (AlbumMedia albumMedia : temp) {
                            try {
                                if (TextUtils.equals(albumMedia.getName(), folderName)) {

                                    albumMedia.getAlbumPhotos().add(mediaObject);
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // The first image seen in a bucket supplies that album's id and its cover
                        // path.
                        AlbumMedia albumMediaTemp = new AlbumMedia();
                        albumMediaTemp.setId(mediaObject.getId());
                        albumMediaTemp.setName(folderName);
                        albumMediaTemp.setCoverUri(mediaObject.getMediaPath());
                        albumMediaTemp.getAlbumPhotos().add(mediaObject);


                        temp.add(albumMediaTemp);
                        tempFolder.add(folderName);
                    }
                } while (cur.moveToNext());
            }

            // This is a second, separate query. The leading album holds every photo, newest first,
            // and its cover is the path of the first photo in that list.
            ArrayList<MediaObject> photoFromPhone = getPhotoFromPhone(activity);
            AlbumMedia albumPhoto = new AlbumMedia(0, "All Photo", photoFromPhone.get(0).getMediaPath(), photoFromPhone);
            result.add(albumPhoto);
            // Folder albums come after the leading album, in the order their first image appeared
            // in the cursor.
            result.addAll(temp);

            cur.close();
        }

        return result;
    }

    /**
     * Reads every video row, newest first by DATE_TAKEN, into MediaObject entries holding the
     * title, the path and the duration in milliseconds. If the query or a row read throws, the
     * rows collected before the failure are returned. managedQuery hands the cursor's lifecycle to
     * the activity, so it is not closed here.
     */
    public static ArrayList<MediaObject> getVideoFromPhone(Activity activity) {

        ArrayList<MediaObject> listModelsTemp = new ArrayList<>();
        final String[] projection = {MediaStore.Video.VideoColumns.TITLE, MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DURATION};

        try {
            Cursor videoCursor = activity.managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
            // moveToPosition(i) walks the rows in sort order. The column indices are looked up
            // again for each row.
            for (int i = 0; i < videoCursor.getCount(); i++) {

                videoCursor.moveToPosition(i);
                int colunmIndexTitle = videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.TITLE);
                int colunmIndexPath = videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
                int column_index_duration = videoCursor
                        .getColumnIndex(MediaStore.Video.VideoColumns.DURATION);

                String title = videoCursor.getString(colunmIndexTitle);
                String path = videoCursor.getString(colunmIndexPath);
                long duration = videoCursor.getLong(column_index_duration);

                // The same path is passed as both the second and the third constructor argument.
                MediaObject model = new MediaObject(title, path, path, duration);
                listModelsTemp.add(model);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return listModelsTemp;

    }


    /**
     * Follows the same pattern as getVideoFromPhone, but for images and without a duration. Rows
     * come newest first, each gives a title and a path, and the path is passed twice. Rows read
     * before an exception are kept.
     */
    public static ArrayList<MediaObject> getPhotoFromPhone(Activity mActivity) {
        final String[] projection = {MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns._ID};
        ArrayList<MediaObject> listModelsTemp = new ArrayList<>();
        try {
            Cursor imageCursor = mActivity.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            for (int i = 0; i < imageCursor.getCount(); i++) {
                imageCursor.moveToPosition(i);
                int colunmIndexTitle = imageCursor.getColumnIndex(MediaStore.MediaColumns.TITLE);
                int colunmIndexPath = imageCursor.getColumnIndex(MediaStore.MediaColumns.DATA);

                String title = imageCursor.getString(colunmIndexTitle);
                String path = imageCursor.getString(colunmIndexPath);
                MediaObject model = new MediaObject(title, path, path);
                listModelsTemp.add(model);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return listModelsTemp;
    }

    /**
     * Copies the file behind a Uri into the app's external files directory. If the copy exists
     * afterwards, it passes a one-element list to listener.onSuccess. No callback is made on
     * failure, and exceptions are printed and then swallowed.
     */
    public static void getPhotoFromAction(Activity activity, Uri uri, ListFileSuccess listener) {
        ArrayList<MediaObject> listMedia = new ArrayList<>();
        try {
            String path = "";
            // Document Uris are first resolved through DocumentFile.fromSingleUri. Both branches
            // then query the DATA and bucket columns in the same way.
            if (DocumentFile.isDocumentUri(activity, uri)) {
                DocumentFile documentFile = DocumentFile.fromSingleUri(activity, uri);
                Uri documentUri = documentFile.getUri();

                if (documentUri != null) {

                    Cursor cursor = activity.getContentResolver().query(documentUri, new String[]{MediaStore.MediaColumns.DATA,
                            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME}, null, null, null);

                    if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {

                        String name = "";
                        try {
                            path = cursor.getString(0);
                        } catch (Exception ignored) {
                        }
                        try {
                            name = cursor.getString(0);
                        } catch (Exception ignored) {
                        }
                        if (name != null && !name.contains("/")) path = name;
                    }
                    if (cursor != null) cursor.close();
                }
            } else {

                Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA,
                        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME}, null, null, null);

                if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {

                    String name = "";
                    try {
                        path = cursor.getString(0);
                    } catch (Exception ignored) {
                    }
                    try {
                        name = cursor.getString(0);
                    } catch (Exception ignored) {
                    }
                    if (name != null && !name.contains("/")) path = name;
                }
                if (cursor != null) cursor.close();
            }

            // If the query gave no usable name, the Uri's last path segment is used instead, with
            // the "primary:" prefix removed.
            if (isBlankString(path)) {
                path = uri.getLastPathSegment().replace("primary:", "");
            }
            // Only the text after the last "/" is kept. Example: "DCIM/Camera/img.jpg" becomes
            // "img.jpg". That bare name is used as the copy's file name.
            String[] split = path.split("/");
            if (split.length > 0) {
                path = split[split.length - 1];
            }

            // saveTempFile writes to the same directory and name that filePath builds below, so
            // the existence check looks at the file that was just written.
            result = saveTempFile(uri, path, activity);
            if (result.equals("SUCCESS")) {

                String filePath = "";
                filePath = activity.getExternalFilesDir(null).getPath() + File.separator.toString() + path;
                File file = new File(filePath);
                if (file.exists()) {
                    listMedia.add(new MediaObject(path, path, filePath));
                    listener.onSuccess(listMedia);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the content at imageUri byte for byte into getExternalFilesDir(null)/name, 1024 bytes
     * at a time. It returns "SUCCESS" only when the whole stream was read and the output closed
     * without error. A Uri with any scheme other than "content" is not copied, and the method
     * returns "ERROR".
     */
    public static String saveTempFile(Uri imageUri, String name, Activity activity) {
        String resultFileSave = "ERROR";

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;

        if (imageUri.getScheme().equals("content")) {

            try {
                String path = activity.getExternalFilesDir(null).getPath() + File.separatorChar + name;
                bis = new BufferedInputStream(activity.getContentResolver().openInputStream(imageUri));
                // Passing false opens the file for overwriting, so an existing file with the same
                // name is replaced rather than appended to.
                bos = new BufferedOutputStream(new FileOutputStream(path, false));
                byte[] buf = new byte[1024];
                int count = bis.read(buf);
                // read returns -1 at the end of the stream. Each pass writes only the count bytes
                // that were actually read.
                while (count != -1) {
                    bos.write(buf, 0, count);
                    count = bis.read(buf);
                }
                resultFileSave = "SUCCESS";

            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    bis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Closing the buffered output flushes its last partial buffer. A failure here
                // therefore turns a completed read into "ERROR".
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    resultFileSave = "ERROR";
                }
            }
        }

        return resultFileSave;
    }

    /**
     * Returns true for null, for an empty string and for a string made only of whitespace. It
     * returns false at the first non-whitespace character, so "  a " gives false.
     */
    public static boolean isBlankString(String string) {
        if (string != null && string.length() != 0) {
            int length = string.length();
            for (int index = 0; index < length; index++) {
                if (!Character.isWhitespace(string.charAt(index))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Drops the milliseconds and shows hours only when they are nonzero. For example, 3,725,000 ms
     * is 3725 s, which is 1 h 2 min 5 s and gives "1:02:05", while 65,000 ms gives "1:05".
     * Locale.US keeps the digits ASCII.
     */
    public static String formatTime(long milliseconds) {
        final int totalSeconds = (int) (milliseconds / 1000);

        final int seconds = totalSeconds % 60;
        final int minutes = (totalSeconds / 60) % 60;
        final int hours = totalSeconds / 3600;

        String timeString = hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes,
                seconds) : String.format(Locale.US, "%d:%02d", minutes, seconds);
        return timeString;
    }


    /**
     * Applies the two animation resources to the activity's pending transition.
     * overridePendingTransition only takes effect when called right after startActivity or finish.
     */
    public static void nextScreen(Activity activity) {
        activity.overridePendingTransition(R.anim.ah, R.anim.ai);
    }


}
