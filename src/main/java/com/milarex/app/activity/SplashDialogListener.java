/*
 * Handles the two buttons of the privacy dialog shown at splash: position 0 declines and closes
 * the app's splash screen, while position 1 records consent and continues to the permission
 * request.
 */
package com.milarex.app.activity;

import android.view.View;

import com.bumptech.glide.load.LoadUtils;
import com.milarex.app.dialog.PrivacyDialog;
import com.milarex.app.view.dialog.DialogClickListener;

class SplashDialogListener extends DialogClickListener {
  final PrivacyDialog dialog;

  final SplashActivity splashActivity;

  SplashDialogListener(SplashActivity splashActivity,
      PrivacyDialog dialog) {
    this.splashActivity = splashActivity;
    this.dialog = dialog;
  }

  @Override
  public void onDialogButtonClick(View view, int position) {
    switch (position) {
      case 0:
        // Declining dismisses the dialog before finishing, so the activity closes without it
        // attached.
        this.dialog.dismiss();
        splashActivity.finish();
        break;
      case 1:
        this.dialog.dismiss();

        // Consent is stored as "user_argument" set to 1 before permissions are requested; any
        // other position does nothing.
        LoadUtils.putPreference(splashActivity.getApplicationContext(), "user_argument", 1);
        splashActivity.requestPermissions(SplashActivity.requiredPermissions);
      default:
        break;
    }
  }
}
