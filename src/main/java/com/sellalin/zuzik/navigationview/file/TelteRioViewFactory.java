/*
 * Creates the child navigation view for one path, given optional entity data, the token to use,
 * and the container and parent it belongs to.
 */
package com.sellalin.zuzik.navigationview.file;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;

public interface TelteRioViewFactory<Entity> {

    NavigationView create(String path,
                          Entity data,
                          Object token,
                          NavigationViewContainer container,
                          NavigationView parent);
}
