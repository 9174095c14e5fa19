/*
 * Makes gateways over one local directory path. The constructor first fills the local file manager
 * field from the application component reached through the context. After that, each create call
 * returns a new gateway that shares the same manager and path.
 */
package com.belnonex.evmelix.entity_view.entity_gateway.local;

import android.content.Context;

import com.sellalin.zuzik.itemsview.gateway.Gateway;
import com.sellalin.zuzik.itemsview.gateway.GatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.ILocalFileManager;
import app.di2.AppComponent;

import java.util.List;

import javax.inject.Inject;

public class LocalFilesGatewayFactory implements GatewayFactory<List<FileInfo>> {

    @Inject
    ILocalFileManager localFileManager;

    private final String path;

    public LocalFilesGatewayFactory(Context context, String path) {
        // Injection has to run before the path is stored and before any create call; otherwise
        // localFileManager would still be null when a gateway is built.
        AppComponent.from(context).inject(this);
        this.path = path;
    }

    @Override
    public Gateway<List<FileInfo>> create() {
        return new LocalFilesGateway(localFileManager, path);
    }

    /**
     * The two ints are ignored, so the paged variant returns the same full listing as create().
     */
    @Override
    public Gateway<List<FileInfo>> create(int i, int i1) {
        return new LocalFilesGateway(localFileManager, path);
    }
}
