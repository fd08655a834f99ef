package wang.xiaop.ycu_mini.act.fragment;

import android.support.v4.a.o;

import com.tendcloud.tenddata.TCAgent;

/**
 * Reports page start and end to TCAgent under pageName. An empty pageName is sent as is.
 */
public class TrackedFragment extends o {

    protected String pageName = "";

    @Override
    public void k() {

        super.k();
        TCAgent.onPageStart(c(), pageName);
    }

    @Override
    public void l() {

        super.l();
        TCAgent.onPageEnd(c(), pageName);
    }
}
