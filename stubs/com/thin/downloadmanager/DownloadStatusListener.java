// Stand-in for ThinDownloadManager's DownloadStatusListener (not served by any registry).
package com.thin.downloadmanager;

public interface DownloadStatusListener {
    /** Progress (0-100) of download id; totalBytes is the file size. */
    void onProgress(int id, long totalBytes, int progress);

    /** Download id finished. */
    void onDownloadComplete(int id);

    /** Download id failed with the HTTP code (or -1). */
    void onDownloadFailed(int id, int code, String message);
}
