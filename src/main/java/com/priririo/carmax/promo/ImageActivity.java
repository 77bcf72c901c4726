/*
 * Shows a full-screen, swipeable pager of promo images. It opens at the position and with the list
 * passed in the starting intent's extras.
 */
package com.priririo.carmax.promo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priririo.carmax.R;
import com.priririo.carmax.model.Promo;
import com.priririo.carmax.signup.MyViewPager;

import java.util.ArrayList;

public class ImageActivity extends AppCompatActivity {

    @InjectView(R.id.viewPager)
    MyViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pager comes from the activity_sign_up layout, which must contain the viewPager id
        // the injector looks up.
        setContentView(R.layout.activity_sign_up);
        getSupportActionBar().hide();
        // Must run after setContentView so the pager view exists to bind.
        ButterKnife.inject(this);
        // The intent must carry extras, or getExtras() returns null and this line throws. The list
        // is read from the promoList key that PromoFragmentPresenterImpl.itemClicked fills.
        ArrayList<Promo> list = getIntent().getExtras().getParcelableArrayList("promoList");
        // A missing position key reads as 0, the first page.
        int position = getIntent().getExtras().getInt("position");
        viewPager.setEnabledSwipe(true);
        if (list != null) {
            viewPager.setAdapter(new FragmentPagesAdapter(getSupportFragmentManager(), list));
        }
        // This runs even when no adapter was set, and in that case there are no pages to move to.
        viewPager.setCurrentItem(position);
    }
}
