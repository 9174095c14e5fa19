/*
 * Hands out two repositories that are fixed at construction. Every call returns the same instance
 * instead of building a new one, so all callers of one module share them.
 */
package com.belnonex.evmelix.gallero.repository;

import com.dorrero.develop.scanbotlibrary.repository.BitmapFileRepository;
import com.dorrero.develop.scanbotlibrary.repository.BitmapRepository;
import com.dorrero.develop.scanbotlibrary.repository.PictureRepository;
import com.dorrero.develop.scanbotlibrary.repository.GalleroPictureRepository;

public class GalleroRepositoryModuleImpl implements GalleroRepositoryModule {

    private final GalleroPictureRepository galleroPictureRepository;
    private final BitmapFileRepository bitmapFileRepository;

    public GalleroRepositoryModuleImpl(GalleroPictureRepository galleroPictureRepository,
                                       BitmapFileRepository bitmapFileRepository) {
        this.galleroPictureRepository = galleroPictureRepository;
        this.bitmapFileRepository = bitmapFileRepository;
    }

    /**
     * Returns the stored GalleroPictureRepository, seen by callers only through the
     * PictureRepository interface.
     */
    @Override
    public PictureRepository providePictureRepository() {
        return galleroPictureRepository;
    }

    /**
     * Exposes the stored BitmapFileRepository typed as BitmapRepository, so callers see only the
     * methods of that interface.
     */
    @Override
    public BitmapRepository provideBitmapRepository() {
        return bitmapFileRepository;
    }
}
