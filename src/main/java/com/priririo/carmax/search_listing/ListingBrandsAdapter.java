/*
 * Feeds a list of Brand objects to a ListView. Each brand gets one built-in single-text row
 * showing getName. The list is held by reference, not copied, and getItem returns the Brand itself
 * so the presenter can read more than the name.
 */
package com.priririo.carmax.search_listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priririo.carmax.model.Brand;

import java.util.ArrayList;

public class ListingBrandsAdapter extends BaseAdapter {
    private ArrayList<Brand> brands;

    public ListingBrandsAdapter(ArrayList<Brand> brands) {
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
        // The position doubles as the id, so an id stays tied to a brand only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so a view is inflated only when the ListView offers none. The cast to
        // TextView holds because simple_list_item_1 is a single TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getName());
        return convertView;
    }
}
