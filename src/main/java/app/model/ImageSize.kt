/*
 * An image's height and width, Serializable because a serializable FileInfo2 holds one.
 */
package app.model

import java.io.Serializable

interface ImageSize : Serializable {
    val height: Int

    val width: Int
}
