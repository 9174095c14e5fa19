/*
 * Creates SnackBarMessageBuilders that all share one duration transformer, one fallback factory
 * and one snackbar text view id. Each create call returns a new builder made with the constructor
 * that has no styling overrides. Background, action text colour and typeface therefore stay at the
 * snackbar's defaults for builders from this factory.
 */
package com.belnonex.evmelix.core.message.snack_bar;

import com.belnonex.evmelix.core.message.MessageBuilder;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.message.snack_bar.duration_transformer.SnackBarDurationTransformer;

public class SnackBarMessageBuilderFactory implements MessageBuilderFactory {

    private final SnackBarDurationTransformer snackBarDurationTransformer;
    private final MessageBuilderFactory alternativeMessageBuilderFactory;
    private final int snackBarTextId;

    public SnackBarMessageBuilderFactory(final SnackBarDurationTransformer snackBarDurationTransformer,
                                         final MessageBuilderFactory alternativeMessageBuilderFactory,
                                         final int snackBarTextId) {
        this.snackBarDurationTransformer = snackBarDurationTransformer;
        this.alternativeMessageBuilderFactory = alternativeMessageBuilderFactory;
        this.snackBarTextId = snackBarTextId;
    }

    @Override
    public MessageBuilder create() {
        return new SnackBarMessageBuilder(snackBarDurationTransformer, alternativeMessageBuilderFactory, snackBarTextId);
    }
}
