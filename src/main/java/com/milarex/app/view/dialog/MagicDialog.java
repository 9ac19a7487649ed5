/*
 * Chained setters record the settings, or pass them straight to Dialog; onCreate then applies the
 * view, size, gravity and dim to the window, and show starts the animation once the dialog is up.
 * A Dialog runs onCreate only once, so view, size, gravity, dim and full-screen changes made after
 * the first show or create are not applied.
 */
package com.milarex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.milarex.app.view.dialog.animation.DialogAnimation;

/**
 * A dialog around one content view, set up by chained calls: size, gravity, dim, cancel rules and
 * the animation it is shown with.
 */
public class MagicDialog extends Dialog {
    private View view;
    /**
     * Window width in px or a LayoutParams constant; when fullScreen is set it is ignored, and it
     * stays 0 if never set.
     */
    private int width;
    private int height;
    /**
     * A Gravity value for the window; it stays 0 unless setGravity is called.
     */
    private int gravity;
    /**
     * How dark the area behind the window gets, from 0 (none) to 1 (opaque); FLAG_DIM_BEHIND is
     * added whatever the value.
     */
    private float dimAmount;
    private boolean fullScreen;
    private DialogAnimation animation;
    /**
     * Milliseconds handed to animation.start; it is used only when an animation is set.
     */
    private int animDuration;

    public MagicDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public MagicDialog setView(View view) {
        this.view = view;
        return this;
    }

    public MagicDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public MagicDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public MagicDialog setAnimation(DialogAnimation animation, int duration) {
        this.animation = animation;
        this.animDuration = duration;
        return this;
    }

    public MagicDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public MagicDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public MagicDialog setBackCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public MagicDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public MagicDialog setTouchOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public MagicDialog setShowListener(DialogInterface.OnShowListener listener) {
        setOnShowListener(listener);
        return this;
    }

    public MagicDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a view, the dialog keeps whatever content it already had.
        if (view != null) {
            setContentView(view);
        }
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen overrides width and height with MATCH_PARENT, so the values from setWidth
        // and setHeight matter only when fullScreen is false.
        params.width = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : width;
        params.height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : height;
        params.gravity = gravity;
        params.dimAmount = dimAmount;
        // The attributes were changed on the object read from the window; setting them back makes
        // the window apply them.
        window.setAttributes(params);
        // The flag turns dimming on, and the amount set above decides how dark it is, for example
        // 0.5f for half.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so the view is already attached when the
        // animation starts on it.
        super.show();
        if (animation != null && view != null) {
            // With FadeIn, the view's alpha is set to 0 and then animated to 1 over animDuration
            // ms.
            animation.start(view, animDuration);
        }
    }
}
