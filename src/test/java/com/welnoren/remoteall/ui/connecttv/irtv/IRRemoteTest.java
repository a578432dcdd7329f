/*
 * Tests the infrared remote path against a fake IR emitter registered as the system consumer-IR
 * service. On the connect screen, the IR entry appears only when the emitter reports one is
 * present. The entry opens a brand search, and picking a brand loads its codes into the
 * IRCommandsControl singleton, turns on IR mode on the controller, and opens the main screen on
 * the IR remote page. Button presses must then reach the emitter as the brand's prepared code.
 * Both the singleton and the IR mode flag are cleared before and after each test.
 */
package com.welnoren.remoteall.ui.connecttv.irtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.IConsumerIrService;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.TVConnectController;
import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.tablayout.remote.ir.IRRemoteFragment;
import com.welnoren.remoteall.utils.remoteutils.ircontrol.IRCommandsControl;
import com.welnoren.remoteall.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class IRRemoteTest {

    /** The phone's IR emitter: the system service behind ConsumerIrManager; records what it is told to send. */
    static class IrEmitter extends IConsumerIrService.Stub {
        /**
         * Whether this fake emitter exists is reported through hasIrEmitter, which decides whether
         * the IR entry shows.
         */
        final boolean present;
        final List<int[]> sent = new ArrayList<>();
        IrEmitter(boolean present) { this.present = present; }
        @Override public boolean hasIrEmitter() { return present; }
        /**
         * Stores each send as the carrier frequency followed by the pattern, the same layout that
         * prepared commands are parsed into by ints. It is synchronized with count so a send made
         * off the main thread is seen when the test polls.
         */
        @Override public synchronized void transmit(String pkg, int frequency, int[] pattern) {
            int[] one = new int[pattern.length + 1];
            one[0] = frequency;
            System.arraycopy(pattern, 0, one, 1, pattern.length);
            sent.add(one);
        }
        @Override public int[] getCarrierFrequencies() { return new int[]{30000, 60000}; }
        synchronized int count() { return sent.size(); }
    }

    private IrEmitter emitter;

    private void install(boolean present) {
        emitter = new IrEmitter(present);
        // Registering the stub under CONSUMER_IR_SERVICE makes the app's ConsumerIrManager call
        // this emitter.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
    }

    @Before
    public void reset() {
        // Nulling the singleton makes each test load its brand from scratch rather than reuse the
        // previous test's commands.
        IRCommandsControl.instance = null;
        TVConnectController.getInstance().isIRMode = false;
    }

    @After
    public void clear() {
        TVConnectController.getInstance().isIRMode = false;
        IRCommandsControl.instance = null;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Fails with "timed out" if done never becomes true within the bounds passed to idleUntil.
        assertTrue("timed out", Start.idleUntil(20000, 10, done));
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The IR entry shows when the phone has an emitter, and opens the brand search. */
    @Test
    public void connectScreenShowsIrButtonAndOpensSearch() throws Exception {
        install(true);
        ConnectActivity connect = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        waitFor(() -> connect.llIR.getVisibility() == View.VISIBLE);
        connect.btnIr.performClick();
        Intent next = nextStarted();
        assertEquals(IRSearchActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Without an emitter the IR entry stays hidden. */
    @Test
    public void noEmitterHidesIrButton() throws Exception {
        install(false);
        ConnectActivity connect = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        waitFor(() -> connect.llIR.getVisibility() == View.GONE);
    }

    private IRRemoteFragment openBrand(String query, String brand) throws Exception {
        IRSearchActivity search = Robolectric.buildActivity(IRSearchActivity.class).setup().get();
        // The unfiltered search lists six brands. The query must narrow this to a single brand;
        // for example, "tc" leaves "TCL" and "SONY" leaves "Sony".
        assertEquals(6, search.adapter.getItemCount());
        search.searchView.setQuery(query, false);
        waitFor(() -> search.adapter.getItemCount() == 1);
        assertEquals(brand, search.adapter.getItem(0));
        // The list is laid out so that its first child exists and can be clicked.
        search.recyclerView.measure(0, 0);
        search.recyclerView.layout(0, 0, 1080, 1920);
        search.recyclerView.getChildAt(0).performClick();
        IRCommandsControl control = IRCommandsControl.getInstance(search);
        // Loading is asynchronous, so the test waits until the singleton holds the chosen brand
        // and has a power code.
        waitFor(() -> brand.equals(control.brand) && control.commands.containsKey("power"));
        assertTrue(TVConnectController.getInstance().isIRMode);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // Returns the IR remote fragment whose view has been created. If none exists, the test
        // fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IRRemoteFragment && f.getView() != null) return (IRRemoteFragment) f;
        }
        throw new AssertionError("no IR remote page");
    }

    /** Typing filters the brands; a tap loads that brand and opens the main screen on the IR remote. */
    @Test
    public void searchFiltersAndOpensIrRemote() throws Exception {
        install(true);
        assertNotNull(openBrand("SONY", "Sony"));
    }

    /** A button sends the brand's Pronto code as carrier + pattern; a button the brand lacks sends nothing. */
    @Test
    public void buttonsTransmitTheBrandsCode() throws Exception {
        install(true);
        IRRemoteFragment remote = openBrand("tc", "TCL");
        IRCommandsControl control = IRCommandsControl.getInstance(remote.getContext());
        // The raw code read from the brand's table, once prepared, must equal the command the
        // control has cached for volup.
        String volup = control.prepareCommand(readCode(control, "TCL", "volup"));
        assertEquals(volup, control.commands.get("volup"));

        remote.getView().findViewById(R.id.a_k).performClick();   // volume up
        waitFor(() -> emitter.count() == 1);
        // The emitter's record (frequency, then pattern) must equal the comma-separated numbers of
        // the prepared command.
        assertArrayEquals(ints(volup), emitter.sent.get(0));

        remote.getView().findViewById(R.id.k6).performClick();   // guide: TCL has no code for it
        ShadowLooper.idleMainLooper();   // ButterKnife takes one click per frame
        remote.getView().findViewById(R.id.kn).performClick();   // power
        // Guide sent nothing, so the second send recorded is the one made by power.
        waitFor(() -> emitter.count() == 2);
        assertArrayEquals(ints(control.commands.get("power")), emitter.sent.get(1));
    }

    private static int[] ints(String command) {
        // Splits a prepared command on commas and parses each part as an int.
        String[] parts = command.split(",");
        int[] out = new int[parts.length];
        for (int i = 0; i < parts.length; i++) out[i] = Integer.parseInt(parts[i]);
        return out;
    }

    private static String readCode(IRCommandsControl control, String brand, String button) {
        android.database.sqlite.SQLiteDatabase db = control.mDb;
        // Each brand has its own table, named after the brand, and the button is bound as a query
        // parameter.
        try (android.database.Cursor c = db.rawQuery("SELECT code FROM '" + brand + "' WHERE button = ?", new String[]{button})) {
            assertTrue(c.moveToFirst());
            return c.getString(0);
        }
    }
}
