/*
 * Supplies ViewPager pages that each show one image. For a position it inflates a fresh page
 * layout, sets the image resource from the IntroDto at that index, and attaches the page to the
 * container. The inflated View itself is returned as the page key, so isViewFromObject compares by
 * identity and destroyItem removes that same view.
 */
package com.welnoren.remoteall.ui.them;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.welnoren.remoteall.ui.intro.IntroDto;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;

public class MenuThemAdapter extends PagerAdapter {
    public ArrayList<IntroDto> introDtos;
    public Context context;

    public MenuThemAdapter(ArrayList<IntroDto> introDtos, Context context) {
        this.introDtos = introDtos;
        this.context = context;
    }


    @Override
    public int getCount() {
        return introDtos.size();
    }
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent so that the addView below attaches it exactly once; with no
        // parent, the XML root's layout params are not applied.
        View view = inflater.inflate(R.layout.dm, null);
        ImageView img = view.findViewById(R.id.u1);
        img.setImageResource(introDtos.get(position).getImage());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem( @NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
