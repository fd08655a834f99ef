/*
 * Replaces each slash, pipe or colon with a dot, so "a/b:c" becomes "a.b.c".
 */
package wang.xiaop.ycu_mini.util;

public class PathUtils {

    public static String toDottedPath(String bean) {
        return bean.replaceAll("[/|:]", ".");
    }
}
