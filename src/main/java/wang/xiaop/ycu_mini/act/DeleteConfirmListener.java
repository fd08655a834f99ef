package wang.xiaop.ycu_mini.act;

import android.content.DialogInterface;
import android.widget.Toast;

import wang.xiaop.ycu_mini.util.FileHelper;

/**
 * Trash listener.
 *
 */
class DeleteConfirmListener implements  DialogInterface.OnClickListener{

    final DeleteClickListener holder;

    DeleteConfirmListener(DeleteClickListener holder){
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (FileHelper.deleteFile(holder.file)) {
            Toast.makeText(holder.adapter.activity, "删除文件成功了！", Toast.LENGTH_LONG).show();

            // After a successful delete the row is rebound through the adapter; on failure the row
            // is left as it was.
            holder.adapter.bindDownloading(
                    (MenuViewHolder) holder.holder, holder.item, holder.downButton,
                    holder.trashButton, holder.progressLayout);

        } else {
            Toast.makeText(holder.adapter.activity, "删除文件失败了！", Toast.LENGTH_LONG).show();
        }

    }
}
