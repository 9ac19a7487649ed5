/*
 * Both startScroll overloads pass the duration field to Scroller, so any duration a caller passes
 * is ignored.
 */
package com.milarex.app.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/*
 * Scroller whose scrolls always take a fixed duration.
 */
public class FixedSpeedScroller extends Scroller {

  private int duration = 1500;

  public FixedSpeedScroller(Context context) {
    super(context);
  }

  public FixedSpeedScroller(Context context, Interpolator interpolator) {
    super(context, interpolator);
  }

  /**
   * Takes effect from the next startScroll, in milliseconds. A scroll already running keeps its
   * duration.
   */
  public void setDuration(int duration) {
    this.duration = duration;
  }

  @Override
  public void startScroll(int startX, int startY, int dx, int dy,
      int duration) {
    super.startScroll(startX, startY, dx, dy, this.duration);
  }

  @Override
  public void startScroll(int startX, int startY, int dx, int dy) {
    super.startScroll(startX, startY, dx, dy, duration);

  }
}
