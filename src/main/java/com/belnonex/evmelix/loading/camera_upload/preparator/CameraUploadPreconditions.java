/*
 * Detects whether the set of local camera files or the photo backup flag has changed since the
 * last check. It does this by comparing a CRC32 over both with the value stored by the previous
 * call. A single shared instance keeps that value between calls, and clear() resets it.
 */
package com.belnonex.evmelix.loading.camera_upload.preparator;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract;

import java.util.List;
import java.util.Random;
import java.util.zip.CRC32;

public class CameraUploadPreconditions {
    private static CameraUploadPreconditions instance;
    /**
     * Zero at first and after clear(), so the next isChanged() reports true unless the new
     * checksum happens to be zero.
     */
    private long previousPreconditions;
    private final Random random = new Random();

    public static synchronized CameraUploadPreconditions getInstance() {
        if (instance == null) {
            instance = new CameraUploadPreconditions();
        }

        return instance;
    }

    public void clear() {
        previousPreconditions = 0;
    }

    public boolean isChanged(List<DocumentFileContract> localFiles, boolean isPhotoBackupEnabled) {
        long preconditions = calculatePreconditionsCRC32(getLocalFilesMHashList(localFiles), isPhotoBackupEnabled);
        boolean result = previousPreconditions != preconditions;
        previousPreconditions = preconditions;
        return result;
    }

    private long calculatePreconditionsCRC32(List<String> list, boolean isPhotoBackupEnabled) {
        if (!list.isEmpty()) {
            // The buffer size is the total byte length of all hashes.
            int totalSize = 0;
            for (String item : list) {
                totalSize += item.getBytes().length;
            }
            // One extra leading byte holds the backup flag; for example, hashes "ab" and "c" with
            // the flag on give the bytes 1,'a','b','c'. Hashes are joined without separators, so
            // their order affects the checksum.
            byte[] buffer = new byte[totalSize + 1];
            buffer[0] = (byte) (isPhotoBackupEnabled ? 1 : 0);
            int position = 1;

            for (String item : list) {
                byte[] itemBuffer = item.getBytes();
                System.arraycopy(itemBuffer, 0, buffer, position, itemBuffer.length);
                position += itemBuffer.length;
            }

            CRC32 checksum = new CRC32();
            checksum.update(buffer);

            return checksum.getValue();
        }

        // With no files the result is random, so consecutive calls with an empty list almost
        // always report a change.
        return random.nextLong();
    }

    private List<String> getLocalFilesMHashList(List<DocumentFileContract> localFiles) {
        return Stream
                .of(localFiles)
                .map(DocumentFileContract::mHash)
                .toList();
    }
}
