/*
 * Each position is its own view type, so each given view is wrapped once in its own holder, and
 * binding has nothing left to do.
 */
package com.milarex.app.view.adsortbent;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.uis.groupadapter.GroupAdapter;

import java.util.List;

/**
 * Shows ready-made page views as the items of a parent list, one item per view, full width.
 */
public class BaseRecyclerAdapter extends GroupAdapter {
  private final List<View> views;

  public BaseRecyclerAdapter(List<View> views) {
    this.views = views;
  }

  @Override
  public int getItemViewType(int position) {
    // onCreateViewHolder reads viewType as an index: position 2 always gets a holder around
    // views.get(2).
    return position;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = views.get(viewType);
    // This replaces the view's own params: full width, with height taken from the view's content.
    view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return new RecyclerView.ViewHolder(view) {
    };
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero items.
    return views == null ? 0 : views.size();
  }
}
