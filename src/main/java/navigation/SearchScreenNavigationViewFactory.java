package navigation;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

/**
 * Makes the navigation view for a screen token, inside the given container and parent.
 */
public interface SearchScreenNavigationViewFactory {
    NavigationView createView(Object token, ViewContainer container, NavigationView parent);
}
