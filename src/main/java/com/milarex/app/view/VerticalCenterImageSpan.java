/*
 * Image span that centres its drawable vertically within the line instead of aligning it to the
 * baseline. getSize reports the drawable's width and sets font metrics so the line fits around the
 * image. draw translates the canvas so the drawable sits midway between the line's top and bottom.
 */
package com.milarex.app.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalCenterImageSpan extends ImageSpan {

    public VerticalCenterImageSpan(Drawable d) {
        super(d);
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Any exception while drawing leaves the image undrawn, and the rest of the text is still
        // drawn.
        try {
            Drawable mDrawable = getDrawable();
            canvas.save();
            int transY = 0;
            // For example, top 0, bottom 40 and a drawable bottom of 20 give transY = (40 - 20) /
            // 2 + 0 = 10.
            transY = ((bottom - top) - mDrawable.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            mDrawable.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        try {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;
                // The line's extent is centred on the image's middle and spans half the font
                // height. For a 40 px drawable and a 20 px font, top = 15 and bottom = 25, so
                // ascent and top become -25 and descent and bottom become 15.
                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;
                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;
            }
            // The reported width is the drawable's right bound. If an exception occurs, the span
            // reports 20 px instead.
            return rect.right;
        } catch (Exception e) {
            return 20;
        }
    }

}
