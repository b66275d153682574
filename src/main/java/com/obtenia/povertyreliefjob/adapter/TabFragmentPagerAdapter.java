/*
 * Supplies a fixed list of fragments to a ViewPager, with page titles taken by the same index from
 * a parallel list.
 */
package com.obtenia.povertyreliefjob.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/***
 * Fragment的Tab Fragment的PagerAdapter
 *
 */

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    /**
     * Must hold a title for every fragment index, because getPageTitle reads titles.get(position)
     * and fails past the end of the list.
     */
    private final List<String> titles;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
