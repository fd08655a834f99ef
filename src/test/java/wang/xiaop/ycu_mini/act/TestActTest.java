/*
 * Drives the press-and-release menu on the image view. A press shows the item layout, and the
 * release point decides which toast appears, if any.
 */
package wang.xiaop.ycu_mini.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wang.xiaop.ycu_mini.R;

@RunWith(RobolectricTestRunner.class)
public class TestActTest {

    @Test
    public void releaseOverAnItemOrThePressPointReportsIt() {
        TestAct activity = Robolectric.buildActivity(TestAct.class).setup().get();
        View image = activity.findViewById(R.id.imageview);
        View menu = activity.findViewById(R.id.item_layout);
        float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
        // r is 100 dp in pixels; at density 1, for example, the releases land at x+100, x and
        // x+50.
        float r = 100 * activity.getResources().getDisplayMetrics().density;
        // Paired by index with the expected toasts: a full radius to the right hits the first menu
        // item, the press point reports the preview, and half the radius reports nothing.
        float[] ends = {x + r, x, x + r / 2};
        String[] toasts = {"onMenuItemClick1", "onPreViewClick", null};
        for (int i = 0; i < ends.length; i++) {
            // Reset so that a round without a toast reads as null rather than the previous round's
            // text.
            ShadowToast.reset();
            assertEquals(View.INVISIBLE, menu.getVisibility());
            image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            assertEquals(View.VISIBLE, menu.getVisibility());
            image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, ends[i], y, 0));
            // Runs any work posted by the release before the latest toast is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // After the last round the menu is hidden again, as it was at the start of each round.
        assertEquals(View.INVISIBLE, menu.getVisibility());
    }
}
