/*
 * Click handler that downloads a Link's URL into a ycu sub directory of the downloads storage
 * path. It skips the download when a task for that URL is already tracked in the adapter's
 * downloads list, or when the target file already exists. A new DownloadTask records the value
 * returned by the downloader, the row holder, the progress view, the URL and the path, and is then
 * added to the adapter's downloads. Any exception while preparing is printed, reported and shown
 * as a toast.
 */
package wang.xiaop.ycu_mini.act;

import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import co.mobiwise.library.ProgressLayout;

import com.thin.downloadmanager.DownloadRequest;

import java.io.File;

import wang.xiaop.ycu_mini.App;
import wang.xiaop.ycu_mini.model.Link;
import wang.xiaop.ycu_mini.util.ErrorReporter;
import wang.xiaop.ycu_mini.util.FileHelper;
import wang.xiaop.ycu_mini.util.FileUtil;
import wang.xiaop.ycu_mini.util.Logger;

/**
 * Starts downloading the link once clicked.
 *
 */
class DownloadClickListener implements View.OnClickListener {

    final MenuAdapter host;
    final Link item;
    final MenuViewHolder holder;
    final ProgressLayout progress;

    DownloadClickListener(MenuAdapter host, Link item, MenuViewHolder holder, ProgressLayout progress) {
        this.host = host;
        this.item = item;
        this.holder = holder;
        this.progress = progress;
    }

    @Override
    public void onClick(View view) {

        // A non-null task means this URL is already being downloaded, so a repeated click does
        // nothing.
        DownloadTask task = host.downloads.findByUrl(item.getUrl());
        if (task != null) {
            return;
        }

        try {

            // Prepare to download.
            // using system download directory.
            String downloadPath = FileUtil.getStoragePath(App.getInstance(), Environment.DIRECTORY_DOWNLOADS);

            // create sub directory for app.
            FileHelper.createDirectory(downloadPath + "/ycu");

            // get file.
            File file = new File(
                    FileUtil.getStoragePath(App.getInstance(), Environment.DIRECTORY_DOWNLOADS) + "/ycu/" + item.getText());

            // the file must stay inside the app's sub directory.
            String baseDir = new File(downloadPath + "/ycu").getCanonicalPath();
            // Canonical paths resolve segments such as "..", so a link text of "../x" resolves
            // outside the ycu directory and is rejected. The trailing separator stops a sibling
            // such as "ycu2" from passing the prefix test.
            if (!file.getCanonicalPath().startsWith(baseDir + File.separator)) {
                throw new IllegalArgumentException("Invalid file name: " + item.getText());
            }

            Logger.debug("下载文件的地址是：" + item.getUrl());
            Logger.debug("下载的文件的存储路径是：" + file.getPath());

            // If the file exists, we just leave it.
            if (file.exists()) {

                Logger.debug("下载的文件已经存在了！");

            }
            else{

                // Prepare download listener.
                DownloadRequest request = new DownloadRequest(Uri.parse(item.getUrl()));
                request.setDestinationURI(Uri.parse(file.getPath()));
                request.setDownloadListener(new DownloadListener(host));

                // Start download.
                task = new DownloadTask(host);
                task.index = host.downloader.add(request);
                task.holder = holder;
                task.progressLayout = progress;
                task.url = item.getUrl();
                task.filePath = file.getPath();

                // Cache task.
                host.downloads.add(task);
            }

        } catch(Exception ex) {
            ex.printStackTrace();
            ErrorReporter.reportError(host.activity, ex);
            Toast.makeText(host.activity, "下载出错了！", Toast.LENGTH_LONG).show();
        }
    }

}
