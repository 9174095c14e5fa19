/*
 * A ProgressListener that does nothing, shared as a single instance by callers that need a
 * listener but ignore progress.
 */
package com.belnonex.evmelix.api.bll.encrypting.listener;

public class NullProgressListener implements ProgressListener {

    public static final ProgressListener INSTANCE = new NullProgressListener();

    private NullProgressListener() {

    }

    @Override
    public void onProgressChange(long current, long size) {

    }
}
