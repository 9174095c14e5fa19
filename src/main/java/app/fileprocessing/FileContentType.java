package app.fileprocessing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Content types that decide how a file is opened.
 */
public enum FileContentType {
    FavoriteFileIsProcessing,// Shows "file is processing" error
    FileIsUploading,// Shows "file is uploading" error
    GardaroFile,// Gardaro
    MediaFile,// BuiltInMediaPlayer
    StreamContent,// Asks whether to download the file or stream it
    PdfFile,// PDF Viewer
    ImageFile,// Image viewer
    WebPageContent,// Loads content and opens external app
    OpenableFile,// Downloads file and delegate opening to third-party app
    NotSupported;
    private static final EnumEntries<FileContentType> allTypes = EnumEntriesKt.enumEntries(values());
}
