/*
 * Sends each debounced click to SearchActivity.onClick, which tells the views apart; the binding
 * passed to the constructor is not kept.
 */
package com.milarex.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchMoveTopClickListener extends DebouncingOnClickListener {
  final SearchActivity activity;

  SearchMoveTopClickListener(SearchActivity_ViewBinding viewBinding, SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
