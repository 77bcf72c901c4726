/*
 * Binds a drawer row holder's tvText to the view with that id inside the row, failing if it is
 * missing, and clears it on reset.
 */
package com.priririo.carmax.home;

import android.view.View;

import butterknife.ButterKnife;

import com.priririo.carmax.R;

public class DrawerAdapter$Holder$$ViewInjector<T extends DrawerAdapter.Holder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvText, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tvText, "field 'tvText'");
  }

  @Override public void reset(T target) {
    target.tvText = null;
  }
}
