/*
 * Adapts a call to EncryptedMoveHandler.moveContentsStep into an RxJava Function. It captures the
 * handler, two files, two directory names, a flag, a lookup result, a key and two names when
 * built, and appends the key emitted upstream when applied. Its public final fields are set once
 * and read only in apply.
 */
package app.evrimex.move;

import app.model.FileInfo2;

import com.belnonex.evrimex.EvriMexNative;

import io.reactivex.rxjava3.functions.Function;
import app.result.Result;

public final class KeyRenameMapper implements Function {
   public final EncryptedMoveHandler handler;
   public final FileInfo2 file;
   public final FileInfo2 otherFile;
   public final EvriMexNative.evrimex_dir_name dirName;
   public final EvriMexNative.evrimex_dir_name otherDirName;
   public final boolean flag;
   public final Result lookupResult;
   public final EvriMexNative.evrimex_key key;
   public final String name;
   public final String otherName;

   /**
    * Stores the ten values as given, with no checks, so a null here reaches moveContentsStep
    * unchanged.
    */
   public KeyRenameMapper(EncryptedMoveHandler handler, FileInfo2 file, FileInfo2 otherFile, EvriMexNative.evrimex_dir_name dirName, EvriMexNative.evrimex_dir_name otherDirName, boolean flag, Result lookupResult, EvriMexNative.evrimex_key key, String name, String otherName) {
      this.handler = handler;
      this.file = file;
      this.otherFile = otherFile;
      this.dirName = dirName;
      this.otherDirName = otherDirName;
      this.flag = flag;
      this.lookupResult = lookupResult;
      this.key = key;
      this.name = name;
      this.otherName = otherName;
   }

   @Override
   public final Object apply(Object value) {
      // The incoming value must be an evrimex_key. The argument order must match
      // moveContentsStep exactly, because several arguments share a type.
      return EncryptedMoveHandler.moveContentsStep(
         this.handler,
         this.file,
         this.otherFile,
         this.dirName,
         this.otherDirName,
         this.flag,
         this.lookupResult,
         this.key,
         this.name,
         this.otherName,
         (EvriMexNative.evrimex_key) value
      );
   }
}
