/*
 * A destination that takes byte ranges at a given address, plus a flush step.
 */
package app.chunkwriter;

import android.system.ErrnoException;

public interface ByteSink
 {
  void write(long addressFrom, int length, byte[] data) throws ErrnoException;

  void flush() throws ErrnoException;
 }
