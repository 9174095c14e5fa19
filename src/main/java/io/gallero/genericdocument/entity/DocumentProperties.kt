/*
 * Parcelable holder for a document's default display text; @Parcelize generates the Parcel code.
 */
package io.gallero.genericdocument.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentProperties(
	val defaultDisplayText: String
) : Parcelable
