/*
 * Feeds a ViewPager one center-cropped ImageView per Slide_Item, in list order, with one page per
 * list entry. instantiateItem builds the view, adds it to the container and returns that same view
 * as the page key, which is why isViewFromObject can compare by identity and destroyItem can cast
 * the key back to a View and remove it.
 */
package com.beldelia.playtimecatnap24mob.slider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class Slider_Adapter extends PagerAdapter {
    private final Context context;
    private final List<Slide_Item> items;

    public Slider_Adapter(Context context, List<Slide_Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(items.get(position).getImage());
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
