/*
 * Contract for picture records keyed by integer id. It covers creation from a bitmap id and a
 * contour or from existing pictures, lookup, update, deletion and release.
 */
package com.dorrero.develop.scanbotlibrary.repository

import com.dorrero.develop.scanbotlibrary.entity.GalleroPicture
import com.dorrero.develop.scanbotlibrary.entity.SelectedContour

interface PictureRepository {
    fun create(originalBitmapRepoId: Int, contour: SelectedContour): Int
    fun create(picture: GalleroPicture): Int
    fun create(pictures: List<GalleroPicture>)
    fun read(id: Int): GalleroPicture?
    fun readAll(): List<GalleroPicture>
    fun update(picture: GalleroPicture)
    fun delete(id: Int)
    fun release()
}
