/*
 * Gets one ViewModel type for a ViewModelStoreOwner by asking an androidx ViewModelProvider for
 * viewModelClass. Behind it sits a factory that builds instances from the injected Provider. The
 * Provider is called only when the owner's store does not already hold an instance, and
 * TypeCasts.castOrThrow checks what the Provider returns against the requested class.
 */
package app.viewmodel2;

import app.util3.TypeCasts;
import javax.inject.Provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class ViewModelFactory implements ViewModelCreator {
	private final Class viewModelClass;
	private final Provider viewModelProvider;

	public ViewModelFactory(Class cls, Provider supplier) {
		viewModelClass = cls;
		viewModelProvider = supplier;
	}

	static Class getViewModelClass(ViewModelFactory factory) {
		return factory.viewModelClass;
	}

	static Provider getViewModelProvider(ViewModelFactory factory) {
		return factory.viewModelProvider;
	}

	private ViewModelProvider.Factory createFactory() {
		return new ViewModelProvider.Factory() {
			// Only the exact configured class is accepted; a subclass or any other class gets
			// IllegalArgumentException.
			@Override // androidx.lifecycle.ViewModelProvider.Factory
			public ViewModel create(Class cls) {
				if (getViewModelClass(ViewModelFactory.this) == cls) {
					return (ViewModel) TypeCasts.castOrThrow(getViewModelProvider(ViewModelFactory.this).get(), cls);
				}
				throw new IllegalArgumentException("Unsupported view model: " + cls.getName());
			}
		};
	}

	@Override // app.viewmodel2.ViewModelCreator
	public ViewModel create(ViewModelStoreOwner storeOwner) {
		return new ViewModelProvider(storeOwner, createFactory()).get(viewModelClass);
	}
}
