/*
 * Places a rendered ad view in the calendar fragment's ad container and scrolls the fragment's
 * list to its ad position. Dismissing the ad empties the container again.
 */
package com.milarex.app.fragment;

import android.view.View;

import com.milarex.app.advert.AdCallback;

class CalendarAdCallback extends AdCallback {
    final CalendarFragment fragment;

    CalendarAdCallback(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRenderSuccess(View view) {
        // Clearing the container first means this callback leaves at most one ad view in it.
        if (fragment.advContent != null) {
            fragment.advContent.removeAllViews();
            fragment.advContent.addView(view);
        }

        if (fragment.parentRecyclerView != null) {
            fragment.parentRecyclerView.smoothScrollToPosition(fragment.adPosition);
        }
    }

    @Override
    public void onDismiss() {
        if (fragment.advContent != null) {
            fragment.advContent.removeAllViews();
        }
    }
}
