/*
 * Manages loading placeholders over views through one Broccoli instance. showView and showViews
 * register views, each covered by the same solid drawable in the placeholderColor resource. show
 * displays them and hide calls removeAllPlaceholders. Null views are skipped, and errors while
 * registering are only logged.
 */
package com.milarex.app.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.milarex.app.R;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

public class PreviewHolder {

    private Broccoli broccoli;
    /**
     * A single drawable object is passed to every placeholder this holder registers.
     */
    private GradientDrawable placeholderDrawable;

    public PreviewHolder(Context context) {
        this.broccoli = new Broccoli();
        placeholderDrawable = new GradientDrawable();
        placeholderDrawable.setColor(context.getResources().getColor(R.color.placeholderColor));
    }

    public void show() {
        if (broccoli != null) {
            broccoli.show();
        }
    }

    public void showView(View target) {
        try {
            if (broccoli != null && target != null) {
                broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                    .setView(target)
                    .setDrawable(placeholderDrawable)
                    .build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showViews(View... targets) {
        try {
            if (broccoli != null) {
                // Each non-null view gets its own placeholder parameter. An exception stops the
                // loop but leaves the views already added registered.
                for (View target : targets) {
                    if (target != null) {
                        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                            .setView(target)
                            .setDrawable(placeholderDrawable)
                            .build());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hide() {
        if (broccoli != null) {
            broccoli.removeAllPlaceholders();
        }
    }
}
