/*
 * Single hook that fills LocalFilesGatewayFactory's @Inject members from the application graph.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.entity_view.entity_gateway.local.LocalFilesGatewayFactory;

public interface LocalFilesComponent {
    void inject(LocalFilesGatewayFactory localFilesGatewayFactory);
}
