/*
 * Feeds the navigation drawer list with one row per menu entry, each a text label with an icon.
 * Labels and icons come from two parallel arrays indexed by position. Rows are recycled through a
 * holder stored in the view's tag, and the icon's side follows a language resource.
 */
package com.priririo.carmax.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priririo.carmax.App;
import com.priririo.carmax.R;

/**
 * DrawerAdapter
 */
public class DrawerAdapter extends BaseAdapter {

    /**
     * Both arrays must stay the same length and in the same order: position 3, for example, pairs
     * customerFeedback with ic_feedback, and getCount uses the icon array's length of eight.
     */
    private int[] drawablesText = {R.string.home,R.string.recentlyAdded,R.string.latestPromotions,R.string.customerFeedback,R.string.smsAndNewsLetter,R.string.settings,R.string.aboutUS,R.string.contactUS};
    private int[] drawablesImages = {R.drawable.ic_home,R.drawable.ic_recent,R.drawable.promotions,R.drawable.ic_feedback,R.drawable.ic_sms_newsletter,R.drawable.ic_action_action_settings,R.drawable.ic_info,R.drawable.ic_call};

    @Override
    public int getCount() {
        return drawablesImages.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A new row is inflated and tagged with its holder only when no recycled view is offered.
        // Otherwise the holder saved earlier is reused, which avoids repeated view lookups.
        if(convertView == null) {
            convertView = LayoutInflater.from(App.getInstance()).inflate(R.layout.item_drawer, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.tvText.setText(App.getInstance().getResources().getString(drawablesText[position]));
        // Icon goes before the text for English and after it otherwise
        if(App.getInstance().getResources().getBoolean(R.bool.isEn))
            holder.tvText.setCompoundDrawablesWithIntrinsicBounds(drawablesImages[position], 0, 0, 0);
        else
            holder.tvText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawablesImages[position],0);
        return convertView;
    }

    /**
     * Caches the row's text view so it is looked up once per inflated row.
     */
    static class Holder {
        @InjectView(R.id.tvText)
        TextView tvText;

        Holder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
