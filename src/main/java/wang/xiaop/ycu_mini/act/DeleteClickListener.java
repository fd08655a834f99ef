/*
 * Asks the user to confirm deleting a downloaded attachment. On confirm, DeleteConfirmListener
 * does the deleting with the file, row holder, link and widgets kept here.
 */
package wang.xiaop.ycu_mini.act;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;

import co.mobiwise.library.ProgressLayout;

import java.io.File;

import wang.xiaop.ycu_mini.R;
import wang.xiaop.ycu_mini.model.Link;

class DeleteClickListener implements View.OnClickListener {

    final MenuAdapter adapter;
    final File file;
    final RecyclerView.ViewHolder holder;
    final Link item;
    final ImageButton downButton;
    final ImageButton trashButton;
    final ProgressLayout progressLayout;

    /**
     * MenuAdapter creates this only for files whose path resolves inside its download folder.
     */
    DeleteClickListener(MenuAdapter adapter, File file, RecyclerView.ViewHolder holder, Link item, ImageButton downButton, ImageButton trashButton, ProgressLayout progressLayout) {
        this.adapter = adapter;
        this.file = file;
        this.holder = holder;
        this.item = item;
        this.downButton = downButton;
        this.trashButton = trashButton;
        this.progressLayout = progressLayout;
    }

    /**
     * The file name is shown highlighted through Html.fromHtml. A null listener on the cancel
     * button just closes the dialog.
     */
    @Override
    public void onClick(View view) {
        //弹出一个窗口
        new android.support.v7.app.AlertDialog.Builder(adapter.activity, R.style.AppTheme_light_dialog).setTitle("提示")
                .setMessage(Html.fromHtml("是否删除<br><font color=#FF4081>" + file.getName() + "</font>?"))
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DeleteConfirmListener(this))
                .show();

    }
}
