/*
 * Two-case result type, Success or Failure, carrying no data.
 */
package app.filelist.layout

sealed class Outcome {
    object Success : Outcome()
    object Failure : Outcome()
}
