package com.milarex.app.base;

import android.view.View;

/**
 * Item click callback of BaseRecAdapter.
 */
public interface RecOnItemClickListener {
  void onItemClick(BaseRecAdapter adapter, View view, int position);
}
