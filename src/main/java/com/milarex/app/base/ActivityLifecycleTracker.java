package com.milarex.app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps BaseApplication.currentActivity on the activity the user sees, for code that has no
 * activity of its own (the page script bridge).
 */
class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
  ActivityLifecycleTracker(BaseApplication application) {
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    BaseApplication.currentActivity = activity;
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
    BaseApplication.currentActivity = activity;
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    if (BaseApplication.currentActivity == activity) {
      BaseApplication.currentActivity = null;
    }
  }
}
