package com.pgyersdk.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.TypedValue;
import android.widget.ImageButton;

import com.pgyersdk.utils.DimensUtils;

public class CircleButton extends ImageButton
{
    private Context context;

    public CircleButton(Context paramContext)
    {
        super(paramContext);
        context = paramContext;
        int i = (int)TypedValue.applyDimension(1, 2.0F, context.getResources().getDisplayMetrics());
        int j = Color.parseColor("#f2f2f2");
        int k = Color.parseColor("#e0e0e0");
        OvalShape localOvalShape1 = new OvalShape();
        ShapeDrawable localShapeDrawable1 = new ShapeDrawable(localOvalShape1);
        localShapeDrawable1.getPaint().setColor(j);
        localShapeDrawable1.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // Both ovals get 30 dp square bounds.
        localShapeDrawable1.setBounds(0, 0, DimensUtils.dp2px(paramContext, 30.0F), DimensUtils.dp2px(paramContext, 30.0F));
        OvalShape localOvalShape2 = new OvalShape();
        ShapeDrawable localShapeDrawable2 = new ShapeDrawable(localOvalShape2);
        localShapeDrawable2.getPaint().setColor(k);
        localShapeDrawable2.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        localShapeDrawable2.setBounds(0, 0, DimensUtils.dp2px(paramContext, 30.0F), DimensUtils.dp2px(paramContext, 30.0F));
        // Light grey is the default; dark grey is used for the pressed and focused entries.
        setBackgroundDrawable(createBackgroundSelector(paramContext, localShapeDrawable1, localShapeDrawable2, localShapeDrawable2, localShapeDrawable1));
    }

    /**
     * The first entry whose states all match wins, so combined-state entries must come before
     * single-state ones, and the empty set stays last as the fallback.
     */
    public static StateListDrawable createBackgroundSelector(Context paramContext, Drawable paramDrawable1, Drawable paramDrawable2, Drawable paramDrawable3, Drawable paramDrawable4)
    {
        StateListDrawable localStateListDrawable = new StateListDrawable();
        localStateListDrawable.addState(new int[] { 16842919, 16842910 }, paramDrawable2);
        localStateListDrawable.addState(new int[] { 16842910, 16842908 }, paramDrawable3);
        localStateListDrawable.addState(new int[] { 16842910 }, paramDrawable1);
        localStateListDrawable.addState(new int[] { 16842908 }, paramDrawable3);
        localStateListDrawable.addState(new int[] { 16842909 }, paramDrawable4);
        localStateListDrawable.addState(new int[] {  }, paramDrawable1);
        return localStateListDrawable;
    }

    // draws a cross inside the button
    protected void onDraw(Canvas paramCanvas)
    {
        super.onDraw(paramCanvas);
        Paint localPaint = new Paint();
        localPaint.setAntiAlias(true);
        localPaint.setColor(Color.BLACK);
        // The stroke width is 2 raw pixels and is not scaled by density.
        localPaint.setStrokeWidth(2.0F);
        localPaint.getStyle();
        localPaint.setStyle(Paint.Style.STROKE);
        // The cross is inset 10 dp from each edge. Both diagonals use only the height, so the
        // cross sits correctly only on a square button. E.g. a height of 90 px at 3x density gives
        // lines from 30 to 60 px.
        int i = DimensUtils.dp2px(context, 10.0F);
        paramCanvas.drawLine(i, i, getHeight() - i, getHeight() - i, localPaint);
        paramCanvas.drawLine(getHeight() - i, i, i, getHeight() - i, localPaint);
    }
}
