/*
 * Mutable holder for one article as built by HtmlParser.parseArticle. Title, content, author and
 * date start as empty strings. The image URL list and the link list stay null until their setters
 * run. The list getters return the stored lists themselves, so callers share them with the
 * article.
 */
package wang.xiaop.ycu_mini.model;

import java.util.List;

public class Article {

    private String title = "";
    private String content = "";
    private String author = "";
    private String date = "";
    private List<String> imageUrls;
    private List<Link> links;

    public List<Link> getLinks() {

        return links;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public void setLinks(List<Link> links) {

        this.links = links;
    }

    public String getTitle() {

        return title;
    }

    public void setContent(String content) {

        this.content = content;
    }

    public void setImages(List<String> imageUrls) {

        this.imageUrls = imageUrls;
    }

    public String getContent() {

        return content;
    }

    public void setAuthor(String author) {

        this.author = author;
    }

    public String getAuthor() {

        return author;
    }

    public void setDate(String date) {

        this.date = date;
    }

    public String getDate() {

        return date;
    }

    public List<String> getImages() {

        return imageUrls;
    }
}
