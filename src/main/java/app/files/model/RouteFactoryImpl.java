/*
 * Adapts ScreenModelFactory to the RouteFactory interface by forwarding each createViewModel call
 * to the delegate.
 */
package app.files.model;

import androidx.lifecycle.SavedStateHandle;

public final class RouteFactoryImpl implements RouteFactory
{
 private final ScreenModelFactory delegate;


 RouteFactoryImpl(ScreenModelFactory delegate)
 {
   this.delegate=delegate;
 }


 /**
  * Wraps one new instance in a Dagger InstanceFactory, so every get() on the returned provider
  * yields that same instance.
  */
 public static dagger.internal.Provider create(ScreenModelFactory delegate)
 {
   return dagger.internal.InstanceFactory.create(new RouteFactoryImpl(delegate));
 }


 @Override
 public ViewerViewModel createViewModel(SavedStateHandle viewModel)
 {
   return delegate.createPresenterFor(viewModel);
 }
}
