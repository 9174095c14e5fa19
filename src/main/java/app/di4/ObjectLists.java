/*
 * Builds an unmodifiable two-element list and throws a NullPointerException if either argument is
 * null.
 */
package app.di4;

import java.util.List;

public abstract class ObjectLists {

  public static List<Object> listOf(Object first, Object second) {
    return ImmutableLists.listOf(new Object[] {first, second});
  }
}
