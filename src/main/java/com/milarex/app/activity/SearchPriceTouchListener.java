/*
 * Hands every touch event on the bound view to SearchActivity.onTouch and returns its answer, so
 * the activity decides whether the event is consumed.
 */
package com.milarex.app.activity;

import android.view.MotionEvent;
import android.view.View;

class SearchPriceTouchListener implements View.OnTouchListener {
  final SearchActivity activity;

  SearchPriceTouchListener(SearchActivity_ViewBinding viewBinding, SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return this.activity.onTouch(view, motionEvent);
  }
}
