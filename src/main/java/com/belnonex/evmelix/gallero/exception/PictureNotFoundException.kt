/*
 * Exception type whose message is the picture id passed in.
 */
package com.belnonex.evmelix.gallero.exception

class PictureNotFoundException(pictureId: String) : Exception(pictureId)
