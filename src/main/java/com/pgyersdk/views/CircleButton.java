/*
 * An ImageButton with a round grey background that turns darker when pressed or focused, with a
 * thin black cross drawn over its content. The constructor builds two 30dp oval ShapeDrawables,
 * one light and one dark, and maps them to view states through createBackgroundSelector. onDraw
 * lets the superclass draw first and then strokes the cross on top.
 */
package com.pgyersdk.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.ImageButton;

import com.pgyersdk.utils.DimensUtils;

public class CircleButton extends ImageButton
{
    private Context context;

    public CircleButton(Context context)
    {
        super(context);
        this.context = context;
        // The light grey is used for the normal and window-focused states, and the dark grey for
        // the pressed and focused states.
        int lightGrey = Color.parseColor("#f2f2f2");
        int darkGrey = Color.parseColor("#e0e0e0");
        ShapeDrawable lightOval = new ShapeDrawable(new OvalShape());
        lightOval.getPaint().setColor(lightGrey);
        lightOval.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // The 30dp bounds give 90×90px at density 3.
        lightOval.setBounds(0, 0, DimensUtils.dp2px(context, 30.0F), DimensUtils.dp2px(context, 30.0F));
        ShapeDrawable darkOval = new ShapeDrawable(new OvalShape());
        darkOval.getPaint().setColor(darkGrey);
        darkOval.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        darkOval.setBounds(0, 0, DimensUtils.dp2px(context, 30.0F), DimensUtils.dp2px(context, 30.0F));
        setBackgroundDrawable(createBackgroundSelector(context, lightOval, darkOval, darkOval, lightOval));
    }

    /**
     * The first matching entry wins, so a button that is enabled, pressed and focused shows the
     * pressed drawable, and the empty set at the end catches every other state.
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

    // draws a cross inside the button
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2.0F);
        paint.setStyle(Paint.Style.STROKE);
        // Both lines use getHeight for x as well as y, so the cross fills a square measured from
        // the top-left corner. At density 3 with a height of 90px, the inset is 30px and the lines
        // run (30,30)→(60,60) and (60,30)→(30,60). The stroke width of 2 is in raw pixels.
        int inset = DimensUtils.dp2px(context, 10.0F);
        canvas.drawLine(inset, inset, getHeight() - inset, getHeight() - inset, paint);
        canvas.drawLine(getHeight() - inset, inset, inset, getHeight() - inset, paint);
    }
}
