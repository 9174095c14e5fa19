package app.graphics

import android.graphics.Matrix

/**
 * The matrix that rotates by this many degrees, or null where there is nothing to rotate.
 */
val Number.rotationMatrix: Matrix?
    get() = createRotationMatrix()
