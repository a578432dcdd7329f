/*
 * loadChannels picks one loader by the connected TV's type. Each loader puts its own adapter on
 * the one shared grid, and each outcome ends in showState, which chooses between the list, the
 * not-found views and the not-connected views. Answers can arrive after the view is gone, so
 * callbacks either test binding, which onDestroyView nulls, or post through a root view captured
 * before the call. For a Roku the chain is ChannelTask on an io thread, then onRokuChannelsLoaded,
 * then queryCurrentChannel, then highlightChannel, sharing channels and currentChannelId. A launch
 * stores the chosen name under Const.KEY_NAME_CHANNEL (for Sony only when the TV reports success).
 */
package com.welnoren.remoteall.ui.tablayout.remote.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.TVConnectController;
import com.connectsdk.core.ChannelInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.util.CommandHelper;
import com.connectsdk.util.RequestCallback;
import com.connectsdk.util.RequestTask;
import com.connectsdk.util.RokuRequestTypes;
import com.jaku.core.JakuRequest;
import com.jaku.model.Channel;
import com.jaku.request.LaunchAppRequest;
import com.welnoren.remoteall.databinding.FragmentChannelBinding;
import com.welnoren.remoteall.databinding.ItemChannelFireTvBinding;
import com.welnoren.remoteall.databinding.ItemChannelLgBinding;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.tablayout.remote.channel.apichannel.ChannelApi;
import com.welnoren.remoteall.ui.tablayout.remote.remotesony.ChannelSonyAdapter;
import com.welnoren.remoteall.utils.ChannelTask;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.welnoren.remoteall.utils.TVType;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.welnoren.remoteall.utils.remoteutils.firetv.ChannelFireTVDto;
import com.welnoren.remoteall.utils.remoteutils.firetv.FireTVManager;
import com.welnoren.remoteall.utils.remoteutils.sony.AppsListener;
import com.welnoren.remoteall.utils.remoteutils.sony.RemoteSonyManager;
import com.welnoren.remoteall.utils.remoteutils.sony.SimpleNetworkListener;
import com.welnoren.remoteall.utils.remoteutils.sony.TVApp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Channel page of the main pager: the apps of the connected TV. A Roku lists its apps with icons
 * (ECP /query/apps), highlights the one running (/query/media-player) and launches the tapped one;
 * a Sony lists and launches its apps through RemoteSonyManager, a Fire TV its installed packages
 * through FireTVManager (ADB), an LG its TV channels (TVControl; a tap keys in the number). Other
 * TVs, and an empty or failed
 * list, show the not-found state; no TV shows the not-connected state with its connect button.
 */
public class ChannelFragment extends Fragment {
    /**
     * Captures the id attribute of the first plugin tag in the Roku's media-player answer; the \b
     * after plugin keeps tags such as <plugins> out and the \b before id keeps attributes such as
     * appid= out. Example: <plugin bandwidth="0" id="12" name="x"/> gives group 1 = "12".
     */
    public static final Pattern PLUGIN_ID = Pattern.compile("<plugin\\b[^>]*\\bid=\"([^\"]*)\"");

    /**
     * Set in onCreateView and nulled in onDestroyView; async callbacks test it for null before
     * touching views.
     */
    public FragmentChannelBinding binding;
    /**
     * Holds the Roku list subscription; onDestroyView clears it, which disposes the subscription
     * but keeps the container usable for the next view, so a late list never reaches a null
     * binding.
     */
    public final CompositeDisposable bin = new CompositeDisposable();

    /**
     * The Roku list as loaded; the adapter keeps its own copy, which setData refills.
     */
    public final List<Channel> channels = new ArrayList<>();
    /**
     * Each adapter is built on first use and then kept, so switching TV type only swaps which one
     * the shared grid shows.
     */
    public ChannelAdapter channelAdapter;
    public ChannelSonyAdapter channelSonyAdapter;
    public FireTVChannelAdapter fireTVChannelAdapter;
    public FireTVManager fireTVManager;
    public LGChannelAdapter lgChannelAdapter;
    /**
     * Id of the Roku app in front; empty until the Roku names one, and set back to empty when its
     * answer holds no plugin.
     */
    public String currentChannelId = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the container attaches
        // it.
        binding = FragmentChannelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TrackingUtils.logEvent(getContext(), "activity_main_channel");
        // Three columns for every TV type, since all adapters share this one RecyclerView.
        binding.rcvListChannelLg.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // A pull reruns the whole type dispatch, so after connecting or switching TV a pull shows
        // the new TV's list.
        binding.swiperefresh.setOnRefreshListener(this::loadChannels);
        binding.btnConnect.setOnClickListener(v -> startActivity(new Intent(getContext(), ConnectActivity.class)));
        binding.imvAddChannel.setOnClickListener(v -> startActivity(new Intent(getContext(), AddChannelActivity.class)));
        loadChannels();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bin.clear();
        binding = null;
    }

    public final void loadChannels() {
        // A refresh can fire after the view is gone; without a binding there is nothing to show.
        if (binding == null) {
            return;
        }
        ConnectableDevice device = TVConnectController.getInstance().getConnectableDevice();
        // No device, or one not connected: the not-connected state with its connect button.
        if (device == null || !TVConnectController.getInstance().isConnected()) {
            showState(false, false);
            return;
        }
        if (TVType.isRokuTV(device)) {
            loadRokuChannels();
        } else if (TVType.isSonyTV(device)) {
            loadSonyChannels();
        } else if (TVType.isFireTV(device)) {
            loadFireTVChannels();
        } else if (TVType.isLGTV(device) && device.getCapability(TVControl.class) != null) {
            loadLGChannels(device.getCapability(TVControl.class));
        } else {
            showState(true, false);
        }
    }

    /**
     * Shows exactly one state: the list, the not-found state (connected, nothing to show) or the
     * not-connected state.
     */
    public final void showState(boolean connected, boolean hasChannels) {
        // Example: showState(true, false) hides the list, shows the two not-found views and hides
        // the connect views; showState(false, false) shows only llNoChannel, btnConnect and
        // tvStatus. Both spinners are stopped here, so each load ends with a call to it.
        if (binding == null) {
            return;
        }
        binding.swiperefresh.setRefreshing(false);
        binding.loading.setVisibility(View.GONE);
        binding.rcvListChannelLg.setVisibility(hasChannels ? View.VISIBLE : View.GONE);
        binding.llChannelFrNotFound.setVisibility(connected && !hasChannels ? View.VISIBLE : View.GONE);
        binding.tvChannelFrNotFind.setVisibility(connected && !hasChannels ? View.VISIBLE : View.GONE);
        binding.llNoChannel.setVisibility(connected ? View.GONE : View.VISIBLE);
        binding.btnConnect.setVisibility(connected ? View.GONE : View.VISIBLE);
        binding.tvStatus.setVisibility(connected ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides every state view before a load; the centre spinner shows only when the swipe spinner
     * is not already running, so a pull does not show two. Unlike showState it does not test
     * binding, and the Roku, Sony and LG loaders call it only after loadChannels has checked it.
     */
    public final void showLoading() {
        if (!binding.swiperefresh.isRefreshing()) {
            binding.loading.setVisibility(View.VISIBLE);
        }
        binding.rcvListChannelLg.setVisibility(View.GONE);
        binding.llChannelFrNotFound.setVisibility(View.GONE);
        binding.tvChannelFrNotFind.setVisibility(View.GONE);
        binding.llNoChannel.setVisibility(View.GONE);
        binding.btnConnect.setVisibility(View.GONE);
        binding.tvStatus.setVisibility(View.GONE);
    }

    public final void loadRokuChannels() {
        showLoading();
        // Created once with an empty list; a tap arrives as a position into channels.
        if (channelAdapter == null) {
            channelAdapter = new ChannelAdapter(getContext(), new ArrayList<>(), this::launchRokuChannel);
        }
        binding.rcvListChannelLg.setAdapter(channelAdapter);
        // ChannelTask runs on an io thread and its list comes back on the main thread; any error
        // ends in the not-found state.
        bin.add(Observable.fromCallable(new ChannelTask(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRokuChannelsLoaded, throwable -> showState(true, false)));
    }

    public final void onRokuChannelsLoaded(List<Channel> list) {
        // channels is refilled in place because it is final; the adapter gets a copy in the same
        // order, so launchRokuChannel's position still indexes channels.
        channels.clear();
        channels.addAll(list);
        channelAdapter.setData(new ArrayList<>(channels), currentChannelId);
        showState(true, !channels.isEmpty());
        // The front app is asked for only when there is a list to highlight it in.
        if (!channels.isEmpty()) {
            queryCurrentChannel();
        }
    }

    /**
     * Asks the Roku which app is in front and highlights it. The answer names it in
     * <player><plugin id=".." name=".."/></player>; with no app running there is no plugin.
     */
    public final void queryCurrentChannel() {
        // An empty device URL means no Roku address is known, so the front app is not asked for.
        String url = CommandHelper.getDeviceURL(getContext());
        if (url.isEmpty()) {
            return;
        }
        // The root is captured now because binding may be null when the answer arrives.
        final View root = binding.getRoot();
        try {
            // Retrofit needs a base URL ending in '/', hence the appended slash; an error while
            // building or enqueuing the call is only printed and the list stays unhighlighted.
            ChannelApi.getService(url + "/").getCurrentChannel().enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    String body = response.body();
                    // A null body is matched as an empty string, which finds nothing, so the id
                    // becomes empty and the highlight is cleared, the same as an answer with no
                    // app running.
                    Matcher matcher = PLUGIN_ID.matcher(body == null ? "" : body);
                    String id = matcher.find() ? matcher.group(1) : "";
                    // Retrofit answers on its own thread off Android; the list changes on the main thread.
                    root.post(() -> highlightChannel(id));
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    // A failed query leaves the previous highlight as it was.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the id even without a view, so the next onRokuChannelsLoaded passes it to setData;
     * with a view the adapter is refilled from a fresh copy of channels.
     */
    public final void highlightChannel(String id) {
        currentChannelId = id;
        if (binding != null && channelAdapter != null) {
            channelAdapter.setData(new ArrayList<>(channels), currentChannelId);
        }
    }

    public final void launchRokuChannel(int position) {
        // Taps outside the current list, such as one made during a reload, are ignored.
        if (position < 0 || position >= channels.size()) {
            return;
        }
        final Channel channel = channels.get(position);
        TrackingUtils.logEvent(getContext(), "function_channel_launch");
        // The launch targets the same device URL that queryCurrentChannel asks, with the tapped
        // app's id.
        JakuRequest request = new JakuRequest(new LaunchAppRequest(CommandHelper.getDeviceURL(getContext()), channel.getId()), null);
        new RequestTask(request, new RequestCallback() {
            @Override
            public void requestResult(RokuRequestTypes requestType, RequestTask.Result result) {
                // The name is stored and the tapped app highlighted only once the Roku answers,
                // without asking the Roku which app is in front.
                SharedPrefsUtil.getInstance().put(Const.KEY_NAME_CHANNEL, channel.getTitle());
                highlightChannel(channel.getId());
            }

            @Override
            public void onErrorResponse(RequestTask.Result result) {
                // A failed launch is only printed; the highlight and the stored name stay as they
                // were.
                result.mException.printStackTrace();
            }
        }).execute(RokuRequestTypes.launch);
    }

    public final void loadSonyChannels() {
        showLoading();
        // The click listener is set once, when the adapter is made.
        if (channelSonyAdapter == null) {
            channelSonyAdapter = new ChannelSonyAdapter(getContext(), new ArrayList<>());
            channelSonyAdapter.setListener(this::launchSonyChannel);
        }
        binding.rcvListChannelLg.setAdapter(channelSonyAdapter);
        RemoteSonyManager.getInstance().getApps(getContext(), new AppsListener() {
            @Override
            public void onAppsFetched(ArrayList<TVApp> listApps) {
                // The answer may come after the view is gone.
                if (binding == null) {
                    return;
                }
                // The adapter gets its own copy of the fetched list.
                channelSonyAdapter.setData(new ArrayList<>(listApps));
                showState(true, !listApps.isEmpty());
            }

            @Override
            public void onError() {
                if (binding != null) {
                    showState(true, false);
                }
            }
        });
    }

    public final void launchSonyChannel(TVApp tvApp) {
        TrackingUtils.logEvent(getContext(), "function_channel_launch");
        RemoteSonyManager.getInstance().launchApp(getContext(), tvApp, new SimpleNetworkListener() {
            @Override
            public void onFinish(boolean success) {
                // The name is stored only when the TV reports success; onError does nothing, so a
                // failed launch changes nothing here.
                if (success) {
                    SharedPrefsUtil.getInstance().put(Const.KEY_NAME_CHANNEL, tvApp.getName());
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Lists the Fire TV's installed packages over the ADB connection the Fire TV remote opened (or
     * opens it here to the address discovery gave); the last list shows at once.
     */
    public final void loadFireTVChannels() {
        // No showLoading here: the list from the last fetch shows at once, and a fresh fetch
        // replaces it when it lands.
        if (fireTVChannelAdapter == null) {
            fireTVChannelAdapter = new FireTVChannelAdapter();
        }
        binding.rcvListChannelLg.setAdapter(fireTVChannelAdapter);
        onFireTVChannelsLoaded(FireTVManager.getChannels());
        // Without the address discovery stored, only that last list is shown.
        if (ConnectActivity.IpAddressFireTV == null || ConnectActivity.IpAddressFireTV.isEmpty()) {
            return;
        }
        if (fireTVManager == null) {
            fireTVManager = new FireTVManager(getContext());
            // The manager is made once; when its connection is ready it runs pm list packages -3,
            // which lists third-party packages, and the result comes back through
            // onFireTVChannelsLoaded.
            fireTVManager.setListener(() -> fireTVManager.getChannelsList("pm list packages -3"));
            fireTVManager.setChannelsListener(this::onFireTVChannelsLoaded);
        }
        // Called on every load, so each refresh asks for the connection again.
        fireTVManager.createConnection(ConnectActivity.IpAddressFireTV);
    }

    public final void onFireTVChannelsLoaded(ArrayList<ChannelFireTVDto> list) {
        if (binding == null) {
            return;
        }
        // The adapter gets a copy, so later changes to the caller's list do not reach the rows
        // until the next call.
        fireTVChannelAdapter.channels = new ArrayList<>(list);
        fireTVChannelAdapter.notifyDataSetChanged();
        showState(true, !list.isEmpty());
    }

    /**
     * One row (layout dd) per Fire TV app: its name, and its icon when it has one. A tap starts it.
     */
    public class FireTVChannelAdapter extends RecyclerView.Adapter<FireTVChannelAdapter.Holder> {
        public ArrayList<ChannelFireTVDto> channels = new ArrayList<>();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemChannelFireTvBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ChannelFireTVDto channel = channels.get(position);
            holder.item.tvName.setText(channel.getName());
            // An image of 0 means no resource; the drawable is cleared so that a recycled row does
            // not keep the previous app's icon.
            if (channel.getImg() != 0) {
                holder.item.iconLayout.setImageResource(channel.getImg());
            } else {
                holder.item.iconLayout.setImageDrawable(null);
            }
            // The name is stored before launching; without a manager, which exists only after an
            // address was known, the tap does nothing more.
            holder.itemView.setOnClickListener(v -> {
                TrackingUtils.logEvent(getContext(), "function_channel_launch");
                SharedPrefsUtil.getInstance().put(Const.KEY_NAME_CHANNEL, channel.getName());
                if (fireTVManager != null) {
                    fireTVManager.launchChannel(channel);
                }
            });
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public final ItemChannelFireTvBinding item;

            public Holder(ItemChannelFireTvBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }

    public final void loadLGChannels(TVControl tvControl) {
        showLoading();
        if (lgChannelAdapter == null) {
            lgChannelAdapter = new LGChannelAdapter();
        }
        binding.rcvListChannelLg.setAdapter(lgChannelAdapter);
        // Captured because the answer may come after onDestroyView; both outcomes are posted to
        // the main thread through it.
        final View root = binding.getRoot();
        tvControl.getChannelList(new TVControl.ChannelListListener() {
            @Override
            public void onSuccess(List<ChannelInfo> list) {
                root.post(() -> {
                    if (binding == null) {
                        return;
                    }
                    // A null list counts as empty, and the adapter always gets its own copy.
                    lgChannelAdapter.channels = list == null ? new ArrayList<>() : new ArrayList<>(list);
                    lgChannelAdapter.notifyDataSetChanged();
                    showState(true, !lgChannelAdapter.channels.isEmpty());
                });
            }

            @Override
            public void onError(ServiceCommandError error) {
                // showState itself returns when the view is gone.
                root.post(() -> showState(true, false));
            }
        });
    }

    /**
     * Tunes the LG to a channel by keying in its number, then ENTER.
     */
    public final void tuneLGChannel(ChannelInfo channel) {
        ConnectableDevice device = TVConnectController.getInstance().getConnectableDevice();
        KeyControl keyControl = device == null ? null : device.getCapability(KeyControl.class);
        // Without key control or a channel number, nothing is sent.
        if (keyControl == null || channel.getNumber() == null) {
            return;
        }
        TrackingUtils.logEvent(getContext(), "function_channel_launch");
        SharedPrefsUtil.getInstance().put(Const.KEY_NAME_CHANNEL, channel.getName());
        // Each digit picks the KeyCode constant at the index of its value, so '7' sends
        // values()[7]; '-' and '.' send DASH and any other character is skipped. Example: "7-1"
        // sends values()[7], DASH, values()[1], then ENTER.
        for (char c : channel.getNumber().toCharArray()) {
            if (c >= '0' && c <= '9') {
                keyControl.sendKeyCode(KeyControl.KeyCode.values()[c - '0'], null);
            } else if (c == '-' || c == '.') {
                keyControl.sendKeyCode(KeyControl.KeyCode.DASH, null);
            }
        }
        keyControl.sendKeyCode(KeyControl.KeyCode.ENTER, null);
    }

    /**
     * One row (layout de) per LG channel: its name and number. A tap tunes to it.
     */
    public class LGChannelAdapter extends RecyclerView.Adapter<LGChannelAdapter.Holder> {
        public ArrayList<ChannelInfo> channels = new ArrayList<>();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemChannelLgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ChannelInfo channel = channels.get(position);
            // A missing number or name shows as empty. Example: number "5" and name "News" give "5
            // News"; with no number the row shows just "News".
            String number = channel.getNumber() == null ? "" : channel.getNumber() + " ";
            holder.item.tvName.setText(number + (channel.getName() == null ? "" : channel.getName()));
            // Set on every bind, so a recycled row tunes to the channel it shows now.
            holder.itemView.setOnClickListener(v -> tuneLGChannel(channel));
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public final ItemChannelLgBinding item;

            public Holder(ItemChannelLgBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
