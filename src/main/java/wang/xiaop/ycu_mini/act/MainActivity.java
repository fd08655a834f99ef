/*
 * Builds the main screen: a toolbar, five scrollable news tabs backed by NewsListFragment pages in
 * a ViewPager, a share button that expands a bottom sheet with five share targets, and a banner
 * for lost connectivity. onCreate wires these in a fixed order and starts ShareSDK, which
 * onDestroy stops again. onNetworkStateChanged, a hook from BaseActivity, toggles the banner, the
 * global Config.networkAvailable flag and the connection flag of every fragment in the list. Menu
 * actions run an update check, open the about screen or show the feedback dialog.
 */
package wang.xiaop.ycu_mini.act;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.bowyer.app.fabtransitionlayout.BottomSheetLayout;
import com.pgyersdk.feedback.PgyFeedback;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

import wang.xiaop.ycu_mini.R;
import wang.xiaop.ycu_mini.act.fragment.BaseActivity;
import wang.xiaop.ycu_mini.config.Config;

public class MainActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    BottomSheetLayout fabToolbar;
    private FloatingActionButton shareFab;
    private Toolbar toolbar;
    private long lastBackTime;
    private TextView connFailedView;
    private View.OnClickListener shareClickListener;
    PlatformActionListener platformListener;
    /**
     * Filled by initTabs in tab order, so each fragment's index matches its position.
     */
    List<NewsListFragment> fragments = new ArrayList<>();

    private void initTabs() {
        tabLayout = (TabLayout) findViewById(R.id.main_tab_layout);
        // Indexes 0 to 4 follow the order in which the tabs are added.
        fragments.add(NewsListFragment.newInstance(0, "学院新闻", "http://www.ycu.edu.cn/B20110603182356.html"));
        fragments.add(NewsListFragment.newInstance(1, "通知通告", "http://www.ycu.edu.cn/B20110603182545.html"));
        fragments.add(NewsListFragment.newInstance(2, "系部信息", "http://www.ycu.edu.cn/B20110603182721.html"));
        fragments.add(NewsListFragment.newInstance(3, "学术动态", "http://www.ycu.edu.cn/B20110603182734.html"));
        fragments.add(NewsListFragment.newInstance(4, "实践教学", "http://www.ycu.edu.cn/B20110603182744.html"));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager = (ViewPager) findViewById(R.id.main_pager);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter has to be
        // set first.
        viewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }


    private void initShareFab() {
        fabToolbar = (BottomSheetLayout) findViewById(R.id.main_fabToolbar);
        shareFab = (FloatingActionButton) findViewById(R.id.main_fab_shar);
        // Ties the button to the sheet so it expands from it; onBackPressed later checks
        // isFabExpanded on the same layout.
        fabToolbar.setFab(shareFab);
        shareFab.setOnClickListener(new ShareFabClickListener(this));
        // One listener instance serves all five share target views.
        shareClickListener = new ShareClickListener(this);
        findViewById(R.id.main_shar_wechat).setOnClickListener(shareClickListener);
        findViewById(R.id.main_shar_pengyouquan).setOnClickListener(shareClickListener);
        findViewById(R.id.main_shar_qq).setOnClickListener(shareClickListener);
        findViewById(R.id.main_shar_weibo).setOnClickListener(shareClickListener);
        findViewById(R.id.main_shar_zone).setOnClickListener(shareClickListener);
    }

    private void initToolbar() {
        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("学院");
    }

    private void openAbout() {
        startActivity(new Intent(this, About_act.class));
    }

    private void checkUpdate() {
        /*** 设置更新状态回调接口 */
        UmengUpdateAgent.setUpdateListener(new UpdateListener(this));
        UmengUpdateAgent.forceUpdate(this);
    }

    private void showFeedback() {
        PgyFeedback.getInstance().showDialog(this, false);
    }

    private void initShareSdk() {
        ShareSDK.initSDK(this);
        // Kept in a package-private field so code in this package can pass it along with share
        // actions.
        platformListener = new ShareResultListener(this);
    }


    @Override
    protected void onNetworkStateChanged(NetworkInfo.State state, NetworkInfo info) {
        super.onNetworkStateChanged(state, info);
        // A null state takes the else branch and counts as disconnected. Both branches use
        // connFailedView, which onCreate assigns only after the tabs exist.
        if (state != null && state.equals(NetworkInfo.State.CONNECTED)) {
            connFailedView.setVisibility(View.GONE);
            // YCU_Detail_act reads this flag before it requests an article.
            Config.networkAvailable = true;
            for (NewsListFragment fragment : fragments
                    ) {
                fragment.setConnected(true);
            }
        } else {
            connFailedView.setVisibility(View.VISIBLE);
            Config.networkAvailable = false;
            for (NewsListFragment fragment : fragments
                    ) {
                fragment.setConnected(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only collapses an open share sheet.
        if (fabToolbar.isFabExpanded()) {
            fabToolbar.contractFab();
        } else {
            // A second press within two seconds exits the app
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                // Example: lastBackTime 0 and a press at 10000 ms gives a gap over 2000, so the
                // toast shows and 10000 is stored. A press at 11500 ms gives a gap of 1500, so the
                // activity finishes.
                lastBackTime = System.currentTimeMillis();
            } else {
                finish();
                // Ends the whole process after finishing the activity.
                System.exit(0);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initTabs must run before the banner view is bound, because it fills the fragment list
        // that network callbacks walk.
        initTabs();
        initShareFab();
        initToolbar();
        initShareSdk();
        // Checks for updates on every launch, without the callback that the menu path registers.
        UmengUpdateAgent.update(this);
        connFailedView = (TextView) findViewById(R.id.main_conn_failed);
        connFailedView.setOnClickListener(new ConnFailedClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // ShareSDK is stopped before the superclass teardown.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Handled items return true to consume the event; other ids fall through to the
        // superclass.
        if (id == R.id.action_update) {
            checkUpdate();
            return true;
        } else if (id == R.id.action_about) {
            openAbout();
            return true;
        } else if (id == R.id.action_feedback) {
            showFeedback();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
