/*
 * A ViewPager that blocks swiping by touch. While swipeLocked is true, both touch handlers return
 * false, so the pager neither intercepts nor handles touches and child views receive them. Pages
 * can still be changed in code through setCurrentItem. The remaining overrides only delegate to
 * ViewPager.
 */
package com.milarex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class GuideViewPager extends ViewPager {
    /**
     * Starts true, and nothing here changes it, so touch paging stays off.
     */
    private boolean swipeLocked = true;

    public GuideViewPager(@NonNull Context context) {
        super(context);
    }

    public GuideViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeLocked) {
            // Returning false leaves touch events to the pages' child views.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipeLocked) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
