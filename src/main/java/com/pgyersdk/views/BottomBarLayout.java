/*
 * Draws a one-colour bar as this layout's background, with a small downward-pointing triangle
 * below it near the left side. setBottomBarColor wraps a BottomBarShape in a ShapeDrawable, and
 * that shape calls back into drawBottomBar to do the painting. The drawable is then installed as
 * the background through a state selector that has the same drawable for every state. The
 * constructor must create bottomPaint before it calls setBottomBarColor, because that method sets
 * the paint's colour and style.
 */
package com.pgyersdk.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.LinearLayout;

import com.pgyersdk.utils.DimensUtils;

public class BottomBarLayout extends LinearLayout
{
    Context context;
    private Paint bottomPaint;

    public BottomBarLayout(Context context, int bottomColor) {
        super(context);
        this.context = context;

        // This must come before setBottomBarColor below, which writes to this paint.
        bottomPaint = new Paint();
        setBottomBarColor(bottomColor);
    }

    /**
     * StateListDrawable uses the first entry whose states all match the view, so the
     * pressed+enabled entry must come before the enabled-only one, and the empty set last is the
     * fallback. In this class the four drawables are the same object, so the bar looks the same in
     * every state.
     */
    public static StateListDrawable createBackgroundSelector(Context context, Drawable normal, Drawable pressed, Drawable focused, Drawable windowFocused)
    {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressed);
        selector.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_focused }, focused);
        selector.addState(new int[] { android.R.attr.state_enabled }, normal);
        selector.addState(new int[] { android.R.attr.state_focused }, focused);
        selector.addState(new int[] { android.R.attr.state_window_focused }, windowFocused);
        selector.addState(new int[] {  }, normal);
        return selector;
    }

    // draws the bar with a small downward-pointing arrow at its bottom edge
    final void drawBottomBar(Context context, Canvas canvas) {
        Path path = new Path();
        path.moveTo(0.0F, 0.0F);
        path.lineTo(getWidth(), 0.0F);
        // The rectangle stops 5dp above the bottom to leave that strip for the triangle. At
        // density 2 and a height of 50px, the bar covers y 0–40 and the triangle's tip reaches y
        // 50.
        path.lineTo(getWidth(), getHeight() - DimensUtils.dp2px(this.context, 5.0F));
        path.lineTo(0.0F, getHeight() - DimensUtils.dp2px(this.context, 5.0F));
        canvas.drawPath(path, bottomPaint);

        // The triangle's left x comes from the screen width, not this view's width: widthPixels /
        // 6 minus 10dp. For a 1080px screen at density 2 that is 180 − 20 = 160, so the base spans
        // x 160–180 and the tip sits at x 170.
        int arrowX = context.getResources().getDisplayMetrics().widthPixels / 6 - DimensUtils.dp2px(context, 10.0F);
        Path arrowPath = new Path();
        arrowPath.moveTo(arrowX, getHeight() - DimensUtils.dp2px(this.context, 5.0F));
        arrowPath.lineTo(arrowX + DimensUtils.dp2px(this.context, 5.0F), getHeight());
        arrowPath.lineTo(arrowX + DimensUtils.dp2px(this.context, 10.0F), getHeight() - DimensUtils.dp2px(this.context, 5.0F));
        arrowPath.lineTo(arrowX, getHeight() - DimensUtils.dp2px(this.context, 5.0F));
        canvas.drawPath(arrowPath, bottomPaint);
    }

    public void setBottomBarColor(int color) {
        bottomPaint.setColor(color);
        bottomPaint.setStyle(Paint.Style.FILL);

        // BottomBarShape draws with bottomPaint and ignores the paint it is given, so the fill
        // seen on screen comes from the colour set just above.
        ShapeDrawable background = new ShapeDrawable(new BottomBarShape(this));
        background.getPaint().setColor(color);
        background.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        setBackgroundDrawable(createBackgroundSelector(context, background, background, background, background));
    }
}
