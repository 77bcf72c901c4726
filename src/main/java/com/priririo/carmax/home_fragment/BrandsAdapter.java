/*
 * Feeds a grid one cell per Brand, from a list given at construction, and reuses the cells the
 * grid hands back.
 */
package com.priririo.carmax.home_fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priririo.carmax.App;
import com.priririo.carmax.R;
import com.priririo.carmax.model.Brand;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One cell per brand: its image and name.
 */
public class BrandsAdapter extends BaseAdapter {

    private ArrayList<Brand> brands;

    public BrandsAdapter(ArrayList<Brand> brands) {
        this.brands = brands;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Brand getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every id is 0, so ids can't tell rows apart; callers go by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled cell; a recycled cell is refilled below.
        if (convertView == null) {
            // Uses the application context from App, so App.onCreate must already have run.
            convertView = LayoutInflater.from(App.getInstance()).inflate(R.layout.item_brand, parent, false);
        }
        // Loading into the same ImageView makes Picasso cancel any earlier request for it, so a
        // recycled cell doesn't end up with the previous brand's image.
        Picasso.with(App.getInstance()).load(getItem(position).getImage()).into((ImageView) convertView.findViewById(R.id.ivImage));
        ((TextView) convertView.findViewById(R.id.tvName)).setText(getItem(position).getName());
        return convertView;
    }
}
