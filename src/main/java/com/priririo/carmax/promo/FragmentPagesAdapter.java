/*
 * Supplies a pager with one page per promo, where each page is an image fragment built from that
 * promo's image when the pager asks for it.
 */
package com.priririo.carmax.promo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.priririo.carmax.car_details.ImageFragment;
import com.priririo.carmax.model.Promo;

import java.util.ArrayList;

public class FragmentPagesAdapter extends FragmentStatePagerAdapter {

    /**
     * The list is held by reference and not copied, so the page count and the pages follow
     * whatever this list contains.
     */
    private ArrayList<Promo> promos;

    public FragmentPagesAdapter(FragmentManager fm, ArrayList<Promo> promos) {
        super(fm);
        this.promos = promos;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks for positions 0 to getCount()-1, and a new fragment is built on each
        // call.
        return ImageFragment.newInstance(promos.get(position).getImage());
    }

    @Override
    public int getCount() {
        return promos.size();
    }
}
