/*
 * Creates a new UploadView for each navigation request and passes along the intent data, container
 * and parent view. The Context is fixed when the factory is built and reused for every view it
 * creates.
 */
package com.belnonex.evmelix.views.upload;

import android.content.Context;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;

public class UploadViewFactory implements NavigationViewFactory {

    private final Context context;

    public UploadViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public NavigationView create(Object intentData, NavigationViewContainer container, NavigationView parentView) {
        return new UploadView(context, intentData, container, parentView);
    }
}
