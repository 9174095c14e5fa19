/*
 * Creates a new HelpNavigationView on every createView call, using the context given to the
 * factory rather than one from the container; id, container and routing are passed through
 * unchanged.
 */
package app.help;

import android.content.Context;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import navigation.ViewContainer;
import navigation.SearchScreenNavigationViewFactory;

public class HelpViewFactory implements SearchScreenNavigationViewFactory {
    private final Context context;

    public HelpViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public NavigationView createView(Object id, ViewContainer container, NavigationView routing) {
        return new HelpNavigationView(this.context, id, container, routing);
    }
}
