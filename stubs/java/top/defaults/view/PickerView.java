// Stand-in for the picker views of top.defaults.view, which no registry serves: only the members this app
// calls. A wheel of text items: the selected item sits in the middle between two lines, its neighbours
// above and below; dragging turns the wheel and, when let go, the item nearest the middle is selected.
package top.defaults.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PickerView extends View {
    public interface PickerItem {
        String getText();
    }

    public interface OnItemSelectedListener<T extends PickerItem> {
        void onItemSelected(T item);
    }

    private static final int VISIBLE_ITEMS = 5;

    private List<? extends PickerItem> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int selected;
    private float dragOffset;
    private float lastY;
    private final float itemHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * density);
        paint.setStrokeWidth(density);
    }

    public <T extends PickerItem> void setItems(List<T> items, OnItemSelectedListener<T> listener) {
        this.items = items == null ? new ArrayList<T>() : items;
        this.listener = listener;
        selected = Math.max(0, Math.min(selected, this.items.size() - 1));
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    @SuppressWarnings("unchecked")
    public void setSelectedItemPosition(int position) {
        if (items.isEmpty()) {
            return;
        }
        selected = Math.max(0, Math.min(position, items.size() - 1));
        dragOffset = 0;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(items.get(selected));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (itemHeight * 3) : MeasureSpec.getSize(widthMeasureSpec);
        // five rows when there is room; fewer (the selected one stays in the middle) when the parent is shorter
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // The wheel stops at its first and last items.
                float max = selected * itemHeight, min = -(items.size() - 1 - selected) * itemHeight;
                dragOffset = Math.max(min, Math.min(max, dragOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setSelectedItemPosition(selected - Math.round(dragOffset / itemHeight));
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + (i - selected) * itemHeight + dragOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            if (distance > VISIBLE_ITEMS / 2f + 0.5f) {
                continue;
            }
            paint.setColor(distance < 0.5f ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(items.get(i).getText(), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
