/*
 * Binds four views of the car details screen to the activity's fields and clears them again.
 * inject looks up each view by id in the given source, failing if a required id is absent, and
 * casts it to the field's type. reset nulls the same four fields so the views can be released.
 */
package com.priririo.carmax.car_details;

import android.view.View;

import butterknife.ButterKnife;

import com.priririo.carmax.R;

public class CarDetailsActivity$$ViewInjector<T extends CarDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vpPager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vpPager, "field 'vpPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvOptions, "field 'tvOptions'");
    target.tvOptions = finder.castView(view, R.id.tvOptions, "field 'tvOptions'");
  }

  @Override public void reset(T target) {
    target.vpPager = null;
    target.indicator = null;
    target.tvType = null;
    target.tvOptions = null;
  }
}
