package app.api2;

import app.api3.ContentService;
import app.database.dao.FacilityDao;

import ui.animate.ShimmerBase;

// Holds the shared ContentService created by FacilityDao
public final class ContentServiceHolder extends ShimmerBase {
    public static final ContentServiceHolder instance = new ContentServiceHolder(11);
    public static final ContentService contentService;

    public ContentServiceHolder(int kind) {
        super(kind);
    }

    static {
        // This runs once, when the class is first loaded, so FacilityDao.instance must be ready by
        // then.
        contentService = (ContentService) FacilityDao.instance.createService(ContentService.class);
    }
}
