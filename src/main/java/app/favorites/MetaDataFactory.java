package app.favorites;

import app.model.FileInfo2;

/**
 * Builds the step that brings a cached favorite's entry up to date with a file just uploaded over
 * it (the metadata half of an overwrite upload; the bytes are copied by the ByteDataFactory's step).
 */
public interface MetaDataFactory {
    UploadedFileFavoriteSync create(FileInfo2 uploadedFile);
}
