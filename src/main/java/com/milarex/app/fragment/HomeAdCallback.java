package com.milarex.app.fragment;

import android.view.View;

import com.milarex.app.advert.AdCallback;
import com.milarex.app.bean.NewDataBean;

import java.util.Collections;
import java.util.List;

/**
 * Inserts up to three rendered ad views into the home list and always ends in dataSuccess.
 */
class HomeAdCallback extends AdCallback {
    final HomeFragment homeFragment;
    final List items;
    final int position;

    HomeAdCallback(HomeFragment homeFragment, List items, int i) {
        this.homeFragment = homeFragment;
        this.items = items;
        this.position = i;
    }
    @Override
    public void onError(int code, String message) {
        String msg = "injectAD() onError() " + code + " " + message;
        // On ad error the list is shown unchanged, so ads never block content.
        homeFragment.dataSuccess(items);
    }
    @Override
    public void onRenderSuccess(View view) {
        // The second SDK's fallback renders one ad, which takes the last of the three slots.
        onRenderSuccessList(Collections.singletonList(view));
    }
    @Override
    public void onRenderSuccessList(List<View> nativeViewList) {
        if (nativeViewList != null && nativeViewList.size() > 0) {
            // Example: position 30 gives step 9, so items 9, 18 and 27 receive views size-3,
            // size-2 and size-1. A page of fewer than 6 items has no slot, and slots without a
            // view stay plain items.
            List rl = items;
            int step = position / 3 - 1;
            // Places the last three ad views at multiples of step
            for (int i = 1; i < 4 && step > 0; i++) {
                int viewIndex = nativeViewList.size() - 4 + i;
                if (viewIndex < 0) continue;
                ((NewDataBean)rl.get(step * i)).setType(1);
                ((NewDataBean)rl.get(step * i)).setAdView(nativeViewList.get(viewIndex));
            }
            // rl is the same list as items, so the ad slots are set on the caller's list itself.
            homeFragment.dataSuccess(rl);
        } else {
            homeFragment.dataSuccess(items);
        }
    }
}
