/*
 * Builds a new GalleroOcr.Model on every provideOcrModel call. It uses an SDK provider and one
 * repository object, both held since construction. Every model starts from the same initial state
 * and takes its language set from the device's system locale.
 */
package com.belnonex.evmelix.gallero.ocr;

import android.content.res.Resources;

import com.belnonex.evmelix.bll.upload_factory.UploadFactory;
import com.belnonex.evmelix.gallero.image_saving.GalleroNameExistingVerifierFactory;
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider;
import com.dorrero.develop.scanbotlibrary.redux.gallero_ocr.OcrLanguageUtil;
import com.dorrero.develop.scanbotlibrary.redux.gallero_ocr.GalleroOcr;
import com.dorrero.develop.scanbotlibrary.redux.gallero_ocr.GalleroOcrModel;
import com.dorrero.develop.scanbotlibrary.repository.BitmapRepository;
import com.dorrero.develop.scanbotlibrary.repository.FileRepository;

/**
 * The intersection bound lets one object act as both the BitmapRepository and the FileRepository.
 */
public class GalleroOcrModuleImpl<T extends BitmapRepository & FileRepository>
        implements GalleroOcrModule {

    private final GalleroSDKProvider galleroSDKProvider;
    private final T bitmapFileRepository;

    public GalleroOcrModuleImpl(GalleroSDKProvider galleroSDKProvider, T bitmapFileRepository) {
        this.galleroSDKProvider = galleroSDKProvider;
        this.bitmapFileRepository = bitmapFileRepository;
    }

    @Override
    public GalleroOcr.Model provideOcrModel(UploadFactory uploadFactory) {
        // Resources.getSystem() reads the device locale rather than an app-level override, so a
        // German device passes the code "de".
        return new GalleroOcrModel(new GalleroOcr.State(null, null, false, false, false), galleroSDKProvider, bitmapFileRepository,
                new OcrLanguageUtil().createSetOfSupportedLanguages(Resources.getSystem().getConfiguration().locale.getLanguage()),
                new GalleroNameExistingVerifierFactory(uploadFactory));
    }
}
