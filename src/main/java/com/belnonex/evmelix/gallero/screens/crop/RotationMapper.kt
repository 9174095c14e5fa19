/*
 * Maps a picture to the rotation stored on its original, in degrees, for use in Rx map calls.
 */
package com.belnonex.evmelix.gallero.screens.crop

import app.image4.Picture
import io.reactivex.rxjava3.functions.Function

@Suppress("FunctionName", "UnusedReceiverParameter")
object RotationMapper : Function<Picture, Float> {

	override fun apply(value: Picture): Float {
		return value.original.rotation.degrees
	}
}
