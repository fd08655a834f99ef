/*
 * Shows the app name and the installed version name in one centered text view, with an up arrow in
 * the action bar that closes the screen.
 */
package wang.xiaop.ycu_mini.act;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TextView;

import wang.xiaop.ycu_mini.R;
import wang.xiaop.ycu_mini.act.fragment.BaseActivity;
import wang.xiaop.ycu_mini.util.ErrorReporter;

/**
 * 关于：应用的名称和版本。
 */
public class About_act extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Stays empty if the package lookup fails, so the text then ends with "版本 " and nothing
        // after it, and the error is reported.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.reportError(this, e);
        }
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
        textView.setText(getString(R.string.app_name) + "\n版本 " + version);
        setContentView(textView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreate. Any other item falls through to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
