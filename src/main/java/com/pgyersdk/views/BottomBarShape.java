/*
 * A Shape whose draw ignores its paint and bounds and passes the canvas to the owning
 * BottomBarLayout's drawBottomBar, so the owner's paint and size decide what is drawn.
 */
package com.pgyersdk.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

class BottomBarShape extends Shape
{
    final BottomBarLayout owner;

    BottomBarShape(BottomBarLayout owner)
    {
        this.owner = owner;
    }

    public void draw(Canvas canvas, Paint paint)
    {
        owner.drawBottomBar(owner.context, canvas);
    }
}
