package com.milarex.app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over a plain list: subclasses create the holder and fill it in convert. A click
 * on an item goes to the listener set with setOnItemClickListener.
 */
public abstract class BaseRecAdapter extends RecyclerView.Adapter<BaseRecViewHolder> {
  protected List list;
  protected Context context;
  private ViewGroup parent;
  private RecOnItemClickListener onItemClickListener;

  public BaseRecAdapter(List list) {
    this.list = list;
  }

  public abstract void convert(BaseRecViewHolder holder, Object item, int position);

  public abstract BaseRecViewHolder createViewHolder();

  /** Inflates a layout into the list, keeping the list's layout params. */
  protected View inflateView(@LayoutRes int layoutId) {
    return LayoutInflater.from(context).inflate(layoutId, parent, false);
  }

  @NonNull
  @Override
  public BaseRecViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    this.parent = parent;
    this.context = parent.getContext();
    BaseRecViewHolder holder = createViewHolder();
    holder.itemView.setOnClickListener(new RecViewHolderClickListener(this, holder));
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull BaseRecViewHolder holder, int position) {
    convert(holder, list.get(position), position);
  }

  @Override
  public int getItemCount() {
    return list == null ? 0 : list.size();
  }

  public RecOnItemClickListener getOnItemClickListener() {
    return onItemClickListener;
  }

  public void setOnItemClickListener(RecOnItemClickListener listener) {
    this.onItemClickListener = listener;
  }
}
