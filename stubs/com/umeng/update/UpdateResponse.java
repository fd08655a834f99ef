// Stand-in for Umeng's UpdateResponse: the fetched update description.
package com.umeng.update;

public class UpdateResponse {
    public final int versionCode;
    public final String versionName;
    public final String updateLog;
    public final String path;

    UpdateResponse(int versionCode, String versionName, String updateLog, String path) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.updateLog = updateLog;
        this.path = path;
    }
}
