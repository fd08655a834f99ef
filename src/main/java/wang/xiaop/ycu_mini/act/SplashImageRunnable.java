/*
 * Fits the splash image to the view height and then pans it. It reads the current image matrix,
 * scales so the drawn height equals the view height, shifts it left by the added width, and starts
 * a 3.5 second eased animation. MatrixAnimatorListener then moves it right by up to 200 pixels.
 */
package wang.xiaop.ycu_mini.act;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.animation.AccelerateDecelerateInterpolator;

import wang.xiaop.ycu_mini.util.Logger;

class SplashImageRunnable implements Runnable {

    final SplashAct activity;

    SplashImageRunnable(SplashAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        int w = activity.splashBg.getDrawable().getBounds().width();
        int h = activity.splashBg.getDrawable().getBounds().height();
        Matrix toParentMatrix = activity.splashBg.getImageMatrix();
        // Matrix.getValues fills nine entries, so the array must hold at least nine.
        float[] mActiveMatrixValues = new float[10];
        toParentMatrix.getValues(mActiveMatrixValues);

        float sx = mActiveMatrixValues[Matrix.MSCALE_X];
        float sy = mActiveMatrixValues[Matrix.MSCALE_Y];
        float v_w = w * sx;
        float v_h = h * sy;

        int viewH = activity.splashBg.getHeight();
        Matrix toDes = new Matrix(activity.splashBg.getImageMatrix());

        // For example, a 400x500 drawable at scale 1 in a 1000 pixel tall view gives scale 2. The
        // translate is then 400 - 800 = -400, shifting it left by its original drawn width. The
        // division is floating point, so a zero height yields infinity rather than an exception.
        float scale = viewH / v_h;
        Logger.debug("缩放系数是："
                + scale + "  宽高是："
                + viewH + "   "
                + v_h);
        toDes.postScale(scale, scale);
        toDes.postTranslate(v_w - v_w * scale, 0);
        activity.splashBg.setImageMatrix(toDes);


        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 200);
        // The animator starts from the matrix just set, so its offsets are added to the fitted,
        // shifted image.
        valueAnimator.addUpdateListener(new MatrixAnimatorListener(activity, activity.splashBg.getImageMatrix()));
        valueAnimator.setDuration(3500);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setStartDelay(0);
        valueAnimator.start();
    }
}
