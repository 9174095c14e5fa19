/*
 * Wraps another DataSource so that each list it emits loses the entries whose names match the
 * key-file or overflow-file patterns from EvriMexConst. The remaining entries keep their original
 * order.
 */
package com.belnonex.evmelix.encryption;

import com.annimon.stream.Stream;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.belnonex.evmelix.core.api.dal.FileInfo;

import io.reactivex.Observable;

import java.util.List;

import static com.belnonex.evmelix.encryption.EvriMexConst.ENCRYPTED_SUBDIR_KEY_PREFIX;
import static com.belnonex.evmelix.encryption.EvriMexConst.KEY_FILE_POSTFIX;
import static com.belnonex.evmelix.encryption.EvriMexConst.OVERFLOW_FILE_SUFFIX;
import static com.belnonex.evmelix.encryption.EvriMexConst.ROOT_ENCRYPTED_DIR_KEY_PREFIX;
import static com.belnonex.evmelix.encryption.EvriMexConst.ROOT_KEY_FILE_POSTFIX;

/**
 * A DataSource wrapper which filters out encryption related technical files
 */
public class EncryptedDataSource implements DataSource<List<FileInfo>> {

    private final DataSource<List<FileInfo>> dataSource;

    public EncryptedDataSource(DataSource<List<FileInfo>> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Observable<List<FileInfo>> load() {
        // Each emitted list is filtered into a new list. An empty list stays empty, and errors
        // from the wrapped source pass through unchanged.
        return dataSource.load().map(fileInfos -> Stream.of(fileInfos).filter(fileInfo -> !isEncryptionKeyFile(fileInfo) && !isOverflowFile(fileInfo)).toList());
    }

    private boolean isEncryptionKeyFile(FileInfo fileInfo) {
        // && binds tighter than ||, so a name matches if it has the root prefix and root suffix,
        // or the subdirectory prefix and suffix. For example, "B1.-.0.k" matches the second pair,
        // while "B1.0.k" matches neither.
        return  fileInfo.getName().startsWith(ROOT_ENCRYPTED_DIR_KEY_PREFIX) && fileInfo.getName().endsWith(ROOT_KEY_FILE_POSTFIX) ||
                fileInfo.getName().startsWith(ENCRYPTED_SUBDIR_KEY_PREFIX) && fileInfo.getName().endsWith(KEY_FILE_POSTFIX);
    }

    private boolean isOverflowFile(FileInfo fileInfo) {
        return fileInfo.getName().endsWith(OVERFLOW_FILE_SUFFIX);
    }
}
