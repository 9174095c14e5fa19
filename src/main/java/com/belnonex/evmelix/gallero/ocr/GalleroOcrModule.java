/*
 * Declares one method that builds a GalleroOcr.Model from a given UploadFactory.
 */
package com.belnonex.evmelix.gallero.ocr;

import com.belnonex.evmelix.bll.upload_factory.UploadFactory;
import com.dorrero.develop.scanbotlibrary.redux.gallero_ocr.GalleroOcr;

public interface GalleroOcrModule {

    GalleroOcr.Model provideOcrModel(UploadFactory uploadFactory);
}
