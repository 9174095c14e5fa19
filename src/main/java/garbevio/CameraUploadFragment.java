/*
 * Gets a file key for one encrypted file in a remote folder, then opens an output cache for that
 * file's encrypted data name. produce finds the folder and gets the folder key, then encrypts the
 * plaintext name. It then tries to read and decrypt an existing key file under that name. If none
 * is read, it generates a new key, wraps it with the folder key and writes the key file, plus an
 * overflow file when the encrypted name needs one. The key and the cache's FileInfo2 are emitted
 * together as KeyAndCloudFile. When cloudFileOpt is present, every transfer, write and cache
 * targets that entry; otherwise names are placed under remoteBasePath.
 */
package garbevio;

import app.callbacks2.StoppableOutput.OutputTarget;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.common.Closeable;
import app.dirs.CacheFactory;
import app.download.ranged.PositionTracker;
import app.enums.ConflictPolicy;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import app.filetransfer.RequestFactory;
import app.model.FileInfo2;
import app.model.RemoteDir;
import app.remote.api.ServiceLocator;
import app.result.Result;
import app.storage3.RemoteStorage;
import app.remote2.ResultHandler;
import app.download2.FileTransfer;
import app.upload2.FileSource;

import com.belnonex.evrimex.EvriMexNative;
import com.belnonex.evrimex.EvriMexNative.EvriMexException;
import com.belnonex.evrimex.EvriMexNative.evrimex_file_name;
import com.belnonex.evrimex.EvriMexNative.evrimex_key;
import com.belnonex.evrimex.EvriMexNative.evrimex_key_file;
import com.belnonex.evmelix.api.bll.encrypting.exception.EncryptionKeyNotImportedException;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

public class CameraUploadFragment implements ResultHandler {
  /**
   * Plaintext name of the file: it is encrypted by encFileName, bound into the key file, and set
   * as the decoded name of the emitted FileInfo2.
   */
  private final String basePath;
  /**
   * Remote folder path, used for the folder lookup and as the parent of every transfer, write and
   * cache when cloudFileOpt is empty.
   */
  private final String remoteBasePath;
  /**
   * Optional FileInfo2; when present it replaces remoteBasePath as the target of all I/O, and a
   * folder without the marker child is read from it rather than refreshed by path.
   */
  private final Result cloudFileOpt;
  /**
   * Passed unchanged to the cache opened for the data file.
   */
  private final long chunkSize;
  private final CacheFactory fileSystem;
  private final RemoteStorage sessionConfig;
  private final RequestFactory byteWriter;
  private final ApiClientWrapper httpClient;
  private final ServiceLocator remoteService;
  /**
   * Supplies the folder key when the folder info holds none.
   */
  private final Closeable keyManager;

  public CameraUploadFragment(String basePath, String remoteBasePath, Result cloudFileOpt, long chunkSize, RemoteStorage sessionConfig, CacheFactory fileSystem, RequestFactory byteWriter, ApiClientWrapper httpClient, ServiceLocator remoteService, Closeable keyManager) {
    this.basePath = basePath;
    this.remoteBasePath = remoteBasePath;
    this.cloudFileOpt = cloudFileOpt;
    this.chunkSize = chunkSize;
    this.fileSystem = fileSystem;
    this.sessionConfig = sessionConfig;
    this.byteWriter = byteWriter;
    this.httpClient = httpClient;
    this.remoteService = remoteService;
    this.keyManager = keyManager;
  }

  /**
   * Prefers the key already on the folder info, else asks keyManager; a null from keyManager
   * becomes EncryptionKeyNotImportedException, and a native failure is returned as the Single's
   * error instead of being thrown.
   */
  private Single loadOrImportKey(RemoteDir item) {
    evrimex_key key = (evrimex_key) item.getInfo().getDirectoryKey();
    if (key == null) {
      try {
        key = keyManager.folderCryptKey(item);
        if (key != null) {
          return Single.just(key);
        } else {
          return Single.error(new EncryptionKeyNotImportedException());
        }
      } catch (EvriMexException e) {
        return Single.error(e);
      }
    } else {
      return Single.just(key);
    }
  }

  /**
   * Reads the file named by the encrypted key file name into an in-memory buffer: the transfer
   * writes through target, and progress reports are ignored. The buffer is then decrypted as a key
   * file, giving an empty Result when nothing usable was read, else a GeneratedKeyFile.
   */
  private Single encryptAndUpload(final String decryptedName, final evrimex_key key, final evrimex_file_name encryptedPair) {
    final ByteArrayOutputStream output = new ByteArrayOutputStream();
    final OutputTarget target = new OutputTarget() {
      @Override
      public OutputStream openOutput() {
        return output;
      }

      @Override
      public void onProgress(long loaded, long total) {
      }
    };
    // Only the key file name is used here; the data file name is taken later in
    // prepareEncryptedKey.
    final String fileName = EvriMexNative.cString2String(encryptedPair.key_file_name);

    // singleOrError fails the chain unless the transfer emits exactly one result.
    return createUploadClient(fileName, target).produce().singleOrError().flatMap((value) -> outputOrEmpty(output, (session.Result) value)).flatMap((value) -> decryptKeyFromFile(key, decryptedName, (Result) value));
  }

  /**
   * A transfer error is treated as no key file rather than as a failure, so the chain goes on to
   * generate a new key.
   */
  private static SingleSource outputOrEmpty(ByteArrayOutputStream output, session.Result fileOpt) {
    if (fileOpt.getError() != null) {
      return Single.just(Result.empty());
    } else {
      return Single.just(Result.of(output));
    }
  }

  /**
   * Absent or zero-length data gives an empty Result, which makes uploadOverflowIfNeeded create a
   * key. A decryption failure is thrown as EvriMexException and, inside flatMap, becomes the
   * stream's error.
   */
  private static SingleSource decryptKeyFromFile(evrimex_key key, String decryptedName, Result outputFileOpt) throws EvriMexException {
    if (!outputFileOpt.isPresent()) {
      return Single.just(Result.empty());
    }

    final ByteArrayOutputStream output = (ByteArrayOutputStream) outputFileOpt.get();

    if (output.size() <= 0) {
      return Single.just(Result.empty());
    }

    // The raw bytes are kept with the decrypted key, so this has the same shape as a newly
    // generated key.
    final evrimex_key_file keyFile = new evrimex_key_file(output.size(), output.toByteArray());

    final evrimex_key fileKey = EvriMexNative.decKeyFromFile(key, keyFile, decryptedName);

    return Single.just(Result.of(new GeneratedKeyFile(fileKey, keyFile)));
  }

  /**
   * Creates a new file key and wraps it with the folder key, bound to decryptedName; nothing is
   * written remotely here.
   */
  private Single generateAndStoreKey(evrimex_key key, String decryptedName) {
    try {
      final evrimex_key fileKey = EvriMexNative.generateKey();
      final evrimex_key_file keyFile = EvriMexNative.encKeyToFile(key, fileKey, decryptedName);

      return Single.just(new GeneratedKeyFile(fileKey, keyFile));
    } catch (EvriMexException e) {
      return Single.error(e);
    }
  }

  /**
   * Looks the folder up by path, then lets resolveExistingFile decide whether that entry is used
   * as is.
   */
  private Single lookupRemote(final String name) {
    return sessionConfig.getThumbnail(name).flatMap((fileOpt) -> resolveExistingFile(name, (Result) fileOpt));
  }

  /**
   * Returns the found folder only when one of its children carries the marker; otherwise,
   * including an empty lookup, the folder is read again.
   */
  private SingleSource resolveExistingFile(String name, Result mediaOpt) {
    if (mediaOpt.isPresent()) {
      final RemoteDir item = (RemoteDir) mediaOpt.get();
      final List<FileInfo2> childTree = (List<FileInfo2>) item.getChildren();

      // A child with the key file marker means the folder already holds a key
      for (FileInfo2 child : childTree) {
        // contains, not endsWith: the marker may appear anywhere in the child name.
        if (child.getName().contains(".-.0.k")) {
          return Single.just(item);
        }
      }
    }

    if (cloudFileOpt.isPresent()) {
      return sessionConfig.readFile((FileInfo2) cloudFileOpt.get());
    } else {
      return sessionConfig.refreshItem(name);
    }
  }

  private SingleSource resolveUpload(RemoteDir mediaItem) {
    return processUpload(mediaItem, basePath);
  }

  /**
   * Steps run in order: folder key, encrypted name, read of any existing key file, creation and
   * write of a key file when none was read, then the overflow check. An error at any step ends the
   * chain.
   */
  private Single processUpload(RemoteDir mediaItem, final String decryptedName) {
    return loadOrImportKey(mediaItem).flatMap((key) -> encryptFileName(decryptedName, (evrimex_key) key)).flatMap((binding) -> uploadKeyContent(decryptedName, (KeyFilePair) binding)).flatMap((pair) -> uploadOverflowIfNeeded(decryptedName, (UploadPair) pair)).flatMap((pair) -> ensureOverflowFile((UploadPair) pair));
  }

  private SingleSource encryptFileName(final String name, evrimex_key key) {
    return this.encryptName(key, name).map((encName) -> newKeyPair(key, (evrimex_file_name) encName));
  }

  private SingleSource uploadKeyContent(final String name, KeyFilePair pair) {
    return encryptAndUpload(name, pair.key, pair.fileName).map((fileOpt) -> newUploadPair(pair, (Result) fileOpt));
  }

  /**
   * Only an empty result triggers key generation and the key file write; a present result passes
   * through unchanged.
   */
  private SingleSource uploadOverflowIfNeeded(final String name, UploadPair pair) {
    if (!pair.result.isPresent())
      return Single.just(pair.keyInfo).flatMap((keyPair) -> generateKeyFile(name, keyPair)).flatMap((filePair) -> uploadKeyFileAndVerify((UploadPair) filePair));
    return Single.just(pair);
  }

  private SingleSource uploadKeyFileAndVerify(UploadPair pair) {
    return uploadKeyFiles(((GeneratedKeyFile) pair.result.get()).keyFile, pair.keyInfo.fileName).flatMap((value) -> verifyUploadResult(pair, (Boolean) value));
  }

  /**
   * Turns a false write status into a stream error, so a failed key file write is not passed on as
   * success.
   */
  private static SingleSource verifyUploadResult(UploadPair pair, Boolean success) {
    if (success.booleanValue())
      return Single.just(pair);
    return Single.error(new Throwable("Error uploading key file"));
  }

  private SingleSource generateKeyFile(final String name, KeyFilePair pair) {
    return this.generateAndStoreKey(pair.key, name).map((filePair) -> newKeyFilePair(pair, (GeneratedKeyFile) filePair));
  }

  /**
   * Writes the overflow file when the encrypted name needs one, then passes the pair on; this runs
   * for both reused and newly created keys.
   */
  private SingleSource ensureOverflowFile(UploadPair pair) {
    if (pair.result.isPresent()) {
      if (pair.keyInfo.fileName.needOverflowFile()) {
        return uploadOverflowFile(pair.keyInfo.fileName).map((value) -> passThrough(pair, (Boolean) value));
      }
      return Single.just(pair);
    }
    return Single.error(new Throwable("File key doesn't present"));
  }

  /**
   * Takes the file key, or null if the result is empty, and opens an OVERWRITE cache for the
   * encrypted data file name; each cache result becomes a KeyAndCloudFile or carries the error on.
   */
  private ObservableSource prepareEncryptedKey(UploadPair pair) {
    evrimex_key key = (evrimex_key) pair.result.map((gen) -> getKeyFromFile((GeneratedKeyFile) gen)).orNull();

    return openOutputFile(getDataFileName(pair.keyInfo.fileName)).map((result) -> rewrapKey(key, (session.Result) result));
  }

  /**
   * A result holding a FileInfo2 becomes a KeyAndCloudFile whose file takes basePath as its
   * decoded name; otherwise only the error is copied into a new result.
   */
  private session.Result rewrapKey(evrimex_key key, session.Result result) {
    FileInfo2 file = (FileInfo2) result.getValue();
    if (file != null) {
      return new session.Result(new KeyAndCloudFile(key, file.withDecodedName(basePath)));
    }
    return new session.Result(result.getError());
  }

  private String getDataFileName(evrimex_file_name key) {
    return EvriMexNative.cString2String(key.data_file_name);
  }

  private static evrimex_key getKeyFromFile(GeneratedKeyFile gen) {
    return gen.key;
  }

  /**
   * Item emitted by produce: the file key paired with the FileInfo2 of the opened data cache.
   */
  public static class KeyAndCloudFile {
    public final evrimex_key key;
    public final FileInfo2 cloudFile;

    public KeyAndCloudFile(evrimex_key key, FileInfo2 cloudFile) {
      this.key = key;
      this.cloudFile = cloudFile;
    }
  }

  /**
   * Targets the cloudFileOpt entry when present, else the path remoteBasePath + "/" + tail, e.g.
   * "/Camera" and "k1" give "/Camera/k1".
   */
  private PositionTracker createUploadClient(String tail, final OutputTarget output) {
    if (cloudFileOpt.isPresent()) {
      return new FileTransfer((FileInfo2) cloudFileOpt.get(), tail, httpClient, output);
    } else {
      String name = remoteBasePath + "/" + tail;
      return new FileTransfer(name, remoteService, httpClient, output);
    }
  }

  /**
   * Same target choice as createUploadClient, but for writing bytes; the folder path and the name
   * are passed separately, not joined.
   */
  private FileSource writeEncrypted(String tail, byte[] encrypted) {
    if (cloudFileOpt.isPresent()) {
      return byteWriter.createRequest((FileInfo2) cloudFileOpt.get(), tail, encrypted);
    } else {
      return byteWriter.createRequest(remoteBasePath, tail, encrypted);
    }
  }

  /**
   * blockingFirst holds the calling thread until the write emits its first result, so the write
   * has finished before the returned Single exists. An error is wrapped in ApiException with
   * UNKNOWN_ERROR and its message.
   */
  private Single uploadOverflowFile(evrimex_file_name pair) {
    FileSource stringify = writeEncrypted(
      EvriMexNative.cString2String(pair.overflow_file_name),
      pair.overflow_data
    );
    session.Result info = stringify.produce().blockingFirst();
    if (info.getError() != null) {
      return Single.error(
        new ApiException(ErrorCode.UNKNOWN_ERROR,
          info.getError().getMessage())
      );
    }
    return Single.just(true);
  }

  /**
   * Writes the key file bytes under the key file name, then the overflow data when the name needs
   * it, each write blocking until its first result. The first failure stops the sequence as an
   * ApiException; otherwise the Single holds true.
   */
  private Single uploadKeyFiles(evrimex_key_file file, evrimex_file_name pair) {
    FileSource stringify = writeEncrypted(
      EvriMexNative.cString2String(pair.key_file_name),
      file.data
    );
    session.Result info = stringify.produce().blockingFirst();
    if (info.getError() != null) {
      return Single.error(
          new ApiException(ErrorCode.UNKNOWN_ERROR,
              info.getError().getMessage())
      );
    }
    if (pair.needOverflowFile()) {
      FileSource ss = writeEncrypted(
          EvriMexNative.cString2String(pair.overflow_file_name),
          pair.overflow_data
      );
      session.Result ii = ss.produce().blockingFirst();
      if (ii.getError() != null) {
        return Single.error(
            new ApiException(ErrorCode.UNKNOWN_ERROR,
                ii.getError().getMessage())
        );
      }
    }
    return Single.just(true);
  }

  private static KeyFilePair newKeyPair(evrimex_key key, evrimex_file_name pair) {
    return new KeyFilePair(key, pair);
  }

  private static UploadPair newUploadPair(KeyFilePair pair, Result fileOpt) {
    return new UploadPair(pair, fileOpt);
  }

  private static UploadPair newKeyFilePair(KeyFilePair pair, GeneratedKeyFile file) {
    return new UploadPair(pair, Result.of(file));
  }

  private static UploadPair passThrough(UploadPair pair, Boolean status) {
    return pair;
  }

  /**
   * Encrypts the plaintext name with the folder key; the result carries the key file, data file
   * and overflow names and the overflow data used by later steps.
   */
  private Single encryptName(evrimex_key key, String name) {
    try {
      evrimex_file_name encName = EvriMexNative.encFileName(key, name);
      return Single.just(encName);
    } catch (EvriMexException e) {
      return Single.error(e);
    }
  }

  /**
   * Opens the cache either inside the cloudFileOpt entry or at the path java.io.File builds from
   * remoteBasePath and name.
   */
  private Observable openOutputFile(String name) {
    if (cloudFileOpt.isPresent()) {
      return fileSystem.createFileCache((FileInfo2) cloudFileOpt.get(), name, chunkSize, ConflictPolicy.OVERWRITE).produce();
    } else {
      return fileSystem.createCache(new File(remoteBasePath, name).getPath(), chunkSize, ConflictPolicy.OVERWRITE).produce();
    }
  }

  /**
   * The folder lookup starts when produce is called; the later steps run as each upstream value
   * arrives, and the Observable emits whatever the data file cache emits, mapped to results.
   */
  @Override
  public Observable produce() {
    final String remoteMediaName = remoteBasePath;

    return lookupRemote(remoteMediaName).flatMap((value) -> resolveUpload((RemoteDir) value)).flatMapObservable((value) -> prepareEncryptedKey((UploadPair) value));
  }
}
