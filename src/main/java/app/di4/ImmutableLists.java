/*
 * Copies an array into a fresh unmodifiable list, so later writes to the array do not show in the
 * list.
 */
package app.di4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class ImmutableLists {

  public static List<Object> listOf(Object[] values) {
    ArrayList<Object> list = new ArrayList<>(values.length);
    for (Object value : values) {
      // Any null element throws a NullPointerException and no list is returned. An empty array
      // yields an empty list.
      list.add(Objects.requireNonNull(value));
    }
    return Collections.unmodifiableList(list);
  }
}
