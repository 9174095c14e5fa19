/*
 * Builds document names by formatting a string resource with a Calendar argument.
 */
package com.belnonex.evmelix.gallero.document_name_provider

import android.content.Context
import com.belnonex.evmelix.R
import java.util.Calendar

class DocumentNameProviderImpl @JvmOverloads constructor(
    context: Context,
    private val calendar: Calendar = Calendar.getInstance()
): DocumentNameProvider
{
    private val formattedName = context.getString(R.string.gallero_document_name_format)

    // Uses the Calendar given at construction, so reads repeat that moment unless it is changed.
    override val name: String get() = String.format(formattedName, calendar)
}
