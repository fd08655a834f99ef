/*
 * Renders two custom views off-screen with native Robolectric graphics and reads their pixels
 * back. A doodle view's touch strokes must appear both in its drawn output and in its own bitmap,
 * before and after commit. A countdown view must draw a negative count exactly as it draws zero.
 */
package com.pgyersdk.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawnViewsTest {

    /**
     * Lays the view out at 100x100 and draws it into a new ARGB bitmap of the same size, so pixels
     * can be read at view coordinates.
     */
    static Bitmap draw(View view) {
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void doodleStrokesLandOnTheBitmapAndCommitKeepsThem() {
        DoodleView view = new DoodleView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // The stroke runs horizontally from (10,50) to (90,50), so it crosses pixel (50,50), which
        // must be opaque red (0xFFFF0000), while (50,10), off the line, stays fully transparent
        // (0).
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 90, 50, 0));
        assertEquals(0xFFFF0000, draw(view).getPixel(50, 50));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 90, 50, 0));
        assertEquals(0xFFFF0000, view.getBitmap().getPixel(50, 50));
        assertEquals(0, view.getBitmap().getPixel(50, 10));
        view.commit();
        assertEquals(0xFFFF0000, draw(view).getPixel(50, 50));
        assertEquals(0xFFFF0000, view.getBitmap().getPixel(50, 50));
    }

    /**
     * Every call passes -1 as the first argument, so only the count differs between the bitmaps
     * compared below.
     */
    static Bitmap countdown(int count) {
        CountdownView view = new CountdownView(RuntimeEnvironment.getApplication());
        view.update(-1, count);
        return draw(view);
    }

    @Test
    public void countdownShowsANegativeCountAsZero() {
        // sameAs compares pixels, so -5 must draw identically to 0, and 5 must draw something
        // different.
        assertTrue(countdown(-5).sameAs(countdown(0)));
        assertFalse(countdown(5).sameAs(countdown(0)));
    }
}
