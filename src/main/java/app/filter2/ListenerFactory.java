package app.filter2;

import app.filetype2.FileTypeResolver;

/**
 * Builds a new ConvertibleImageFilter per get(), resolving both dependencies anew each call.
 */
public final class ListenerFactory implements crypto.Provider
{
 private final inject.Provider sourceProvider;

 private final inject.Provider targetProvider;


 public ListenerFactory(inject.Provider sourceProvider,inject.Provider targetProvider)
 {
   this.sourceProvider=sourceProvider;
   this.targetProvider=targetProvider;
 }


 /**
  * The resolver must come first and the converter second; swapping them causes a
  * ClassCastException in get().
  */
 public static ListenerFactory create(inject.Provider fileTypeResolverProvider,inject.Provider converterProvider)
 {
   return new ListenerFactory(fileTypeResolverProvider,converterProvider);
 }


 public static ConvertibleImageFilter createInstance(FileTypeResolver fileTypeResolver,ProviderBase converter)
 {
   return new ConvertibleImageFilter(fileTypeResolver,converter);
 }


 @Override
 public ConvertibleImageFilter get()
 {
   // Casts enforce the expected types at lookup time.
   return createInstance((FileTypeResolver)sourceProvider.get(),(ProviderBase)targetProvider.get());
 }
}
