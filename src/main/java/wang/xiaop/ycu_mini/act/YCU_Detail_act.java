/*
 * Shows one article. onCreate binds the views, sets up a bottom-sheet menu list driven by
 * MenuAdapter behind a FAB that starts hidden, and requests the page given by the "url" intent
 * extra. The request goes out only when Config.networkAvailable is set, with the response handed
 * to DetailResponseListener. addImages turns a list of image URLs into Fresco views appended to a
 * container, and hideLoading removes the loading indicator. Back first collapses the menu sheet,
 * and the toolbar's up arrow finishes the activity.
 */
package wang.xiaop.ycu_mini.act;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bowyer.app.fabtransitionlayout.BottomSheetLayout;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.mingle.widget.LoadingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wang.xiaop.ycu_mini.R;
import wang.xiaop.ycu_mini.act.fragment.BaseActivity;
import wang.xiaop.ycu_mini.config.Config;
import wang.xiaop.ycu_mini.network.HttpClient;
import wang.xiaop.ycu_mini.network.request.ContentErrorCallback;
import wang.xiaop.ycu_mini.view.LoadingProgressView;

public class YCU_Detail_act extends BaseActivity {
    TextView titleView, timeView, contentView, authorView;
    private LinearLayout imageContainer;
    FloatingActionButton fab;
    BottomSheetLayout bottomSheet;
    private RecyclerView menuList;
    MenuAdapter menuAdapter;
    private LoadingView loadingView;
    String url = "";


    private void setupToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        final android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void loadArticle(String url) {
        // A request needs both the global network flag set by MainActivity and a non-empty url;
        // otherwise a toast shows and the loading view is not shown.
        if (Config.networkAvailable && url.length() >= 1) {
            showLoading();
            Map<String, String> headers = new HashMap<>();
            headers.put("Host", "www.ycu.edu.cn");
            headers.put("Connection", "keep-alive");
            headers.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
            headers.put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/42.0.2311.90 Safari/537.36");
            // Success goes to DetailResponseListener, which holds this activity; errors go to
            // ContentErrorCallback, which is built without any reference to it.
            HttpClient.get(url, headers, new DetailResponseListener(this), new ContentErrorCallback());
        } else {
            Toast.makeText(this, "请求失败了！", Toast.LENGTH_LONG).show();
        }
    }

    void addImages(List<String> images) {
        for (int i = 0; i < images.size(); i++) {
            Uri uri;
            try {
                // If parsing throws, that entry is skipped and the rest of the list still loads.
                uri = Uri.parse(images.get(i));
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }

            // Each image is 350 px tall and fills the parent's width.
            int height = 350;
            SimpleDraweeView draweeView = new SimpleDraweeView(this);
            // FILL_PARENT is the older name for MATCH_PARENT.
            final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, height);
            // Each view gets its own listener bound to it.
            ImageLoadListener controllerListener = new ImageLoadListener(this, draweeView);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            AbstractDraweeController controller = controllerBuilder.setImageRequest(request)
                    .setTapToRetryEnabled(true).setControllerListener(controllerListener).build();
            // Padding is 10 px left and right and 5 px top and bottom, inside the 350 px height.
            draweeView.setPadding(10, 5, 10, 5);
            draweeView.setLayoutParams(layoutParams);
            draweeView.setController(controller);

            // Fades in over 350 ms, shows a fit-centre placeholder meanwhile and draws
            // LoadingProgressView as the progress drawable.
            GenericDraweeHierarchy hierarchy =
                    new GenericDraweeHierarchyBuilder(getResources()).
                            setFadeDuration(350).setPlaceholderImage(getResources().getDrawable(R.drawable.placeholder), ScalingUtils.ScaleType.FIT_CENTER).
                            setProgressBarImage(new LoadingProgressView()).
                            build();
            draweeView.setHierarchy(hierarchy);
            // Views are appended in list order, and skipped entries leave no gap.
            imageContainer.addView(draweeView);
        }
    }

    private void initViews() {
        setupToolbar((Toolbar) findViewById(R.id.toolbar), "文章详情");
        titleView = (TextView) findViewById(R.id.ycu_detail_title);
        timeView = (TextView) findViewById(R.id.ycu_detail_time);
        authorView = (TextView) findViewById(R.id.ycu_detail_author);
        contentView = (TextView) findViewById(R.id.ycu_detail_content);
        bottomSheet = (BottomSheetLayout) findViewById(R.id.ycu_detail_bottom_sheet);
        menuList = (RecyclerView) findViewById(R.id.ycu_detail_menu);
        fab = (FloatingActionButton) findViewById(R.id.ycu_detail_fab);
        imageContainer = (LinearLayout) findViewById(R.id.ycu_detail_imgs);
        loadingView = (LoadingView) findViewById(R.id.ycu_detail_loading);

        // initMenu uses fab, bottomSheet, menuList and loadingView, so they are bound first.
        initMenu();
    }

    private void initMenu() {
        // The FAB starts hidden.
        fab.setVisibility(View.GONE);
        menuAdapter = new MenuAdapter(this);
        // Vertical orientation, not reversed
        DetailLayoutManager layoutManager = new DetailLayoutManager(this, this, LinearLayoutManager.VERTICAL, false);
        menuList.setLayoutManager(layoutManager);
        menuList.setAdapter(menuAdapter);
        // Ties the FAB to the sheet; onBackPressed checks isFabExpanded on this layout.
        bottomSheet.setFab(fab);
        fab.setOnClickListener(new MenuFabClickListener(this));
        loadingView.setLoadingText("正在努力的加载中...");
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Package-private, unlike showLoading, so other classes in this package can call it.
     */
    final void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back collapses an open menu sheet instead of leaving.
        if (bottomSheet.isFabExpanded()) {
            bottomSheet.contractFab();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ycu_detail);
        initViews();

        // getStringExtra returns null when the extra is absent.
        url = getIntent().getStringExtra("url");
        loadArticle(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated here, so the up arrow is the only action item handled.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Falls through to the superclass call after finishing.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
