/*
 * Builds DeleteCommandListener objects from a List and TaskListener, adding a MessageFormatter and
 * a FileItemFormatter obtained from two Providers on each build call.
 */
package app.clipboard.delete;

import java.util.List;

import app.dialogs.messages.MessageFormatter;
import app.task2.TaskListener;
import files.FileItemFormatter;
import javax.inject.Provider;

public final class SectionBuilder {

    private final Provider messageFormatterProvider;
    private final Provider fileItemFormatterProvider;

    /**
     * The first Provider must yield a MessageFormatter and the second a FileItemFormatter, because
     * build casts them in that order; the parameter names do not tell them apart.
     */
    public SectionBuilder(Provider fileFormatterMessages, Provider fileFormatterMessages2) {
        this.messageFormatterProvider = fileFormatterMessages;
        this.fileItemFormatterProvider = fileFormatterMessages2;
    }

    public static SectionBuilder of(Provider fileFormatterMessages, Provider fileFormatterMessages2) {
        return new SectionBuilder(fileFormatterMessages, fileFormatterMessages2);
    }

    public static DeleteCommandListener create(List list, TaskListener taskListener, MessageFormatter messageFormatter, FileItemFormatter fileItemFormatter) {
        return new DeleteCommandListener(list, taskListener, messageFormatter, fileItemFormatter);
    }

    public DeleteCommandListener build(List list, TaskListener taskListener) {
        return create(list, taskListener, (MessageFormatter) messageFormatterProvider.get(), (FileItemFormatter) fileItemFormatterProvider.get());
    }
}
