/*
 * Process-wide handler for uncaught exceptions, kept as a lazily created singleton. install stores
 * a context and the previous default handler, then sets itself as the default. On an uncaught
 * throwable from any thread it logs, reports the throwable through ErrorReporter and prints the
 * trace. It then asks the App to exit and ends the process.
 */
package wang.xiaop.ycu_mini.crash;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import wang.xiaop.ycu_mini.App;
import wang.xiaop.ycu_mini.util.ErrorReporter;
import wang.xiaop.ycu_mini.util.Logger;

public class CrashHandler implements Thread.UncaughtExceptionHandler  {

    private static CrashHandler instance = null;

    private Map<String, String> extras = new HashMap<>();

    private Thread.UncaughtExceptionHandler defaultHandler;

    private Context context;

    private CrashHandler() {

    }

    public static CrashHandler getInstance() {

        return (null == instance) ? (instance = new CrashHandler()) : instance;
    }

    private void killApp() {

        // 完全退出应用
        App.getInstance().exitApp();

        // 杀死当前进程

        //从操作系统中结束掉当前程序的进程
        android.os.Process.killProcess(android.os.Process.myPid());
        // Runs after killProcess in case control returns, ending the VM with status 1.
        System.exit(1);
    }

    public void install(Context context) {

        this.context = context;

        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        Logger.error("捕获了异常信息了");
        ErrorReporter.reportError(App.getInstance(), ex);
        ex.printStackTrace();

        killApp();
    }
}
