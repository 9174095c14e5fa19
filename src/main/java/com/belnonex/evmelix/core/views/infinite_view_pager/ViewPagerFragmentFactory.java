package com.belnonex.evmelix.core.views.infinite_view_pager;

import androidx.fragment.app.Fragment;

/**
 * Makes the page fragment that shows one item.
 */
public interface ViewPagerFragmentFactory<T> {
    Fragment create(T item);
}
