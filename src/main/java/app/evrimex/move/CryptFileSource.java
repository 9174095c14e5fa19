/*
 * Downloads one remote file and, for files encryptionChecker accepts, decodes the encrypted bytes
 * while writing them. For such files, produce first asks downloadSource for the file's remote
 * folder. It then gets the folder key and decrypted file name from keyManager and downloads the
 * key file into memory. Once decryptAndStore has wrapped the output target in CryptingTarget, it
 * runs the inherited download. copyStream reads the crypt stream in chunks placed by
 * calculateOffsetsCryptRead and writes each chunk into the decode stream. setPosition maps a
 * plaintext offset to a crypt offset and records the plain offset for CryptingTarget. Files the
 * checker rejects use the inherited behavior.
 */
package app.evrimex.move;

import static com.belnonex.evrimex.EvriMexNative.calculateOffsetsCryptRead;
import static com.belnonex.evrimex.EvriMexNative.convertCryptToPlainSize;
import static com.belnonex.evrimex.EvriMexNative.decKeyFromFile;
import static com.belnonex.evrimex.EvriMexNative.encFileName;

import app.callbacks2.StoppableOutput.OutputTarget;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.common.Closeable;
import app.descriptor2.Descriptor;
import app.descriptor2.PathDescriptor;
import app.descriptor2.PidDescriptor;
import app.download.ranged.PartialDownloadTask;
import app.download2.FileTransfer;
import app.log.Log2;
import app.model.FileInfo2;
import app.model.RemoteDir;
import app.storage3.RemoteStorage;
import com.belnonex.evrimex.EvriMexDecodeOutputStream;
import com.belnonex.evrimex.EvriMexNative;
import com.belnonex.evrimex.EvriMexNative.EvriMexException;
import com.belnonex.evrimex.EvriMexNative.evrimex_key;
import com.belnonex.evrimex.EvriMexNative.evrimex_key_file;
import com.belnonex.evrimex.EvriMexNative.evrimex_offsets_read;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import session.Result;
import ui.callbacks.ExtendedListener;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CryptFileSource extends PartialDownloadTask {
   private final FileInfo2 file;
   private final ApiClientWrapper cryptKeyStore;
   private final Closeable keyManager;
   private final RemoteStorage downloadSource;
   private final ExtendedListener encryptionChecker;
   /**
    * Plaintext position set by setPosition and read by CryptingTarget.openOutput. It only takes
    * effect if setPosition runs before the output is opened.
    */
   private long plainOffset = 0L;

   CryptFileSource(FileInfo2 file, OutputTarget listener, ApiClientWrapper cryptKeyStore,
                   RemoteStorage downloadSource, Closeable keyManager, ExtendedListener encryptionChecker) {
      super(createSource(file), cryptKeyStore, listener, 1024);
      this.file = file;
      this.cryptKeyStore = cryptKeyStore;
      this.downloadSource = downloadSource;
      this.keyManager = keyManager;
      this.encryptionChecker = encryptionChecker;
   }

   /**
    * Rewinds to the last mark, then skips forward so the stream sits at the chunk's
    * crypt_read_offset, counted from offset. readSize is the mark's distance from offset, and the
    * method returns the new distance. For example, with offset 0, readSize 0 and crypt_read_offset
    * 64, it skips 64 and returns 64. For the next chunk at 128, it resets to 64, skips 64 and
    * returns 128. If the target is not beyond readSize + offset, nothing is skipped.
    */
   private long skipToOffset(InputStream s, evrimex_offsets_read oRead, long offset, long readSize) throws IOException {
      s.reset();
      if (oRead.crypt_read_offset > readSize + offset) {
         skipFully(s, oRead.crypt_read_offset - readSize - offset);
         readSize = oRead.crypt_read_offset - offset;
      }
      return readSize;
   }

   /**
    * InputStream.skip may skip fewer bytes than asked for, so this retries on the remainder after
    * a short pause. A stream that has reached EOF makes it throw an EOFException.
    */
   private void skipFully(InputStream s, long skipSize) throws IOException {
      long l = s.skip(skipSize);
      // A zero skip is probed with one read to tell end of stream apart from a stream that has
      // nothing to skip yet; the byte read counts as one skipped.
      if (l == 0) {
         if (s.read() < 0) {
            throw new EOFException();
         }
         l = 1;
      }
      if (l < skipSize) {
         try {
            Thread.sleep(10L);
         } catch (InterruptedException e) {
            // Restore the interrupted status
            Log2.errorWithException(this.getClass().getSimpleName(), e);
            Thread.currentThread().interrupt();
         }
         // Recursion handles the remainder, so a stream that skips one byte per call recurses once
         // per byte.
         skipFully(s, skipSize - l);
      }
   }

   private static Descriptor createSource(FileInfo2 file) {
      final String pid = file.getPid();
      if (pid != null) {
         return new PidDescriptor(pid);
      }
      return new PathDescriptor(file.getPath());
   }

   /**
    * Returns the plaintext size of the whole crypt file, capped at getBufferSize. For example,
    * with getBufferSize 4096 and a plain size of 10000 the result is 4096, while a plain size of
    * 300 stays 300.
    */
   private long limitedPlainSize(long fileSize) {
      long thumbSize = convertCryptToPlainSize(fileSize);
      return this.getBufferSize() < thumbSize ? this.getBufferSize() : thumbSize;
   }

   /**
    * When output is the decode stream, its current position is used as the plaintext start instead
    * of the given value. That position is plainOffset, which CryptingTarget set when it opened the
    * stream.
    */
   private long resolveFileSize(long thumbSize, OutputStream output) {
      return output instanceof EvriMexDecodeOutputStream ? ((EvriMexDecodeOutputStream)output).getPosition() : thumbSize;
   }

   /**
    * Ignores r and starts the inherited download.
    */
   private ObservableSource superFetch(Result r) {
      return super.produce();
   }

   /**
    * Turns the downloaded key-file bytes into the file key. It then wraps the listener, so later
    * output passes through EvriMexDecodeOutputStream. The file size is used as the key offset.
    */
   private void decryptAndStore(ByteArrayOutputStream keyBuffer, evrimex_key key, String fileName, Result r) throws EvriMexException {
      final evrimex_key_file keyFile = new evrimex_key_file(keyBuffer.size(), keyBuffer.toByteArray());
      final evrimex_key decryptedKey = decKeyFromFile(key, keyFile, fileName);
      final long fileKeyOffset = file.getSize();
      // The wrapper replaces the current listener, so the download started afterwards in
      // superFetch opens its output through CryptingTarget.
      setListener(new CryptingTarget(getListener(), decryptedKey, fileKeyOffset));
   }

   /**
    * Any failure along the key path (no key, no name, or an EvriMexException) falls back to a
    * plain FileTransfer of the file.
    */
   private Observable openDecrypted(RemoteDir remote) {
      final evrimex_key key = keyManager.folderKey(remote);
      if (key != null) {
         final String fileName = keyManager.decryptFile(remote.getInfo(), key, file);
         if (fileName != null) {
            try {
               final Observable jobSingle = this.fetchEncryptedCopy(remote.getInfo(), key, fileName);
               // flatMap makes the main download wait until the key-file download has emitted and
               // doOnNext has installed the decrypting target.
               return jobSingle.flatMap(r -> this.superFetch((Result) r));
            } catch (EvriMexException e) {
               Log2.errorWithException(this.getClass().getSimpleName(), e);
            }
         }
      }
      return new FileTransfer(file, cryptKeyStore, getListener(), getBufferSize()).produce();
   }

   private Observable fetchEncryptedCopy(FileInfo2 file, evrimex_key key, String fileName) throws EvriMexException {
      // The key file's remote name comes from the native encFileName call, given the folder key
      // and the decrypted file name.
      final String encFileName = EvriMexNative.cString2String(encFileName(key, fileName).key_file_name);
      final ByteArrayOutputStream keyBuffer = new ByteArrayOutputStream();
      // Collects the key file in memory. StreamTarget reports no progress, so this step never
      // reaches the progress listener.
      final StreamTarget target = new StreamTarget(keyBuffer);
      return new FileTransfer(file, encFileName, cryptKeyStore, target).produce()
            .doOnNext(r -> decryptAndStore(keyBuffer, key, fileName, r));
   }

   /**
    * Reads until thumbSize bytes are collected, the stream ends or a stop is requested. The result
    * can be shorter than thumbSize, which copyStream treats as failure.
    */
   private byte[] readChunk(InputStream in, int thumbSize) throws IOException {
      try (final ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
         final byte[] bytes = new byte[thumbSize];
         int totalBytesRead = 0;
         while (!this.checkStopRequested()) {
            final int bytesRead = in.read(bytes, 0, thumbSize - totalBytesRead);
            if (bytesRead < 0) {
               break;
            }
            totalBytesRead += bytesRead;
            buffer.write(bytes, 0, bytesRead);
            if (buffer.size() >= thumbSize) {
               break;
            }
         }
         return buffer.toByteArray();
      }
   }

   @Override
   public void setPosition(long offset) {
      // Only positive offsets with a known file are translated, so offset 0 leaves the inherited
      // position and plainOffset unchanged. On a native error the exception is logged and nothing
      // changes.
      if (offset > 0 && this.file != null) {
         try {
            final evrimex_offsets_read oRead = EvriMexNative.calculateOffsetsCryptRead(offset, this.getBufferSize(), this.file.getSize());
            // The inherited download starts at the crypt offset, while plainOffset records where
            // in the plaintext that offset lands.
            super.setPosition(oRead.crypt_read_offset);
            plainOffset = oRead.plain_offset;
         } catch (EvriMexNative.EvriMexException e) {
            Log2.errorWithException(this.getClass().getSimpleName(), e);
         }
      }
   }

   @Override
   public Observable produce() {
      if (encryptionChecker.test(file)) {
         // For encrypted files the remote folder lookup comes first, because the folder key is
         // needed before any content can be decoded.
         return downloadSource.writeFile(file).flatMapObservable(r -> openDecrypted((RemoteDir) r));
      } else {
         return super.produce();
      }
   }

   @Override
   public void copyStream(long total, long fileOffset, OutputStream output, InputStream input) throws IOException {
      if (encryptionChecker.test(file)) {
         setSucceeded(true);
         long fileSize = resolveFileSize(fileOffset, output);
         long lenPlainLeft = limitedPlainSize(total);
         long fileOffsLast = calculateOffsetsCryptRead(fileSize, lenPlainLeft, total).plain_file_size;
         //READ DATA CHUNK BY CHUNK FROM THE SOURCE
         input.mark(0);
         long readSize = 0;
         do {
            // Each chunk is at most lenPlainLeft plain bytes and never passes fileOffsLast. For
            // example, with fileSize 0, lenPlainLeft 4096 and fileOffsLast 10000, the chunks are
            // 4096, 4096 and 1808.
            final long chunkPlainSize = Math.min(lenPlainLeft, fileOffsLast - fileSize);
            final evrimex_offsets_read oRead = calculateOffsetsCryptRead(fileSize, chunkPlainSize, total);
            readSize = skipToOffset(input, oRead, fileOffset, readSize);
            final int cryptReadSize = (int) oRead.crypt_read_size;
            // The mark is set at the chunk start, with the chunk's crypt size as its limit, so the
            // next skipToOffset can reset here and skip forward.
            input.mark(cryptReadSize);
            final byte[] chunk = readChunk(input, cryptReadSize);
            if (this.checkStopRequested() || chunk.length != cryptReadSize) {
               break;
            }
            output.write(chunk, 0, (int) chunkPlainSize);
            fileSize += chunkPlainSize;
            this.getListener().onProgress(fileSize, total);
         } while (fileSize < fileOffsLast);
         if (fileSize != fileOffsLast) {
            this.setSucceeded(false);
         }
      } else {
         super.copyStream(total, fileOffset, output, input);
      }
   }

   /**
    * Wraps the original target so every output it opens decodes through EvriMexDecodeOutputStream.
    * The decoder uses the file key, with the file size as key offset, and closes the inner stream
    * when it is closed. Progress is passed through unchanged.
    */
   private class CryptingTarget implements OutputTarget {
      private final OutputTarget target;
      private final evrimex_key key;
      private final long offset;

      CryptingTarget(OutputTarget target, evrimex_key key, long offset) {
         this.target = target;
         this.key = key;
         this.offset = offset;
      }

      @Override
      public OutputStream openOutput() throws IOException {
         // plainOffset is read when the output is opened, not when this target is built, so a
         // setPosition made in between still applies.
         OutputStream output = new EvriMexDecodeOutputStream(target.openOutput(), key, offset);
         ((EvriMexDecodeOutputStream) output).setCloseStream(true);
         ((EvriMexDecodeOutputStream) output).setPosition(plainOffset);
         return output;
      }

      @Override
      public void onProgress(long current, long total) {
         target.onProgress(current, total);
      }
   }

   /**
    * Hands out the same stream on every open and drops progress; it is used to capture the key
    * file in memory.
    */
   private static class StreamTarget implements OutputTarget {
      private final OutputStream stream;

      StreamTarget(OutputStream stream) {
         this.stream = stream;
      }

      @Override
      public OutputStream openOutput() {
         return stream;
      }

      @Override
      public void onProgress(long current, long total) {
      }
   }
}
