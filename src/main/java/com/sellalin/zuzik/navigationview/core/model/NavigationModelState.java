/*
 * Mutable state shared by the model, its listener and its history strategy: the ordered views, the
 * current view or null, and the started flag.
 */
package com.sellalin.zuzik.navigationview.core.model;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;

import java.util.ArrayList;
import java.util.List;

public class NavigationModelState<NavigationViewEntity extends NavigationView> {
    public List<NavigationViewEntity> views = new ArrayList<>();
    public NavigationViewEntity currentViewOrNull;
    public boolean started;
}
