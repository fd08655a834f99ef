// Stand-in for ThinDownloadManager's DownloadRequest (not served by any registry): URL, destination, listener.
package com.thin.downloadmanager;

import android.net.Uri;

public class DownloadRequest {
    final Uri url;
    Uri destination;
    DownloadStatusListener listener;

    public DownloadRequest(Uri url) {
        this.url = url;
    }

    /** Destination file, given as a plain path. */
    public void setDestinationURI(Uri destination) {
        this.destination = destination;
    }

    public void setDownloadListener(DownloadStatusListener listener) {
        this.listener = listener;
    }
}
