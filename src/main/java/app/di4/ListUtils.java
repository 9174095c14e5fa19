/*
 * Wraps one element, which may be null, in a fixed-size single-entry List backed by a new array
 * through Kotlin's ArraysKt.asList.
 */
package app.di4;

import java.util.List;

import kotlin.collections.ArraysKt;

public abstract class ListUtils {

  public static List listOf(Object element) {
    return ArraysKt.asList(new Object[]{element});
  }
}
