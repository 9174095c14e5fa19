/*
 * Dagger factory that produces a new ConvertibleImageFilter on each get(), built from a
 * FileTypeResolver and a NativeImageFormatPredicate pulled from its two providers.
 */
package app.filter2;

import com.belnonex.evmelix.core.manager.predicate.NativeImageFormatPredicate;

import app.filetype2.FileTypeResolver;

public final class ListenerFactory implements dagger.internal.Factory
{
 private final javax.inject.Provider sourceProvider;

 private final javax.inject.Provider targetProvider;


 /**
  * The first provider must yield a FileTypeResolver and the second a NativeImageFormatPredicate.
  * get() casts them in that order, and a mismatch throws ClassCastException.
  */
 public ListenerFactory(javax.inject.Provider sourceProvider,javax.inject.Provider targetProvider)
 {
   this.sourceProvider=sourceProvider;
   this.targetProvider=targetProvider;
 }


 public static ListenerFactory create(javax.inject.Provider fileTypeResolverProvider,javax.inject.Provider converterProvider)
 {
   return new ListenerFactory(fileTypeResolverProvider,converterProvider);
 }


 public static ConvertibleImageFilter createInstance(FileTypeResolver fileTypeResolver,NativeImageFormatPredicate converter)
 {
   return new ConvertibleImageFilter(fileTypeResolver,converter);
 }


 @Override
 public ConvertibleImageFilter get()
 {
   return createInstance((FileTypeResolver)sourceProvider.get(),(NativeImageFormatPredicate)targetProvider.get());
 }
}
