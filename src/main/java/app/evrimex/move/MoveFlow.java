/*
 * Runs the move for an EncryptedMoveHandler once its produce() stream is subscribed. It loads the
 * source and target directories and the source entry through the handler's storage and rejects
 * moves between encrypted and unencrypted folders. It then takes one of three paths: both
 * directories pass the encrypted folder registry; the source item passes the hidden cache check
 * and the target passes the registry; or neither, which is a plain copy. Both encrypted paths find
 * the two directory keys, decrypt the item's name, call the handler's directory or file move, and
 * emit that Result after the target directory is read again.
 */
package app.evrimex.move;

import io.reactivex.rxjava3.functions.Function;

import session.Result;
import app.directory2.DirectoryGatewayProviderImpl;
import app.model.FileInfo2;
import app.model.RemoteDir;
import com.belnonex.evrimex.EvriMexNative;

import java.io.File;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * flatMap function installed by produce(); its only input is the Boolean true.
 */
class MoveFlow implements Function {
    final EncryptedMoveHandler handler;

    MoveFlow(EncryptedMoveHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object apply(Object value) {
        return resolveMove((Boolean) value);
    }

    /**
     * destinationDir is unused; the reloaded directory serves only to delay emitting the move
     * result until the reload has finished.
     */
    private static Observable wrapSuccess(final Result result, RemoteDir destinationDir) {
        return Observable.just(result);
    }

    private static Observable wrapSuccessOf(final Result result, RemoteDir destinationDir) {
        return Observable.just(result);
    }

    /**
     * Emits a single Result. Missing keys, an undecryptable name or mixed encryption become error
     * Results, and the plain path emits whatever copyFile returns.
     */
    public ObservableSource resolveMove(Boolean value) {
        RemoteDir curDirInfo;
        RemoteDir destDirInfo;
        FileInfo2 oldFileInfo;

        // Each blockingGet() blocks. A failure loading either directory or finding the source file becomes a
        // Result that holds the exception.
        try {
            curDirInfo = (RemoteDir) EncryptedMoveHandler.getStorage(handler)
                .writeFile(EncryptedMoveHandler.getSourceFile(handler)).blockingGet();
            destDirInfo = (RemoteDir) EncryptedMoveHandler.getStorage(handler)
                .removeItem(EncryptedMoveHandler.getTargetFolder(handler)).blockingGet();

            // The source path is rebuilt from the loaded directory's path and the source name, so
            // "/docs" and "a.txt" give "/docs/a.txt".
            String oldFilePath = new File(curDirInfo.getInfo().getPath(), EncryptedMoveHandler.getSourceFile(handler).getName()).getPath();
            oldFileInfo = (FileInfo2) ((app.result.Result) EncryptedMoveHandler.getStorage(handler).getPreview(oldFilePath).blockingGet()).get();
        } catch (Exception err) {
            return Observable.just(new Result(err));
        }

        // The target counts as encrypted when it carries a directory key or is flagged encrypted.
        boolean isEncrypted = destDirInfo.getInfo().getDirectoryKey() != null || destDirInfo.getInfo().isEncrypted();

        // XOR is true only when exactly one side is encrypted: an encrypted file into a plain
        // folder gives true ^ false, which is rejected, while two encrypted or two plain sides go
        // on.
        if (oldFileInfo.isEncrypted() ^ isEncrypted) {
            return EncryptedMoveHandler.runErrorResult(handler, "Moving files between encrypted/unencrypted folders not supported");
        }

        EvriMexNative.evrimex_key keyForSourceEncodedOne = null;
        EvriMexNative.evrimex_key keyForDestinationDecodedOne = null;

        // Both directories must match the registry before keys are looked up through findKey,
        // which tries the file key and then the folder key.
        if (EncryptedMoveHandler.getEncryptedFolderRegistry(handler).matches(curDirInfo.getInfo())
                && EncryptedMoveHandler.getEncryptedFolderRegistry(handler).matches(destDirInfo.getInfo())) {
            keyForSourceEncodedOne = EncryptedMoveHandler.runFindKey(handler, curDirInfo);
            if (keyForSourceEncodedOne == null) {
                return EncryptedMoveHandler.runErrorResult(handler, "Can not get directory key");
            }

            keyForDestinationDecodedOne = EncryptedMoveHandler.runFindKey(handler, destDirInfo);
            if (keyForDestinationDecodedOne == null) {
                return EncryptedMoveHandler.runErrorResult(handler, "Can not get dest directory key");
            }


            // The name is decrypted with the source directory's key; null means it could not be
            // read and nothing is moved.
            String oldName = EncryptedMoveHandler.getKeyManager(handler)
                .decryptFile(curDirInfo.getInfo(), keyForSourceEncodedOne, oldFileInfo);
            if (oldName == null) {
                return EncryptedMoveHandler.runErrorResult(handler, "Can not decrypt file name");
            }

            // Copied into final locals so the lambdas below can capture them.
            final EvriMexNative.evrimex_key encodedKeyForDirectory = keyForSourceEncodedOne;
            final EvriMexNative.evrimex_key decodedKeyForDirectory = keyForDestinationDecodedOne;

            // The directory or file choice happens inside flatMap, so the blocking move steps run
            // when this inner stream is subscribed.
            return Observable.just(oldFileInfo.isDirectory())
                .flatMap(isDirectoryValue -> {
                    boolean isDirectory = isDirectoryValue;

                    if (isDirectory) {
                        return EncryptedMoveHandler.runMoveDirectory(
                            handler,
                            destDirInfo.getInfo(),
                            oldFileInfo,
                            encodedKeyForDirectory,
                            decodedKeyForDirectory,
                            oldName
                        );
                    } else {
                        return EncryptedMoveHandler.runMoveFile(
                            handler,
                            curDirInfo.getInfo(),
                            destDirInfo.getInfo(),
                            oldFileInfo,
                            encodedKeyForDirectory,
                            decodedKeyForDirectory,
                            oldName
                        );
                    }
                })
                .flatMap(moveValue -> {
                    Result moveResult = (Result) moveValue;

                    // The target directory is read again after the move, and the move Result is
                    // emitted only after that read emits; a failed read reaches the subscriber as
                    // a stream error.
                    return EncryptedMoveHandler.getStorage(handler).readFile(destDirInfo.getInfo())
                        .toObservable()
                        .flatMap(directory -> wrapSuccess(moveResult, (RemoteDir) directory));
                });
        }

        if (EncryptedMoveHandler.getEncryptedFolderChecker(handler).matches(oldFileInfo)
                && EncryptedMoveHandler.getEncryptedFolderRegistry(handler).matches(destDirInfo.getInfo())) {
            // The gateway resolves the source item as a directory so that its folder key can be
            // read.
            DirectoryGatewayProviderImpl directoryService = new DirectoryGatewayProviderImpl(
                EncryptedMoveHandler.getClient(handler),
                EncryptedMoveHandler.getKeyProvider(handler)
            );

            return directoryService.createGatewayForDirInfo(oldFileInfo).produce()
                    .flatMap(keyDirectoryValue -> {
                        // If the gateway fails, the move falls back to a plain copy instead of
                        // reporting the error.
                        if (keyDirectoryValue.getError() == null) {
                            RemoteDir sourceDirectory = (RemoteDir) keyDirectoryValue.getValue();

                            // This path uses folderKey alone for both keys, without the file key
                            // attempt that findKey makes first.
                            EvriMexNative.evrimex_key encodedKeyForDirectory = EncryptedMoveHandler.getKeyManager(handler).folderKey(sourceDirectory);
                            if (encodedKeyForDirectory == null) {
                                return EncryptedMoveHandler.runErrorResult(handler, "Can not get directory key");
                            }

                            EvriMexNative.evrimex_key decodedKeyForDirectory = EncryptedMoveHandler.getKeyManager(handler).folderKey(destDirInfo);
                            if (decodedKeyForDirectory == null) {
                                return EncryptedMoveHandler.runErrorResult(handler, "Can not get dest directory key");
                            }

                            String oldName = EncryptedMoveHandler.getKeyManager(handler).decryptFile(curDirInfo.getInfo(), encodedKeyForDirectory, oldFileInfo);
                            if (oldName == null) {
                                return EncryptedMoveHandler.runErrorResult(handler, "Can not decrypt file name");
                            }

                            return Observable.just(oldFileInfo.isDirectory())
                                .flatMap(isDirectoryValue -> {
                                    boolean isDirectory = isDirectoryValue;

                                    if (isDirectory) {
                                        return EncryptedMoveHandler.runMoveDirectory(
                                            handler,
                                            destDirInfo.getInfo(),
                                            oldFileInfo,
                                            encodedKeyForDirectory,
                                            decodedKeyForDirectory,
                                            oldName
                                        );
                                    } else {
                                        return EncryptedMoveHandler.runMoveFile(
                                            handler,
                                            curDirInfo.getInfo(),
                                            destDirInfo.getInfo(),
                                            oldFileInfo,
                                            encodedKeyForDirectory,
                                            decodedKeyForDirectory,
                                            oldName
                                        );
                                    }
                                })
                                .flatMap(moveValue -> {
                                    Result moveResult = (Result) moveValue;

                                    return EncryptedMoveHandler.getStorage(handler).readFile(destDirInfo.getInfo())
                                        .toObservable()
                                        .flatMap(directory -> wrapSuccessOf(moveResult, (RemoteDir) directory));
                                });
                        } else {
                            return EncryptedMoveHandler.runCopyFile(handler, oldFileInfo, destDirInfo.getInfo());
                        }
                    });
        } else {
            // Items outside encrypted folders are copied as they are, and the copy's Result is
            // emitted without reloading the target.
            return EncryptedMoveHandler.runCopyFile(handler, oldFileInfo, destDirInfo.getInfo());
        }
    }
}
