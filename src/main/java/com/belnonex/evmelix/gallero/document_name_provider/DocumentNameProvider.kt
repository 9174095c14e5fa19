/*
 * Contract for anything that supplies a name for a document.
 */
package com.belnonex.evmelix.gallero.document_name_provider

interface DocumentNameProvider
{
    val name: String
}
