/*
 * Extracts data from fetched HTML pages with regular expressions that are compiled on each call.
 * parseSearchPage adds file entries from the results table to the caller's list and returns the
 * next page URL. parseArticle reads the title, author and date markers, collects upload images and
 * links inside the content cell, then flattens that cell to text with stripHtml. When the markup
 * does not match, fields keep their defaults and lists stay empty rather than an error being
 * raised.
 */
package wang.xiaop.ycu_mini.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wang.xiaop.ycu_mini.model.Article;
import wang.xiaop.ycu_mini.model.FileItem;
import wang.xiaop.ycu_mini.model.Link;

public class HtmlParser {

    private static String listItemPattern = "(?is)web_left floatl test.*?web_size.*?>([^<]*)<.*?<img.*?\"([^\"]*)\"";
    private static String pageLinkPattern = "(?is)<a href=\"([^\"]*)\">" + "下一页";
    private static String wordBreakPattern = "(?is)web_left floatl test.*?WORD-BREAK: break-all.*?>([^<]*)<";
    private static String nextLinkPattern = "(?is)<a href=\"([^\"]*)\">" + "下一页";

    /**
     * Turns markup into plain text with ordered replacements: whitespace removal, line breaks for
     * br and p tags, entity mapping, tag removal, then collapsing of repeated newlines.
     */
    public static String stripHtml(String text) {

        // The \s* branch matches every whitespace run, so all spaces and line breaks go before
        // tags become newlines. For example "a <br> b" becomes "a<br>b" and then "a\nb".
        text = text.replaceAll("\\t|\\r|\\n|\\s*", "");
        text = text.replaceAll("(?i)(?s)<br\\s*/?>", "\n");
        // These spaces survive, since whitespace removal has already run.
        text = text.replaceAll("(?i)&nbsp;", "   ");
        text = text.replaceAll("(?i)(?s)<p[^>]*>", "\n");

        text = text.replaceAll("(?i)(?s)&rdquo;", "”");
        text = text.replaceAll("(?i)(?s)&ldquo;", "“");
        text = text.replaceAll("(?i)(?s)&middot;", "·");

        // Every other entity is dropped, after the three named ones above are mapped.
        text = text.replaceAll("(?i)(?s)&[^;]*;", "");

        // Remaining tags are removed only after br and p have become newlines, so their breaks are
        // kept.
        text = text.replaceAll("<[^>]*>", "");

        // Runs of newlines collapse to one, so "<p><br>" gives "\n\n" and then a single "\n".
        text = text.replaceAll("\\n+","\n");

        return text;
    }


    /**
     * Appends one FileItem per matched entry to fileItems, in page order. Returns base plus the
     * next-page href, or an empty string when the page has no next link.
     */
    public static String parseSearchPage(String html, List<FileItem> fileItems, String base) {

        Matcher contentM;
        String content;
        Pattern pattern;

        // Entries are searched only from the first main_14 cell up to its closing table. Without
        // that cell, content stays empty and no items are added.
        pattern = Pattern.compile("(?i)(?s)<td class=\"main_14\".*?</table>");
        contentM = pattern.matcher(html);

        content = "";
        if(contentM.find()) {
            content = contentM.group(0);
        }

        // Group 1 is the href, group 2 the link text used as the name, and group 3 the text inside
        // square brackets used as the size. GB2312's middle dot (A1A4) decodes to U+00B7 on Android
        // and to U+30FB on the JVM, so both are accepted.
        pattern = Pattern.compile("(?i)(?s)<td>[·・] <a[^\"]*\"([^\"]*)\">([^<]*)<[^\\[]*\\[([^]]*)]");
        contentM = pattern.matcher(content);

        while (contentM.find()) {
            fileItems.add(new FileItem(contentM.group(2), contentM.group(3), contentM.group(1)));
        }

        String nextPage = "";
        // The next link is searched in the whole page, and its href uses single quotes, unlike the
        // entries.
        pattern = Pattern.compile("(?i)(?s)pagebox_next'><a[^']*'([^']*)'>");
        contentM = pattern.matcher(html);
        if (contentM.find()) {
            nextPage = base + contentM.group(1);
        }

        return nextPage;
    }

    /**
     * Returns null only when parsing throws, for example on null html. Sections that do not match
     * leave the article's defaults in place.
     */
    public static Article parseArticle(String html, String base) {

        Article article = null;

        try {

            Pattern pattern;
            Matcher contentM;
            article = new Article();

            // Get title.
            pattern = Pattern.compile("(?i)(?s)color=\"#055F94\">([^<]*)</font>");
            contentM = pattern.matcher(html);
            if (contentM.find()) {
                article.setTitle(contentM.group(1));
            }

            // Get author and date.
            pattern = Pattern.compile("(?i)(?s)作者：([^发]*)发表日期：([^已]*)");
            contentM = pattern.matcher(html);
            if (contentM.find()) {
                article.setAuthor(contentM.group(1));
                article.setDate(contentM.group(2));
            }

            // Get content.
            String content = "";
            // The content runs from the content_box cell to the ckepop div. Images and links are
            // searched only within this span.
            pattern = Pattern.compile("(?i)(?s)<td class=\"content_box\" align=\"left\">.*?<div id=\"ckepop\">");
            contentM = pattern.matcher(html);
            if (contentM.find()) {
                content = contentM.group(0);
            }

            // Get images.
            List<String> images = new ArrayList<>();
            pattern = Pattern.compile("(?i)(?s)<img.*?src=[\"|']([^\"|^']*)[\"|']");
            contentM = pattern.matcher(content);
            while (contentM.find()) {
                if (contentM.group(1).contains("upload")) {
                    images.add(base+contentM.group(1));
                }
            }
            article.setImages(images);

            // Get links.
            List<Link> links = new ArrayList<>();
            pattern =  Pattern.compile("(?i)(?s)<a href=\"/([^\"|^']*)['|\"][^>]*>([^<]*)<");
            contentM = pattern.matcher(content);
            while (contentM.find()) {
                String text = contentM.group(2);
                String url = base + contentM.group(1);
                if (url.contains("upload")) {
                    links.add(new Link(text, url));
                }
            }
            article.setLinks(links);

            // Clean content.
            content = content.replaceAll("\\s+", "");
            content = stripHtml(content);

            // Set content.
            article.setContent(content);

            // Ok.
            Logger.info("解析HTML成功了");

        }
        catch(Exception ex) {

            Logger.info("解析HTML失败了");
            // A partly filled article is discarded, so callers get either a complete result or
            // null.
            article = null;
        }

        return article;
    }
}
