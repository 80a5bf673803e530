package unnamed;

import java.io.Serializable;

/**
 * Which page of a paged list a reply holds, of how many.
 */
public final class Paging implements Serializable {

    public int page;
    public int pageCount;

    public Paging(JsonNode node) {
        // page is the one this reply holds; pageCount is the total number of pages.
        this.page = node.getInt("Page");
        this.pageCount = node.getInt("PageCount");
    }
}
