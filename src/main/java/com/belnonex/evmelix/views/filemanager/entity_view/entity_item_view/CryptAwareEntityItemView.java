/*
 * Basic file row that changes only the size text. For files matched by HiddenPathPredicate it
 * shows the size from EvriMexNative.convertCryptToPlainSize applied to the stored size; other
 * files show the stored size unchanged.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import android.content.Context;

import app.common.FileSizeFormatter;
import app.encrypt.filter.HiddenPathPredicate;
import app.image.ImageRequest;
import app.model.FileInfo2;
import com.belnonex.evrimex.EvriMexNative;
import ui.image.ImageSpec;

public class CryptAwareEntityItemView extends BasicEntityItemView {
    private final HiddenPathPredicate cryptDetector = new HiddenPathPredicate();

    public CryptAwareEntityItemView(final Context context,
                                    final EntityItemViewConfig config,
                                    final ImageRequest imageRequest,
                                    final ImageSpec imageSpec) {
        super(context, config, imageRequest, imageSpec);
    }

    /**
     * The predicate instance is created once per view and reused on every bind. Both branches go
     * through the same FileSizeFormatter, so only the number differs.
     */
    @Override
    protected String getSizeText(final FileInfo2 info) {
        long size = cryptDetector.matches(info)
                ? EvriMexNative.convertCryptToPlainSize(info.getSize())
                : info.getSize();
        return FileSizeFormatter.format(size, getContext());
    }
}
