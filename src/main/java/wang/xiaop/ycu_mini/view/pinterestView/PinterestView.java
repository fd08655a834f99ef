/*
 * Shows a circle of menu items around the point where a touch goes down. On release, reports
 * whether the finger ended on the center or on an item, then hides again. Item positions are set
 * on ACTION_DOWN and hit-tested on ACTION_UP. Hit tests use one radius, half the item size,
 * computed by addItems. The view consumes every event it is given.
 */
package wang.xiaop.ycu_mini.view.pinterestView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 长按弹出的圆形菜单。按下时菜单项均匀排在以按下点为圆心、半径为两倍项大小的圆上
 * （第 0 项在正上方，顺时针排列）；松手时在某项上回调 onMenuItemClick，在按下点上回调
 * onPreViewClick，然后隐藏。隐藏时本身不可见，不会截走下面视图的触摸；触摸由下面的视图
 * 转发到 dispatchTouchEvent。
 */
public class PinterestView extends FrameLayout {
    private MenuClickListener listener;
    private int itemSize;
    private float centerX, centerY;

    public PinterestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts hidden, and shows only after an ACTION_DOWN.
        setVisibility(INVISIBLE);
    }

    /**
     * 添加菜单项，size 为每项的边长（dp）。
     */
    public void addItems(int size, View... items) {
        // dp to px, rounded: size 48 at density 2.0 gives 96. Each call overwrites itemSize for
        // all items, including ones added earlier.
        itemSize = (int) (size * getResources().getDisplayMetrics().density + 0.5f);
        for (View item : items) {
            addView(item, new LayoutParams(itemSize, itemSize));
        }
    }

    public void setPinClickListener(MenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                centerX = x;
                centerY = y;
                int n = getChildCount();
                for (int i = 0; i < n; i++) {
                    // With n = 4, i = 0 gives -π/2 (straight up) and i = 1 gives 0 (right). Screen
                    // y grows downward, so rising angles run clockwise.
                    double angle = 2 * Math.PI * i / n - Math.PI / 2;
                    View item = getChildAt(i);
                    // Subtracting half the item size puts the item's center on a circle of radius
                    // 2 × itemSize around the press.
                    item.setX(x + (float) (2 * itemSize * Math.cos(angle)) - itemSize / 2f);
                    item.setY(y + (float) (2 * itemSize * Math.sin(angle)) - itemSize / 2f);
                }
                setVisibility(VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                // The listener must be set before any release, or this throws a
                // NullPointerException. The center test and the item tests are independent, so
                // each match gets its own callback.
                if (near(x, y, centerX, centerY)) {
                    listener.onPreViewClick();
                }
                for (int i = 0; i < getChildCount(); i++) {
                    View item = getChildAt(i);
                    if (near(x, y, item.getX() + itemSize / 2f, item.getY() + itemSize / 2f)) {
                        listener.onMenuItemClick(i);
                    }
                }
                setVisibility(INVISIBLE);
                break;
            case MotionEvent.ACTION_CANCEL:
                setVisibility(INVISIBLE);
                break;
        }
        // Always true, so the view keeps receiving the gesture through to ACTION_UP.
        return true;
    }

    /** 点 (x, y) 是否落在以 (cx, cy) 为圆心、直径为项大小的圆内。 */
    private boolean near(float x, float y, float cx, float cy) {
        // Strictly less than half the item size. A release exactly on that edge does not count.
        return Math.hypot(x - cx, y - cy) < itemSize / 2f;
    }
}
