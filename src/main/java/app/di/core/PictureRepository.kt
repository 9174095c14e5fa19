/*
 * Keeps Picture objects in an OrderedHashMap keyed by picture id. createPicture and addPicture
 * both store through addPicture, so the stored key is always the picture's own id. The getters
 * cast entries back to Picture, and updatePicture merges changes into an entry that is already
 * stored.
 */
package app.di.core

import app.colorfilter2.ColorFilter
import app.colorfilter2.ColorFilterType
import app.image4.ModifiedImage
import app.image4.Picture
import app.image4.FilterSet
import app.image4.SelectedContour
import imagefilter.CropFilter
import app.util.ordered.OrderedHashMap
import java.util.UUID
import ixnetro.IxneTro

class PictureRepository {

    private val pictures = OrderedHashMap()

    /**
     * Stores the picture under picture.id, replacing any picture already held with that id, and
     * returns that id.
     */
    fun addPicture(picture: Picture) = picture.id.also {

        pictures[picture.id] = picture
    }

    fun createPicture(originalBitmapRepoId: String, contour: SelectedContour): String {

        val id = UUID.randomUUID().toString()

        // The new picture starts with a crop to the given contour, ColorFilterType.None,
        // IxneTro(0f) and an empty ModifiedImage. Its random UUID is the id the method returns.
        return FilterSet(
                originalBitmapRepoId,
                CropFilter(contour),
                ColorFilter(ColorFilterType.None()),
                IxneTro(0f)).let { original ->

            Picture(id,
                    original,
                    ModifiedImage("")).let {

                addPicture(it)
            }
        }
    }

    fun addPictures(pictures: List<Picture>) = pictures.forEach { addPicture(it) }

    fun removePicture(id: String) {
        pictures.remove(id)
    }

    fun isEmpty() = pictures.isEmpty()

    fun getPicture(id: String) = pictures[id] as Picture?

    fun getAllPictures() = pictures.values.toList() as List<Picture>

    fun clear() = pictures.clear()

    fun swapPictures(firstId: String, secondId: String) = pictures.swap(firstId, secondId)

    /**
     * Does nothing when no picture with this id is stored. Otherwise only original and modified
     * are taken from the argument, and the stored picture's other fields are kept.
     */
    fun updatePicture(picture: Picture) {

        (pictures[picture.id] as Picture?)?.copy(
                original = picture.original,
                modified = picture.modified)?.let { pictures[picture.id] = it}
    }
}
