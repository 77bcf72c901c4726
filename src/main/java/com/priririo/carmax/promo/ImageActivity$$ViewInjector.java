package com.priririo.carmax.promo;

import android.view.View;

import butterknife.ButterKnife;

import com.priririo.carmax.R;
import com.priririo.carmax.signup.MyViewPager;

/**
 * Binds ImageActivity.viewPager from R.id.viewPager. findRequiredView throws if the layout lacks
 * that id.
 */
public class ImageActivity$$ViewInjector<T extends com.priririo.carmax.promo.ImageActivity>
		extends Object
		implements ButterKnife.Injector<T>
{

	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source)
	{
		View view = null;
		// viewPager
		view = (View) finder.findRequiredView(source, R.id.viewPager,
				"field 'viewPager'");
		target.viewPager = (MyViewPager) finder
				.castView(view, R.id.viewPager, "field 'viewPager'");
		return;
	}

	/**
	 * Drops the view reference so it can be released.
	 */
	@Override
	public void reset(T target)
	{
		target.viewPager = null;
	}
}
