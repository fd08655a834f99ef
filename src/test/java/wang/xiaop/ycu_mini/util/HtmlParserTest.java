/*
 * Pins HtmlParser's behaviour with small hand-made HTML fragments. It covers how tags, entities
 * and whitespace are stripped, which rows and next link a search page yields, and what an article
 * page parses to.
 */
package wang.xiaop.ycu_mini.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import wang.xiaop.ycu_mini.model.Article;
import wang.xiaop.ycu_mini.model.FileItem;

public class HtmlParserTest {

    static final String BASE = "http://www.ycu.edu.cn/";

    @Test
    public void stripHtmlDropsWhitespaceBeforeTurningBreaksIntoNewlines() {
        // Trace: the space, newline and tab are removed first, leaving <p>ab<br/>c; then <p> and
        // <br/> each become a newline, giving "\nab\nc".
        assertEquals("\nab\nc", HtmlParser.stripHtml("<p>a b<br/>\n\tc"));
        // Entities are decoded after the whitespace pass, so the spaces that &nbsp; yields
        // survive, and the <b> tags vanish.
        assertEquals("“x”   ·y", HtmlParser.stripHtml("&ldquo;x&rdquo;&nbsp;&middot;<b>y</b>"));
        // A <p> with attributes also becomes a newline, while <p> directly followed by <br> gives
        // a single newline, not two.
        assertEquals("\na\nb", HtmlParser.stripHtml("<p class=\"x\">a<p><br>b"));
        // &quot; and &amp; are dropped rather than decoded.
        assertEquals("ab", HtmlParser.stripHtml("a&quot;b&amp;"));
    }

    @Test
    public void searchPageTakesRowsOnlyFromTheTableAndTheNextLink() {
        String row = "<td>\u00b7 <a href=\"http://x/1.html\">One</a> [2026-12-01]</td>";
        List<FileItem> items = new ArrayList<>();
        // Only the row between the main_14 cell and </table> is taken; the copies before and after
        // are ignored. The bracketed date lands in the size field.
        String next = HtmlParser.parseSearchPage(row + "<td class=\"main_14\">" + row + "</table>" + row
                + "<span class='pagebox_next'><a href='B_2.html'>next</a>", items, BASE);
        assertEquals(1, items.size());
        assertEquals("One", items.get(0).getName());
        assertEquals("2026-12-01", items.get(0).getSize());
        assertEquals("http://x/1.html", items.get(0).getUrl());
        // The relative next link is resolved against BASE.
        assertEquals(BASE + "B_2.html", next);

        items.clear();
        // With no anchor in the pagebox_next span, the result is the empty string; a row outside
        // the table still yields nothing.
        assertEquals("", HtmlParser.parseSearchPage(row + "<span class='pagebox_next'>next</span>", items, BASE));
        assertTrue(items.isEmpty());
    }

    @Test
    public void articleKeepsOnlyUploadImagesAndLinksAndIsNullOnAThrow() {
        // The title comes from the coloured font element, author and date from the text after
        // their labels, and content from the content_box cell up to the ckepop div.
        Article article = HtmlParser.parseArticle("<font color=\"#055F94\">T</font>作者：A 发表日期：D 已"
                + "<td class=\"content_box\" align=\"left\"><p>x</p><img src=\"upload/a.png\"><img src=\"logo.png\">"
                + "<a href=\"/upload/f.doc\">f.doc</a><a href=\"/other.html\">o</a><div id=\"ckepop\">", BASE);
        assertEquals("T", article.getTitle());
        assertEquals("A ", article.getAuthor());
        assertEquals("D ", article.getDate());
        // Content is stripped text, so the link texts stay while the images add nothing.
        assertEquals("\nxf.doco", article.getContent());
        // Only images and links under upload/ are kept and resolved against BASE; logo.png and
        // /other.html are skipped, and the leading slash of /upload/f.doc is not doubled.
        assertEquals(1, article.getImages().size());
        assertEquals(BASE + "upload/a.png", article.getImages().get(0));
        assertEquals(1, article.getLinks().size());
        assertEquals(BASE + "upload/f.doc", article.getLinks().get(0).getUrl());
        // A null page makes parsing throw, and the parser turns that into a null result.
        assertNull(HtmlParser.parseArticle(null, BASE));
    }
}
