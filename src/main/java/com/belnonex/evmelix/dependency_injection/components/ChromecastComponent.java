/*
 * Cast slice of the graph: injects a toolbar item view, a media route dialog and a video preview
 * strategy, and exposes ChromecastModel for direct lookup.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.chromecast.castdialog.EvmeLixMediaRouteControllerDialog;
import com.belnonex.evmelix.chromecast.preview.VideoPreviewSourceStrategy;
import com.belnonex.evmelix.chromecast.toolbar.ChromeCastToolbarItemView;

public interface ChromecastComponent {

    void inject(ChromeCastToolbarItemView chromeCastToolbarItemView);

    void inject(EvmeLixMediaRouteControllerDialog evmeLixMediaRouteControllerDialog);

    void inject(VideoPreviewSourceStrategy videoPreviewSourceStrategy);

    ChromecastModel chromecastModel();
}
