/*
 * Dagger members injector for StylizedEditTextDialogView: injectMembers takes an ICustomFonts from
 * the provider on each call and assigns it to the view's customFonts field via the static
 * injectCustomFonts, which callers may also use directly. create wraps a provider in a new
 * injector; the target field is assigned from here, so it must stay non-private.
 */
package com.belnonex.evmelix.views.stylized;

import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StylizedEditTextDialogView_MembersInjector
        implements MembersInjector<StylizedEditTextDialogView> {
    private final Provider<ICustomFonts> customFontsProvider;

    public StylizedEditTextDialogView_MembersInjector(
            Provider<ICustomFonts> customFontsProvider) {
        this.customFontsProvider = customFontsProvider;
    }

    public static MembersInjector<StylizedEditTextDialogView> create(
            Provider<ICustomFonts> customFontsProvider) {
        return new StylizedEditTextDialogView_MembersInjector(customFontsProvider);
    }

    @Override
    public void injectMembers(StylizedEditTextDialogView instance) {
        injectCustomFonts(instance, customFontsProvider.get());
    }

    public static void injectCustomFonts(
            StylizedEditTextDialogView instance, ICustomFonts customFonts) {
        instance.customFonts = customFonts;
    }
}
