package app.di.core

import android.graphics.Bitmap
import app.image4.ModifiedImage
import app.image4.Picture
import app.image4.SelectedContour
import app.imaging2.TempBitmapStore
import app.scan2.GalleroSdkProvider
import editor.tools.EditAction
import java.io.File

/**
 * The scanned pages of a session: the pictures (PictureRepository) together with their bitmaps,
 * kept as temporary files (TempBitmapStore). Each picture keeps its original bitmap and a modified
 * one made from it with the picture's crop, rotation and colour filter.
 */
class PictureRepository2(
    private val galleroSdkProvider: GalleroSdkProvider,
    private val bitmapStore: TempBitmapStore,
    private val pictureRepository: PictureRepository,
) {

    fun allPictures(): List<Picture> = pictureRepository.getAllPictures()

    fun findPicture(id: String): Picture? = pictureRepository.getPicture(id)

    /** The original bitmap of the picture with the given edits applied, in the order crop, rotate, colour. */
    fun readBitmap(id: String, actions: Set<EditAction>): Bitmap? = findPicture(id)?.let { render(it, actions) }

    /** The file of the picture's modified bitmap, or null while it has none. */
    fun getImageFile(id: String): File? =
        findPicture(id)?.modified?.bitmapRepoId?.takeIf { it.isNotEmpty() }?.let { bitmapStore.getTempFile(it) }

    /**
     * Stores the picture's edits and makes its modified bitmap again from the original; the
     * previous modified bitmap is deleted.
     */
    fun updatePicture(picture: Picture) {
        val previous = findPicture(picture.id)?.modified?.bitmapRepoId ?: return
        val modified = render(picture, EditAction.values().toSet())
        val modifiedId = bitmapStore.saveBitmap(modified)
        pictureRepository.updatePicture(picture.copy(modified = ModifiedImage(modifiedId)))
        if (previous.isNotEmpty()) bitmapStore.deleteTempFile(previous)
    }

    /**
     * Stores a new page: the bitmap as its original and the contour as its crop, then makes its
     * modified bitmap; returns the new picture's id.
     */
    fun addPicture(bitmap: Bitmap, contour: SelectedContour): String {
        val id = pictureRepository.createPicture(bitmapStore.saveBitmap(bitmap), contour)
        findPicture(id)?.let { updatePicture(it) }
        return id
    }

    /** Removes the picture and the files of its bitmaps. */
    fun deletePicture(id: String) {
        val picture = findPicture(id) ?: return
        bitmapStore.deleteTempFile(picture.original.originalBitmapRepoId)
        if (picture.modified.bitmapRepoId.isNotEmpty()) bitmapStore.deleteTempFile(picture.modified.bitmapRepoId)
        pictureRepository.removePicture(id)
    }

    fun deleteAllPictures() {
        allPictures().forEach { deletePicture(it.id) }
    }

    private fun render(picture: Picture, actions: Set<EditAction>): Bitmap {
        var bitmap = bitmapStore.loadBitmap(picture.original.originalBitmapRepoId)
        if (EditAction.CROP in actions) bitmap = picture.original.crop.crop(bitmap)
        if (EditAction.ROTATE in actions) bitmap = picture.original.rotate.rotate(bitmap)
        if (EditAction.COLOR in actions) bitmap = picture.original.colorFilter.apply(bitmap)
        return bitmap
    }
}
