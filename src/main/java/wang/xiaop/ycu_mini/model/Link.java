/*
 * Immutable pair of display text and URL. DownloadClickListener uses the text as the saved file
 * name.
 */
package wang.xiaop.ycu_mini.model;

public class Link {

    private String text = "";
    private String url = "";

    public Link(String text, String url) {

        this.text = text;
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
