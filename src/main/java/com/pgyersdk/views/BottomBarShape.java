package com.pgyersdk.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

class BottomBarShape extends Shape
{
    final BottomBarLayout owner;

    BottomBarShape(BottomBarLayout paramBottomBarLayout)
    {
        owner = paramBottomBarLayout;
    }

    /**
     * The given paint is ignored; drawBottomBar fills with the layout's own bottomPaint.
     */
    public void draw(Canvas paramCanvas, Paint paramPaint)
    {
        owner.drawBottomBar(owner.context, paramCanvas);
    }
}
