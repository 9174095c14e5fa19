package navigation;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

/**
 * A navigation view shown as a page of a view pager: it has a title for its tab.
 */
public interface PermissionListener extends NavigationView {
    CharSequence getDisplayTitle();
}
