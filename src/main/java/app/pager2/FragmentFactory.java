/*
 * Builds the Fragment to show for a given page format value.
 */
package app.pager2;

import androidx.fragment.app.Fragment;

public interface FragmentFactory<T> {
    Fragment createFragment(T format);
}
