/*
 * Receives a single LongPair result through one callback method.
 */
package app.cache2;

import app.crypto.LongPair;

public abstract interface ResultCallback
{
  public abstract void onResult(LongPair values);
}
