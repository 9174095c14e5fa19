/*
 * Exception subclass with no message or cause, identified only by its type.
 */
package com.belnonex.evmelix.backup.view.placeholder.fragments

class MissedBundleParameterException : Exception()
