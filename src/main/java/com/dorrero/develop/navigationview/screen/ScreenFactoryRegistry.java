/*
 * Maps enum tokens to view factories, and builds a NavigationView for a token by passing the
 * token, container and parent to the factory registered for it.
 */
package com.dorrero.develop.navigationview.screen;

import navigation.SearchScreenNavigationViewFactory;
import navigation.ViewContainer;

import com.sellalin.zuzik.navigationview.core.log.Logger;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import java.util.HashMap;
import java.util.Map;

public class ScreenFactoryRegistry {

    private final Logger logger = Logger.create(this);

    public ScreenFactoryRegistry() {
    }

    final Map factories = new HashMap();

    public NavigationView createView(Enum token, ViewContainer container, NavigationView parent) {
        return ((SearchScreenNavigationViewFactory) factories.get(token)).createView(token, container, parent);
    }

    public ScreenFactoryRegistry registerFactory(Enum token, SearchScreenNavigationViewFactory factory){
        // The first registration wins: a later factory for the same token is logged and ignored.
        // this is returned either way so calls can be chained.
        if(factories.get(token) != null){
            logger.w("Attempt to set already set factory for token: + %s", token);
            return this;
        }
        factories.put(token, factory);
        return this;
    }
}
