// Stand-in for PageIndicatorView (not served by any registry here): a row of dots, one per page,
// the selected one drawn in the accent colour.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private static final int DOT_DP = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int count;
    private int selection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Here attrs reach only View. The library's own XML attributes (count, colours, radius and
        // the like) are not read, so the dots keep fixed sizes and colours.
        density = context.getResources().getDisplayMetrics().density;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        if (selection >= count) {
            selection = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setSelected(int position) {
        selection = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dot = (int) (DOT_DP * density);
        setMeasuredDimension(resolveSize(Math.max(count * dot * 2, dot), widthMeasureSpec), resolveSize(dot * 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dot = DOT_DP * density;
        float start = (getWidth() - count * dot * 2) / 2f + dot;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.rgb(0x33, 0x66, 0xCC) : Color.rgb(0xBB, 0xBB, 0xBB));
            canvas.drawCircle(start + i * dot * 2, getHeight() / 2f, dot / 2f, paint);
        }
    }
}
