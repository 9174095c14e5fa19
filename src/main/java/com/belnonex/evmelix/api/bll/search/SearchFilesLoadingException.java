/*
 * Unchecked exception for a failed file search, always carrying one fixed message.
 */
package com.belnonex.evmelix.api.bll.search;

public class SearchFilesLoadingException extends RuntimeException {
    public SearchFilesLoadingException() {
        super("Error searching file");
    }
}
