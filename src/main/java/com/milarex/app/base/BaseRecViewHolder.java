package com.milarex.app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for BaseRecAdapter; subclasses look up their views in the constructor.
 */
public class BaseRecViewHolder extends RecyclerView.ViewHolder {
  public BaseRecViewHolder(View itemView) {
    super(itemView);
  }
}
