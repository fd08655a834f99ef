/*
 * Writes the fragment's news list to the cache file as one serialized FileList object. It creates
 * the file if needed and logs failures instead of throwing them.
 */
package wang.xiaop.ycu_mini.act;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import wang.xiaop.ycu_mini.model.FileList;
import wang.xiaop.ycu_mini.util.Logger;

/**
 * 保存新闻缓存任务。
 */
class SaveCacheTask implements Runnable {

    final NewsListFragment owner;
    final File cacheFile;
    final List items;

    SaveCacheTask(NewsListFragment owner, File cacheFile, List items) {
        this.owner = owner;
        this.cacheFile = cacheFile;
        this.items = items;
    }

    @Override
    public void run() {
        // Any exception during creation or writing is printed and swallowed, so a failed save
        // leaves the previous cache file or a partly written one.
        try {
            //如果文件不存在，则创建文件
            if (!cacheFile.exists()) {
                Logger.debug("创建缓存文件成功。路径为：" + cacheFile.getPath());
                // createNewFile returns false if the file appeared in the meantime, and the save
                // is then given up.
                if (!cacheFile.createNewFile()) {
                    Logger.error("缓存文件创建失败了。路径：" + cacheFile.getPath());
                    return;
                }
            }
            //创建对象输出流
            FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
            try {
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
                //写入到文件里面
                FileList fileList = new FileList();
                // The items must be Serializable for writeObject to succeed, otherwise a
                // NotSerializableException ends the save.
                fileList.setItems(items);
                objectOutputStream.writeObject(fileList);
                //关闭文件
                objectOutputStream.close();
            } finally {
                // Also closes the file when writing throws.
                fileOutputStream.close();
            }
            Logger.debug("对象已经写到了文件中。路径：" + cacheFile.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
