/*
 * Serializable record of one search result's name, size text and URL, as built by
 * HtmlParser.parseSearchPage. Only the URL can change after construction.
 */
package wang.xiaop.ycu_mini.model;

import java.io.Serializable;

public class FileItem implements Serializable{

    private String name = "";
    private String size = "";
    private String url = "";

    public FileItem(String name, String size, String url) {

        this.size = size;
        this.name = name;
        setUrl(url);
    }

    public String getSize() {
        return size;
    }

    public void setUrl(String url) {

        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
