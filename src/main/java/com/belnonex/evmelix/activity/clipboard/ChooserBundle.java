/*
 * Serializable title data for the chooser, carried in an intent extra and in saved state: first
 * file, file count and two string resource ids.
 */
package com.belnonex.evmelix.activity.clipboard;

import app.model.FileInfo2;

import app.result.Result;

import java.io.Serializable;

class ChooserBundle implements Serializable {
    /**
     * Serialized with the bundle, so Result and FileInfo2 must be serializable at run time.
     */
    final Result<FileInfo2> firstFile;

    /**
     * Picks the title form: zero, one, or more files.
     */
    final int filesCount;

    final int multipleFilesTextRes;

    final int singleFileTextRes;

    ChooserBundle(FileInfo2 fileInfo, int filesCount, int singleFileTextRes, int multipleFilesTextRes) {
        firstFile = Result.of(fileInfo);
        this.singleFileTextRes = singleFileTextRes;
        this.multipleFilesTextRes = multipleFilesTextRes;
        this.filesCount = filesCount;
    }
}
