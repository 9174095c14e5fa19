/*
 * A picture identified only by its id, with no filters.
 */
package com.dorrero.develop.scanbotlibrary.entity

class ModifiedPicture(override val id: Int) : IPicture
