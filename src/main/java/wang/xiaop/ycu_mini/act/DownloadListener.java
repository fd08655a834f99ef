/*
 * Receives download-manager callbacks, keyed by download index. It maps each one to the
 * DownloadTask kept in the adapter's registry and updates that task's row.
 */
package wang.xiaop.ycu_mini.act;

import android.widget.ImageButton;

import com.thin.downloadmanager.DownloadStatusListener;

import java.io.File;

import wang.xiaop.ycu_mini.R;
import wang.xiaop.ycu_mini.util.Logger;
import wang.xiaop.ycu_mini.util.ViewFinder;

/**
 * 我的文件文件下载监听。
 */
class DownloadListener implements DownloadStatusListener {

    final MenuAdapter adapter;

    DownloadListener(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDownloadComplete(int index) {
        Logger.debug("文件下载完毕了");
        //根据index获取taskInfo
        DownloadTask taskInfo = adapter.downloads.findByIndex(index);
        // The lookup returns null when no task is registered for the index, and the callback is
        // then ignored.
        if (taskInfo == null) return;
        //获取到下载和删除按钮
        ImageButton down = (ImageButton) ViewFinder.findViewCached(taskInfo.holder.itemView, R.id.ycu_detail_img_down);
        ImageButton del = (ImageButton) ViewFinder.findViewCached(taskInfo.holder.itemView, R.id.ycu_detail_img_trash);
        //绑定对于的item
        adapter.bindDownloaded(down, del, new File(taskInfo.filePath));
        //将进度条架空
        taskInfo.progressLayout.cancel();
        //删除下载列表中的对应的下载taskInfo
        adapter.downloads.removeByIndex(index);

    }

    @Override
    public void onDownloadFailed(int index, int code, String message) {
        Logger.debug("文件下载失败了:" + message);
        //根据index获取taskInfo
        DownloadTask taskInfo = adapter.downloads.findByIndex(index);
        // On failure the row keeps its download button, so the user can start the download again.
        if (taskInfo == null) return;
        //将进度条架空
        taskInfo.progressLayout.cancel();
        //删除下载列表中的对应的下载taskInfo
        adapter.downloads.removeByIndex(index);

    }

    @Override
    public void onProgress(int index, long bytes, int progress) {
        //根据index获取taskInfo
        DownloadTask taskInfo = adapter.downloads.findByIndex(index);
        if (taskInfo == null) return;
        Logger.debug("文件下载进度：i:" + index + "  l:" + bytes + "   i1" + progress);
        taskInfo.progressLayout.setCurrentProgress(progress);
    }
}
