/*
 * Places four icon items into a PinterestView. Pin clicks go to MenuItemListener, and
 * TouchForwardListener handles touches on an image view. Each item carries its label as its view
 * tag.
 */
package wang.xiaop.ycu_mini.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import wang.xiaop.ycu_mini.R;
import wang.xiaop.ycu_mini.act.fragment.BaseActivity;
import wang.xiaop.ycu_mini.view.pinterestView.PinterestItemView;
import wang.xiaop.ycu_mini.view.pinterestView.PinterestView;

public class TestAct extends BaseActivity {
    PinterestView pinterestView;

    /**
     * Builds an item with no border, centre-cropped, filled with the accent colour and tagged with
     * the label passed in.
     */
    public View createItemView(int imageRes, String tag) {
        PinterestItemView itemView = new PinterestItemView(this);
        itemView.setBorderWidth(0);
        itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        itemView.setFillColor(getResources().getColor(R.color.colorAccent));
        itemView.setImageResource(imageRes);
        itemView.setTag(tag);
        return itemView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_act);
        pinterestView = (PinterestView) findViewById(R.id.item_layout);
        // Items are added in this order: moments, QQ, QQ space, then Weibo.
        pinterestView.addItems(50,
                createItemView(R.drawable.ico_pengyouquan, "朋友圈"),
                createItemView(R.drawable.ico_qq, "QQ"),
                createItemView(R.drawable.ico_qzone, "qq控件"),
                createItemView(R.drawable.ico_weibo, "微博"));
        pinterestView.setPinClickListener(new MenuItemListener(this));
        findViewById(R.id.imageview).setOnTouchListener(new TouchForwardListener(this));
    }
}
