/*
 * Serves a pager its pages directly from a list of fragments given at construction, with one page
 * per list entry.
 */
package com.priririo.carmax.car_details;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentPagesAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    /**
     * The list is kept by reference, so later changes to it change the pages and the page count.
     */
    public FragmentPagesAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
