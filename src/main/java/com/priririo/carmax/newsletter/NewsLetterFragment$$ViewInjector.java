/*
 * Binds the newsletter fragment's switch and its two text fields to their views by id when
 * ButterKnife.inject runs. reset sets all three back to null.
 */
package com.priririo.carmax.newsletter;

import android.view.View;

import butterknife.ButterKnife;

import com.priririo.carmax.R;

public class NewsLetterFragment$$ViewInjector<T extends NewsLetterFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted field name
    // appears in the message. The layout must therefore hold all three views.
    view = finder.findRequiredView(source, R.id.switcher, "field 'switcher'");
    target.switcher = finder.castView(view, R.id.switcher, "field 'switcher'");
    view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.etMobile, "field 'etMobile'");
  }

  @Override public void reset(T target) {
    target.switcher = null;
    target.etEmail = null;
    target.etMobile = null;
  }
}
