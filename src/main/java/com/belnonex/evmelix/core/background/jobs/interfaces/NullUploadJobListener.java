/*
 * Supplies a do-nothing upload listener through one shared static instance, so callers can pass it
 * where no listener is wanted.
 */
package com.belnonex.evmelix.core.background.jobs.interfaces;

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;

public class NullUploadJobListener implements UploadJobListener {

    public static final UploadJobListener INSTANCE = new NullUploadJobListener();

    /**
     * The private constructor keeps INSTANCE the only object; every callback ignores its
     * arguments.
     */
    private NullUploadJobListener() {

    }

    @Override
    public void onUploadFileSuccess(String filePath, RemoteFileInfo remoteFile) {

    }

    @Override
    public void onUploadFileFail(Throwable error) {

    }

    @Override
    public void onAutoUploadDeactivated() {

    }

    @Override
    public void onUploadComplete() {

    }
}
