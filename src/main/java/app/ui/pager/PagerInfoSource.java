package app.ui.pager;

/**
 * The pager a dots indicator follows: its page count and current page.
 */
public interface PagerInfoSource {
    int getCount();

    int getCurrentPosition();
}
