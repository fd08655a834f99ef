// Stand-in for the download manager's request (com.d.a, not served by any registry): URL, destination, listener.
package com.d.a;

import android.net.Uri;

public class b {
    final Uri url;
    Uri destination;
    j listener;

    public b(Uri url) {
        this.url = url;
    }

    /** Destination file, given as a plain path. */
    public void a(Uri destination) {
        this.destination = destination;
    }

    public void a(j listener) {
        this.listener = listener;
    }
}
