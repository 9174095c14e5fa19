/*
 * Runs actions against a files service once it is available, and releases the connection when
 * done.
 */
package com.belnonex.evmelix.loading.upload.loading_model;

import com.belnonex.evmelix.core.interfaces.actions.ParamAction;

public interface FilesLoadingModel<Service extends FilesService> {

    void execute(ParamAction<Service> action);

    void release();

}
