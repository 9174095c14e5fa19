/*
 * Adapts a call to EncryptedMoveHandler.resolveKeyStep into an RxJava Function. The handler, file,
 * name, key, directory name, flag and lookup result are captured when it is built, and apply adds
 * the incoming value as the last argument.
 */
package app.evrimex.move;

import app.model.FileInfo2;

import com.belnonex.evrimex.EvriMexNative;

import io.reactivex.rxjava3.functions.Function;
import app.result.Result;

public final class KeyDecryptMapper implements Function {
   public final EncryptedMoveHandler handler;
   public final FileInfo2 file;
   public final String name;
   public final EvriMexNative.evrimex_key key;
   public final EvriMexNative.evrimex_dir_name dirName;
   public final boolean flag;
   public final Result lookupResult;

   public KeyDecryptMapper(EncryptedMoveHandler handler, FileInfo2 file, String name, EvriMexNative.evrimex_key key, EvriMexNative.evrimex_dir_name dirName, boolean flag, Result lookupResult) {
      this.handler = handler;
      this.file = file;
      this.name = name;
      this.key = key;
      this.dirName = dirName;
      this.flag = flag;
      this.lookupResult = lookupResult;
   }

   @Override
   public final Object apply(Object value) {
      // The incoming value is cast to Boolean, so any other type fails with ClassCastException,
      // which an RxJava operator delivers as an error.
      return EncryptedMoveHandler.resolveKeyStep(this.handler, this.file, this.name, this.key, this.dirName, this.flag, this.lookupResult, (Boolean) value);
   }
}
