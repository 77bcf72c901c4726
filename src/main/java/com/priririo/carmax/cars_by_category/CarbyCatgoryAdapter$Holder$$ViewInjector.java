/*
 * Binds the four views a car row Holder needs: inject finds each required view by id in the source
 * view and casts it into the matching Holder field, and reset nulls those same fields.
 */
package com.priririo.carmax.cars_by_category;

import android.view.View;

import butterknife.ButterKnife;

import com.priririo.carmax.R;

public class CarbyCatgoryAdapter$Holder$$ViewInjector<T extends CarbyCatgoryAdapter.Holder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is required, and the quoted field name is used when reporting a layout that lacks
    // that id.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvOptions, "field 'tvOptions'");
    target.tvOptions = finder.castView(view, R.id.tvOptions, "field 'tvOptions'");
    view = finder.findRequiredView(source, R.id.ivSold, "field 'ivSold'");
    target.ivSold = finder.castView(view, R.id.ivSold, "field 'ivSold'");
  }

  /**
   * Clears every field that inject set, dropping the Holder's references to the row views.
   */
  @Override public void reset(T target) {
    target.ivImage = null;
    target.tvType = null;
    target.tvOptions = null;
    target.ivSold = null;
  }
}
