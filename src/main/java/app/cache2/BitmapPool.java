/*
 * Declares a bitmap store addressed by key, width and height: check, fetch as a Bitmap or a File,
 * list a key's entries, put, and remove by key alone.
 */
package app.cache2;

import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

public abstract interface BitmapPool
{
  public abstract boolean contains(Object key, int width, int height);
  
  public abstract Bitmap getBitmap(Object key, int width, int height);
  
  public abstract List getEntries(Object key);
  
  public abstract File getFile(Object key, int width, int height);
  
  public abstract void put(Object key, Bitmap bitmap, int width, int height);
  
  public abstract void remove(Object key);
}
