package callbacks

/**
 * Receives a picture the scanner took: the JPEG bytes and the image orientation.
 */
typealias NetworkStateListener = (ByteArray, Int) -> Unit
