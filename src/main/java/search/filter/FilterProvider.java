/*
 * Dagger factory for SearchViewModel: create hands out one shared factory instance, while get and
 * newInstance build a new view model on every call.
 */
package search.filter;

import dagger.internal.Factory;

public final class FilterProvider implements Factory<SearchViewModel> {
   public static FilterProvider create() {
      return FilterProvider.SingletonHolder.getInstance();
   }

   public static SearchViewModel newInstance() {
      return new SearchViewModel();
   }

   @Override
   public SearchViewModel get() {
      return newInstance();
   }

   /**
    * Holder class loaded on the first getInstance call, so INSTANCE is created lazily and once.
    */
   private abstract static class SingletonHolder {
      private static final FilterProvider INSTANCE = new FilterProvider();

      static FilterProvider getInstance() {
         return INSTANCE;
      }
   }
}
