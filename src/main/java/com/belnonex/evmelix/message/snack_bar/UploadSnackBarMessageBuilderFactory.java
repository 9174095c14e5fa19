/*
 * Supplies snack bar message builders with a fixed look: the snackbar_background_color resource as
 * background, white text and the medium custom typeface. Each create returns a new
 * SnackBarMessageBuilder. Each builder also receives the duration transformer, the alternative
 * MessageBuilderFactory and the int snackBarTextId given at construction.
 */
package com.belnonex.evmelix.message.snack_bar;

import android.content.Context;
import android.graphics.Color;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.message.MessageBuilder;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.message.snack_bar.SnackBarMessageBuilder;
import com.belnonex.evmelix.core.message.snack_bar.duration_transformer.SnackBarDurationTransformer;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;

public class UploadSnackBarMessageBuilderFactory implements MessageBuilderFactory {

    private final Context context;
    private final SnackBarDurationTransformer snackBarDurationTransformer;
    /**
     * This factory never calls the alternative factory itself; it only passes it on to every
     * builder it creates.
     */
    private final MessageBuilderFactory alternativeMessageBuilderFactory;
    private final int snackBarTextId;
    private final ICustomFonts customFonts;

    public UploadSnackBarMessageBuilderFactory(Context context,
                                               SnackBarDurationTransformer snackBarDurationTransformer,
                                               MessageBuilderFactory alternativeMessageBuilderFactory,
                                               ICustomFonts customFonts,
                                               int snackBarTextId) {
        this.context = context;
        this.snackBarDurationTransformer = snackBarDurationTransformer;
        this.alternativeMessageBuilderFactory = alternativeMessageBuilderFactory;
        this.customFonts = customFonts;
        this.snackBarTextId = snackBarTextId;
    }

    @Override
    public MessageBuilder create() {
        // The background color is looked up through the stored context on each create, not cached
        // at construction.
        return new SnackBarMessageBuilder(snackBarDurationTransformer, alternativeMessageBuilderFactory, snackBarTextId,
                context.getResources().getColor(R.color.snackbar_background_color),
                Color.WHITE,
                customFonts.getMediumTypeface());
    }
}
