package com.milarex.app.view.dialog;

import android.view.View;

/**
 * Hears a dialog's button clicks (by the index the dialog bound to each view), its show and
 * dismiss, and the back key.
 */
public abstract class DialogClickListener {
    public abstract void onDialogButtonClick(View view, int position);

    public void onDialogShow() {
    }

    public void onDialogDismiss() {
    }

    public void onBackPressed() {
    }
}
