/*
 * Backs a RecyclerView with its own list of FileItem. Each item is bound to a news_item row
 * through NewsViewHolder. setItems replaces the contents and addItems appends to them, and both
 * refresh every row. The loading flag is only stored, for callers to read back.
 */
package wang.xiaop.ycu_mini.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import wang.xiaop.ycu_mini.R;
import wang.xiaop.ycu_mini.model.FileItem;

/**
 * 新闻列表的适配器，持有自己的数据列表。
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsViewHolder> {

    final Context context;
    /**
     * Never replaced, only cleared and refilled. getItems therefore returns this live list, and
     * changes made through it are not announced to the view.
     */
    private final List<FileItem> items = new ArrayList<>();
    /**
     * 是否正在加载。
     */
    private boolean loading = false;

    public NewsAdapter(Context context) {
        this.context = context;
    }

    /**
     * 复制一份数据，调用者之后可以清空它的列表。
     */
    public void setItems(List<FileItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public List<FileItem> getItems() {
        return items;
    }

    public void addItems(List<FileItem> items) {
        this.items.addAll(items);
        // Refreshes every row, not just the inserted range, so scroll position is kept but there
        // is no insert animation.
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        // Only stores the flag. It triggers no redraw.
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(this, LayoutInflater.from(context).inflate(R.layout.news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        FileItem item = items.get(position);
        // The holder keeps the bound item, so a later click opens whichever item was bound last.
        holder.item = item;
        holder.nameView.setText(item.getName());
        holder.sizeView.setText(item.getSize());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
