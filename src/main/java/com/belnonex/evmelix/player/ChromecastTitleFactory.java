/*
 * Supplies the cast title and subtitle for one file. The title is the file name, and the subtitle
 * is the formatted size, or an empty string when the content length is 0.
 */
package com.belnonex.evmelix.player;

import android.content.Context;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.utils.EvmeLixSpecificStringUtils;

public class ChromecastTitleFactory implements TitleFactory {

    private final Context context;
    private final FileInfo fileInfo;

    public ChromecastTitleFactory(Context context, FileInfo fileInfo) {
        this.context = context;
        this.fileInfo = fileInfo;
    }

    @Override
    public String getTitle() {
        return fileInfo.getName();
    }

    @Override
    public String getSubtitle() {
        final StringBuilder builder = new StringBuilder();
        // A zero length is skipped so the subtitle is empty rather than showing a zero size.
        if (fileInfo.getContentLength() != 0) {
            builder.append(EvmeLixSpecificStringUtils.getSizeInString(fileInfo.getContentLength(), context));
        }
        return builder.toString();
    }
}
