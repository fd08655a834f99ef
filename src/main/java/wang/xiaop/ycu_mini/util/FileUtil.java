/*
 * Turns folder locations into path strings: the app's cache folder and shared public folders such
 * as Downloads.
 */
package wang.xiaop.ycu_mini.util;

import android.content.Context;
import android.os.Environment;

public class FileUtil {

    /**
     * 应用的缓存目录。
     */
    public static String getCacheDir(Context context) {
        return context.getCacheDir().getPath();
    }

    /**
     * 系统的公共目录，例如下载目录。
     */
    public static String getPublicDirectory(Context context, String type) {
        // The path depends only on type, for example Environment.DIRECTORY_DOWNLOADS. The context
        // plays no part in it.
        return Environment.getExternalStoragePublicDirectory(type).getPath();
    }

    /**
     * 文件的存储目录，与getPublicDirectory是同一个目录。
     */
    public static String getStoragePath(Context context, String type) {
        return getPublicDirectory(context, type);
    }
}
