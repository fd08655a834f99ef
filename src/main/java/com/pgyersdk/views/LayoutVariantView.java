/*
 * Changes the VoiceRecordPanel layout by overriding its two view-building hooks. Each builds a
 * vertical white LinearLayout, attaches the inherited touchListener, fills it through the parent's
 * fill method and then hides extraView.
 */
package com.pgyersdk.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class LayoutVariantView extends VoiceRecordPanel
{
    public LayoutVariantView(Context context)
    {
        super(context);
    }

    public LayoutVariantView(Context context, int variant)
    {
        super(context, variant);
    }

    @Override
    protected View createPanelView(Context context)
    {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setOnTouchListener(touchListener);
        fillPanelView(context, layout);
        // extraView must already be set when this hook runs, since setVisibility is called on it
        // straight after filling.
        this.extraView.setVisibility(GONE);
        return layout;
    }

    @Override
    protected View createFooterView(Context context)
    {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setOnTouchListener(touchListener);
        fillFooterView(context, layout);
        // The same hiding is repeated here, so extraView stays gone whichever hook runs last.
        this.extraView.setVisibility(GONE);
        return layout;
    }
}
