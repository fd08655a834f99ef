// Stand-in for LoadingView (com.mingle, not served by any registry): centered loading text over a light background.
package com.mingle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class LoadingView extends TextView {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFFAFAFA);
    }

    public void setLoadingText(String text) {
        setText(text);
    }
}
