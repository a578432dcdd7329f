/*
 * Searches online images by text, shows the results in a three-column grid, and casts a tapped
 * image once a TV is connected. searchImage sends an asynchronous HTTP request and parses the JSON
 * reply into ImageOnlineModel items. It swaps them into arrayList on the UI thread, and
 * updateRecycleView then rebuilds the adapter. A tap stores its index in pos, and playPhotoOnline
 * later reads pos and arrayList and hands the selection to CastMediaActivity through the
 * ManagerDataPlay singleton. That happens either at once or after a full-screen ad closes. Banner
 * visibility follows the purchase state on bind, on resume and on "payment" events.
 */
package com.welnoren.remoteall.ui.tablayout.cast;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.remoteall.callbacks.OnClickItemRecycleview;
import com.welnoren.remoteall.helper.base.BaseActivity;
import com.welnoren.remoteall.model.ImageOnlineModel;
import com.welnoren.remoteall.model.MessageEvent;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.dialog.DisconnectDialog;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.ui.tablayout.cast.adapters.PhotoAPIAdapter;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds;
import com.connectsdk.TVConnectController;
import com.remotetv.control.universal.tv.android.R;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.Unit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageOnlineActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout rlBannerAds, rll_loading;
    /**
     * The current search results. Each successful search replaces the whole list; it is never
     * appended to.
     */
    public ArrayList<ImageOnlineModel> arrayList;
    public ViewGroup main_ads_native;
    public FrameLayout frl_native;
    public RecyclerView rvImageOnlineAct;
    public PhotoAPIAdapter mPhotoAPIAdapter;
    public EditText edtImageOnlineActSearch;
    public ImageView imvBack;
    public String TAG = "OnlineImageActivity-Class";
    /**
     * Index into arrayList of the last tapped item. It must be set before playPhotoOnline runs,
     * including when that runs later from the ad-dismiss callback.
     */
    public int pos = 0;
    /**
     * Overlay shown and hidden together with rll_loading while a search is in flight.
     */
    public View viewHide;

    public ImageOnlineActivity() {
        // Starting with an empty list means playPhotoOnline's size check fails quietly if it runs
        // before any search has returned.
        arrayList = new ArrayList<>();

    }


    @Override
    public int getIdLayout() {
        return R.layout.a9;
    }

    @Override
    public void initData() {
        TrackingUtils.logEvent(this, "activity_cast_photo_online");
        // Only the keyboard's search action starts a search. It returns false so the default
        // handling still runs, while every other action is reported as handled and otherwise
        // ignored.
        edtImageOnlineActSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    searchImage(view.getText().toString());

                    hideKeyboard(ImageOnlineActivity.this);
                    return false;
                }
                return true;
            }
        });
        imvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        onFinish();
    }

    public final void setUpAds() {
        TrackingUtils.logEvent(this, "screen_photo_onl_load_ads");
        // Fills main_ads_native with a banner under the "home3" keys, with no-op result callbacks.
        // The full-screen ad is preloaded in the same step so showAdsFull can find it later.
        ConfigAds.Companion.getInstance().handleShowBannerAdsType(
                this,
                main_ads_native,
                "home3",
                "home3",
                AdsLayoutType.NORMAL_LAYOUT,
                () -> {
                    return callbackFail();
                }, () -> {
                    return callbackDone();
                });
        ConfigAds.Companion.getInstance().loadFullAds(this, "home",
                ScreenAds.IN_APP, "home", true);
    }

    /**
     * No-op banner callbacks; they return Unit because the ad SDK takes Kotlin functions.
     */
    public final Unit callbackFail() {
        return Unit.INSTANCE;
    }

    public final Unit callbackDone() {
        return Unit.INSTANCE;
    }

    /**
     * Runs when the full-screen ad is dismissed and plays the item at pos.
     */
    public final Unit actionCommon() {
        playPhotoOnline();
        return Unit.INSTANCE;
    }


    /**
     * Shows the preloaded ad and then sets the dismiss action, which continues into
     * playPhotoOnline.
     */
    public final void showAdsFull() {
        ConfigAds.Companion.getInstance().showFullAds(ImageOnlineActivity.this, "home",
                "home", 0);
        ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(() -> actionCommon()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        try {
            if (event == null || event.getMessage() == null)
                return;
            if (event.getMessage().equals("payment")) {
                if (IapUtils.isPayment()) {
                    rlBannerAds.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register call in bindView so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    public final void showLoading(boolean isShow) {
        if (isShow) {
            viewHide.setVisibility(View.VISIBLE);
            rll_loading.setVisibility(View.VISIBLE);
        } else {
            viewHide.setVisibility(View.GONE);
            rll_loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView() {
        // Registering here, before the view lookups, lets payment events that arrive while the
        // screen is open hide the banner.
        EventBus.getDefault().register(this);
        rlBannerAds = (RelativeLayout) findViewById(R.id.a9g);
        main_ads_native = (ViewGroup) findViewById(R.id.yn);
        rll_loading = (RelativeLayout) findViewById(R.id.a9x);
        viewHide = findViewById(R.id.ap5);
        frl_native = (FrameLayout) findViewById(R.id.ol);
        edtImageOnlineActSearch = (EditText) findViewById(R.id.ng);
        imvBack = (ImageView) findViewById(R.id.rd);
        rvImageOnlineAct = (RecyclerView) findViewById(R.id.a_t);
        // Paying users never load ads, while other users see the banner container and start ad
        // loading.
        if (IapUtils.isPayment()) {
            rlBannerAds.setVisibility(View.GONE);
        } else {
            rlBannerAds.setVisibility(View.VISIBLE);
            setUpAds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks the purchase state on every return to the screen, so a purchase made elsewhere
        // hides the banner. The null check covers a resume before the views are bound.
        if (rlBannerAds != null) {
            rlBannerAds.setVisibility(IapUtils.isPayment() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The parameter holds the search text, not a URL. The request asks for up to 50 results and
     * sends the key from Const.KEY_SEARCH in a header. The callback runs on OkHttp's background
     * thread, so every view change is posted back with runOnUiThread. Each failure path hides the
     * loading overlay and leaves the previous results on screen.
     */
    public void searchImage(String url) {
        showLoading(true);
        OkHttpClient client = new OkHttpClient();
        String keysearch = Const.KEY_SEARCH;
        // the search text is encoded so that characters like '&' or '#' stay inside the query value
        // The setting "imagesearch.base_url" (a system property) points the API host elsewhere, e.g. at a local stand-in.
        String imgUrl = System.getProperty("imagesearch.base_url", "https://api.cognitive.microsoft.com") + "/bing/v7.0/images/search?q=" + Uri.encode(url) + "&count=" + "50";
        Request request = new Request.Builder().addHeader("Ocp-Apim-Subscription-Key", keysearch).url(imgUrl).build();
        client.newCall(request).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> showLoading(false));
            }

            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (response.isSuccessful()) {
                    try {
                        // Results are built in a local list and swapped into arrayList in one step
                        // on the UI thread, so the grid never sees a half-filled list.
                        ArrayList<ImageOnlineModel> results = new ArrayList<>();
                        // body.string() reads the body and closes it. A reply with no "value"
                        // array, or an item missing name, contentUrl or thumbnailUrl, throws
                        // JSONException and discards the whole batch.
                        JSONObject jsonObject = new JSONObject(body.string());
                        JSONArray jsonArray = jsonObject.getJSONArray("value");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            ImageOnlineModel imageSearchResultItem = new ImageOnlineModel();
                            imageSearchResultItem.setImageName(object.getString("name"));
                            imageSearchResultItem.setImageURL(object.getString("contentUrl"));
                            imageSearchResultItem.setThumbURL(object.getString("thumbnailUrl"));
                            results.add(imageSearchResultItem);
                        }
                        runOnUiThread(() -> {
                            arrayList = results;
                            updateRecycleView();
                        });
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                        runOnUiThread(() -> showLoading(false));
                    }
                } else {
                    // Closes the unread body of an error reply so the connection is released.
                    response.close();
                    runOnUiThread(() -> showLoading(false));
                }
            }
        });
    }

    public final void updateRecycleView() {
        // Posts to the UI thread itself, so it also works when called from the network callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Builds a new adapter for every result set instead of updating the old one.
                mPhotoAPIAdapter = new PhotoAPIAdapter(ImageOnlineActivity.this, arrayList, new OnClickItemRecycleview() {
                    @Override
                    public void onItemClick(int position) {
                        try {
                            // With no TV connected, the tap opens ConnectActivity with KEY_MENU
                            // set to false instead of casting.
                            if (TVConnectController.getInstance().isConnected()) {
                                pos = position;
                                if (IapUtils.isPayment()) {
                                    playPhotoOnline();
                                } else {
                                    // A non-paying user sees a full-screen ad only if one is
                                    // loaded; otherwise the photo plays at once, so a missing ad
                                    // never blocks casting.
                                    if (ConfigAds.Companion.getInstance().hasExistFullAds(null, null)) {
                                        showAdsFull();
                                    } else {
                                        playPhotoOnline();
                                    }
                                }
                            } else {
                                Intent mIntent = new Intent(ImageOnlineActivity.this, ConnectActivity.class);
                                mIntent.putExtra(Const.KEY_MENU, false);
                                startActivity(mIntent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                rvImageOnlineAct.setLayoutManager(new GridLayoutManager(ImageOnlineActivity.this, 3));
                rvImageOnlineAct.setAdapter(mPhotoAPIAdapter);
                showLoading(false);
            }
        });
    }

    public final void playPhotoOnline() {
        try {
            // The size check guards against an index that no longer fits. For example, pos 5 with
            // a three-item list returns without starting anything.
            if (arrayList != null && arrayList.size() > pos) {
                Intent mIntent = new Intent(this, CastMediaActivity.class);
                // The selection travels through the ManagerDataPlay singleton rather than intent
                // extras. The list itself is copied there, so a later search here does not change
                // it.
                ManagerDataPlay.getInstance().titleCast = arrayList.get(pos).getImageName();
                ManagerDataPlay.getInstance().pathCast = arrayList.get(pos).getImageURL();
                ManagerDataPlay.getInstance().typeCast = CastMediaActivity.PHOTO_ONLINE;
                ManagerDataPlay.getInstance().currentPosCast = pos;
                ManagerDataPlay.getInstance().setListPhotoOnl(arrayList);
                startActivity(mIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the focused view's window token. When nothing has focus, a new unattached View is used
     * so the call still has a view to ask.
     */
    public void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(this.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = new View(activity);
            }
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.s1:
                if (TVConnectController.getInstance().isConnected()) {
                    DisconnectDialog disconnectDialog = new DisconnectDialog(this, TVConnectController.getInstance().getDeviveName());
                    disconnectDialog.setDisconnectDialogListener(new DisconnectDialog.DisconnectDialogListener() {
                        @Override
                        public void disconnect() {
                        }
                    });
                    disconnectDialog.show();
                } else {
                    gotoActivity(ConnectActivity.class);
                }
                break;
        }
    }
}
