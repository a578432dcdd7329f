/*
 * Drives the Roku channel page of MainActivity under Robolectric against a RokuTv object that
 * answers on the loopback address and records each request it gets. Each test connects through
 * RokuTestSupport, or not at all, opens the page with openChannels, then waits with await until
 * the page's fields and the TV's log agree, and checks which of the page's state views are shown.
 * The helpers layout, pull and stroke supply the frames, the swipe and the look at an item's
 * border that Robolectric does not produce by itself. The @After step stops the TV and clears the
 * connected device, so each test starts from the same state.
 */
package com.welnoren.remoteall.ui.tablayout.remote.channel;

import static com.welnoren.remoteall.ui.tablayout.remote.remoteroku.RokuTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.databinding.FragmentChannelBinding;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.RokuTestSupport;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.RokuTv;

@RunWith(RobolectricTestRunner.class)
public class ChannelFragmentTest {
    /**
     * A test sets currentApp or appsXml before the TV starts, or between pulls, to choose what the
     * TV answers.
     */
    private final RokuTv tv = new RokuTv();
    /**
     * Set by openChannels and used for colour lookups as well as being the activity that holds the
     * page.
     */
    private MainActivity main;

    @After
    public void disconnect() {
        // Runs after every test, including the one that never connects, so no connected device and
        // no devices-file property are left for the next test.
        RokuTestSupport.disconnect(tv);
    }

    private ChannelFragment openChannels() {
        main = RokuTestSupport.main();
        // Clicks the view R.id.w5 and lets the main looper run 100 ms so the pager can switch
        // before item 1 is read.
        main.findViewById(R.id.w5).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The cast fails with ClassCastException if pager item 1 is not a ChannelFragment.
        return (ChannelFragment) main.pagerHomeAdapter.getItem(1);
    }

    /** A frame of the list: measure, layout and the pre-draw pass where the icons start loading. */
    private static void layout(RecyclerView list) {
        // Exact 1080 by 1920 specs make the list lay out its children; without this pass
        // findViewHolderForAdapterPosition returns null and stroke fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The icon queries awaited in the first test are started by this pre-draw pass.
        list.getViewTreeObserver().dispatchOnPreDraw();
    }

    /** The page shows these views of its states and hides the others. */
    private static void shows(FragmentChannelBinding page, View... shown) {
        List<View> on = Arrays.asList(shown);
        // Each listed state view is checked both ways: one passed in must be shown and every other
        // one must not be, and isShown also needs all its parents visible.
        for (View view : new View[]{page.btnConnect, page.llNoChannel, page.tvStatus, page.loading, page.llChannelFrNotFound,
                page.tvChannelFrNotFind, page.rcvListChannelLg}) {
            // The view's toString is the message, so a failure names the view.
            assertEquals(view.toString(), on.contains(view), view.isShown());
        }
    }

    /** A pull down on the list's place, then the frames of the spinner (Robolectric draws none itself): at its end the
     *  page reloads. */
    private static void pull(FragmentChannelBinding page) throws Exception {
        // The drag goes to the list's parent view; the assertion fails early if that view is
        // hidden, because a hidden view takes no drag.
        View place = (View) page.rcvListChannelLg.getParent();
        assertTrue(place.isShown());
        // Real view animations are on only for the drag and are switched off right after, so later
        // tests keep the default.
        ShadowView.setUseRealViewAnimations(true);
        BrandRemoteSupport.drag(place, 0, 800);
        ShadowView.setUseRealViewAnimations(false);
        // drawChild is protected in ViewGroup, so reflection with setAccessible is used to draw
        // the spinner child directly.
        Method drawChild = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
        drawChild.setAccessible(true);
        // A 10 by 10 bitmap is enough; the canvas only has to exist for the draw calls.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        long now = SystemClock.uptimeMillis();
        // The spinner is whichever of the first two children is not the list: if the list sits at
        // index 0 the spinner is child 1, otherwise child 0.
        View spinner = page.swiperefresh.getChildAt(page.swiperefresh.indexOfChild(page.rcvListChannelLg) == 0 ? 1 : 0);
        for (int frame = 0; frame < 3; frame++) {
            // Draw times of now, now+1000 and now+2000 ms move the spinner's animation to its end,
            // which is where the page reloads.
            drawChild.invoke(page.swiperefresh, canvas, spinner, now + 1000L * frame);
        }
    }

    /**
     * Reads the default stroke colour of the ShapeableImageView R.id.qm in the item at position;
     * it throws NullPointerException if that position has not been laid out.
     */
    private int stroke(RecyclerView list, int position) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return ((ShapeableImageView) item.findViewById(R.id.qm)).getStrokeColor().getDefaultColor();
    }

    /** The TV's apps with their icons, the app in front highlighted, a tap launches, add-channel opens the store page. */
    @Test
    public void listsHighlightsAndLaunchesApps() throws Exception {
        // The TV reports app 12 as in front before the connection, so the first load already
        // highlights it.
        tv.currentApp = "12";
        RokuTestSupport.connectRoku(tv);
        ChannelFragment fragment = openChannels();
        RecyclerView list = fragment.binding.rcvListChannelLg;
        // Both the media-player query and the page taking 12 as current are needed before the
        // items are counted.
        await(() -> tv.received("GET /query/media-player") && "12".equals(fragment.currentChannelId));
        // Six is the TV's app list when appsXml is left null, the same count the refresh test
        // expects.
        assertEquals(6, list.getAdapter().getItemCount());
        shows(fragment.binding, list);
        layout(list);
        int highlight = ContextCompat.getColor(main, R.color.cd);
        // Item 0 is app 12 and has the highlight colour, while item 1 has the plain colour.
        assertEquals(highlight, stroke(list, 0));
        assertEquals(ContextCompat.getColor(main, R.color.ko), stroke(list, 1));
        // Icons are requested per app id, for 12 and for 2285, once layout has run the pre-draw
        // pass.
        await(() -> tv.received("GET /query/icon/12") && tv.received("GET /query/icon/2285"));

        // A click on the image inside item 1 launches that app on the TV.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.qm).performClick();
        // The launch POST and the page's new current id are awaited together; the TV's currentApp
        // then confirms that the launch took effect.
        await(() -> tv.received("POST /launch/2285") && "2285".equals(fragment.currentChannelId));
        assertEquals("2285", tv.currentApp);
        // The launched app's name is saved under Const.KEY_NAME_CHANNEL.
        assertEquals("Hulu", SharedPrefsUtil.getInstance().get(Const.KEY_NAME_CHANNEL, String.class));
        // A second layout pass is needed before the moved highlight can be read on item 1.
        layout(list);
        assertEquals(highlight, stroke(list, 1));

        fragment.binding.imvAddChannel.performClick();
        // getNextStartedActivity returns the oldest started intent not yet read, here the one the
        // add-channel click started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddChannelActivity.class.getName(), next.getComponent().getClassName());
    }

    /** No TV: the not-connected state, whose button opens the connect screen. */
    @Test
    public void notConnectedShowsConnectButton() {
        // No connectRoku call, so no device is connected.
        ChannelFragment fragment = openChannels();
        // The not-connected state shows exactly the button, the no-channel layout and the status
        // text.
        shows(fragment.binding, fragment.binding.btnConnect, fragment.binding.llNoChannel, fragment.binding.tvStatus);
        fragment.binding.btnConnect.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConnectActivity.class.getName(), next.getComponent().getClassName());
    }

    /** While the TV is silent the page shows its loading state; a Roku that does not answer, and one with no apps, give
     *  the not-found state; a pull on the list's place loads again and lists the apps. */
    @Test
    public void loadingNotFoundAndPullToRefresh() throws Exception {
        ChannelFragment fragment;
        // A socket listening on RokuTv.PORT that never reads lets connections succeed but leaves
        // them unanswered, so the page stays in its loading state.
        try (ServerSocket silent = new ServerSocket(RokuTv.PORT, 50, InetAddress.getLoopbackAddress())) {
            // null starts no TV, because the socket holds the port.
            RokuTestSupport.connectRoku(null);
            fragment = openChannels();
            shows(fragment.binding, fragment.binding.loading);
        }
        // Once the socket is closed at the end of the try block, the page is waited on until it
        // shows the not-found state.
        FragmentChannelBinding page = fragment.binding;
        await(() -> page.llChannelFrNotFound.isShown());
        shows(page, page.llChannelFrNotFound, page.tvChannelFrNotFind);

        // An empty apps document: the TV answers but lists nothing, which gives the same not-found
        // state as no answer at all.
        tv.appsXml = "<apps/>";
        // The TV now takes the port that the socket freed.
        tv.start();
        pull(page);
        // Refreshing must have stopped too, or the state checked next could still change.
        await(() -> tv.received("GET /query/apps") && !page.swiperefresh.isRefreshing());
        shows(page, page.llChannelFrNotFound, page.tvChannelFrNotFind);

        // Back to the TV's default list of six apps, which the next pull loads.
        tv.appsXml = null;
        pull(page);
        await(() -> page.rcvListChannelLg.isShown());
        assertEquals(6, page.rcvListChannelLg.getAdapter().getItemCount());
        shows(page, page.rcvListChannelLg);
    }

    /** Odd entries of /query/apps: inputs, escaped names and blank text are listed as the TV gives them. */
    @Test
    public void oddAppEntriesAreListed() throws Exception {
        // Three entries: an input with id tvinput.hdmi1, an app whose text has an escaped
        // ampersand and surrounding spaces, and a self-closed app with no text.
        tv.appsXml = "<?xml version=\"1.0\"?>\n<apps>\n<app id=\"tvinput.hdmi1\" type=\"tvin\" version=\"1.0.0\">HDMI 1</app>\n"
                + "<app id=\"551012\" subtype=\"ndka\" type=\"appl\" version=\"2.1\">  AT&amp;T TV  </app>\n<app id=\"77\" type=\"appl\"/>\n</apps>";
        RokuTestSupport.connectRoku(tv);
        ChannelFragment fragment = openChannels();
        // All three are kept; none is dropped for its type or for an empty name.
        await(() -> fragment.channels.size() == 3);
        assertEquals("tvinput.hdmi1", fragment.channels.get(0).getId());
        // The entity is decoded and the surrounding spaces are trimmed.
        assertEquals("AT&T TV", fragment.channels.get(1).getTitle());
        // The self-closed entry gives an empty title, not null.
        assertEquals("", fragment.channels.get(2).getTitle());
        // Visibility is checked rather than isShown, so the result does not depend on the parents'
        // state.
        assertTrue(fragment.binding.rcvListChannelLg.getVisibility() == View.VISIBLE);
    }
}
