package wang.xiaop.ycu_mini.view.pinterestView;

/**
 * PinterestView 松手时的回调。
 */
public interface MenuClickListener {
    /** 在按下点（中心）松手。 */
    void onPreViewClick();

    /** 在第 position 个菜单项上松手。 */
    void onMenuItemClick(int position);
}
