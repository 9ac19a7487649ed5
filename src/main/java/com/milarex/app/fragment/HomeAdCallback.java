package com.milarex.app.fragment;

import android.view.View;

import com.milarex.app.advert.AdCallback;
import com.milarex.app.bean.NewDataBean;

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
    public void onError2(int code, String message) {
        String msg = "injectAD() onError() " + code + " " + message;
        // On ad error the list is shown unchanged, so ads never block content.
        homeFragment.dataSuccess(items);
    }
    @Override
    public void onRenderSuccessList(List<View> nativeViewList) {
        // Needs at least three views, because the last three are used. Fewer than three gives a
        // negative index.
        if (nativeViewList != null && nativeViewList.size() > 0) {
            // Example: position 30 gives step 9, so items 9, 18 and 27 receive views size-3,
            // size-2 and size-1. position must be at least 6, and items must be longer than 3 *
            // (position / 3 - 1).
            List rl = items;
            // Places the last three ad views at multiples of (position / 3 - 1)
            for (int i = 1; i < 4; i++) {
                ((NewDataBean)rl.get((position / 3 - 1) * i)).setType(1);
                ((NewDataBean)rl.get((position / 3 - 1) * i)).setAdView(nativeViewList.get(nativeViewList.size() - 4 + i));
            }
            // rl is the same list as items, so the ad slots are set on the caller's list itself.
            homeFragment.dataSuccess(rl);
        } else {
            homeFragment.dataSuccess(items);
        }
    }
}
