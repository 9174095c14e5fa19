/*
 * Exception type whose message is the file name passed in.
 */
package com.belnonex.evmelix.gallero.exception

class InvalidFileNameException(fileName: String) : Exception(fileName)
