/*
 * Supplies a fresh stream for each upload attempt and its length, where a negative length marks
 * the source as unusable.
 */
package com.belnonex.evmelix.api.bll.pause_uploading;

import java.io.InputStream;

public interface InputStreamCreator {

    InputStream createInputStream();

    long getStreamLength();
}
