/*
 * Exception type whose message is the given path; it holds no other state.
 */
package com.belnonex.evmelix.gallero.exception

class CachedFileNotFoundException(path: String) : Exception(path)
