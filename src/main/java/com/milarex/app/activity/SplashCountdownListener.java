/*
 * Countdown callback for the splash screen that opens the guide screen as soon as the countdown
 * starts.
 */
package com.milarex.app.activity;

import com.milarex.app.callback.SimpleCallback;

class SplashCountdownListener extends SimpleCallback<Long> {
  final SplashActivity activity;

  SplashCountdownListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    this.activity.startGuideActivity();
  }
}
