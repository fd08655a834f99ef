package wang.xiaop.ycu_mini.act;

import android.support.v4.a.aj;

/**
 * 主页面ViewPager的适配器类。
 */
class MainPagerAdapter extends aj {

    final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, android.support.v4.a.y fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public android.support.v4.a.o a(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int b() {
        return activity.fragments.size();
    }

    @Override
    public CharSequence c(int position) {
        // Reads the "title" entry each fragment carries.
        return activity.fragments.get(position).b().getString("title");

    }
}
