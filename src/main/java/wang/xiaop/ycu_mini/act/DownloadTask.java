/*
 * Holds one running attachment download. It records its url, manager index, target path, and the
 * row holder and progress bar to update, with MenuAdapter and DownloadListener reading and
 * replacing these fields.
 */
package wang.xiaop.ycu_mini.act;

import co.mobiwise.library.ProgressLayout;

/**
 * 下载任务信息类。
 */
class DownloadTask {

    final MenuAdapter adapter;
    /**
     * 文件url
     */
    public String url;
    /**
     * 文件下载对应的下标。
     */
    public int index;
    /**
     * 文件路径。
     */
    public String filePath;
    /**
     * 文件下载对应的item的ViewHolder。
     */
    public MenuViewHolder holder;
    /**
     * 进度条
     */
    public ProgressLayout progressLayout;

    /**
     * Holder and progressLayout start null and are filled in by whoever starts or rebinds the
     * download.
     */
    DownloadTask(MenuAdapter adapter) {
        this.adapter = adapter;
        this.url = "";
        this.index = 0;
        this.filePath = "";
    }
}
