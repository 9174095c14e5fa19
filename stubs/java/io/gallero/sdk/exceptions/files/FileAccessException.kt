// Stand-in for the scanner SDK's io.gallero.sdk.exceptions.files.FileAccessException (the SDK is not in
// the build): only the members the app calls.
package io.gallero.sdk.exceptions.files

/** A file or directory the scanner needs can't be reached. */
open class FileAccessException(message: String) : RuntimeException(message)
