/*
 * Exception type whose message is the picture id passed in.
 */
package com.belnonex.evmelix.gallero.exception

class ReadPictureBitmapException(pictureId: String) : Exception(pictureId)
