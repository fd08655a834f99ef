/*
 * Unit test of ItemRegistry that needs no Android runtime. Tasks are built with a null argument
 * and only index and url set. Lookups must return the first match in insertion order, and
 * removeByIndex must drop every entry with that index.
 */
package wang.xiaop.ycu_mini.act;

import static org.junit.Assert.*;

import org.junit.Test;

public class ItemRegistryTest {

    static DownloadTask task(int index, String url) {
        DownloadTask t = new DownloadTask(null);
        t.index = index;
        t.url = url;
        return t;
    }

    @Test
    public void findsTheFirstMatchAndRemovesEveryEntryOfAnIndex() {
        ItemRegistry r = new ItemRegistry(null);
        // a and b share index 1, and b and c share the url "b", so each lookup has two candidates.
        DownloadTask a = task(1, "a"), b = task(1, "b"), c = task(2, "b");
        r.add(a);
        r.add(b);
        r.add(c);
        assertSame(a, r.findByIndex(1));
        assertSame(b, r.findByUrl("b"));
        assertNull(r.findByUrl("x"));
        // Removes both a and b, which leaves c as the only "b" match.
        r.removeByIndex(1);
        assertNull(r.findByIndex(1));
        assertSame(c, r.findByUrl("b"));
    }
}
