/*
 * Passes each debounced click, with the clicked view, to DetailActivity.onClicked; the base class
 * drops rapid repeat taps before doClick runs.
 */
package com.milarex.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailBackClickListener extends DebouncingOnClickListener {
  final DetailActivity activity;

  DetailBackClickListener(DetailActivity_ViewBinding binding, DetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClicked(view);
  }
}
