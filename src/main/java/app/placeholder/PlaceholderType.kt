/*
 * A sealed set of placeholder kinds; only Backup carries data, its enabled flag.
 */
package app.placeholder

sealed class PlaceholderType {
    class Blank : PlaceholderType()
    class Backup(val enabled: Boolean) : PlaceholderType()
}
