package io.gallero.sdk.exceptions.crypto

import java.io.IOException

/**
 * Thrown when a file to be read or decoded does not exist.
 */
class SourceFileDoesNotExistException : IOException()
