package wang.xiaop.ycu_mini.act;

import android.content.Context;
import android.support.v7.widget.bl;
import android.support.v7.widget.de;
import android.support.v7.widget.dl;
import android.view.View;

/**
 * 详情布局管理器。
 */
class DetailLayoutManager extends bl {

    final YCU_Detail_act activity;

    DetailLayoutManager(YCU_Detail_act activity, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.activity = activity;
    }

    @Override
    public void a(de recycler, dl state, int widthSpec, int heightSpec) {
        // menuAdapter.a() is the link count. With no links, the superclass measures as usual.
        if (activity.menuAdapter.a() < 1) {
            super.a(recycler, state, widthSpec, heightSpec);
        } else {
            //用第一项的高度乘以项数作为列表的高度
            View view = recycler.b(0);
            if (view != null) {
                a(view, widthSpec, heightSpec);
                int width = View.MeasureSpec.getSize(widthSpec);
                int height = view.getMeasuredHeight() * activity.menuAdapter.a();
                //带上父列表的宽高
                b(width, height);
            }
        }
    }
}
