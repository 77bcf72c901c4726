/*
 * Binds an ImageActivity's viewPager field to the view with the viewPager id, and sets that field
 * back to null on reset.
 */
package com.priririo.carmax.promo;

import android.view.View;

import butterknife.ButterKnife;

import com.priririo.carmax.R;

public class ImageActivity$$ViewInjector<T extends ImageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, so the activity's layout must contain a
    // viewPager view.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void reset(T target) {
    target.viewPager = null;
  }
}
