// Stand-in for Umeng's update listener: status 0 update, 1 none, 2 not on wifi, 3 request failed.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
