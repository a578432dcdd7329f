/*
 * Lets the user pick a TV brand for infrared control. Brand names come from a string array
 * resource into a BrandsAdapter, and each change to the SearchView text re-filters that adapter.
 * Tapping a row does several things: it puts the shared TVConnectController into IR mode, flags
 * the remote for reload, loads the IR commands for the chosen brand, opens MainActivity and
 * broadcasts CLOSE_SEARCH.
 */
package com.welnoren.remoteall.ui.connecttv.irtv;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.welnoren.remoteall.utils.remoteutils.ircontrol.IRCommandsControl;
import com.welnoren.remoteall.utils.remoteutils.ircontrol.ItemClickSupport;
import com.connectsdk.TVConnectController;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;
import java.util.Arrays;

public class IRSearchActivity extends AppCompatActivity {

    public ArrayList<String> brands;
    public BrandsAdapter adapter;
    public SearchView searchView;
    public RecyclerView recyclerView;

    public Toolbar toolbar;
    public RelativeLayout adsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa);
        TrackingUtils.logEvent(this, "IRSearchActivity");

        toolbar = findViewById(com.ironsource.adapters.facebook.R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.rc);
        adsView = findViewById(R.id.a8s);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.q9));

        // Wrapped in a new ArrayList because the adapter clears and refills this list when
        // filtering, and the fixed-size list from Arrays.asList would throw on that.
        brands = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.d)));


        adapter = new BrandsAdapter(this, brands);

        recyclerView = findViewById(R.id.a8o);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        searchView = findViewById(R.id.aaf);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.q0));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The Filter applies its result to the shown list on the main thread, so row
                // positions change only when each pass finishes.
                adapter.getFilter().filter(newText);
                return true;
            }
        });

        ItemClickSupport
                .addTo(recyclerView)
                .setOnItemClickListener((RecyclerView recyclerView, int position, View v) -> {
                    // Both flags are set before the commands are read and MainActivity starts, so
                    // they are in place when it opens.
                    TVConnectController.getInstance().isIRMode = true;
                    TVConnectController.getInstance().needReloadRemote = true;
                    // getItem reads the filtered list, so the brand matches the tapped row even
                    // while a query is active.
                    IRCommandsControl.getInstance(this).readCommands(adapter.getItem(position));
                    logDevice(adapter.getItem(position));
                    logDeviceQualified(adapter.getItem(position));
                    this.startActivity(new Intent(this, MainActivity.class));
                    TVConnectController.getInstance().isIRMode = true;
                    sendBroadcast(new Intent("CLOSE_SEARCH"));
                });
    }

    /**
     * Builds a Bundle with the brand as manufacturer and the fixed value irda for the other
     * fields; any exception is caught and ignored.
     */
    public void logDevice(String namebrand) {
        try {
            Bundle paramsLog = new Bundle();
            paramsLog.putString("manufacturer", namebrand);
            paramsLog.putString("model", "irda");
            paramsLog.putString("friendlyName", "irda");
            paramsLog.putString("services", "irda");
            paramsLog.putString("mode", "irda");
        } catch (Exception e) {
        }
    }

    public void logDeviceQualified(String namebrand) {
        try {
            Bundle paramsLog = new Bundle();
            paramsLog.putString("services", "irda");
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back button,
        // which closes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
