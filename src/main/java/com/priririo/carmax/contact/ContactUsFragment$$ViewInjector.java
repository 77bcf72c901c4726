/*
 * Binds the contact screen's mobile title and number text views by id into the fragment's fields;
 * reset clears both again.
 */
package com.priririo.carmax.contact;

import android.view.View;

import butterknife.ButterKnife;

import com.priririo.carmax.R;

public class ContactUsFragment$$ViewInjector<T extends ContactUsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required, so the contact layout must contain them when initView injects.
    view = finder.findRequiredView(source, R.id.tvMobileTitle, "field 'tvMobileTitle'");
    target.tvMobileTitle = finder.castView(view, R.id.tvMobileTitle, "field 'tvMobileTitle'");
    view = finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tvMobile, "field 'tvMobile'");
  }

  @Override public void reset(T target) {
    target.tvMobileTitle = null;
    target.tvMobile = null;
  }
}
