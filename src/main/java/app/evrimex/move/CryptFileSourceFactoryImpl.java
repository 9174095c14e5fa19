/*
 * Implements CryptFileSourceFactory by forwarding each create call to a CryptFileSourceCreator, so
 * every call yields a new CryptFileSource.
 */
package app.evrimex.move;

import dagger.internal.InstanceFactory;

import app.callbacks2.StoppableOutput.OutputTarget;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.model.FileInfo2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CryptFileSourceFactoryImpl implements CryptFileSourceFactory {
  private final CryptFileSourceCreator creator;

  CryptFileSourceFactoryImpl(CryptFileSourceCreator creator) {
    this.creator = creator;
  }

  @Override
  public CryptFileSource create(FileInfo2 file, OutputTarget listener,
      ApiClientWrapper cryptKeyStore) {
    // The creator fetches the source's collaborators from its providers at this point, not when
    // this factory is built.
    return creator.createSource(file, listener, cryptKeyStore);
  }

  // Wraps a single new instance with InstanceFactory.create; the resulting factory is shared by every caller.
  public static dagger.internal.Provider provideFactory(CryptFileSourceCreator creator) {
    return InstanceFactory.create(new CryptFileSourceFactoryImpl(creator));
  }
}
