/*
 * Feeds a fixed array of strings to a ListView, one built-in single-text row per entry, in array
 * order. getItem returns the string itself, which is the value a picker can hand back.
 */
package com.priririo.carmax.search_listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class ListingStringsAdapter extends BaseAdapter {
    private String[] strings;

    public ListingStringsAdapter(String[] strings) {
        this.strings = strings;
    }

    @Override
    public int getCount() {
        return strings.length;
    }

    @Override
    public String getItem(int position) {
        return strings[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since plain strings carry none of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row view is inflated only when none is offered for reuse. simple_list_item_1 is a bare
        // TextView, so the cast holds.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position));
        return convertView;
    }
}
