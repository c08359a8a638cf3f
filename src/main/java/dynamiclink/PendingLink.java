package dynamiclink;

import app.format.SaveCardController;

import linkdata.LinkInfo;

/**
 * A received app link waiting to be routed (RouterActivity hands it to tasks.ResultDispatcher):
 * its link info and the extra parameters it came with (none for a plain link).
 */
public final class PendingLink {
    public LinkInfo linkInfo;
    public SaveCardController extras;

    public PendingLink(LinkInfo linkInfo) {
        this.linkInfo = linkInfo;
    }
}
