package navigation;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

/**
 * Builds the screen for a path inside a navigation stack. The entity is the item the path stands
 * for, when the caller already has it (null otherwise); the container and parent are the stack
 * the screen goes into.
 */
public interface NavigationFactory {
    NavigationView createView(String path, Object entity, Object callback, ViewContainer container,
            NavigationView parent);
}
