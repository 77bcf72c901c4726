/*
 * Feeds a list of Model objects to a ListView. Each model gets one built-in single-text row
 * showing getModelsName. The list is held by reference, not copied, and getItem returns the Model
 * itself so the presenter can read its other fields.
 */
package com.priririo.carmax.search_listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priririo.carmax.model.Model;

import java.util.ArrayList;

public class ListingModelAdapter extends BaseAdapter {
    private ArrayList<Model> models;

    public ListingModelAdapter(ArrayList<Model> models) {
        this.models = models;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Model getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a model only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row view is inflated only when the ListView has none to reuse. The cast to TextView
        // holds because simple_list_item_1 is a single TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getModelsName());
        return convertView;
    }
}
