/*
 * Builds an ACTION_VIEW intent for a local file, with the MIME type chosen from the file's
 * extension.
 */
package wang.xiaop.ycu_mini.util;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

public class IntentUtil {

    /**
     * 打开文件的Intent，类型由文件的扩展名决定；未知的扩展名用"*&#47;*"。
     */
    public static Intent getOpenFileIntent(String path) {
        Uri uri = Uri.fromFile(new File(path));
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        return intent;
    }
}
