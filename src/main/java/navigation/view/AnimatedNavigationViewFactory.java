/*
 * Creates an AnimatedNavigationView for each requested token, giving every view the same
 * ModelObserver and AnimationProvider captured at construction.
 */
package navigation.view;

import navigation.ModelObserver;
import navigation.SearchScreenNavigationViewFactory;
import navigation.ViewContainer;

import android.content.Context;
import android.content.ContextWrapper;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import com.dorrero.develop.navigationview.list.AnimationProvider;

public class AnimatedNavigationViewFactory implements SearchScreenNavigationViewFactory {
    private final Context context;
    private final ModelObserver modelObserver;
    private final AnimationProvider animationProvider;

    public AnimatedNavigationViewFactory(Context context, ModelObserver modelObserver, AnimationProvider animationProvider) {
        // Each created view receives the application context obtained from the given context, not
        // the given context itself.
        this.context = new ContextWrapper(context).getApplicationContext();
        this.modelObserver = modelObserver;
        this.animationProvider = animationProvider;
    }

    @Override
    public NavigationView createView(Object token, ViewContainer listener, NavigationView parent) {
        return new AnimatedNavigationView(context, token, listener, parent, modelObserver, animationProvider);
    }
}
