// Stand-in for Umeng's UmengUpdateAgent: checks the JSON update description at the manifest's UMENG_UPDATE_URL.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class UmengUpdateAgent {
    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Checks only on wifi; otherwise reports 2. */
    public static void update(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (info == null || info.getType() != ConnectivityManager.TYPE_WIFI) {
            report(context, 2, null);
        } else {
            forceUpdate(context);
        }
    }

    /** Fetches the description on a worker thread and compares its versionCode with the installed one. */
    public static void forceUpdate(final Context context) {
        new Thread(() -> {
            int status = 3;
            UpdateResponse response = null;
            try {
                PackageManager pm = context.getPackageManager();
                String pkg = context.getPackageName();
                // The description's URL comes from the manifest's UMENG_UPDATE_URL meta-data,
                // whereas Umeng's agent asks Umeng's own update server.
                String url = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA)
                        .metaData.getString("UMENG_UPDATE_URL");
                HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                try (InputStream in = con.getInputStream()) {
                    JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                    response = new UpdateResponse(json.getInt("versionCode"), json.getString("versionName"),
                            json.getString("updateLog"), json.getString("path"));
                }
                status = response.versionCode > pm.getPackageInfo(pkg, 0).versionCode ? 0 : 1;
            } catch (Exception e) {
                response = null;
            }
            report(context, status, response);
        }).start();
    }

    /** Delivers on the main thread; with no listener an update opens the dialog. */
    private static void report(final Context context, final int status, final UpdateResponse response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onUpdateReturned(status, response);
            } else if (status == 0) {
                showUpdateDialog(context, response);
            }
        });
    }

    public static void showUpdateDialog(final Context context, final UpdateResponse response) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + response.versionName)
                .setMessage(response.updateLog)
                .setPositiveButton("立即更新", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.path))))
                .setNegativeButton("以后再说", null)
                .show();
    }
}
