/*
 * Shows a rendered native express ad in MyFragment's ad container, then scrolls the parent
 * recycler to the ad position. A dismissed ad is cleared from the container.
 */
package com.milarex.app.fragment;

import android.view.View;

import com.milarex.app.advert.AdCallback;

class MyAdCallback extends AdCallback {
    final MyFragment fragment;

    MyAdCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRenderSuccess(View nativeExpressView) {
        // The check skips this step after the binding has been unbound, because unbind sets
        // advContent to null.
        if (fragment.advContent != null) {
            fragment.advContent.removeAllViews();
            fragment.advContent.addView(nativeExpressView);
        }

        if (fragment.parentRecycler != null) {
            fragment.parentRecycler.smoothScrollToPosition(fragment.adPosition);
        }
    }

    @Override
    public void onDismiss() {
        if (fragment.advContent != null) {
            fragment.advContent.removeAllViews();
        }
    }
}
