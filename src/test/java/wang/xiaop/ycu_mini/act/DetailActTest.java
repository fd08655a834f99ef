/*
 * Tests the article detail screen against the local HTTP server. setUp waits for the main
 * activity's first tab to list three rows. Each test clicks a row and builds the detail activity
 * from the intent that was started. The tests cover the parsed title, author, date, text and
 * images, the attachment sheet's download, open and delete cycle, the offline and empty-URL
 * failures, and refusal of an attachment name that points outside the download folder.
 * Config.networkAvailable is a shared static, so tearDown restores it for later tests.
 */
package wang.xiaop.ycu_mini.act;

import static android.os.Environment.DIRECTORY_DOWNLOADS;
import static android.os.Environment.getExternalStoragePublicDirectory;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import co.mobiwise.library.ProgressLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.update.UmengUpdateAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;

import wang.xiaop.ycu_mini.R;
import wang.xiaop.ycu_mini.SiteServer;
import wang.xiaop.ycu_mini.config.Config;
import wang.xiaop.ycu_mini.model.Link;

@RunWith(RobolectricTestRunner.class)
public class DetailActTest {

    /**
     * Absolute URL of the attachment; through the proxy it is served from
     * stubs/site/upload/sign.txt.
     */
    static final String SIGN = "http://www.ycu.edu.cn/upload/sign.txt";
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        SiteServer.start();
        UmengUpdateAgent.setUpdateListener(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // open picks rows by child index, so the list must already hold its three rows.
        assertTrue(SiteServer.await(() -> main.fragments.get(0).adapter.getItemCount() == 3));
    }

    @After
    public void tearDown() {
        Config.networkAvailable = true;
    }

    /**
     * getNextStartedActivity takes the intent from the shadow's queue, so each call needs its own
     * row click; the detail activity is built from that intent.
     */
    YCU_Detail_act open(int row) {
        ((RecyclerView) main.findViewById(R.id.fragment1_recyclerview)).getChildAt(row).performClick();
        return Robolectric.buildActivity(YCU_Detail_act.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * The title is filled only after the page has been fetched and parsed; once it is set, the
     * loading view must already be hidden.
     */
    YCU_Detail_act loaded(int row) throws Exception {
        YCU_Detail_act a = open(row);
        View loading = a.findViewById(R.id.ycu_detail_loading);
        assertTrue(SiteServer.await(() -> a.titleView.length() > 0));
        assertEquals(View.GONE, loading.getVisibility());
        return a;
    }

    /**
     * Expands the fab to show the attachment list, then idles the main looper so the list lays out
     * its rows before row i is read.
     */
    static View row(YCU_Detail_act a, int i) {
        a.fab.performClick();
        shadowOf(getMainLooper()).idle();
        return ((RecyclerView) a.findViewById(R.id.ycu_detail_menu)).getChildAt(i);
    }

    /**
     * Returns the resource id the down button's drawable came from, which shows the row's state:
     * down_light before a download, folder_light once the file exists.
     */
    static int icon(View row) {
        return shadowOf(((ImageButton) row.findViewById(R.id.ycu_detail_img_down)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void articleShowsTextImagesAndAttachmentFab() throws Exception {
        YCU_Detail_act a = loaded(0);
        assertEquals("关于2026年冬季运动会报名的通知", a.titleView.getText().toString());
        assertEquals("宣传部", a.authorView.getText().toString().trim());
        assertEquals("2026-12-01", a.timeView.getText().toString().trim());
        assertTrue(a.contentView.getText().toString().contains("学院定于12月20日举行冬季运动会"));
        ViewGroup images = (ViewGroup) a.findViewById(R.id.ycu_detail_imgs);
        assertEquals(1, images.getChildCount());
        assertTrue(images.getChildAt(0) instanceof SimpleDraweeView);
        // The image view loads its picture on its own; the test only checks that the server was
        // asked for it.
        assertTrue(SiteServer.await(() -> SiteServer.requests.contains("/upload/pic.png")));
        assertEquals(View.VISIBLE, a.fab.getVisibility());
        // The first click expands the sheet; back must collapse it without finishing, and the home
        // menu item then finishes.
        a.fab.performClick();
        a.onBackPressed();
        assertFalse(a.bottomSheet.isFabExpanded() || a.isFinishing());
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());

        // The second article has no images, and its fab stays hidden.
        YCU_Detail_act other = loaded(1);
        assertEquals(0, ((ViewGroup) other.findViewById(R.id.ycu_detail_imgs)).getChildCount());
        assertEquals(View.GONE, other.fab.getVisibility());
    }

    @Test
    public void offlineOrEmptyUrlOnlyToasts() {
        // Comparing the first article's request count before and after shows that neither failure
        // case reaches the server.
        int before = Collections.frequency(SiteServer.requests, "/A20261201.html");
        Config.networkAvailable = false;
        open(0);
        assertEquals("请求失败了！", ShadowToast.getTextOfLatestToast());
        Config.networkAvailable = true;
        ShadowToast.reset();
        // An empty url extra must fail the same way, even while the network flag says online.
        Robolectric.buildActivity(YCU_Detail_act.class, new Intent().putExtra("url", "")).setup();
        assertEquals("请求失败了！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Collections.frequency(SiteServer.requests, "/A20261201.html"));
    }

    @Test
    public void attachmentDownloadsOpensAndDeletes() throws Exception {
        YCU_Detail_act a = loaded(0);
        View row = row(a, 0);
        assertEquals("报名表.txt", ((TextView) row.findViewById(R.id.ycu_detail_tv)).getText().toString());
        View down = row.findViewById(R.id.ycu_detail_img_down), trash = row.findViewById(R.id.ycu_detail_img_trash);
        assertEquals(R.drawable.down_light, icon(row));
        assertEquals(View.INVISIBLE, trash.getVisibility());
        int before = Collections.frequency(SiteServer.requests, "/upload/sign.txt");
        // Clicked twice, yet the count checked at the end rises by exactly one, so the second
        // click must not fetch again.
        down.performClick();
        down.performClick();
        // ProgressLayout keeps its progress in a private field, read here by reflection to sample
        // it during the download.
        Field progress = ProgressLayout.class.getDeclaredField("progress");
        progress.setAccessible(true);
        ShadowLooper looper = shadowOf(getMainLooper());
        int max = 0;
        // Runs main-looper tasks one at a time, sleeping 10 ms when the queue is idle, until the
        // trash button shows or 10 s pass. Sampling after every task is what lets the peak of 100
        // be seen before progress returns to 0.
        for (long end = System.currentTimeMillis() + 10000; trash.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            if (looper.isIdle()) {
                Thread.sleep(10);
            } else {
                looper.runOneTask();
            }
            max = Math.max(max, progress.getInt(row));
        }
        assertEquals(100, max);
        assertEquals(0, progress.getInt(row));
        assertEquals(R.drawable.folder_light, icon(row));
        // The file is saved as Downloads/ycu/ plus the attachment name, and its bytes must match
        // the served stub.
        File file = new File(getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS), "ycu/报名表.txt");
        assertArrayEquals(Files.readAllBytes(new File("stubs/site/upload/sign.txt").toPath()), Files.readAllBytes(file.toPath()));

        // Once the file exists, the same button opens it with ACTION_VIEW, a file URI and the
        // text/plain type.
        down.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(file), open.getData());
        assertEquals("text/plain", open.getType());
        // From here on Robolectric rejects intents that no activity resolves, so the next open
        // fails and must show the error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        down.performClick();
        assertEquals("打开文件出现了异常！", ShadowToast.getTextOfLatestToast());

        // Deleting asks for confirmation first; idling after the positive click runs the posted UI
        // updates.
        trash.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        looper.idle();
        assertFalse(file.exists());
        assertEquals("删除文件成功了！", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.down_light, icon(row));
        assertEquals(View.INVISIBLE, trash.getVisibility());
        assertEquals(before + 1, Collections.frequency(SiteServer.requests, "/upload/sign.txt"));
    }

    @Test
    public void nameLeavingTheFolderIsRefused() throws Exception {
        // Creates Downloads/x, the file that the name ../x reaches from the ycu folder, so it
        // already exists when the row is bound.
        File outside = new File(getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS), "x");
        outside.getParentFile().mkdirs();
        outside.createNewFile();
        YCU_Detail_act a = loaded(0);
        // Adds a second attachment row with that name and the real file's URL; it becomes row 1.
        a.menuAdapter.addItems(Collections.singletonList(new Link("../x", SIGN)));
        View row = row(a, 1), trash = row.findViewById(R.id.ycu_detail_img_trash);
        // Although the resolved path exists, the row gets no trash listener and stays in its
        // download state.
        assertFalse(trash.hasOnClickListeners());
        assertEquals(View.INVISIBLE, trash.getVisibility());
        assertEquals(R.drawable.down_light, icon(row));
        row.findViewById(R.id.ycu_detail_img_down).performClick();
        assertEquals("下载出错了！", ShadowToast.getTextOfLatestToast());
        // The refused download leaves no task registered for the URL.
        assertNull(a.menuAdapter.downloads.findByUrl(SIGN));
    }
}
