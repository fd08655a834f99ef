/*
 * Creates folders and deletes files, returning whether each step succeeded.
 */
package wang.xiaop.ycu_mini.util;

import java.io.File;

public class FileHelper {

    /**
     * 创建目录（包括不存在的父目录）。
     */
    public static boolean createDirectory(String path) {
        File dir = new File(path);
        // Returns true if the folder already exists. If a plain file sits at that path, mkdirs
        // fails and the result is false.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
