/*
 * Keeps an in-memory list of DownloadTask entries for a MenuAdapter owner and finds them by index
 * or URL with linear scans. Each lookup returns the first match or null.
 */
package wang.xiaop.ycu_mini.act;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ItemRegistry {
    final MenuAdapter owner;
    private List<DownloadTask> entries;

    ItemRegistry(MenuAdapter owner) {
        this.owner = owner;
        entries = new ArrayList<>();
    }

    public DownloadTask findByIndex(int index) {
        for (DownloadTask entry : entries) {
            if (entry.index == index)
                return entry;
        }
        return null;
    }

    public DownloadTask findByUrl(String url) {
        for (DownloadTask entry : entries) {
            // A null argument never matches, but an entry whose url is null throws here.
            if (entry.url.equals(url))
                return entry;
        }
        return null;
    }

    public void add(DownloadTask entry) {
        entries.add(entry);
    }

    public void removeByIndex(int index) {
        Iterator<DownloadTask> iterator = entries.iterator();
        while (iterator.hasNext()) {
            // Keeps scanning after a hit, so every entry with this index is removed, not just the
            // first.
            if (iterator.next().index == index) {
                iterator.remove();
            }
        }
    }
}
