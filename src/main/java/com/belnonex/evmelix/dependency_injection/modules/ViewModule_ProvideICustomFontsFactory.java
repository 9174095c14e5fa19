/*
 * Supplies ICustomFonts by resolving an Android Context and passing it to
 * ViewModule.provideICustomFonts, which builds a CustomFonts around it. The module marks the
 * binding @Singleton, yet this factory builds a new instance on each get(), so keeping one
 * instance relies on the component caching its result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModule_ProvideICustomFontsFactory implements Factory<ICustomFonts> {
    private final ViewModule module;
    private final Provider<Context> contextProvider;


    public ViewModule_ProvideICustomFontsFactory(ViewModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }


    @Override
    public ICustomFonts get() {
        // The Context is fetched from its provider before the module method runs, and the module
        // then rejects nothing itself; only the static method's null check follows.
        ICustomFonts result = provideICustomFonts(module, contextProvider.get());
        return result;
    }

    public static ViewModule_ProvideICustomFontsFactory create(ViewModule module, Provider<Context> contextProvider) {
        return new ViewModule_ProvideICustomFontsFactory(module, contextProvider);
    }

    public static ICustomFonts provideICustomFonts(ViewModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideICustomFonts(context));
    }
}
