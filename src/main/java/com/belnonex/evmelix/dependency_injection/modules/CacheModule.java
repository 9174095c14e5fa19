/*
 * Declares two singleton Integer bindings, told apart by @Named qualifiers, that give how many
 * objects each cache may hold. Each adds per-object byte estimates from SizeEstimation and asks
 * CacheSizeCalculator to fit that size into a fixed percentage.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.cache.CacheSizeCalculator;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class CacheModule {

    /**
     * Both percentages are float values passed straight to the calculator, which gives 3 for the
     * quick tour cache and 0.1 for the auto upload cache.
     */
    private static final float PERCENT_OF_MEMORY_QUICK_TOUR = 3f;
    private static final float PERCENT_OF_MEMORY_AUTO_UPLOAD = 0.1f;

    enum SizeEstimation {
        FILE_INFO(250), //bite
        /**
         * Built from FILE_INFO, which is declared above it, so this gives 250 * 20 = 5000.
         */
        QUICK_TOUR_RESPOND(FILE_INFO.biteSize * 20),
        AUTO_UPLOAD_FOLDER(72),
        AUTO_UPLOAD_RESPOND(2400);

        final int biteSize;

        SizeEstimation(int biteSize) {
            this.biteSize = biteSize;
        }
    }

    @Provides
    @Singleton
    @Named("QUICK_TOUR_CACHE_QUALIFIER")
    Integer provideQuickTourQuantity(CacheSizeCalculator cacheSizeCalculator) {
        // Per-object estimate is 250 + 5000 = 5250, paired with 3f.
        return cacheSizeCalculator.calculateCachedObjectQuantity(SizeEstimation.FILE_INFO.biteSize + SizeEstimation.QUICK_TOUR_RESPOND.biteSize, PERCENT_OF_MEMORY_QUICK_TOUR);
    }

    @Provides
    @Singleton
    @Named("AUTO_UPLOAD_CACHE_QUALIFIER")
    Integer provideAutoUploadQuantity(CacheSizeCalculator cacheSizeCalculator) {
        // Per-object estimate is 72 + 2400 = 2472, paired with 0.1f.
        return cacheSizeCalculator.calculateCachedObjectQuantity(SizeEstimation.AUTO_UPLOAD_FOLDER.biteSize + SizeEstimation.AUTO_UPLOAD_RESPOND.biteSize, PERCENT_OF_MEMORY_AUTO_UPLOAD);
    }
}
