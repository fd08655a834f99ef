// Stand-in for ThinDownloadManager (not served by any registry): downloads a request's URL to its file.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ThinDownloadManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private int lastId;

    /** Starts the download on a worker thread and returns its id; the listener is called on the main thread. */
    public int add(final DownloadRequest request) {
        final int id = ++lastId;
        // Starts a new thread per request, with no queue or cap on parallel downloads, unlike
        // ThinDownloadManager's request queue served by a fixed pool of dispatcher threads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(id, request);
            }
        }).start();
        return id;
    }

    private void download(final int id, DownloadRequest request) {
        final DownloadStatusListener l = request.listener;
        File file = new File(request.destination.toString());
        int code = -1;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(request.url.toString()).openConnection();
            code = conn.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code);
            }
            final long total = conn.getContentLength();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                long done = 0;
                int n, shown = -1;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    final int p = total > 0 ? (int) (done * 100 / total) : 0;
                    if (p != shown) {
                        shown = p;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                l.onProgress(id, total, p);
                            }
                        });
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    l.onDownloadComplete(id);
                }
            });
        } catch (final Exception e) {
            file.delete();
            final int c = code >= 400 ? code : -1;
            main.post(new Runnable() {
                @Override
                public void run() {
                    l.onDownloadFailed(id, c, String.valueOf(e.getMessage()));
                }
            });
        }
    }
}
