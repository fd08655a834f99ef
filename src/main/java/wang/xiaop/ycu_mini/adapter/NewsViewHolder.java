/*
 * Finds the name and size views of a news row. When the row is clicked, it opens YCU_Detail_act
 * with the URL of the item bound to it.
 */
package wang.xiaop.ycu_mini.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import wang.xiaop.ycu_mini.R;
import wang.xiaop.ycu_mini.act.YCU_Detail_act;
import wang.xiaop.ycu_mini.model.FileItem;

/**
 * 新闻列表的ViewHolder，点击打开新闻详情。
 */
class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final NewsAdapter adapter;
    final TextView nameView;
    final TextView sizeView;
    /**
     * Set by onBindViewHolder on every bind, and null until the first bind.
     */
    FileItem item;

    NewsViewHolder(NewsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        nameView = (TextView) view.findViewById(R.id.news_item_name);
        sizeView = (TextView) view.findViewById(R.id.news_item_size);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, YCU_Detail_act.class);
        // The detail screen receives the URL under the "url" extra. The activity is started from
        // the adapter's context.
        intent.putExtra("url", item.getUrl());
        adapter.context.startActivity(intent);
    }
}
