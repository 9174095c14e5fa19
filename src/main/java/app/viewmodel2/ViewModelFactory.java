package app.viewmodel2;

import app.util3.TypeCasts;
import app.viewmodel.ViewModelSupplier;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.j0_2;

public class ViewModelFactory implements ViewModelCreator {
	private final Class viewModelClass;
	private final ViewModelSupplier viewModelProvider;

	public ViewModelFactory(Class cls, ViewModelSupplier supplier) {
		viewModelClass = cls;
		viewModelProvider = supplier;
	}

	static Class getViewModelClass(ViewModelFactory factory) {
		return factory.viewModelClass;
	}

	static ViewModelSupplier getViewModelProvider(ViewModelFactory factory) {
		return factory.viewModelProvider;
	}

	private g0_2.c_2 createFactory() {
		return new g0_2.c_2() {
			@Override // androidx.lifecycle.g0_2.c_2
			public d0_2 b(Class cls) {
				// Exact class match only: subclasses and every other class reach the exception
				// below.
				if (getViewModelClass(ViewModelFactory.this) == cls) {
					return (d0_2) TypeCasts.castOrThrow(getViewModelProvider((ViewModelFactory)ViewModelFactory.this).get(), cls);
				}
				throw new IllegalArgumentException("Unsupported view model: " + cls.getName());
			}
		};
	}

	@Override // app.viewmodel2.ViewModelCreator
	public d0_2 create(j0_2 storeOwner) {
		// Builds a new provider on each call, around a factory that can only produce
		// viewModelClass.
		return new g0_2(storeOwner, createFactory()).a(viewModelClass);
	}
}
