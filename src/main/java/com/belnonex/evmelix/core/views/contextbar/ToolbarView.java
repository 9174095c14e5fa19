/*
 * Contract for a view that accepts one toolbar item click listener and one configuration strategy.
 */
package com.belnonex.evmelix.core.views.contextbar;

import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;

public interface ToolbarView {

    void setToolbarItemClickListener(ToolbarItemClickListener listener);

    void setToolbarStrategy(ICABConfigurationStrategy strategy);

}
