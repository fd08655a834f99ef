/*
 * Feeds the activity's fragment list to the main ViewPager, one page per fragment.
 */
package wang.xiaop.ycu_mini.act;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 主页面ViewPager的适配器类。
 */
class MainPagerAdapter extends FragmentPagerAdapter {

    final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each fragment must carry arguments with a "title" string, otherwise this throws or shows
        // no tab title.
        return activity.fragments.get(position).getArguments().getString("title");

    }
}
