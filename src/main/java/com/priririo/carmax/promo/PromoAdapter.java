/*
 * Feeds a list one image row per Promo and reuses the rows the list hands back.
 */
package com.priririo.carmax.promo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.priririo.carmax.App;
import com.priririo.carmax.R;
import com.priririo.carmax.model.Promo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One row per promo: its image.
 */
public class PromoAdapter extends BaseAdapter {

    private ArrayList<Promo> promos;

    public PromoAdapter(ArrayList<Promo> promos) {
        this.promos = promos;
    }

    @Override
    public int getCount() {
        return promos.size();
    }

    @Override
    public Promo getItem(int position) {
        return promos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every id is 0; rows are told apart only by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of item_promo must itself be an ImageView, because the row is cast to one
            // below.
            convertView = LayoutInflater.from(App.getInstance()).inflate(R.layout.item_promo, parent, false);
        }
        // Loading into a recycled row makes Picasso cancel its earlier request, so a fast scroll
        // doesn't show a stale image.
        Picasso.with(App.getInstance()).load(getItem(position).getImage()).into((ImageView) convertView);
        return convertView;
    }
}
