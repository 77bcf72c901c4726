/*
 * Binds SplashActivity's ivImage field. inject looks up the R.id.ivImage view in the source,
 * failing if it is absent, and casts it into the field. reset clears the field back to null.
 */
package com.priririo.carmax.splash;

import android.view.View;

import butterknife.ButterKnife;

import com.priririo.carmax.R;

public class SplashActivity$$ViewInjector<T extends SplashActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
  }

  @Override public void reset(T target) {
    target.ivImage = null;
  }
}
