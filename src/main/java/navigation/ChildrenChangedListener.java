/*
 * Listener that receives a navigation view through onChildrenChanged whenever that view's children
 * change.
 */
package navigation;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

public interface ChildrenChangedListener {
    void onChildrenChanged(NavigationView view);
}
