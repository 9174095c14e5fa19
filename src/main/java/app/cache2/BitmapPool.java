package app.cache2;

import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

/**
 * Bitmap cache keyed by an object plus two int dimensions; getEntries and remove act on every
 * entry for that key.
 */
public abstract interface BitmapPool
{
  public abstract boolean contains(Object paramObject, int paramInt1, int paramInt2);
  
  public abstract Bitmap getBitmap(Object paramObject, int paramInt1, int paramInt2);
  
  public abstract List getEntries(Object paramObject);
  
  public abstract File getFile(Object paramObject, int paramInt1, int paramInt2);
  
  public abstract void put(Object paramObject, Bitmap paramBitmap, int paramInt1, int paramInt2);
  
  public abstract void remove(Object paramObject);
}
