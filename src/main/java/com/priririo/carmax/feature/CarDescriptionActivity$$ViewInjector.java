/*
 * Binds the seven detail TextViews of a CarDescriptionActivity to the views with matching ids, and
 * clears them again. ButterKnife.inject in the activity routes here once its layout is set. reset
 * nulls the same fields so the activity stops holding the views.
 */
package com.priririo.carmax.feature;

import android.view.View;

import butterknife.ButterKnife;

import com.priririo.carmax.R;

public class CarDescriptionActivity$$ViewInjector<T extends CarDescriptionActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair first finds the view by id in source, failing if the layout lacks it, then casts it
   * to the field's type. The quoted field name only appears in that failure message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvModel, "field 'tvModel'");
    target.tvModel = finder.castView(view, R.id.tvModel, "field 'tvModel'");
    view = finder.findRequiredView(source, R.id.tvYear, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tvYear, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.tvChassisNo, "field 'tvChassisNo'");
    target.tvChassisNo = finder.castView(view, R.id.tvChassisNo, "field 'tvChassisNo'");
    view = finder.findRequiredView(source, R.id.tvColor, "field 'tvColor'");
    target.tvColor = finder.castView(view, R.id.tvColor, "field 'tvColor'");
    view = finder.findRequiredView(source, R.id.tvInteriorColor, "field 'tvInteriorColor'");
    target.tvInteriorColor = finder.castView(view, R.id.tvInteriorColor, "field 'tvInteriorColor'");
    view = finder.findRequiredView(source, R.id.tvNoOfDoors, "field 'tvNoOfDoors'");
    target.tvNoOfDoors = finder.castView(view, R.id.tvNoOfDoors, "field 'tvNoOfDoors'");
    view = finder.findRequiredView(source, R.id.tvBodyStyle, "field 'tvBodyStyle'");
    target.tvBodyStyle = finder.castView(view, R.id.tvBodyStyle, "field 'tvBodyStyle'");
  }

  /**
   * Must mirror inject field for field, or a field added there keeps its view after reset.
   */
  @Override public void reset(T target) {
    target.tvModel = null;
    target.tvYear = null;
    target.tvChassisNo = null;
    target.tvColor = null;
    target.tvInteriorColor = null;
    target.tvNoOfDoors = null;
    target.tvBodyStyle = null;
  }
}
