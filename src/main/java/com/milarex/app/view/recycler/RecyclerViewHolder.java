package com.milarex.app.view.recycler;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The list holder of the app's adapters, with helpers for layout params and a rounded background.
 */
public class RecyclerViewHolder extends BaseViewHolder {
  public RecyclerViewHolder(View view) {
    super(view);
  }

  public RecyclerViewHolder setLayoutParams(int viewId, ViewGroup.LayoutParams params) {
    View view = getView(viewId);
    view.setLayoutParams(params);
    return this;
  }

  /** A solid background of the given color with corners of the given radius in px. */
  public RecyclerViewHolder setBackground(int viewId, int color, int radius) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(color);
    drawable.setCornerRadius(radius);
    View view = getView(viewId);
    view.setBackground(drawable);
    return this;
  }
}
