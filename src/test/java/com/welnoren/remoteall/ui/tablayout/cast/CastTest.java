/*
 * Runs the casting screens end to end under Robolectric. They talk to a TV device described in a
 * JSON file, a content provider that answers for the phone's media store, and a local image search
 * server. setUp writes small JPEG files, lists them as Media rows, gives Wi-Fi the loopback
 * address and starts discovery so that tv holds the single listed device. Tests call connect
 * before casting. Results are read from the device's command log, from counted Firebase Analytics
 * events and from the intents the app starts. tearDown destroys every activity opened through open
 * and disconnects the controller.
 */
package com.welnoren.remoteall.ui.tablayout.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.TVConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.Start;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.RokuTestSupport;
import com.wonshinhyo.dragrecyclerview.DragAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.RokuTv;

/**
 * app, tv and opened are static so the static helpers can use them. setUp reassigns app and tv,
 * tearDown empties opened, and setUp clears Media's lists, so each test starts from the same rows
 * and device.
 */
@RunWith(RobolectricTestRunner.class)
public class CastTest {

    /** The phone's media store: rows for the files the test makes, answering the columns asked for. */
    public static class Media extends ContentProvider {
        /**
         * Static lists, one per media kind, let tests add rows after setupContentProvider has
         * created the provider instance.
         */
        static final List<Map<String, Object>> images = new ArrayList<>(), videos = new ArrayList<>(), audio = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String path = uri.getPath();
            // The URI path picks the table. A path containing /images/ reads images and one
            // containing /video/ reads videos; every other path, audio included, reads audio.
            List<Map<String, Object>> rows = path.contains("/images/") ? images : path.contains("/video/") ? videos : audio;
            // Columns follow the caller's projection. A column a row lacks comes back as null,
            // since Map.get returns null for a missing key.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map<String, Object> row : rows) {
                // When the last path segment is all digits it is taken as a row id, and only the
                // row with that _ID is returned. For example, .../images/media/2 yields only
                // photoB's row, while .../images/media yields both photos.
                if (uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+") && !uri.getLastPathSegment().equals(String.valueOf(row.get(MediaStore.MediaColumns._ID)))) continue;
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }
        @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opens, read-only, the file named in the DATA column of the first matching row. For
            // .../images/media/2 that is b.jpg in the Trips folder.
            Cursor c = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            c.moveToFirst();
            return android.os.ParcelFileDescriptor.open(new File(c.getString(0)), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static Context app;
    /**
     * Holds the controllers of activities started through open; tearDown pauses, stops and
     * destroys each one in order and then clears the list.
     */
    static final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    /**
     * Builds and sets up the activity from the intent, then records its controller so tearDown can
     * destroy it.
     */
    static <A extends android.app.Activity> A open(Class<A> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }
    /**
     * The device the tests cast to and read logs from. setUp sets it from discovery, and
     * audioQueueAfterDragOnRoku replaces it with the connected RokuTv device.
     */
    static ConnectableDevice tv;
    File photoA, photoB, video;

    /**
     * Writes a 40x20 JPEG followed by size zero bytes into dir under the app's external files
     * folder. a.jpg thus gets 10 trailing bytes and b.jpg 20, so the two pictures differ in
     * length.
     */
    static File make(String dir, String name, int size) throws Exception {
        File d = new File(app.getExternalFilesDir(null), dir);
        d.mkdirs();
        File f = new File(d, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            out.write(new byte[size]);
        }
        return f;
    }

    /**
     * Builds one media store row keyed by MediaStore column names. Every row carries image, video
     * and audio columns alike, with a fixed 60000 ms duration and the artist "Artist". The same
     * map therefore serves any projection the app asks for, and bucket also serves as the album.
     */
    static Map<String, Object> row(int id, File f, String bucket) {
        Map<String, Object> r = new HashMap<>();
        r.put(MediaStore.MediaColumns._ID, id);
        r.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
        r.put(MediaStore.MediaColumns.TITLE, f.getName());
        r.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
        r.put(MediaStore.Video.VideoColumns.DURATION, 60000L);
        r.put(MediaStore.Audio.Media.ARTIST, "Artist");
        r.put(MediaStore.Audio.Media.ALBUM, bucket);
        return r;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // On a phone the app's external files and cache lie on shared storage under /storage; here under the temp folder.
        org.robolectric.shadows.ShadowEnvironment.setStorageDirectory(RuntimeEnvironment.getTempDirectory().getBasePath());
        // Analytics events are cleared so that event counts in casts and elsewhere start from zero
        // in each test.
        com.google.firebase.analytics.FirebaseAnalytics.clearLoggedEvents();
        photoA = make("Camera", "a.jpg", 10);
        photoB = make("Trips", "b.jpg", 20);
        video = make("Movies", "clip.mp4", 5000);
        // The lists are refilled with ids 1 and 2 for the photos and 3 for the video. Tests add
        // ids 4 to 7 later, so ids stay unique within each list.
        Media.images.clear(); Media.videos.clear(); Media.audio.clear();
        Media.images.add(row(1, photoA, "Camera"));
        Media.images.add(row(2, photoB, "Trips"));
        Media.videos.add(row(3, video, "Movies"));
        // Registering under MediaStore.AUTHORITY sends the app's media store queries and file
        // opens to the Media provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY));

        // Wi-Fi reports the loopback address as the phone's IP, so the URLs the app builds for the
        // TV match what served expects.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

        // The device file lists one TV at the loopback address. Its path reaches DiscoveryManager
        // through a system property set before start, and tearDown clears that property.
        File devices = new File(app.getFilesDir(), "tv.json");
        try (FileOutputStream out = new FileOutputStream(devices)) {
            out.write(("{\"devices\":[{\"name\":\"Bedroom LG\",\"ip\":\"127.0.0.1\",\"port\":3000,\"service\":\"webOS TV\","
                    + "\"manufacturer\":\"LG Electronics\",\"mediaDurationMs\":600000}]}").getBytes());
        }
        System.setProperty(DiscoveryManager.DEVICES_FILE_PROPERTY, devices.getPath());
        DiscoveryManager.getInstance().start();
        // Takes the first compatible device; with a one-device file that is the listed TV.
        tv = DiscoveryManager.getInstance().getCompatibleDevices().values().iterator().next();
    }

    /**
     * Connects tv and waits until it reports connected. Only then does it become the controller's
     * current device, which the cast screens use.
     */
    static void connect() throws Exception {
        tv.connect();
        waitFor(() -> tv.isConnected());
        TVConnectController.getInstance().setConnectableDevice(tv);
    }

    @After
    public void tearDown() {
        // Each activity opened through open is taken through pause, stop and destroy before the
        // controller disconnects, so the next test starts without them.
        for (org.robolectric.android.controller.ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
        TVConnectController.getInstance().disconnect();
        System.clearProperty(DiscoveryManager.DEVICES_FILE_PROPERTY);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Start.idleUntil is called with 20000, 10 and the condition. A false result fails the
        // test, with the device's command log in the message, or nothing when tv is null.
        boolean held = Start.idleUntil(20000, 10, done);
        assertTrue("timed out; TV log " + (tv == null ? "" : tv.getCommandLog()), held);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Builds the URL expected from the app's media server for a file: the loopback host on port
     * 8093, followed by the file's absolute path.
     */
    static String served(File f) {
        return "http://127.0.0.1:8093" + f.getAbsolutePath();
    }

    /**
     * Counts logged events whose text starts with the name and a space, so an event whose name
     * merely begins with the given name is not counted.
     */
    static int events(String name) {
        int n = 0;
        for (Object e : com.google.firebase.analytics.FirebaseAnalytics.getLoggedEvents()) if (e.toString().startsWith(name + " ")) n++;
        return n;
    }

    /** Runs a tap and waits until the TV was asked to show the URL and fetched it from the app's server (the launch succeeded). */
    static void casts(Runnable tap, java.util.function.Predicate<String> url) throws Exception {
        // Baselines are taken before the tap. The success event count must rise, no failure event
        // may appear, and the command log must grow by exactly one entry.
        int done = events("activity_cast_play_cast_photo_ss");
        int asked = tv.getCommandLog().size();
        tap.run();
        waitFor(() -> events("activity_cast_play_cast_photo_ss") > done);
        assertEquals(0, events("activity_cast_play_cast_photo_fail"));
        // The last entry must be a JPEG displayImage on the local server. The path after host and
        // port is passed to the predicate, for example compared with a file's absolute path.
        String last = tv.getCommandLog().get(tv.getCommandLog().size() - 1);
        assertEquals(asked + 1, tv.getCommandLog().size());
        assertTrue(last, last.startsWith("MediaPlayer.displayImage http://127.0.0.1:8093/") && last.endsWith(" image/jpeg")
                && url.test(last.split(" ")[1].substring("http://127.0.0.1:8093".length())));
    }

    /**
     * Returns the first attached fragment of the type from the activity's support fragment
     * manager, or fails the test naming the type.
     */
    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Rows are bound only after measure and layout, so the list is laid out at 1080x1920 before
     * the holder is looked up. measure(0, 0) passes UNSPECIFIED specs.
     */
    static void tap(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Job: the photo list shows the photos and the albums; a tap casts that file; next, previous and rotate cast the right photo. */
    @Test
    public void photosAreListedAndCast() throws Exception {
        connect();
        PhotoListActivity list = Robolectric.buildActivity(PhotoListActivity.class,
                new Intent(app, PhotoListActivity.class).putExtra(PhotoListActivity.TYPE_MEDIA, PhotoListActivity.PHOTO_OFFLINE)).setup().get();
        PhotoAllFragment all = fragment(list, PhotoAllFragment.class);
        // Both photo rows load asynchronously. The album adapter must reach three entries: one
        // entry for all photos plus one per bucket.
        waitFor(() -> all.allPhotoAdapter.getItemCount() == 2);
        PhotoAlbumFragment albums = fragment(list, PhotoAlbumFragment.class);
        waitFor(() -> albums.mediaAlbumAdapter != null && albums.mediaAlbumAdapter.getItemCount() == 3);   // All Photo, Camera, Trips

        // Events are cleared again so the checks in casts count only what the cast screen logs.
        com.google.firebase.analytics.FirebaseAnalytics.clearLoggedEvents();
        // Position 1 holds photoB (id 2), so first is its path. With two photos, next from it must
        // land on photoA.
        String first = photoB.getAbsolutePath(), second = photoA.getAbsolutePath();
        tap(all.rcv_list_media, 1);
        Intent next = nextStarted();
        assertEquals(CastMediaActivity.class.getName(), next.getComponent().getClassName());
        CastMediaActivity[] cast = new CastMediaActivity[1];
        // cast is a one-element array so the lambda can keep the activity it opens for the later
        // taps.
        casts(() -> cast[0] = open(CastMediaActivity.class, next), first::equals);
        casts(() -> cast[0].findViewById(R.id.rj).performClick(), second::equals);   // next (wraps round)
        casts(() -> cast[0].findViewById(R.id.rl).performClick(), first::equals);    // previous
        casts(() -> cast[0].findViewById(R.id.rm).performClick(),                     // rotate: a rotated copy of it
                path -> !path.equals(first) && new File(path).isFile() && path.contains(photoB.getName()));
        // Advancing the looper 8000 ms inside the tap lets the slideshow step once, so casts sees
        // exactly one new command, for photoA.
        casts(() -> { cast[0].findViewById(R.id.rk).performClick(); ShadowLooper.idleMainLooper(8000, TimeUnit.MILLISECONDS); },
                second::equals);                                                      // slideshow: the next one after 8 s
        // After the slideshow is turned off, 9000 ms of looper time must add no command to the
        // log.
        int shown = tv.getCommandLog().size();
        cast[0].findViewById(R.id.rk).performClick();                                 // slideshow off
        ShadowLooper.idleMainLooper(9000, TimeUnit.MILLISECONDS);
        assertEquals(shown, tv.getCommandLog().size());
    }

    /** Opens the list of this type, waits for its rows and taps the first; the TV plays that file. */
    private CastMediaActivity playFromList(String type, File file, String mime, int rows) throws Exception {
        connect();
        VideoAudioListActivity list = Robolectric.buildActivity(VideoAudioListActivity.class,
                new Intent(app, VideoAudioListActivity.class).putExtra(PhotoListActivity.TYPE_MEDIA, type)).setup().get();
        // The adapter is read once and polled, so the rows must arrive in this same adapter
        // instance. Tapping row 0 must then play the given file at its served URL with the mime
        // type.
        RecyclerView.Adapter<?> adapter = list.rvVideoListAct.getAdapter();
        waitFor(() -> adapter.getItemCount() == rows);
        tap(list.rvVideoListAct, 0);
        Intent next = nextStarted();
        assertEquals(CastMediaActivity.class.getName(), next.getComponent().getClassName());
        CastMediaActivity cast = open(CastMediaActivity.class, next);
        // The command log is checked only after the cast screen has set mMediaControl.
        waitFor(() -> cast.mMediaControl != null);
        assertTrue(tv.getCommandLog().toString(), tv.getCommandLog().contains("MediaPlayer.playMedia " + served(file) + " " + mime));
        return cast;
    }

    private static void logs(Runnable action, String entry) throws Exception {
        ShadowLooper.idleMainLooper();
        action.run();
        waitFor(() -> tv.getCommandLog().contains(entry));
    }

    /** Jobs: a video from the list plays on the TV; pause, play and seek go through MediaControl. */
    @Test
    public void videoPlaysAndIsControlled() throws Exception {
        CastMediaActivity cast = playFromList(CastMediaActivity.VIDEO_OFFLINE, video, "video/mp4", 1);
        // The same view toggles playback: the first click must log a pause and the second a play.
        logs(() -> cast.findViewById(R.id.rq).performClick(), "MediaControl.pause");
        logs(() -> cast.findViewById(R.id.rq).performClick(), "MediaControl.play");
        cast.sbCastVideoTime.setProgress(30000);
        // The seek bar's listener is fetched from its shadow and its stop-tracking callback is
        // called, as happens at the end of a drag. The seek target is the 30000 progress set just
        // before.
        logs(() -> shadowOf(cast.sbCastVideoTime).getOnSeekBarChangeListener().onStopTrackingTouch(cast.sbCastVideoTime), "MediaControl.seek 30000");

        assertNotNull(cast.refreshTimer);
        // Removes the cast screen's controller, the last one opened, and destroys it. Taking it
        // out of opened keeps tearDown from destroying it a second time.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        assertNull("the position poller stops with the screen", cast.refreshTimer);
    }

    /** Jobs: volume up/down set the TV's level; forward and rewind jump 15 s (not below 0); in the playlist sheet a
     *  drag reorders the queue, a tap plays that video and closes the sheet, and previous follows the new order. */
    @Test
    public void videoVolumeSkipAndPlaylist() throws Exception {
        // Adds two videos with ids 5 and 6, so the queue holds clip, dive and hike, in that row
        // order.
        File second = make("Movies", "dive.mp4", 4000), third = make("Movies", "hike.mp4", 3000);
        Media.videos.add(row(5, second, "Movies"));
        Media.videos.add(row(6, third, "Movies"));
        CastMediaActivity cast = playFromList(CastMediaActivity.VIDEO_OFFLINE, video, "video/mp4", 3);
        // Expected level after one up step is the current volume plus 0.01, capped at 1; 0.5 gives
        // 0.51. The down step then expects that minus 0.01, floored at 0.
        float up = Math.min(TVConnectController.getInstance().volume + 0.01f, 1f);
        cast.findViewById(R.id.k1).performClick();
        cast.findViewById(R.id.jz).performClick();
        List<String> log = tv.getCommandLog();
        assertEquals(java.util.Arrays.asList("VolumeControl.setVolume " + up, "VolumeControl.setVolume " + Math.max(up - 0.01f, 0f)),
                log.subList(log.size() - 2, log.size()));
        // Forward adds 15000 ms to the bar's position: 30000 gives 45000.
        logs(() -> { cast.sbCastVideoTime.setProgress(30000); cast.findViewById(R.id.rn).performClick(); }, "MediaControl.seek 45000");
        // Rewind subtracts 15000 ms: 20000 gives 5000.
        logs(() -> { cast.sbCastVideoTime.setProgress(20000); cast.findViewById(R.id.ru).performClick(); }, "MediaControl.seek 5000");
        // 10000 minus 15000 would be negative, so the seek must be held at 0.
        logs(() -> { cast.sbCastVideoTime.setProgress(10000); cast.findViewById(R.id.ru).performClick(); }, "MediaControl.seek 0");

        cast.findViewById(R.id.rt).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView rows = sheet.findViewById(R.id.a8n);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);                                  // the rows are shown, then dragged
        // Moves row 2 (hike) above row 1 (dive), giving clip, hike, dive. Tapping row 2 then plays
        // dive, and previous from dive plays hike.
        cast.allVideoAdapter.onMove(2, 1);                              // as DragRecyclerView does on a drag and drop
        cast.allVideoAdapter.onDrop(2, 1);
        logs(() -> tap(rows, 2), "MediaPlayer.playMedia " + served(second) + " video/mp4");
        assertTrue(!sheet.isShowing());
        logs(() -> cast.findViewById(R.id.rs).performClick(), "MediaPlayer.playMedia " + served(third) + " video/mp4");
    }

    /** Audio plays and pauses the same way; its queue sheet plays the tapped song and shows its artist; next follows the queue. */
    @Test
    public void audioPlays() throws Exception {
        // Two songs with ids 4 and 7. The second row's artist becomes "Singer", so the author
        // label shows which song is current.
        File song = make("Music", "song.mp3", 3000), tune = make("Music", "tune.mp3", 2000);
        Media.audio.add(row(4, song, "Album"));
        Media.audio.add(row(7, tune, "Album"));
        Media.audio.get(1).put(MediaStore.Audio.Media.ARTIST, "Singer");
        CastMediaActivity cast = playFromList(PhotoListActivity.AUDIO_OFFLINE, song, "audio/mp3", 2);
        logs(() -> cast.findViewById(R.id.rq).performClick(), "MediaControl.pause");
        cast.findViewById(R.id.rt).performClick();
        RecyclerView rows = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.a8n);
        logs(() -> tap(rows, 1), "MediaPlayer.playMedia " + served(tune) + " audio/mp3");
        assertEquals("Singer", cast.tvCastAudioAuthor.getText().toString());
        int played = tv.getCommandLog().size();
        cast.findViewById(R.id.rp).performClick();
        // lastIndexOf at or after played means song was played again after the tap on tune, not
        // just at the start. Next from tune, the last row, wraps to song.
        waitFor(() -> tv.getCommandLog().lastIndexOf("MediaPlayer.playMedia " + served(song) + " audio/mp3") >= played);
        assertEquals("Artist", cast.tvCastAudioAuthor.getText().toString());
    }

    /** Job: songs cast to a Roku; in the queue sheet a drag puts the second first, the tapped row's song plays and next
     *  plays the song below it: the Roku fetches each from the phone. */
    @Test
    public void audioQueueAfterDragOnRoku() throws Exception {
        File morning = make("Music", "morning.mp3", 3000), evening = make("Music", "evening.mp3", 2000);
        Media.audio.add(row(4, morning, "Album"));
        Media.audio.add(row(7, evening, "Album"));
        // tv is replaced by the connected RokuTv device for this test, so waitFor reports its log;
        // the finally block disconnects it.
        RokuTv roku = new RokuTv();
        tv = RokuTestSupport.connectRoku(roku);
        try {
            CastMediaActivity cast = playFromList(PhotoListActivity.AUDIO_OFFLINE, morning, "audio/mp3", 2);
            android.view.View queue = cast.findViewById(R.id.rt), next = cast.findViewById(R.id.rp);
            assertTrue(queue.isShown() && next.isShown());
            queue.performClick();
            RecyclerView rows = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.a8n);
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 1920);                                  // the rows are shown, then dragged
            DragAdapter<?> sheet = (DragAdapter<?>) rows.getAdapter();
            // Moves evening from row 1 to row 0, giving evening, morning. Tapping row 1 then plays
            // morning, and next from that last row is expected to fetch evening.
            sheet.onMove(1, 0);                                             // as DragRecyclerView does on a drag and drop
            sheet.onDrop(1, 0);
            rokuFetches(roku, () -> tap(rows, 1), morning);
            rokuFetches(roku, next::performClick, evening);
        } finally {
            RokuTestSupport.disconnect(roku);
        }
    }

    /** Runs the action; the first file the Roku then fetches to play is this one. */
    private static void rokuFetches(RokuTv roku, Runnable action, File file) throws Exception {
        // Only log entries after seen count, and the first FETCH among them must be the file's
        // served URL. roku.log is copied before slicing, so each read works on a fixed snapshot.
        int seen = roku.log.size();
        ShadowLooper.idleMainLooper();
        action.run();
        java.util.function.Supplier<String> fetched = () -> {
            List<String> log = new ArrayList<>(roku.log);
            return log.subList(seen, log.size()).stream().filter(e -> e.startsWith("FETCH ")).findFirst().orElse(null);
        };
        waitFor(() -> fetched.get() != null);
        assertEquals(served(file), fetched.get().split(" ")[1]);
    }

    /** Job: a photo shared to the app is cast from the share screen; without a TV, "start cast" opens the connect screen first. */
    @Test
    public void sharedPhotoIsCast() throws Exception {
        // Row id 2 in the URI selects photoB in the Media provider.
        Uri shared = Uri.parse("content://media/external/images/media/2");
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, shared)
                .setClassName(app, com.welnoren.remoteall.ui.action.MediaActionActivity.class.getName());
        // The stream is also set as clip data. The resolve check then asserts that an implicit
        // image/jpeg ACTION_SEND limited to this package resolves to MediaActionActivity.
        send.setClipData(android.content.ClipData.newRawUri("", shared));
        assertEquals(com.welnoren.remoteall.ui.action.MediaActionActivity.class.getName(),
                app.getPackageManager().resolveActivity(new Intent(send).setComponent(null).setPackage(app.getPackageName()), 0).activityInfo.name);
        com.welnoren.remoteall.ui.action.MediaActionActivity share = open(com.welnoren.remoteall.ui.action.MediaActionActivity.class, send);
        // The share screen is expected to copy the shared file into the external files folder
        // under the same name, and that copy is what gets cast.
        File copy = new File(app.getExternalFilesDir(null), photoB.getName());
        waitFor(() -> share.listObject != null);

        // With no connected device, the same view starts ConnectActivity; after connect it starts
        // the cast screen.
        share.findViewById(R.id.gu).performClick();
        assertEquals(com.welnoren.remoteall.ui.connecttv.ConnectActivity.class.getName(), nextStarted().getComponent().getClassName());

        connect();
        ShadowLooper.idleMainLooper();
        share.findViewById(R.id.gu).performClick();
        Intent next = nextStarted();
        assertEquals(CastMediaActivity.class.getName(), next.getComponent().getClassName());
        casts(() -> open(CastMediaActivity.class, next), copy.getAbsolutePath()::equals);
    }

    /** A video shared without a stream still opens the share screen, which stops loading. */
    @Test
    public void sharedVideoWithoutStreamOpens() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("video/mp4")
                .setClassName(app, com.welnoren.remoteall.ui.action.MediaActionActivity.class.getName());
        com.welnoren.remoteall.ui.action.MediaActionActivity share = open(com.welnoren.remoteall.ui.action.MediaActionActivity.class, send);
        // With no EXTRA_STREAM the screen must still hide its progress bar, or waitFor fails at
        // its limit.
        waitFor(() -> share.progressBar.getVisibility() == android.view.View.GONE);
    }

    /** Job: the mirroring screen opens its guide; its start button sends an unpaid user to premium. */
    @Test
    public void mirroringShowsGuideAndAsksUnpaidToPay() throws Exception {
        // The guide must be started with KEY_HTY 1, the four-page kind, and with no payment set
        // the start button must lead to premium.
        ScreenMirroringActivity mirror = open(ScreenMirroringActivity.class, new Intent(app, ScreenMirroringActivity.class));
        mirror.tvHowToYou.performClick();
        Intent guide = nextStarted();
        assertEquals(com.welnoren.remoteall.ui.howty.HowToYouActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(1, guide.getIntExtra(com.welnoren.remoteall.utils.Const.KEY_HTY, 0));
        open(com.welnoren.remoteall.ui.howty.HowToYouActivity.class, guide);
        mirror.btn_start_screen_mirroring.performClick();
        assertEquals(com.welnoren.remoteall.ui.iap.PremiumActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Job: an online image search shows the results; tapping one casts its URL, which the TV fetches from the image host. */
    @Test
    public void onlineImageSearchAndCast() throws Exception {
        // The search server's base URL reaches the app through the imagesearch.base_url property.
        // The finally block clears the property and stops the server even when an assertion fails.
        standin.ImageSearch search = new standin.ImageSearch();
        search.start();
        System.setProperty("imagesearch.base_url", search.getBaseUrl());
        try {
            connect();
            ImageOnlineActivity online = open(ImageOnlineActivity.class, new Intent(app, ImageOnlineActivity.class));
            search(online, "sea");
            waitFor(() -> online.rvImageOnlineAct.getAdapter() != null && online.rvImageOnlineAct.getAdapter().getItemCount() == 2);
            tap(online.rvImageOnlineAct, 1);
            String url = search.getBaseUrl() + "/img/4.jpg";   // "Sea turtle swimming"
            Intent next = nextStarted();
            assertEquals(CastMediaActivity.class.getName(), next.getComponent().getClassName());
            open(CastMediaActivity.class, next);
            // Success needs the total-cast event and the server having served the image. The
            // device log must then show displayImage of that URL.
            waitFor(() -> events("activity_cast_play_cast_total_ss") > 0 && search.getLog().contains("GET /img/4.jpg"));
            assertTrue(tv.getCommandLog().toString(), tv.getCommandLog().contains("MediaPlayer.displayImage " + url + " image/jpeg"));
        } finally {
            System.clearProperty("imagesearch.base_url");
            search.stop();
        }
    }

    /**
     * Sets the query and fires the search editor action, as pressing the keyboard's search key
     * would.
     */
    static void search(ImageOnlineActivity online, String words) {
        online.edtImageOnlineActSearch.setText(words);
        online.edtImageOnlineActSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    /** An empty query (which the API refuses) and a search that fails (no answer) leave the grid as it was. */
    @Test
    public void emptyOrFailedSearchKeepsTheGrid() throws Exception {
        standin.ImageSearch search = new standin.ImageSearch();
        search.start();
        System.setProperty("imagesearch.base_url", search.getBaseUrl());
        try {
            ImageOnlineActivity online = open(ImageOnlineActivity.class, new Intent(app, ImageOnlineActivity.class));
            search(online, "sea");
            waitFor(() -> online.rvImageOnlineAct.getAdapter() != null && online.rvImageOnlineAct.getAdapter().getItemCount() == 2);
            RecyclerView.Adapter<?> grid = online.rvImageOnlineAct.getAdapter();
            // The empty query is still sent, with an empty q and a count of 50, and the loading
            // view must end hidden.
            search(online, "");
            waitFor(() -> online.rll_loading.getVisibility() == android.view.View.GONE);
            assertTrue(search.getLog().toString(), search.getLog().contains("GET /bing/v7.0/images/search?q=&count=50"));
            // Stopping the server first leaves the "fox" search without an answer. The grid must
            // keep its two "sea" results afterwards.
            search.stop();
            search(online, "fox");
            waitFor(() -> online.rll_loading.getVisibility() == android.view.View.GONE);
            // Identity comparison: the adapter object itself must be unchanged, not only its item
            // count.
            assertTrue(grid == online.rvImageOnlineAct.getAdapter());
            assertEquals(2, grid.getItemCount());
            assertEquals("Sea turtle swimming", online.arrayList.get(1).getImageName());
        } finally {
            System.clearProperty("imagesearch.base_url");
            search.stop();
        }
    }
}
