/*
 * Base for app dialogs: a subclass supplies a layout id and may override the sizing, animation,
 * gravity, dim and cancel hooks, and this class builds a MagicDialog from them. Both constructors
 * run initData, initViews and initDialog in that order, so screen values and density exist before
 * the view is inflated, and the view exists before the dialog is configured. These overridable
 * methods run before any subclass constructor body or field initializer. Clicks, show, dismiss and
 * back presses are forwarded to the optional listener in callback, which is read at event time.
 */
package com.milarex.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.milarex.app.R;
import com.milarex.app.base.BaseApplication;
import com.milarex.app.util.CommonUtils;
import com.milarex.app.view.dialog.DialogClickListener;
import com.milarex.app.view.dialog.MagicDialog;
import com.milarex.app.view.dialog.animation.DialogAnimation;

public abstract class IDialog implements DialogInterface.OnKeyListener {
    private Unbinder unbinder;

    private MagicDialog dialog;

    public DialogClickListener callback;

    public int density;

    public View contentView;

    private Activity activity;

    private Context context;

    public int screenHeight;

    public int screenWidth;

    /**
     * Does nothing when initDialog failed and left dialog null.
     */
    public void dismiss() {
        MagicDialog magicDialog = this.dialog;
        if (magicDialog != null)
            magicDialog.cancel();
    }

    protected Resources getContextResources() {
        return this.context.getResources();
    }

    protected int getDialogWidth() {
        return BaseApplication.getScreenWidth();
    }

    protected int getDialogHeight() {
        return BaseApplication.getScreenHeight();
    }

    /**
     * Any failure here is printed and swallowed, leaving dialog null, so show and dismiss then do
     * nothing. The hook results are read once, here, while the dialog is built.
     */
    protected void initDialog() {
        try {
            this.dialog = new MagicDialog(this.context, R.style.MagicDialogTheme);
            this.dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            // translucent status bar and translucent navigation bar
            this.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            this.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            this.dialog.setView(this.contentView)
                    .setHeight(getDialogHeight())
                    .setWidth(getDialogWidth())
                    .setAnimation(getAnimation(), getAnimDuration())
                    .setGravity(getGravity())
                    .setDimAmount(getDimAmount())
                    .setBackCancelable(isCancelableOnBack())
                    .setFullScreen(isFullScreen())
                    .setTouchOutsideCancelable(isCanceledOnTouchOutside());
            // On show the callback is told before the subclass hook onShown runs.
            this.dialog.setShowListener(paramDialogInterface -> {
                if (callback != null)
                    callback.onDialogShow();
                onShown();
            }).setDismissListener(paramDialogInterface -> {
                // onDismissed runs before the ButterKnife unbind so a subclass can still use its
                // bound views there; the callback is told last.
                onDismissed();
                if (unbinder != null)
                    unbinder.unbind();
                if (callback != null)
                    callback.onDialogDismiss();
            });
            this.dialog.setOnKeyListener(this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Falls back to the application context when none was given. If inflation or binding throws,
     * the error is dropped: contentView may be null, unbinder stays null and findViewById then
     * returns null.
     */
    protected void initViews() {
        try {
            if (this.context == null)
                this.context = BaseApplication.getAppContext();

            if (this.context != null)
                this.contentView = LayoutInflater.from(this.context).inflate(getLayoutId(), null);

            this.unbinder = ButterKnife.bind(this, this.contentView);
        } catch (Exception exception) {
            // the dialog stays without bound views
        }
    }

    /**
     * The defaults are a dim of 0.5, a fade-in of 500, centered, full screen size, and no cancel
     * by back or outside touch; subclasses override what they need.
     */
    protected float getDimAmount() {
        return 0.5F;
    }

    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN counts, so the callback fires once per press. Returning true consumes
        // the key, which keeps a back-proof dialog open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The callback hears about the back press whether or not the dialog then closes.
            if (this.callback != null)
                this.callback.onBackPressed();
            return !isCancelableOnBack();
        }
        // Other keys and key-up events are left to the dialog's default handling.
        return false;
    }

    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    protected DialogAnimation getAnimation() {
        return DialogAnimation.FadeIn;
    }

    protected int getAnimDuration() {
        return 500;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * A null view is ignored. The listener reads callback only when clicked, so clicks bound
     * during initViews still reach a listener set later through setCallback. The index passed here
     * is handed back unchanged.
     */
    public void bindClick(View paramView, int paramInt) {
        if (paramView != null)
            paramView.setOnClickListener(paramView2 -> {
                if (this.callback != null)
                    this.callback.onDialogButtonClick(paramView2, paramInt);
            });
    }

    public void setCallback(DialogClickListener paramDialogClickListener) {
        this.callback = paramDialogClickListener;
    }

    protected Activity getActivity() {
        return this.activity;
    }

    /**
     * Keeps the activity so getActivity returns it; the Context constructor leaves it null.
     */
    public IDialog(Activity paramActivity) {
        this.activity = paramActivity;
        this.context = paramActivity;
        initData(new Object[0]);
        initViews();
        initDialog();
    }

    public void show() {
        try {
            if (this.dialog != null)
                this.dialog.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Runs first in the constructor, before any view exists; subclasses size their views from the
     * density taken from CommonUtils.getIconSize.
     */
    protected void initData(Object... paramVarArgs) {
        this.screenHeight = BaseApplication.getScreenWidth();
        this.screenWidth = BaseApplication.getScreenHeight();
        this.density = CommonUtils.getIconSize(this.context);
    }

    protected abstract int getLayoutId();

    /**
     * Returns null before inflation, or when inflation failed, instead of throwing; the result is
     * cast to whatever view type the caller expects.
     */
    protected <T extends View> T findViewById(int paramInt) {
        if (this.contentView == null)
            return null;
        return this.contentView.findViewById(paramInt);
    }

    protected boolean isCancelableOnBack() {
        return false;
    }

    protected void onShown() {
    }

    protected void onDismissed() {
    }

    protected void setContentBackground(Drawable paramDrawable) {
        if (this.contentView != null)
            this.contentView.setBackground(paramDrawable);
    }

    public IDialog(Context paramContext) {
        this.context = paramContext;
        initData(new Object[0]);
        initViews();
        initDialog();
    }
}
