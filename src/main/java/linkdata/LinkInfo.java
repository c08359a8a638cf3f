package linkdata;

/**
 * What a received app link points at: its deep link, as text.
 */
public final class LinkInfo {
    public String deepLink;

    public LinkInfo(String deepLink) {
        this.deepLink = deepLink;
    }
}
