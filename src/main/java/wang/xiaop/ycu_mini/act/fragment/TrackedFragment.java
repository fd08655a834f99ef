/*
 * Fragment base that sends page start on resume and page end on pause to the TCAgent analytics
 * SDK, both under pageName.
 */
package wang.xiaop.ycu_mini.act.fragment;

import android.support.v4.app.Fragment;

import com.tendcloud.tenddata.TCAgent;

public class TrackedFragment extends Fragment {

    /**
     * Read on every resume and pause, so changing it between the two reports the start and the end
     * under different names.
     */
    protected String pageName = "";

    @Override
    public void onResume() {

        super.onResume();
        TCAgent.onPageStart(getActivity(), pageName);
    }

    @Override
    public void onPause() {

        super.onPause();
        TCAgent.onPageEnd(getActivity(), pageName);
    }
}
