package app.model

/**
 * Verzeichnis mit seinem Namen als Sortierschlüssel in Byte-Form.
 */
class CollatedDirInfo(val fileInfo: FileInfo2, val collatedName: ByteArray)
