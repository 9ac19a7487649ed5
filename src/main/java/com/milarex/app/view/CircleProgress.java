/*
 * Draws a circular progress ring with three layers: a full background ring, a progress arc of
 * progress/max times 360 degrees from startAngle, and optional centred text. The constructor reads
 * attributes from the CircleProgress styleable and builds the paints. invalidate is overridden to
 * rebuild every paint before redrawing, so changed colour, width and size fields apply on the next
 * draw. onMeasure takes an exact size or falls back to 30 px. Text and border settings, max and
 * progress are kept across instance-state save and restore in a Bundle.
 */
package com.milarex.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.milarex.app.R;

public class CircleProgress extends View {
    private int progress = 0;
    private int max = 100;
    private int startAngle;
    private int borderColor;
    private int backgroundColor;
    private float borderWidth;

    private int textColor;
    private String text;
    private float textSize;
    private float backgroundBorderWidth;
    private Paint backgroundPaint;
    private RectF arcBounds = new RectF();
    private Paint progressPaint;
    private Paint fillPaint;
    private Paint textPaint;

    public CircleProgress(Context context) {
        this(context, null, 0);
    }

    public CircleProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values are read by raw index, so each index must match the attribute's position in
        // R.styleable.CircleProgress.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgress, defStyleAttr, 0);
        this.borderWidth = typedArray.getDimension(1, 2.0f);
        this.borderColor = typedArray.getColor(0, Color.RED);

        this.backgroundBorderWidth = typedArray.getDimension(5, 2.0f);
        this.backgroundColor = typedArray.getColor(4, Color.BLACK);

        this.textColor = typedArray.getColor(8, Color.BLACK);
        // getDimension returns its default as given, so the default text size is 14 px.
        this.textSize = typedArray.getDimension(9, 14);
        this.startAngle = typedArray.getInt(6, 0);
        CharSequence text = typedArray.getText(7);
        if (text != null) {
            this.text = text.toString();
        }
        // setMax ignores values of 0 or less, keeping 100. Both setters call invalidate, which
        // already builds paints before the initPaints call below.
        setMax(typedArray.getInt(2, 100));
        setProgress(typedArray.getInt(3, 0));

        typedArray.recycle();
        initPaints();
    }

    private int measureSize(int size) {
        int specMode = MeasureSpec.getMode(size);
        int specSize = MeasureSpec.getSize(size);

        int result;
        // Minimum size in pixels for wrap-content or unspecified measuring.
        int minSize = 30;
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            // AT_MOST takes the smaller of 30 and the limit. For example, a limit of 200 gives 30
            // and a limit of 20 gives 20. UNSPECIFIED gives 30.
            result = Math.min(minSize, specSize);
        } else {
            result = minSize;
        }

        return result;
    }

    private void initPaints() {
        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(borderColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(borderWidth);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(backgroundBorderWidth);

        fillPaint = new Paint();
        // The fill paint is transparent, so the circle drawn with it in onDraw is not visible.
        fillPaint.setColor(Color.TRANSPARENT);
        fillPaint.setAntiAlias(true);
    }

    /**
     * Progress of 0 or less, or above max, is invalid. onDraw then draws a full 360-degree arc.
     */
    public boolean isValidProgress(int progress) {
        return progress > 0 && progress <= max;
    }

    public int getBorderColor() {
        return borderColor;
    }


    public float getBorderWidth() {
        return borderWidth;
    }

    public int getProgress() {
        return this.progress;
    }

    /**
     * Any value is stored without a range check. Values outside 1..max draw as a full ring.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }


    /**
     * A max of 0 or less is ignored and keeps the previous value.
     */
    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public int getMax() {
        return max;
    }

    @Override
    public void invalidate() {
        // Rebuilding the paints here makes fields changed by the setters or by state restore take
        // effect on this redraw.
        initPaints();
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float offset = borderWidth;
        // The arc is inset by borderWidth on every side. The radius uses only the width. For a
        // width of 100 and a border of 2, the bounds run from 2 to 98 and the radius is 49.
        arcBounds.set(offset, offset, getWidth() - offset, getHeight() - offset);
        float radius = (getWidth() - borderWidth) / 2;

        canvas.drawCircle(getWidth() / 2.0F, getHeight() / 2.0F, radius, fillPaint);
        canvas.drawArc(arcBounds, 0.0F, 360.0F, false, backgroundPaint);
        // Determine the arc to draw:
        float sweep = 360.0F;

        if (isValidProgress(progress)) {
            // For example, progress 25 with max 100 gives 0.25 × 360 = 90 degrees, starting at
            // startAngle.
            sweep = (getProgress() / (float) max) * 360.0F;
        }

        canvas.drawArc(arcBounds, startAngle, sweep, false, progressPaint);

        if (!TextUtils.isEmpty(text)) {
            // ascent is negative, so this sum is the negative height of the glyphs above the
            // baseline. For a height of 100, an ascent of -10 and a descent of 3, textY = (100 +
            // 7) / 2 = 53.5, which centres the glyphs vertically.
            float textHeight = textPaint.descent() + textPaint.ascent();
            float textWidth = textPaint.measureText(text);
            float textX = (getWidth() - textWidth) / 2.0F;
            float textY = (getHeight() - textHeight) / 2.0F;

            canvas.drawText(text, textX, textY, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only the Bundle made by onSaveInstanceState is unpacked. Any other state goes straight
        // to View.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            textColor = bundle.getInt("text_color");
            textSize = bundle.getFloat("text_size");
            borderColor = bundle.getInt("border_color");
            borderWidth = bundle.getFloat("border_width");
            // Only these fields, max and progress are restored. The start angle, the background
            // ring settings and the text keep the values read in the constructor.
            initPaints();
            // A missing "max" key reads as 0, which setMax ignores.
            setMax(bundle.getInt("max"));
            setProgress(bundle.getInt("progress"));
            Parcelable savedState = bundle.getParcelable("saved_instance");
            super.onRestoreInstanceState(savedState);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    @Nullable
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // View's own state is kept under "saved_instance" so onRestoreInstanceState can hand it
        // back to super.
        bundle.putParcelable("saved_instance", super.onSaveInstanceState());
        bundle.putInt("text_color", this.getTextColor());
        bundle.putFloat("text_size", this.getTextSize());
        bundle.putInt("border_color", this.getBorderColor());
        bundle.putFloat("border_width", this.getBorderWidth());
        bundle.putInt("max", this.getMax());
        bundle.putInt("progress", this.getProgress());

        return bundle;
    }
}
