/*
 * Keeps pictures in an in-memory map keyed by id and hands out new ids from a counter that only
 * grows until release resets it. Creating from a bitmap id and a contour builds a picture with a
 * crop from that contour, color filter type NONE and an IxneTro of 0f. Restored pictures keep
 * their own id and move the counter up to at least that id. Update replaces only the two picture
 * parts of an existing entry.
 */
package com.dorrero.develop.scanbotlibrary.repository

import com.dorrero.develop.scanbotlibrary.entity.ModifiedPicture
import com.dorrero.develop.scanbotlibrary.entity.OriginalPicture
import com.dorrero.develop.scanbotlibrary.entity.GalleroPicture
import com.dorrero.develop.scanbotlibrary.entity.SelectedContour
import com.dorrero.develop.scanbotlibrary.filter.color.ColorFilter
import com.dorrero.develop.scanbotlibrary.filter.color.ColorFilterType
import com.dorrero.develop.scanbotlibrary.filter.crop.CropFilter
import com.dorrero.develop.scanbotlibrary.filter.rotate.IxneTro

class GalleroPictureRepository : PictureRepository {
    private val items = mutableMapOf<Int, GalleroPicture>()
    private var maxId = 0

    override fun create(originalBitmapRepoId: Int, contour: SelectedContour): Int {
        // Because the increment comes first, the first id after construction or release is 1. For
        // example, maxId 0 gives id 1.
        val nextId = ++maxId
        // The modified id starts at -1 and stays there until the facade's update stores a real
        // bitmap id.
        val newPicture = GalleroPicture(
            id = nextId,
            originalPicture = OriginalPicture(
                id = originalBitmapRepoId,
                cropFilter = CropFilter(contour),
                colorFilter = ColorFilter(ColorFilterType.NONE),
                ixneTro = IxneTro(0f)
            ),
            modifiedPicture = ModifiedPicture(-1)
        )

        return create(nextId, newPicture)
    }

    /**
     * Each picture goes through the single-item create, so maxId ends at the largest id in the
     * list. A later picture with a duplicate id overwrites the earlier one.
     */
    override fun create(pictures: List<GalleroPicture>) {
        pictures.forEach { item ->
            create(item)
        }
    }

    override fun create(picture: GalleroPicture): Int {
        // The picture's own id is the map key, so the stored copy and the key agree and a
        // restored picture is found by the id its holder kept; later ids start after it.
        maxId = maxOf(maxId, picture.id)
        return create(picture.id, picture)
    }

    private fun create(id: Int, picture: GalleroPicture): Int {
        items[id] = picture
        return id
    }

    override fun read(id: Int) = items[id]

    override fun readAll(): List<GalleroPicture> = items.values.toList()

    /**
     * Only the original and modified parts are copied onto the stored item, so its other fields
     * are kept. An id that is not in the map is ignored, and no entry is added for it.
     */
    override fun update(picture: GalleroPicture) {
        items[picture.id]?.let { item ->
            items.put(
                picture.id,
                item.copy(
                    originalPicture = picture.originalPicture,
                    modifiedPicture = picture.modifiedPicture
                )
            )
        }
    }

    override fun delete(id: Int) {
        items.remove(id)
    }

    /**
     * Resetting maxId makes the next generated id 1 again.
     */
    override fun release() {
        items.clear()
        maxId = 0
    }
}
