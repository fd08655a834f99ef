// Stand-in for Pgyer SDK's PgyFeedback (not served by any registry): a feedback dialog with a text field
// and the voice panel; Pgyer's server can't be had, so sending logs the text and the clip's path.
package com.pgyersdk.feedback;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Button;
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
        Button send = new Button(context);
        send.setText("发送");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text);
        layout.addView(new LayoutVariantView(context));
        layout.addView(send);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(layout).create();
        send.setOnClickListener(v -> {
            Log.i("PgyFeedback", "text: " + text.getText() + ", voice: " + SettingsStore.get("voicefile"));
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }
}
