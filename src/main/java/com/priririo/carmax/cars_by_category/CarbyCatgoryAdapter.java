/*
 * Feeds a list of Car records to a list view, one row per car. getView inflates item_car only when
 * no row is recycled, keeps the bound views in a Holder stored as the row's tag, and on every call
 * refills the image, title, price-and-details line and sold badge. The list passed to the
 * constructor is held by reference, so count and items follow it.
 */
package com.priririo.carmax.cars_by_category;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priririo.carmax.App;
import com.priririo.carmax.R;
import com.priririo.carmax.model.Car;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CarbyCatgoryAdapter extends BaseAdapter {
    private ArrayList<Car> cars;

    public CarbyCatgoryAdapter(ArrayList<Car> cars) {
        this.cars=cars;
    }


    /**
     * Caches the four row views so recycled rows skip the id lookups; the constructor binds them
     * from the row view.
     */
    static class Holder {
        Holder(View view) {
            ButterKnife.inject(this, view);
        }

        @InjectView(R.id.ivImage)
        ImageView ivImage;

        @InjectView(R.id.tvType)
        TextView tvType;

        @InjectView(R.id.tvOptions)
        TextView tvOptions;

        @InjectView(R.id.ivSold)
        ImageView ivSold;

    }

    @Override
    public int getCount() {
        return cars.size();
    }

    @Override
    public Car getItem(int position) {
        return cars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarbyCatgoryAdapter.Holder holder;
        // A null convertView means there is no row to reuse, so inflate with the parent but
        // without attaching, and tag the new view with its Holder; otherwise take the Holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(App.getInstance()).inflate(R.layout.item_car, parent, false);
            holder = new CarbyCatgoryAdapter.Holder(convertView);
            convertView.setTag(holder);
        } else
            holder = (CarbyCatgoryAdapter.Holder) convertView.getTag();
        Picasso.with(App.getInstance()).load(getItem(position).getImageThumb()).into(holder.ivImage);
        holder.tvType.setText(getItem(position).getBrand()+" "+getItem(position).getModel()+" "+getItem(position).getYear());
        // Only the price sits inside the font tag, so Html.fromHtml colours just the price and
        // KWD; for example price 3500, colour White and milage 80000 give "3500 KWD . White .
        // 80000 KM".
        String font="<font color='#00B95A'>"+getItem(position).getPrice()+" KWD</font>";
        holder.tvOptions.setText(Html.fromHtml(font+" . "+getItem(position).getColor()+" . "+getItem(position).getMilage()+" KM"));
        // Visibility must be set both ways because recycled rows keep the previous car's badge
        // state; only a sold value of 1 shows it.
        holder.ivSold.setVisibility(getItem(position).getSold() == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

}
