/*
 * Opens the main screen from the splash screen, unless the splash activity has already been
 * destroyed.
 */
package wang.xiaop.ycu_mini.act;

import android.content.Intent;

/**
 * 进入main界面。
 */
class StartMainRunnable implements Runnable {

    final SplashAct activity;

    StartMainRunnable(SplashAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //已经在移动了 就不需要了
        if (activity.destroyed) return;
        //否则进行移动
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Finishing the splash activity removes it from the back stack, so Back does not return to
        // it.
        activity.finish();

    }
}
