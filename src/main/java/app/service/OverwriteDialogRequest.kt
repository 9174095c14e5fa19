package app.service

import app.result.Result

/**
 * What an overwrite check is asked about: the items bound for the destination folder, the name each
 * item would take there, and an optional value the caller hands on with the request.
 */
class OverwriteDialogRequest<T>(
    val destinationPath: String,
    val option: Result<String>,
    val items: List<T>,
    val nameOf: (T) -> String
)
