/*
 * Dialog button handler that deletes the file held by the given DeleteClickListener and shows a
 * long toast with the result. On success it rebinds the row through the adapter's bindDownloading,
 * reusing the holder, item, buttons and progress view stored on that listener. On failure the row
 * is left as it was.
 */
package wang.xiaop.ycu_mini.act;

import android.content.DialogInterface;
import android.widget.Toast;

import wang.xiaop.ycu_mini.util.FileHelper;

/**
 * Trash listener.
 *
 */
class DeleteConfirmListener implements  DialogInterface.OnClickListener{

    final DeleteClickListener clickListener;

    DeleteConfirmListener(DeleteClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (FileHelper.deleteFile(clickListener.file)) {
            Toast.makeText(clickListener.adapter.activity, "删除文件成功了！", Toast.LENGTH_LONG).show();

            clickListener.adapter.bindDownloading(
                    (MenuViewHolder) clickListener.holder, clickListener.item, clickListener.downButton,
                    clickListener.trashButton, clickListener.progressLayout);

        } else {
            Toast.makeText(clickListener.adapter.activity, "删除文件失败了！", Toast.LENGTH_LONG).show();
        }

    }
}
