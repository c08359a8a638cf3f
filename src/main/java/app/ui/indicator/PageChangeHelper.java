package app.ui.indicator;

/**
 * Follows the pager's scrolling for a dots indicator: once the scroll has moved past a page, that
 * page's dot is reset (resetDot). lastPosition and lastSelectedPosition are the left and right
 * pages of the previous scroll step (-1 before the first).
 */
public abstract class PageChangeHelper {
    public int lastPosition = -1;
    public int lastSelectedPosition = -1;

    public abstract void resetDot(int position);

    public void onPageScrolled(int position, float positionOffset, int pageCount) {
        float offset = position + positionOffset;
        float lastPageIndex = pageCount - 1;
        if (offset == lastPageIndex) {
            offset = lastPageIndex - .0001f;
        }
        int leftPosition = (int) offset;
        int rightPosition = leftPosition + 1;
        if (rightPosition > lastPageIndex || leftPosition == -1) {
            return;
        }
        if (lastPosition != -1) {
            // Moved right: the pages left behind are reset.
            for (int i = lastPosition; i < leftPosition; i++) {
                resetDot(i);
            }
            // Moved left: the pages no longer reached are reset.
            if (rightPosition < lastSelectedPosition) {
                for (int i = rightPosition + 1; i <= lastSelectedPosition; i++) {
                    resetDot(i);
                }
            }
        }
        lastPosition = leftPosition;
        lastSelectedPosition = rightPosition;
    }
}
