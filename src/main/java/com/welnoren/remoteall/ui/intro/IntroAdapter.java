/*
 * Supplies one page view per IntroDto to the intro ViewPager. instantiateItem inflates a page,
 * fills its background and two texts from the item at that position, adds it to the container and
 * returns the view itself as the page key. isViewFromObject matches that key by identity and
 * destroyItem removes the same view, so all three methods must agree on using the view as the key.
 */
package com.welnoren.remoteall.ui.intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;

public class IntroAdapter extends PagerAdapter {

    public ArrayList<IntroDto> introDtos;
    public Context context;

    public IntroAdapter(ArrayList<IntroDto> introDtos, Context context) {
        this.introDtos = introDtos;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count is the list size; an empty list gives no pages.
        return introDtos.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dj, null);
        RelativeLayout mLinearIntro = view.findViewById(R.id.u1);
        TextView mTvIntro = view.findViewById(R.id.u2);
        TextView mTvIntro1 = view.findViewById(R.id.u3);
        TextView mTvIntro2 = view.findViewById(R.id.u4);
        // The ViewPager only asks for positions below getCount, so get stays in range.
        mLinearIntro.setBackgroundResource(introDtos.get(position).getImage());
        mTvIntro.setText(introDtos.get(position).getDescription1());
        mTvIntro1.setText(introDtos.get(position).getDescription2());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
