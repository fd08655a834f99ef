// Stand-in for the download manager's listener (com.d.a, not served by any registry).
package com.d.a;

public interface j {
    /** Progress (0-100) of download id; totalBytes is the file size. */
    void a(int id, long totalBytes, int progress);

    /** Download id finished. */
    void a(int id);

    /** Download id failed with the HTTP code (or -1). */
    void a(int id, int code, String message);
}
