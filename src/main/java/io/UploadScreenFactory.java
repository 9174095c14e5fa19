package io;

import android.content.Context;

import com.belnonex.evmelix.views.upload.UploadNavigationView;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import navigation.SearchScreenNavigationViewFactory;
import navigation.ViewContainer;

/**
 * Makes the upload screen's navigation view for the main screen's upload tab, with the context
 * given here.
 */
public class UploadScreenFactory implements SearchScreenNavigationViewFactory {
    private final Context context;

    public UploadScreenFactory(Context context) {
        this.context = context;
    }

    @Override
    public NavigationView createView(Object token, ViewContainer container, NavigationView parent) {
        return new UploadNavigationView(context, token, container, parent);
    }
}
