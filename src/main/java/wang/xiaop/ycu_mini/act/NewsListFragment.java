/*
 * Shows one news category as a list of FileItem entries in a RecyclerView, with pull-to-refresh
 * and scroll-triggered loading. The list is first filled from a serialized FileList cache file and
 * then refreshed from the network. newInstance stores the page URL, title and index on the
 * instance. onCreateView builds the view once, derives the cache file from the page URL, loads the
 * cache and starts the first request. loadPage sends a GET with browser-style headers, and the
 * results go to ContentResponseListener and ContentErrorListener. currentUrl records the last
 * requested page so setConnected can reload it, and saveCache writes on a separate thread.
 */
package wang.xiaop.ycu_mini.act;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wang.xiaop.ycu_mini.R;
import wang.xiaop.ycu_mini.act.fragment.TrackedFragment;
import wang.xiaop.ycu_mini.adapter.NewsAdapter;
import wang.xiaop.ycu_mini.model.FileItem;
import wang.xiaop.ycu_mini.model.FileList;
import wang.xiaop.ycu_mini.network.HttpClient;
import wang.xiaop.ycu_mini.util.FileUtil;
import wang.xiaop.ycu_mini.util.Logger;
import wang.xiaop.ycu_mini.util.PathUtils;

public class NewsListFragment extends TrackedFragment {
    NewsAdapter adapter = null;
    String pageUrl = "";
    /**
     * Updated only when a request is actually sent; setConnected reloads this URL when the
     * connection returns.
     */
    String currentUrl = "";
    boolean refreshing = false;
    /**
     * Cached entries are appended here, and onCreateView hands this same list to the adapter.
     */
    List<FileItem> items = new ArrayList<>();
    File cacheFile = null;
    private int index = -1;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private View rootView;
    /**
     * Starts as true, so the first load in onCreateView goes ahead before any network callback
     * arrives.
     */
    private boolean connected = true;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created only on the first call and kept afterwards.
        if (adapter == null) {
            adapter = new NewsAdapter(getActivity());
            recyclerView.setAdapter(adapter);
        }

        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        // The scroll listener gets the layout manager so it can read the list position.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager));
    }

    private void loadCache() {
        List<FileItem> result = readCache(cacheFile);
        if (result != null) {
            Logger.debug("从缓存中读取了  " + result.size() + "   条数据");
            // Appends rather than replaces. Because onCreateView builds the view only once, this
            // runs once per instance.
            items.addAll(result);
        } else {
            Logger.debug("从缓存中没有读取到数据");
        }
    }

    private List<FileItem> readCache(File file) {
        try {
            // A missing file is logged as an error and falls through to the null return.
            if (file.exists()) {
                Logger.debug("开始读取缓存文件。路径为：" + file.getPath());
                FileInputStream inputStream = new FileInputStream(file);
                FileList result;
                try {
                    // Any failure, such as a corrupt file or an object that is not a FileList, is
                    // caught below and ends in the null return.
                    result = (FileList) new ObjectInputStream(inputStream)
                            .readObject();
                } finally {
                    // The finally block closes the stream even when readObject throws.
                    inputStream.close();
                }
                // An empty cached list also returns null, so loadCache treats it the same as a
                // missing file.
                if (result != null && result.getItems().size() > 0) {
                    return result.getItems();
                }
            } else {
                Logger.error("缓存文件不存在");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("缓存文件的数据为空！！");
        return null;
    }

    /**
     * Only index and title go into the arguments Bundle; pageUrl, currentUrl, pageName and index
     * are set directly on the instance.
     */
    public static NewsListFragment newInstance(int index, String str, String loadurl) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("title", str);
        fragment.pageUrl = loadurl;
        // pageName is declared in TrackedFragment.
        fragment.pageName = str;
        fragment.currentUrl = loadurl;
        fragment.index = index;
        fragment.setArguments(args);
        return fragment;
    }

    void loadPage(String url) {
        // When offline, no request is made; a toast shows and the refresh spinner stops.
        if (!connected) {
            Logger.error("没有网络连接，无法请求地址：" + url);
            Toast.makeText(getActivity(), "没有检测到网络连接", Toast.LENGTH_SHORT).show();
            setRefreshing(false);
        } else {
            setRefreshing(true);
            currentUrl = url;
            Map<String, String> headers = new HashMap<>();
            headers.put("Host", "www.ycu.edu.cn");
            headers.put("Connection", "keep-alive");
            headers.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
            headers.put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/42.0.2311.90 Safari/537.36");
            headers.put("Host", "www.ycu.edu.cn");
            // The response listener gets the requested url along with the fragment.
            HttpClient.get(url, headers, new ContentResponseListener(this, url), new ContentErrorListener(this));
        }
    }

    void saveCache(final List<FileItem> list, final File cacheFile) {
        // The parameter shadows the field. A null file skips the save, and the field stays null
        // until onCreateView has run.
        if (cacheFile != null) {
            // The write runs on a new thread so file I/O stays off the UI thread.
            Thread t = new Thread(new SaveCacheTask(this, cacheFile, list));
            t.start();
        }
    }

    void setRefreshing(boolean b) {
        // Needs swipeRefresh and adapter, which exist only after onCreateView.
        swipeRefresh.setRefreshing(b);
        adapter.setLoading(b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no view is created.
        if (container == null) {
            return null;
        }
        // The first inflated view is reused on later calls, so the cache load and the first fetch
        // happen once per instance.
        if (rootView != null) {
            // Do not inflate the view again
            return rootView;
        }

        final View view = inflater.inflate(R.layout.fragment1, container, false);
        // The cache file name is derived from the page URL, so each tab gets its own file.
        String name = PathUtils.toDottedPath(pageUrl);
        cacheFile = new File(FileUtil.getCacheDir(getActivity()) + "/" + name);
        loadCache();
        recyclerView = (RecyclerView) view.findViewById(R.id.fragment1_recyclerview);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.fragment1_swiperefresh);
        initRecyclerView();
        Logger.info(
                "Fragment_1-->onActivityCreated执行了：" + "第" + getArguments().getInt("index") + "个\n" + "recyclerView:  " + recyclerView.hashCode() + "\n" + "swipeRefreshLayout:  " + swipeRefresh.hashCode()
        );
        // The items are set before loadPage so cached entries show while the request runs.
        adapter.setItems(items);
        loadPage(pageUrl);
        rootView = view;
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
    }

    public void setConnected(boolean b) {
        connected = b;
        // Reloads only when connectivity returns and isVisible() holds. Going offline only records the
        // flag.
        if (isVisible() && b) {
            loadPage(currentUrl);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the kept view from its old parent; otherwise adding it to a new container in
        // onCreateView would throw IllegalStateException because it already has a parent.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
