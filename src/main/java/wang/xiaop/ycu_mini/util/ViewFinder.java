/*
 * Finds a child view by id and caches it in a SparseArray stored as the parent view's tag, so
 * later lookups skip findViewById. The tag must be unset or already such an array, or the cast
 * fails. A lookup that found nothing is repeated on each call, because the cached null reads as
 * absent.
 */
package wang.xiaop.ycu_mini.util;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {

    public static <T extends View> T findViewCached(View view, int id) {

        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();

        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }

        View childView = viewHolder.get(id);

        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
