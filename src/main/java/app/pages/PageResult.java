package app.pages;

import app.task3.NameSource;

/**
 * Holds one loaded page for PageLoader; page is final, so a new load replaces the holder, not its
 * contents.
 */
class PageResult {

    final NameSource page;

    public PageResult(NameSource page) {
        this.page = page;
    }

}
