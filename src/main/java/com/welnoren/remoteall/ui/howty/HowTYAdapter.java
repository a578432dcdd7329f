/*
 * Supplies the pages of a ViewPager from a list of IntroDto entries, inflating one layout per
 * position and filling its image, description text and a page number. The inflated View is both
 * added to the container and returned as the page key, so isViewFromObject can match by identity
 * and destroyItem can remove it directly. The list reference is kept rather than copied, so the
 * page count follows the caller's list.
 */
package com.welnoren.remoteall.ui.howty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.welnoren.remoteall.ui.intro.IntroDto;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;

public class HowTYAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<IntroDto> introDtos;

    public HowTYAdapter(ArrayList<IntroDto> introDtos, Context context) {
        this.introDtos = introDtos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return introDtos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key returned by instantiateItem is the page view itself, so reference equality is
        // enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and attached below, since the pager expects instantiateItem to
        // add the view to the container itself.
        View view = inflater.inflate(R.layout.dh, null);
        ImageView iv = view.findViewById(R.id.u1);
        TextView tvTitle = view.findViewById(R.id.anv);
        TextView tvNumber = view.findViewById(R.id.an3);
        iv.setImageResource(introDtos.get(position).getImage());
        tvTitle.setText(introDtos.get(position).getDescription1());
        // Positions start at 0, so position 0 shows "1"; appending "" makes a String, because
        // setText(int) would treat the number as a resource id.
        tvNumber.setText((position + 1)+"");
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem for this position.
        container.removeView((View) object);
    }
}
