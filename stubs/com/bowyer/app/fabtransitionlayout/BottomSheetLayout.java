// Stand-in for BottomSheetLayout (fabtransitionlayout, not served by any registry): a sheet that takes the FAB's place while open.
package com.bowyer.app.fabtransitionlayout;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    private FloatingActionButton fab;

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setFab(FloatingActionButton fab) {
        this.fab = fab;
    }

    /** Opens the sheet and hides the FAB. */
    public void expandFab() {
        setVisibility(VISIBLE);
        fab.setVisibility(GONE);
    }

    /** Closes the sheet and shows the FAB. */
    public void contractFab() {
        setVisibility(GONE);
        fab.setVisibility(VISIBLE);
    }

    /** Whether the sheet is open. */
    public boolean isFabExpanded() {
        return getVisibility() == VISIBLE;
    }
}
