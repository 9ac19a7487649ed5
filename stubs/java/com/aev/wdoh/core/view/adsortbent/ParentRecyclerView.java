// Stand-in for the adsorbent ParentRecyclerView (com.uis:adsorbent), which no registry serves: only the
// members this app calls. A vertical list whose rows may hold lists of their own: with conflict handling
// on, a vertical drag that starts on a child that can still scroll that way is left to the child.
// The two chain switches (fling handed on from parent to child or child to parent) are kept as set;
// this app's rows hold no nested lists for them to link.
package com.aev.wdoh.core.view.adsortbent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ParentRecyclerView extends RecyclerView {
    private boolean enableConflict = true;
    private boolean enableParentChain = false;
    private boolean enableChildChain = true;
    private float downX, downY;

    public ParentRecyclerView(Context context) {
        super(context);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableConflict(boolean enable) {
        enableConflict = enable;
    }

    public void setEnableParentChain(boolean enable) {
        enableParentChain = enable;
    }

    public void setEnableChildChain(boolean enable) {
        enableChildChain = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (enableConflict && e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - downY;
            if (dy != 0 && childCanScroll(this, downX, downY, dy < 0 ? 1 : -1)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    /** Whether a view under (x, y) inside group, other than this list, can scroll in direction. */
    private boolean childCanScroll(ViewGroup group, float x, float y, int direction) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE || x < child.getLeft() || x >= child.getRight()
                    || y < child.getTop() || y >= child.getBottom()) {
                continue;
            }
            float cx = x - child.getLeft() + child.getScrollX(), cy = y - child.getTop() + child.getScrollY();
            if (child.canScrollVertically(direction)
                    || (child instanceof ViewGroup && childCanScroll((ViewGroup) child, cx, cy, direction))) {
                return true;
            }
        }
        return false;
    }
}
