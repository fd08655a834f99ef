/*
 * Hands every touch on the view it is attached to over to the test screen's pinterest view.
 */
package wang.xiaop.ycu_mini.act;

import android.view.MotionEvent;
import android.view.View;

class TouchForwardListener implements View.OnTouchListener{

    final TestAct activity;

    TouchForwardListener(TestAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.pinterestView.dispatchTouchEvent(event);
        // Returning true consumes the event, so the touched view does not handle it itself.
        return true;
    }
}
