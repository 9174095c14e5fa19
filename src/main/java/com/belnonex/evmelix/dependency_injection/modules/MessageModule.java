/*
 * Declares the Dagger bindings for user-facing messages. It provides four MessageBuilderFactory
 * variants told apart only by qualifier annotations, plus error localization, upload status and a
 * wrapper interface. The plain toast factory is the shared base: both snack bar variants receive
 * the @ToastMessage instance as a constructor argument. The upload message manager in turn depends
 * on the @UploadMessage variant.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;
import android.view.Gravity;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.error_localizer.LocalizedErrorMessageFactory;
import com.belnonex.evmelix.api.error_localizer.SdkLocalizedErrorMessageFactory;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.message.snack_bar.SnackBarMessageBuilderFactory;
import com.belnonex.evmelix.core.message.snack_bar.duration_transformer.SnackBarDurationTransformerImpl;
import com.belnonex.evmelix.core.message.toast.ToastMessageBuilderFactory;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.ToastMessage;
import com.belnonex.evmelix.message.BottomToastMessage;
import com.belnonex.evmelix.message.MessageBuilderWrapper;
import com.belnonex.evmelix.message.MessageBuilderWrapperImpl;
import com.belnonex.evmelix.message.snack_bar.UploadSnackBarMessageBuilderFactory;
import com.belnonex.evmelix.views.uploadstatus.UploadMessage;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class MessageModule {
  /**
   * Qualifier is required because four bindings here share the MessageBuilderFactory type. Without
   * it Dagger would report a duplicate binding.
   */
  @ToastMessage
  @Provides
  @Singleton
  MessageBuilderFactory provideToastMessageBuilderFactory() {
    return new ToastMessageBuilderFactory();
  }

  @SnackBarMessage
  @Provides
  @Singleton
  MessageBuilderFactory provideSnackBarMessageBuilderFactory(Logger logger,
      @ToastMessage MessageBuilderFactory toastMessageBuilderFactory) {
    return new SnackBarMessageBuilderFactory(new SnackBarDurationTransformerImpl(logger),
        toastMessageBuilderFactory, R.id.snackbar_text);
  }

  /**
   * Same construction as the plain snack bar factory, plus a Context and ICustomFonts. Its
   * duration transformer is a separate instance from the one above.
   */
  @UploadMessage
  @Provides
  @Singleton
  MessageBuilderFactory provideUploadSnackBarMessageBuilderFactory(Context context,
      Logger logger, @ToastMessage MessageBuilderFactory toastMessageBuilderFactory, ICustomFonts customFonts) {
    return new UploadSnackBarMessageBuilderFactory(context,
                                   new SnackBarDurationTransformerImpl(logger),
                                   toastMessageBuilderFactory,
                                   customFonts,
                                   R.id.snackbar_text);
  }

  @BottomToastMessage
  @Provides
  @Singleton
  MessageBuilderFactory provideBottomToastMessageMessageBuilderFactory() {
    return new ToastMessageBuilderFactory(Gravity.BOTTOM);
  }

  /**
   * Unscoped, so every injection point gets a new SdkLocalizedErrorMessageFactory built from the
   * context.
   */
  @Provides
  LocalizedErrorMessageFactory provideLocalizedErrorMessageFactory(Context context) {
    return new SdkLocalizedErrorMessageFactory(context);
  }

  @Provides
  @Singleton
  UploadMessageManager provideUploadMessageManager(@UploadMessage MessageBuilderFactory uploadSnackBarMessageBuilderFactory) {
    return new UploadMessageManager(uploadSnackBarMessageBuilderFactory);
  }

  /**
   * Binds the interface to its implementation. Dagger must be able to construct
   * MessageBuilderWrapperImpl itself. With no scope, the wrapper's lifetime follows the
   * implementation's binding.
   */
  @Provides
  MessageBuilderWrapper provideMessageBuilderWrapper(MessageBuilderWrapperImpl messageBuilderWrapper) {
    return messageBuilderWrapper;
  }
}
