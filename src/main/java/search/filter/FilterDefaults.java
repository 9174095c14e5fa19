/*
 * Holds the filter defaults, an empty category list and the AnySize and AllTime singletons, each
 * set once in the static initializer and returned by every getter call.
 */
package search.filter;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class FilterDefaults {
   private static final TimeRange.AllTime defaultTimeRange;
   private static final SizeRange.AnySize defaultSizeRange;
   private static final List defaultCategories;

   static {
      defaultTimeRange = TimeRange.AllTime.INSTANCE;
      defaultSizeRange = SizeRange.AnySize.INSTANCE;
      // Kotlin's emptyList is read-only, so callers must copy it before adding categories.
      defaultCategories = CollectionsKt.emptyList();
   }

   public static final List getDefaultCategories() {
      return defaultCategories;
   }

   public static final SizeRange.AnySize getDefaultSizeRange() {
      return defaultSizeRange;
   }

   public static final TimeRange.AllTime getDefaultTimeRange() {
      return defaultTimeRange;
   }
}
