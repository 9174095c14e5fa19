/*
 * Each makeCopy returns a new GalleroPicture whose original picture has one filter replaced,
 * leaving the receiver and its other filters unchanged.
 */
package com.dorrero.develop.scanbotlibrary.entity

import com.dorrero.develop.scanbotlibrary.filter.color.ColorFilter
import com.dorrero.develop.scanbotlibrary.filter.color.ColorFilterType
import com.dorrero.develop.scanbotlibrary.filter.crop.CropFilter
import com.dorrero.develop.scanbotlibrary.filter.rotate.IxneTro

fun GalleroPicture.makeCopy(contour: SelectedContour):GalleroPicture =
        this.copy(originalPicture =
            this.originalPicture.copy(cropFilter = CropFilter(contour))
        )

fun GalleroPicture.makeCopy(colorFilterType: ColorFilterType):GalleroPicture =
    this.copy(originalPicture =
        this.originalPicture.copy(colorFilter = ColorFilter(colorFilterType))
    )

/**
 * The overloads differ only by parameter type, and a Float here builds an IxneTro from the degrees
 * value.
 */
fun GalleroPicture.makeCopy(rotateDegrees: Float):GalleroPicture =
        this.copy(originalPicture =
        this.originalPicture.copy(ixneTro = IxneTro(rotateDegrees))
)
