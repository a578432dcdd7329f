/*
 * Builds the whole list of home-screen pages once, in the constructor, and serves it to a
 * FragmentStatePagerAdapter by index. The remote page is chosen from the TVConnectController
 * singleton as it stands at construction time: IR mode first, then the type argument when no
 * device is connected, then brand checks in a fixed order, then a fallback. The list is never
 * rebuilt, so a changed connection needs a new adapter instance to change the first tab.
 */
package com.welnoren.remoteall.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.welnoren.remoteall.ui.tablayout.cast.HomeCastFragment;
import com.welnoren.remoteall.ui.tablayout.remote.androidtv.RemoteAndroidTVFragment;
import com.welnoren.remoteall.ui.tablayout.remote.channel.ChannelFragment;
import com.welnoren.remoteall.ui.tablayout.remote.ir.IRRemoteFragment;
import com.welnoren.remoteall.ui.tablayout.remote.remotefiretv.RemoteFireTVFragment;
import com.welnoren.remoteall.ui.tablayout.remote.remotelg.RemoteLGFragment;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.remotethem.RemoteRokuFragment;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.remotethem.RemoteType2Fragment;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.remotethem.RemoteType3Fragment;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.remotethem.Remoteype1Fragment;
import com.welnoren.remoteall.ui.tablayout.remote.remotesamsung.RemoteSamsungFragment;
import com.welnoren.remoteall.ui.tablayout.remote.remotesony.RemoteSonyFragment;
import com.welnoren.remoteall.ui.tablayout.setting.SettingFragment;
import com.welnoren.remoteall.utils.TVType;
import com.connectsdk.TVConnectController;

import java.util.ArrayList;

/**
 * Tabs are one remote page picked from the connection state, then a channel page, the cast hub
 * and a settings page. The count is therefore 4, or 3 when no remote page matches.
 */
public class PagerHomeAdapter extends FragmentStatePagerAdapter {
    /**
     * The index in this list is the tab position, and getItem hands back these same instances
     * rather than creating new fragments.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ChannelFragment channelFragment;
    public HomeCastFragment castTvFragment = new HomeCastFragment();


    public PagerHomeAdapter(@NonNull FragmentManager fm, int type) {
        super(fm);
        channelFragment = new ChannelFragment();

        fragments.clear();

        // IR mode is tested before any device, so it wins even while a device is connected.
        if (TVConnectController.getInstance().isIRMode) {
            fragments.add(IRRemoteFragment.newInstance());
        } else if (TVConnectController.getInstance().getConnectableDevice() == null) {
            // With no device, type values 0 to 4 pick five layouts; any other value adds no remote
            // page, leaving three tabs.
            if (type == 0) {
                fragments.add(new RemoteRokuFragment());
            } else if (type == 1) {
                fragments.add(new Remoteype1Fragment());
            } else if (type == 2) {
                fragments.add(new RemoteType2Fragment());
            } else if (type == 3) {
                fragments.add(new RemoteType3Fragment());
            }else if (type == 4) {
                fragments.add(new RemoteSamsungFragment());
            }
        } else if (TVType.isLGTV(TVConnectController.getInstance().getConnectableDevice())) {
            fragments.add(new RemoteLGFragment());
        } else if (TVType.isSamsungTV(TVConnectController.getInstance().getConnectableDevice())) {
            fragments.add(new RemoteSamsungFragment());
        } else if (TVType.isSonyTV(TVConnectController.getInstance().getConnectableDevice())) {
            fragments.add(new RemoteSonyFragment());
        } else if (TVType.isFireTV(TVConnectController.getInstance().getConnectableDevice())) {
            fragments.add(new RemoteFireTVFragment());
        } else if (TVType.isAndroidTV()) {
            fragments.add(new RemoteAndroidTVFragment());
        }  else {
            // A device of type "Other" always gets the Roku layout; otherwise only type 0 to 3 is
            // honoured, so type 4 here adds no remote page, unlike the no-device branch.
            if (TVType.getTVType(TVConnectController.getInstance().getConnectableDevice()).equals("Other")) {
                fragments.add(new RemoteRokuFragment());
            } else {
                if (type == 0) {
                    fragments.add(new RemoteRokuFragment());
                } else if (type == 1) {
                    fragments.add(new Remoteype1Fragment());
                } else if (type == 2) {
                    fragments.add(new RemoteType2Fragment());
                } else if (type == 3) {
                    fragments.add(new RemoteType3Fragment());
                }
            }
        }
        // The channel, cast and settings pages are always the last three.
        fragments.add(channelFragment);
        fragments.add(castTvFragment);
        fragments.add(new SettingFragment());
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager only asks for positions from 0 to getCount() minus 1, which all exist in the
        // list.
        return fragments.get(position);
    }


    @Override
    public int getCount() {

        return fragments.size();
    }
}
