/*
 * Lists an article's attachment links. It binds each row as downloaded or downloadable depending
 * on whether the file already exists under the public Downloads folder's ycu subfolder. It also
 * keeps the registry of running downloads, which links the download manager's callbacks back to
 * rows. DownloadListener, DeleteClickListener and OpenFileListener call back into this adapter to
 * swap a row between states.
 */
package wang.xiaop.ycu_mini.act;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import co.mobiwise.library.ProgressLayout;

import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import wang.xiaop.ycu_mini.App;
import wang.xiaop.ycu_mini.R;
import wang.xiaop.ycu_mini.model.Link;
import wang.xiaop.ycu_mini.util.FileUtil;
import wang.xiaop.ycu_mini.util.ViewFinder;

/**
 * 菜单的适配器。
 */
class MenuAdapter extends RecyclerView.Adapter {

    final YCU_Detail_act activity;
    /**
     * 布局加载器。
     */
    LayoutInflater inflater;
    /**
     * 菜单项的数据源。
     */
    private List<Link> items = new ArrayList<>();
    /**
     * 下载列表。
     */
    ItemRegistry downloads = new ItemRegistry(this);
    /**
     * 文件下载器。
     */
    ThinDownloadManager downloader = new ThinDownloadManager();

    MenuAdapter(YCU_Detail_act activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * 绑定已经下载的状态。
     *
     * @param down 下载按钮（到时候通过他来显示文件夹）
     * @param del  删除按钮
     * @param file 打开的文件
     */
    final void bindDownloaded(ImageButton down, ImageButton del, File file) {
        down.setImageResource(R.drawable.folder_light);
        del.setVisibility(View.VISIBLE);
        //绑定监听
        down.setOnClickListener(new OpenFileListener(this, file));
    }

    /**
     * 绑定下载中的状态。
     */
    final void bindDownloading(MenuViewHolder holder, Link link, ImageButton down, ImageButton del, ProgressLayout progressLayout) {
        // Delete is hidden while a row has no local file, and a tap on the download button starts
        // or attaches to a download.
        down.setImageResource(R.drawable.down_light);
        del.setVisibility(View.INVISIBLE);
        //绑定监听
        down.setOnClickListener(new DownloadClickListener(this, link, holder, progressLayout));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.act_ycu_detail_menu_item, parent, false);

        return new MenuViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View item = holder.itemView;
        Link link = items.get(position);

        ImageButton down = (ImageButton) ViewFinder.findViewCached(item, R.id.ycu_detail_img_down);
        ImageButton del = (ImageButton) ViewFinder.findViewCached(item, R.id.ycu_detail_img_trash);
        TextView tt = (TextView) ViewFinder.findViewCached(item, R.id.ycu_detail_tv);
        ProgressLayout progressLayout = (ProgressLayout) ViewFinder.findViewCached(item, R.id.ycu_detail_progressLayout);
        tt.setText(link.getText());

        // The file name is the link's text, so the target depends only on that text, and two links
        // with the same text share one file.
        File baseDir = new File(FileUtil.getPublicDirectory(App.getContext(), Environment.DIRECTORY_DOWNLOADS) + "/ycu/");
        File file = new File(FileUtil.getPublicDirectory(App.getContext(), Environment.DIRECTORY_DOWNLOADS) + "/ycu/" + link.getText());
        // When the link text resolves outside the ycu folder, e.g. "../x", the row gets no delete
        // action and is never shown as downloaded.
        boolean inside = isInsideDirectory(baseDir, file);
        //删除文件监听
        if (inside) {
            del.setOnClickListener(new DeleteClickListener(this, file, holder, link, down, del, progressLayout));
        } else {
            del.setOnClickListener(null);
        }
        if (inside && file.exists()) {
            bindDownloaded(down, del, file);

        } else {
            //看他是否已经在下载队列了，如果是则更新对应的ViewHolder和进度条
            DownloadTask taskByUrl = downloads.findByUrl(link.getUrl());
            if (taskByUrl != null) {
                // When RecyclerView rebinds a row to a link that is still downloading, the task is
                // pointed at the new holder and progress bar, so progress and completion reach the
                // visible row.
                taskByUrl.holder = (MenuViewHolder) holder;
                taskByUrl.progressLayout = progressLayout;
            }
            bindDownloading((MenuViewHolder) holder, link, down, del, progressLayout);
        }


    }

    /**
     * Null input is ignored. Items are appended, never replaced, so each call adds to what is
     * already shown.
     */
    public void addItems(List<Link> items) {
        if (items != null) {
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }

    }

    /**
     * Both paths are resolved canonically first, so "." and ".." segments cannot pass the prefix
     * test. The separator is appended so a sibling such as "ycu2" does not match "ycu". An
     * IOException counts as outside.
     */
    private static boolean isInsideDirectory(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
