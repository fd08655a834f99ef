/*
 * A Button with a grey rounded-rectangle background that turns darker when pressed or focused, and
 * 16sp text. The constructor builds two RoundRectShape drawables with 5dp corners and passes them
 * to createBackgroundSelector.
 */
package com.pgyersdk.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.widget.Button;

public class RoundButton extends Button
{
    private Context context;

    public RoundButton(Context context)
    {
        super(context);
        this.context = context;
        // The int cast truncates the result: 5dp at density 2.75 is 13.75px, which becomes 13.
        int radius = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, context.getResources().getDisplayMetrics());
        // The eight values are x/y radius pairs for the four corners, starting top-left and going
        // clockwise. The null inset and inner radii give a solid shape with no hole.
        float [] radii = new float[8];
        radii[0] = radius;
        radii[1] = radius;
        radii[2] = radius;
        radii[3] = radius;
        radii[4] = radius;
        radii[5] = radius;
        radii[6] = radius;
        radii[7] = radius;
        int lightGrey = Color.parseColor("#f2f2f2");
        int darkGrey = Color.parseColor("#e0e0e0");
        ShapeDrawable light = new ShapeDrawable(new RoundRectShape(radii, null, null));
        light.getPaint().setColor(lightGrey);
        light.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        ShapeDrawable dark = new ShapeDrawable(new RoundRectShape(radii, null, null));
        dark.getPaint().setColor(darkGrey);
        dark.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        setBackgroundDrawable(createBackgroundSelector(context, light, dark, dark, light));
        // setTextSize(float) takes sp units.
        setTextSize(16.0F);
    }

    /**
     * The first match wins, so a button that is pressed and focused shows the pressed drawable.
     * The enabled state is not checked here, and the empty set is the fallback.
     */
    public static StateListDrawable createBackgroundSelector(Context context, Drawable normal, Drawable pressed, Drawable focused, Drawable windowFocused)
    {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[] { android.R.attr.state_pressed }, pressed);
        selector.addState(new int[] { android.R.attr.state_focused }, focused);
        selector.addState(new int[] {  }, normal);
        return selector;
    }
}
