/*
 * Callback with empty defaults through which the ad helpers report renders, dismissals, errors and
 * clicks, so a caller overrides only what it needs.
 */
package com.milarex.app.advert;

import android.view.View;

import java.util.List;

public abstract class AdCallback {
    public void onRenderSuccess(View view){}
    public void onRenderSuccessList(List<View> views){}
    public void onDismiss(){}
    public void onError(int code,String msg) {
    }

    public void onClick() {
    }
}
