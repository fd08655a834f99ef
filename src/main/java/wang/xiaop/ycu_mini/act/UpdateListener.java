/*
 * Reacts to the update check result. It shows the update dialog when one is available, and shows a
 * toast for no update, no wifi or timeout.
 */
package wang.xiaop.ycu_mini.act;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 友盟自动更新。
 */
class UpdateListener implements UmengUpdateListener {

    final MainActivity activity;

    UpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        // Any status other than 0 to 3 falls through the switch, and nothing is shown to the user.
        switch (updateStatus) {

            case 0: // has update
                UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
                break;

            case 1: // has no update
                Toast.makeText(activity, "已经是最新版本了！", Toast.LENGTH_SHORT).show();
                break;

            case 2: // none wifi
                Toast.makeText(activity, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
                break;
            case 3: // time out
                Toast.makeText(activity, "网络请求超时了！", Toast.LENGTH_SHORT).show();

                break;
        }
    }
}
