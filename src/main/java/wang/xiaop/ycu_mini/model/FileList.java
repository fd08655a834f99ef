/*
 * Serializable wrapper around a list of FileItem that starts empty. setItems stores the given list
 * itself instead of copying it.
 */
package wang.xiaop.ycu_mini.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileList implements Serializable {

    private List<FileItem> items = new ArrayList<FileItem>();

    public List<FileItem> getItems() {
        return items;
    }

    public void setItems(List<FileItem> items) {
        this.items = items;
    }
}
