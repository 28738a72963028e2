/*
 * Pages a list of ready-made views in a ViewPager, adding each view when its page is created and
 * removing it when the page is destroyed.
 */
package com.quarato.norvaren.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

    public List<View> views;

    public MyPagerAdapter(List<View> data){
        this.views = data;
    }

    /**
     * The removal shows on screen only because getItemPosition returns POSITION_NONE, which makes
     * the ViewPager drop and rebuild all its pages on notifyDataSetChanged.
     */
    public void removePage(int position) {
        views.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public void finishUpdate(View arg0) {
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The view is tagged with its page index and returned as the page key itself, which is why
        // isViewFromObject compares by identity.
        views.get(position).setTag(position);
        ((ViewPager) container).addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the adapter keeps no state of its own across a save and restore.
        return null;
    }

    @Override
    public void startUpdate(View arg0) {
    }


}
