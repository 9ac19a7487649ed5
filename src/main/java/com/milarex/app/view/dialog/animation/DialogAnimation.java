package com.milarex.app.view.dialog.animation;

import android.view.View;

/**
 * How a dialog's content comes in when it is shown.
 */
public enum DialogAnimation {
    FadeIn;

    public void start(View view, int duration) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration).start();
    }
}
