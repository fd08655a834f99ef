/*
 * Slides the splash image sideways on each animation frame.
 */
package wang.xiaop.ycu_mini.act;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import wang.xiaop.ycu_mini.util.Logger;

class MatrixAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final SplashAct activity;
    private Matrix baseMatrix;

    public MatrixAnimatorListener(SplashAct activity, Matrix matrix) {
        this.activity = activity;
        // A copy is kept so each frame translates from the same start matrix; x is an absolute
        // offset, not a step added to the last frame.
        baseMatrix = new Matrix(matrix);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        int x = (Integer) animation.getAnimatedValue();
        Matrix m = new Matrix(baseMatrix);
        Logger.debug("移动的距离是：  " + x);
        m.postTranslate(x, 0);
        activity.splashBg.setImageMatrix(m);

    }
}
