/*
 * Tells apart the two reasons a clipboard command is refused because a path is busy.
 */
package com.belnonex.evmelix.bll.clipboard.command.inspector

sealed class CommandCanNotBeExecutedException private constructor() : Exception() {
    class DirContainsProcessingFileException : CommandCanNotBeExecutedException()
    class FileIsProcessingException : CommandCanNotBeExecutedException()
}
