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

    public RoundButton(Context paramContext)
    {
        super(paramContext);
        context = paramContext;
        // A 5 dp corner radius in pixels. All eight radii (x and y for four corners) share it, so
        // every corner is rounded equally.
        int i = (int)TypedValue.applyDimension(1, 5.0F, context.getResources().getDisplayMetrics());
        float [] arrayOfFloat = new float[8];
        arrayOfFloat[0] = i;
        arrayOfFloat[1] = i;
        arrayOfFloat[2] = i;
        arrayOfFloat[3] = i;
        arrayOfFloat[4] = i;
        arrayOfFloat[5] = i;
        arrayOfFloat[6] = i;
        arrayOfFloat[7] = i;
        int j = Color.parseColor("#f2f2f2");
        int k = Color.parseColor("#e0e0e0");
        RoundRectShape localRoundRectShape1 = new RoundRectShape(arrayOfFloat, null, null);
        ShapeDrawable localShapeDrawable1 = new ShapeDrawable(localRoundRectShape1);
        localShapeDrawable1.getPaint().setColor(j);
        localShapeDrawable1.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        RoundRectShape localRoundRectShape2 = new RoundRectShape(arrayOfFloat, null, null);
        ShapeDrawable localShapeDrawable2 = new ShapeDrawable(localRoundRectShape2);
        localShapeDrawable2.getPaint().setColor(k);
        localShapeDrawable2.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // Lighter grey is the default; darker grey is used for the first two listed states.
        setBackgroundDrawable(createBackgroundSelector(context, localShapeDrawable1, localShapeDrawable2, localShapeDrawable2, localShapeDrawable1));
        // With no unit given, the size is in scaled pixels.
        setTextSize(16.0F);
    }

    public static StateListDrawable createBackgroundSelector(Context paramContext, Drawable paramDrawable1, Drawable paramDrawable2, Drawable paramDrawable3, Drawable paramDrawable4)
    {
        StateListDrawable localStateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose states all match, so the empty state set
        // must stay last as the fallback.
        localStateListDrawable.addState(new int[] { 16842919 }, paramDrawable2);
        localStateListDrawable.addState(new int[] { 16842908 }, paramDrawable3);
        localStateListDrawable.addState(new int[] {  }, paramDrawable1);
        return localStateListDrawable;
    }
}
