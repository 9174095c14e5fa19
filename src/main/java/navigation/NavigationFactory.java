package navigation;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

/**
 * Builds the navigation view of one path: the path, the entity at it (may be null), the token the
 * view is made for, the container it lives in and its parent view.
 */
public interface NavigationFactory {
    NavigationView createView(String path, Object entity, Object token, ViewContainer container, NavigationView parent);
}
