/*
 * A ViewPager whose swiping can be switched off at runtime. While the flag is false, both touch
 * handlers return false before reaching ViewPager, so the pager neither intercepts nor consumes
 * gestures, and its children still receive them.
 */
package com.priririo.carmax.signup;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

    /**
     * Defaults to true, so the pager behaves as a plain ViewPager until setEnabledSwipe(false) is
     * called.
     */
    private boolean mIsEnabledSwipe = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // do not touch event when disabling swipe
        if (!mIsEnabledSwipe) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // do not touch event when disabling swipe
        if (!mIsEnabledSwipe) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setEnabledSwipe(boolean enabledSwipe) {

        mIsEnabledSwipe = enabledSwipe;
    }
}
