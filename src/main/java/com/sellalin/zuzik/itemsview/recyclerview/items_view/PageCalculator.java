/*
 * Picks which 1-based page a visible range of item positions mostly shows.
 */
package com.sellalin.zuzik.itemsview.recyclerview.items_view;

public class PageCalculator {

    private final int pageSize;

    public PageCalculator(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNumber(int globalFirstVisiblePosition, int globalLastVisiblePosition) {
        int startPageNumber = globalFirstVisiblePosition / pageSize + 1;
        int endPageNumber = globalLastVisiblePosition / pageSize + 1;

        if (onlyOnePageDisplayed(startPageNumber, endPageNumber)) {
            return startPageNumber;
        } else {
            // With two pages visible, the one showing more items wins and ties go to the later
            // page: size 20, range 15..28 gives 5 items on page 1 and 9 on page 2, so page 2.
            int firstPageDisplayedCount = startPageNumber * pageSize - globalFirstVisiblePosition;
            int secondPageDisplayedCount = globalLastVisiblePosition - (endPageNumber * pageSize - pageSize) + 1;
            return firstPageDisplayedCount > secondPageDisplayedCount ? startPageNumber : endPageNumber;
        }
    }

    private boolean onlyOnePageDisplayed(int startPageNumber, int endPageNumber) {
        return startPageNumber == endPageNumber;
    }
}
