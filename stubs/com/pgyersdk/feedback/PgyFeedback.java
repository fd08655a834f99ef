// Stand-in for Pgyer SDK's PgyFeedback (not served by any registry): a feedback dialog with a text field
// and the voice panel; Pgyer's server can't be had, so sending logs the text and the clip's path.
package com.pgyersdk.feedback;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pgyersdk.utils.SettingsStore;
import com.pgyersdk.views.LayoutVariantView;

public class PgyFeedback {
    private static final PgyFeedback INSTANCE = new PgyFeedback();

    public static PgyFeedback getInstance() {
        return INSTANCE;
    }

    /** Shows the dialog; cancelOnTouchOutside: whether a touch outside it cancels it. */
    public void showDialog(Context context, boolean cancelOnTouchOutside) {
        SettingsStore.init(context);
        SettingsStore.put("voicefile", null);
        EditText text = new EditText(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text);
        layout.addView(new LayoutVariantView(context));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("发送", (d, which) -> Log.i("PgyFeedback",
                        "text: " + text.getText() + ", voice: " + SettingsStore.get("voicefile")))
                .setNegativeButton("取消", null)
                .create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }
}
