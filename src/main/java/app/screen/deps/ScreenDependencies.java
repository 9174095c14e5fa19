/*
 * Getter-only contract for a screen's inputs: a raw item list plus TitleProvider, IconProvider,
 * Result and ResourceLimits values. Go by these return types rather than the getter names.
 */
package app.screen.deps;

import app.result.Result;

import scoring.IconProvider;
import scoring.TitleProvider;

import app.limits2.ResourceLimits;

import java.util.List;

public interface ScreenDependencies {
    List getItems();

    TitleProvider getFooterBinding();

    IconProvider getHeaderBinding();

    Result getNavigator();

    ResourceLimits getLogger();
}
