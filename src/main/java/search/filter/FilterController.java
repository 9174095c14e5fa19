/*
 * Declares a search-filter contract in which categories, size range, sort order and time range are
 * read as coroutine Flows, the overall state is read as an RxJava Observable, and each filter is
 * changed through its own update method. The nested static helpers let a caller omit an update
 * argument, in which case the value comes from FilterDefaults.
 */
package search.filter;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface FilterController {
  Flow getCategories();

  Flow getSizeRange();

  Flow getSortOrder();

  Flow getTimeRange();

  io.reactivex.rxjava3.core.Observable getState();

  void setVisible(boolean visible);

  void updateCategories(List categories);

  void updateSizeRange(SizeRange sizeRange);

  void updateTimeRange(TimeRange timeRange);

  // Bit 0 of the mask tells that the caller left the argument out and the default applies.
  abstract class DefaultImpls {
      /**
       * A non-null handler is refused with UnsupportedOperationException before anything else.
       * Otherwise a mask of 1 replaces categories with the shared empty default list, while a mask
       * of 0 passes the given list through unchanged, even if it is null.
       */
      public static void updateCategories$default(FilterController controller, List categories, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateCategories");
         } else {
            if ((mask & 1) != 0) {
               categories = FilterDefaults.getDefaultCategories();
            }

            controller.updateCategories(categories);
         }
      }

      /**
       * Same pattern as updateCategories: with bit 0 set, the caller's value is replaced by the
       * AnySize singleton.
       */
      public static void updateSizeRange$default(FilterController controller, SizeRange sizeRange, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateSizeRange");
         } else {
            if ((mask & 1) != 0) {
               sizeRange = FilterDefaults.getDefaultSizeRange();
            }

            controller.updateSizeRange(sizeRange);
         }
      }

      /**
       * With bit 0 set the caller's value is replaced by AllTime; other mask bits are ignored, so
       * a mask of 2 keeps the caller's range.
       */
      public static void updateTimeRange$default(FilterController controller, TimeRange timeRange, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateTimeRange");
         } else {
            if ((mask & 1) != 0) {
               timeRange = FilterDefaults.getDefaultTimeRange();
            }

            controller.updateTimeRange(timeRange);
         }
      }
   }
}
