/*
 * Shared paging constants: a page size of 50 and preload count 3.
 */
package com.belnonex.evmelix.views.entity_view.pagination;

public class PaginationConfig {
    public static final int PAGE_SIZE = 50;
    public static final int PRELOAD_PAGES_COUNT = 3;
}
