/*
 * Sets up process-wide services once, in onCreate: a static handle to the application for code
 * that has no Context, logging switched by the debug config, the HTTP client, a Java-only Fresco
 * image pipeline, the crash handler and the analytics agent. The application also registers itself
 * for activity lifecycle callbacks. It keeps a list of every activity that has been created and
 * not yet destroyed, so that exitApp can finish all of them together.
 */
package wang.xiaop.ycu_mini;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.memory.BitmapPoolType;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.platform.PlatformDecoderOptions;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import wang.xiaop.ycu_mini.config.Config;
import wang.xiaop.ycu_mini.crash.CrashHandler;
import wang.xiaop.ycu_mini.network.HttpClient;
import wang.xiaop.ycu_mini.util.Logger;

/**
 * 应用程序：初始化网络、图片、崩溃处理和统计，并记录存活的Activity以便完全退出。
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate. Before that, getInstance returns null and getContext throws a
     * NullPointerException.
     */
    private static App instance;

    /**
     * 存活的Activity。
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * 结束所有存活的Activity。
     */
    public void exitApp() {
        // The loop runs over a copy, so removals made by onActivityDestroyed cannot change the
        // list while it is being walked.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so the init calls below can already reach the application through
        // getInstance or getContext.
        instance = this;
        Logger.enabled = Config.debug;
        // From here on, onActivityCreated adds each new activity and onActivityDestroyed removes
        // it again.
        registerActivityLifecycleCallbacks(this);
        HttpClient.init(this);
        // Java-only pipeline: no native memory chunks, no bitmap reuse.
        PoolFactory poolFactory = new PoolFactory(PoolConfig.newBuilder().setBitmapPoolType(BitmapPoolType.DUMMY).build());
        // The pool factory must be set on the builder before build() is called, or Fresco keeps
        // its default pools.
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setPoolFactory(poolFactory);
        builder.experiment().setNativeCodeDisabled(true);
        builder.experiment().setPlatformDecoderOptions(new PlatformDecoderOptions(true, true));
        Fresco.initialize(this, builder.build(), null, false);
        CrashHandler.getInstance().install(this);
        TCAgent.init(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
