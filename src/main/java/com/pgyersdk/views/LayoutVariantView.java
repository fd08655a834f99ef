package com.pgyersdk.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Builds both the panel and the footer as white vertical LinearLayouts that share the owner's
 * touch listener and hide extraView.
 */
public class LayoutVariantView extends VoiceRecordPanel
{
    public LayoutVariantView(Context paramContext)
    {
        super(paramContext);
    }

    public LayoutVariantView(Context paramContext, int paramInt)
    {
        super(paramContext, paramInt);
    }

    @Override
    protected View createPanelView(Context paramContext)
    {
        LinearLayout localLinearLayout = new LinearLayout(paramContext);
        localLinearLayout.setOrientation(1);
        localLinearLayout.setBackgroundColor(-1);
        localLinearLayout.setOnTouchListener(touchListener);
        fillPanelView(paramContext, localLinearLayout);
        // This runs after fillPanelView; extraView must be non-null by then or this line throws.
        this.extraView.setVisibility(8);
        return localLinearLayout;
    }

    @Override
    protected View createFooterView(Context paramContext)
    {
        LinearLayout localLinearLayout = new LinearLayout(paramContext);
        localLinearLayout.setOrientation(1);
        localLinearLayout.setBackgroundColor(-1);
        localLinearLayout.setOnTouchListener(touchListener);
        fillFooterView(paramContext, localLinearLayout);
        this.extraView.setVisibility(8);
        return localLinearLayout;
    }
}
