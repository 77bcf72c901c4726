package com.priririo.carmax.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.priririo.carmax.R;

/**
 * Binds ivImage when ButterKnife.inject runs, and clears it on reset.
 */
public class SplashActivity$$ViewInjector<T extends com.priririo.carmax.splash.SplashActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with R.id.ivImage.
    view = (View) finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = (ImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
  }

  @Override public void reset(T target) {
    target.ivImage = null;
  }
}
