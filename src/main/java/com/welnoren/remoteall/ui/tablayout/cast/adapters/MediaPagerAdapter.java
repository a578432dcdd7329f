/*
 * Supplies the two pages of a ViewPager2. Position 0 builds a PhotoAllFragment and position 1 a
 * PhotoAlbumFragment. FragmentStateAdapter calls createFragment when a page is needed and keeps
 * the fragment's state.
 */
package com.welnoren.remoteall.ui.tablayout.cast.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welnoren.remoteall.ui.tablayout.cast.PhotoAlbumFragment;
import com.welnoren.remoteall.ui.tablayout.cast.PhotoAllFragment;

public class MediaPagerAdapter extends FragmentStateAdapter {

    public FragmentActivity fragmentActivity;

    public MediaPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragmentActivity = fragmentActivity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new PhotoAllFragment();
            case 1:
                return new PhotoAlbumFragment();
            // Any other position also gets a PhotoAllFragment, but getItemCount only ever allows
            // positions 0 and 1.
            default:
                return new PhotoAllFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
