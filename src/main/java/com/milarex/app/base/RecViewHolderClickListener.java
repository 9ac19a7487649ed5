/*
 * Turns a raw view click on a list row into the adapter's item-click callback, passing the
 * adapter, the clicked view and the row's position.
 */
package com.milarex.app.base;

import android.view.View;

class RecViewHolderClickListener implements View.OnClickListener {
    final BaseRecAdapter adapter;
    final BaseRecViewHolder holder;
    RecViewHolderClickListener(BaseRecAdapter adapter, BaseRecViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        RecOnItemClickListener listener = adapter.getOnItemClickListener();
        // getLayoutPosition gives the position from the latest layout, not one fixed at bind time,
        // so it still matches after rows move.
        int position = holder.getLayoutPosition();
        // The adapter must have an item click listener set before any click arrives.
        listener.onItemClick(adapter, v, position);
    }
}
