package wang.xiaop.ycu_mini.act;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 详情布局管理器。
 */
class DetailLayoutManager extends LinearLayoutManager {

    final YCU_Detail_act activity;

    DetailLayoutManager(YCU_Detail_act activity, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.activity = activity;
    }

    /**
     * Since support library 23.2 a LinearLayoutManager measures itself and calls onMeasure before the
     * adapter's items reach the state; this class measures in onMeasure.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // menuAdapter.getItemCount() is the link count. With no links, the superclass measures as usual.
        if (activity.menuAdapter.getItemCount() < 1) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        } else {
            //用第一项的高度乘以项数作为列表的高度
            View view = recycler.getViewForPosition(0);
            if (view != null) {
                measureChild(view, widthSpec, heightSpec);
                int width = View.MeasureSpec.getSize(widthSpec);
                int height = view.getMeasuredHeight() * activity.menuAdapter.getItemCount();
                //带上父列表的宽高
                setMeasuredDimension(width, height);
            }
        }
    }
}
