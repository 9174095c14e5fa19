/*
 * Supplies the crop screen's presenter factory, read from the context's resolveSearchCategory
 * result each time it is invoked.
 */
package com.belnonex.evmelix.gallero.screens.crop

import android.content.Context
import app.search3.resolveSearchCategory

class ComponentProvider internal constructor(
	private val context: Context
) : () -> CropComponent.CropComponentFactory {

	override fun invoke(): CropComponent.CropComponentFactory {
		return context.resolveSearchCategory().cropScreenComponent
	}
}
