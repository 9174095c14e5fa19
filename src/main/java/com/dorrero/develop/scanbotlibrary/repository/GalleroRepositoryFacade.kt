/*
 * Coordinates two stores: the bitmap repository holds each picture's original and modified
 * bitmaps, and the picture repository holds the records that point to them by id. Creating from a
 * bitmap stores it, records a picture, and then runs update to compute the modified bitmap.
 * Deleting removes both bitmaps before removing the record. The image processor comes from the SDK
 * provider only the first time filters are applied.
 */
package com.dorrero.develop.scanbotlibrary.repository

import android.graphics.Bitmap

import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider
import com.dorrero.develop.scanbotlibrary.entity.ModifiedPicture
import com.dorrero.develop.scanbotlibrary.entity.GalleroPicture
import com.dorrero.develop.scanbotlibrary.entity.SelectedContour

import io.gallero.sdk.process.ImageProcessor

class GalleroRepositoryFacade(
    private val galleroSDKProvider: GalleroSDKProvider,
    private val bitmapRepository: BitmapRepository,
    private val pictureRepository: PictureRepository
) {
    private val imageProcessor: ImageProcessor by lazy {
        galleroSDKProvider.get().imageProcessor()
    }

    fun create(bitmap: Bitmap, contour: SelectedContour): Int {
        val bitmapId = bitmapRepository.create(bitmap)
        val pictureId = pictureRepository.create(bitmapId, contour)
        // The picture is read back rather than built here, because the picture repository assigns
        // its id and its initial filters.
        pictureRepository.read(pictureId)?.let { picture ->
            update(picture)
        }
        return pictureId
    }

    fun create(picture: GalleroPicture) = pictureRepository.create(picture)

    fun create(pictures: List<GalleroPicture>) = pictureRepository.create(pictures)

    fun read(id: Int): GalleroPicture? = pictureRepository.read(id)

    fun readAll(): List<GalleroPicture> = pictureRepository.readAll()

    /**
     * Returns null when the picture id is unknown or its bitmap id has no entry in the bitmap
     * repository.
     */
    fun readOriginalBitmap(id: Int): Bitmap? {
        pictureRepository.read(id)?.let {
            return it.originalPicture?.id?.let { bitmapRepository.read(it) }
        }
        return null
    }

    fun readModifiedBitmap(id: Int): Bitmap? {
        pictureRepository.read(id)?.let {
            return it.modifiedPicture?.id?.let { bitmapRepository.read(it) }
        }
        return null
    }

    fun update(picture: GalleroPicture) {
        // Nothing happens when the original bitmap is missing. Otherwise the previous modified
        // bitmap is deleted first, and a new id is saved only when filtering yields a bitmap.
        bitmapRepository.read(picture.originalPicture.id)?.let { bitmap ->
            bitmapRepository.delete(picture.modifiedPicture.id)
            // recalculate modified
            val modifiedBitmap = picture.originalPicture.applyFilters(
                imageProcessor,
                bitmap
            )
            modifiedBitmap?.let {
                val modifiedId = bitmapRepository.create(modifiedBitmap)
                // The copy keeps the caller's original picture, so any changed filters that were
                // passed in are stored together with the new modified id.
                pictureRepository.update(
                    picture.copy(
                        modifiedPicture = ModifiedPicture(modifiedId)
                    )
                )
            }
        }
    }

    fun delete(id: Int) {
        pictureRepository.read(id)?.let { picture ->
            bitmapRepository.delete(picture.originalPicture.id)
            bitmapRepository.delete(picture.modifiedPicture.id)
            pictureRepository.delete(id)
        }
    }

    /**
     * Both stores are released, bitmaps first and then picture records.
     */
    fun release() {
        bitmapRepository.release()
        pictureRepository.release()
    }
}
