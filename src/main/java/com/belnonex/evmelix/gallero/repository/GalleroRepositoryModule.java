/*
 * Declares two providers: one returns a PictureRepository and the other a BitmapRepository.
 */
package com.belnonex.evmelix.gallero.repository;

import com.dorrero.develop.scanbotlibrary.repository.BitmapRepository;
import com.dorrero.develop.scanbotlibrary.repository.PictureRepository;

public interface GalleroRepositoryModule {

    PictureRepository providePictureRepository();

    BitmapRepository provideBitmapRepository();
}
