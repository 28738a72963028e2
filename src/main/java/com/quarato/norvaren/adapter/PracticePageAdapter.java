/*
 * Supplies one fragment per tab to a ViewPager and names each tab from the matching ClassifyBean.
 * Both lists are read at the same position, so classifyList must cover every fragment index.
 */
package com.quarato.norvaren.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.quarato.norvaren.model.ClassifyBean;

import java.util.List;

public class PracticePageAdapter extends FragmentStatePagerAdapter {

    public List<ClassifyBean> classifyList;
    public List<Fragment> fragments;

    public PracticePageAdapter(FragmentManager fm, List<Fragment> data, List<ClassifyBean> classifyBeans) {
        super(fm);
        this.fragments = data;
        this.classifyList = classifyBeans;
    }

    public int getCount() {
        return fragments.size();
    }

    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String value = classifyList.get(position).value;
        // A non-empty value is the tab title; an empty or null value falls back to the bean's
        // title field.
        return TextUtils.isEmpty(value) ? classifyList.get(position).title : value;
    }

}
