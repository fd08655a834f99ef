/*
 * Tests the main screen against the local HTTP server. setUp waits until the first tab holds three
 * items and is no longer loading. The tests cover the tab titles and rows, first-page caching,
 * pull-to-refresh, loading the next page, the offline banner and reconnect, back handling, the
 * about screen, sharing, the update menu and the feedback dialog. tearDown clears
 * SiteServer.overrides, so a 404 or an update body set by one test does not leak into the next.
 */
package wang.xiaop.ycu_mini.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pgyersdk.views.LayoutVariantView;
import com.umeng.update.UmengUpdateAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;

import wang.xiaop.ycu_mini.R;
import wang.xiaop.ycu_mini.SiteServer;
import wang.xiaop.ycu_mini.config.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Path of the first tab's first page; its next page is the same name with _2.
     */
    static final String PAGE = "/B20110603182356.html";
    MainActivity activity;
    NewsListFragment tab;

    @Before
    public void setUp() throws Exception {
        SiteServer.start();
        UmengUpdateAgent.setUpdateListener(null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab = activity.fragments.get(0);
        // Waiting for loading to finish as well keeps a late first-page response from landing in
        // the middle of a test.
        assertTrue(SiteServer.await(() -> tab.adapter.getItemCount() == 3 && !tab.adapter.isLoading()));
    }

    @After
    public void tearDown() {
        SiteServer.overrides.clear();
    }

    /**
     * The request log keeps growing, so tests compare counts against a value taken earlier instead
     * of fixed numbers.
     */
    static int count(String path) {
        return Collections.frequency(SiteServer.requests, path);
    }

    /**
     * SwipeRefreshLayout offers no public way to fire its listener, so the private mListener is
     * read by reflection and onRefresh is called directly, skipping the gesture.
     */
    void refresh() throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.fragment1_swiperefresh))).onRefresh();
    }

    /**
     * Sets the active network on the shadow manager, broadcasts CONNECTIVITY_ACTION so the
     * activity's receiver reacts, and idles the main looper so that handler runs before returning.
     */
    void setNetwork(NetworkInfo info) {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsLoadTheirPagesAndCacheTheFirst() throws Exception {
        assertEquals("学院", activity.getSupportActionBar().getTitle());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.main_tab_layout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("实践教学", tabs.getTabAt(4).getText());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.fragment1_recyclerview);
        TextView name = (TextView) list.getChildAt(1).findViewById(R.id.news_item_name);
        TextView size = (TextView) list.getChildAt(1).findViewById(R.id.news_item_size);
        assertEquals("图书馆延长开放时间", name.getText().toString());
        assertEquals("2026-12-02", size.getText().toString());
        assertEquals("http://www.ycu.edu.cn/A20261202.html", tab.adapter.getItems().get(1).getUrl());
        // Page tracking must have logged the start of the first tab's page.
        assertTrue(ShadowLog.getLogsForTag("TCAgent").stream().anyMatch(log -> log.msg.equals("onPageStart 学院新闻")));

        // The first tab writes its fetched page to cacheFile in the background; the test waits
        // until it has content.
        File cache = tab.cacheFile;
        assertTrue(SiteServer.await(() -> cache.length() > 0));
        // An empty override makes the server answer 404 for the first page, so a new activity can
        // fill its first tab only from the cache.
        SiteServer.overrides.put(PAGE, new byte[0]);
        int before = count(PAGE);
        NewsListFragment next = Robolectric.buildActivity(MainActivity.class).setup().get().fragments.get(0);
        assertTrue(SiteServer.await(() -> count(PAGE) > before));
        // The failed request finishes on a worker; the sleep and idle give it time to post its
        // result before the list is checked for the three cached items.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, next.adapter.getItemCount());
        assertEquals("我院举行2026年冬季运动会", next.adapter.getItems().get(0).getName());
    }

    @Test
    public void pullReloadsAndReplacesTheFirstPage() throws Exception {
        int before = count(PAGE);
        refresh();
        assertTrue(SiteServer.await(() -> count(PAGE) > before && !tab.adapter.isLoading()));
        // A refresh must replace the first page, not append to it, so the count stays at 3.
        assertEquals(3, tab.adapter.getItemCount());
    }

    /**
     * Drags upward from y=200 to y=50 over 200 ms, which scrolls the list far enough to trigger
     * loading more.
     */
    static void swipeUp(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 50, 0));
    }

    @Test
    public void loadMoreAppendsTheNextPageThenStops() throws Exception {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.fragment1_recyclerview);
        swipeUp(list);
        // The next page adds two items, so 3 becomes 5.
        assertTrue(SiteServer.await(() -> tab.adapter.getItemCount() == 5 && !tab.adapter.isLoading()));
        assertEquals("校园开放日活动顺利举行", tab.adapter.getItems().get(4).getName());
        int requests = SiteServer.requests.size();
        // After the last page, a further swipe must fetch nothing. await with a condition that is
        // never true pumps the looper for the full 10 s, so any late request would be logged
        // before the size is compared.
        swipeUp(list);
        SiteServer.await(() -> false);
        assertEquals(requests, SiteServer.requests.size());
    }

    @Test
    public void offlineShowsTheBannerAndOnlineReloads() throws Exception {
        View banner = activity.findViewById(R.id.main_conn_failed);
        // A null active network counts as offline.
        setNetwork(null);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertFalse(Config.networkAvailable);
        int before = SiteServer.requests.size();
        // Refreshing while offline must only toast and make no request.
        refresh();
        assertEquals("没有检测到网络连接", ShadowToast.getTextOfLatestToast());
        assertEquals(before, SiteServer.requests.size());

        // The banner opens a dialog whose positive button starts the wireless settings screen.
        banner.performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(Config.networkAvailable);
        // Each tab whose view exists reloads its current page: the first tab's is its next page by now.
        assertTrue(SiteServer.await(() -> SiteServer.requests.subList(before, SiteServer.requests.size()).contains("/B20110603182356_2.html")));
    }

    @Test
    public void backClosesTheSheetThenAsksAgainBeforeExit() {
        // The first back collapses the share toolbar; the second shows the press-again toast.
        // Neither may finish the activity.
        activity.findViewById(R.id.main_fab_shar).performClick();
        assertTrue(activity.fabToolbar.isFabExpanded());
        activity.onBackPressed();
        assertFalse(activity.fabToolbar.isFabExpanded());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        shadowOf(activity).clickMenuItem(R.id.action_about);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        About_act about = Robolectric.buildActivity(About_act.class, intent).setup().get();
        // The about screen's content is a single TextView with the app name and version on two
        // lines.
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("YCU新闻\n版本 1.0", text.getText().toString());
    }

    @Test
    public void eachShareButtonSharesTheAppText() {
        // Parallel arrays: button i must log the share target names[i], followed by a space.
        int[] buttons = {R.id.main_shar_wechat, R.id.main_shar_pengyouquan, R.id.main_shar_qq, R.id.main_shar_zone, R.id.main_shar_weibo};
        String[] names = {"Wechat", "WechatMoments", "QQ", "QZone", "SinaWeibo"};
        for (int i = 0; i < buttons.length; i++) {
            // Logs and toasts are cleared on each pass, so get(0) and the latest toast belong to
            // this button.
            ShadowLog.clear();
            ShadowToast.reset();
            activity.findViewById(R.id.main_fab_shar).performClick();
            activity.findViewById(buttons[i]).performClick();
            assertFalse(activity.fabToolbar.isFabExpanded());
            // Idling runs the posted share result that produces the success toast.
            shadowOf(Looper.getMainLooper()).idle();
            String shared = ShadowLog.getLogsForTag("ShareSDK").get(0).msg;
            assertTrue(shared, shared.startsWith(names[i] + " ") && shared.contains("text=" + activity.getString(R.string.share_info))
                    && shared.contains("title=YCU新闻") && shared.contains("titleUrl=http://www.ycu.edu.cn/"));
            assertEquals("分享成功了！", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void updateMenuShowsTheDialogOrSaysUpToDate() throws Exception {
        // versionCode 2 makes the check find a newer version, so a dialog appears whose title
        // carries the version name 1.1.
        SiteServer.overrides.put("/update.json", "{\"versionCode\": 2, \"versionName\": \"1.1\", \"updateLog\": \"新功能\", \"path\": \"http://www.ycu.edu.cn/upload/ycu_mini.apk\"}".getBytes("UTF-8"));
        shadowOf(activity).clickMenuItem(R.id.action_update);
        assertTrue(SiteServer.await(() -> ShadowDialog.getLatestDialog() != null));
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString().contains("1.1"));

        // With the override cleared, the update path gets the stub file or a 404, and the expected
        // outcome is the up-to-date toast.
        SiteServer.overrides.clear();
        shadowOf(activity).clickMenuItem(R.id.action_update);
        assertTrue(SiteServer.await(() -> "已经是最新版本了！".equals(ShadowToast.getTextOfLatestToast())));

        // Calls the listener directly with status codes 2 and 3 to check their toasts without
        // contacting the server.
        UpdateListener listener = new UpdateListener(activity);
        listener.onUpdateReturned(2, null);
        assertEquals("没有wifi连接， 只在wifi下更新", ShadowToast.getTextOfLatestToast());
        listener.onUpdateReturned(3, null);
        assertEquals("网络请求超时了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackShowsTheVoicePanel() {
        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(dialog, LayoutVariantView.class));
    }

    /**
     * Depth-first search that reports whether any view in the tree is an instance of type.
     */
    static boolean find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), type)) {
                    return true;
                }
            }
        }
        return false;
    }
}
