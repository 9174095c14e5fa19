/*
 * Holds one immutable pair of strings, a name and a value.
 */
package app.auth3

class NameValue (val name: String, val value: String)
