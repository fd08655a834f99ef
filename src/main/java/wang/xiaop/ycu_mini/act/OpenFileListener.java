/*
 * Click handler that starts an activity with the open-file intent that IntentUtil builds for a
 * fixed file path. Any exception while building or starting it, such as no activity being found
 * for the intent, is reported and shown as a long toast.
 */
package wang.xiaop.ycu_mini.act;

import android.view.View;
import android.widget.Toast;

import java.io.File;

import wang.xiaop.ycu_mini.util.ErrorReporter;

/**
 * Opens the file once clicked.
 *
 */
class OpenFileListener implements View.OnClickListener{

    final MenuAdapter host;
    final File file;

    OpenFileListener(MenuAdapter host, File file) {
        this.host = host;
        this.file = file;
    }

    @Override
    public void onClick(View view) {

        try {
            host.activity.startActivity(wang.xiaop.ycu_mini.util.IntentUtil.getOpenFileIntent(file.getPath()));
        } catch (Exception ex) {
            ErrorReporter.reportError(host.activity, ex);
            Toast.makeText(host.activity, "打开文件出现了异常！", Toast.LENGTH_LONG).show();
        }
    }

}
