/*
 * Turns a RESULT_OK reply to request code 2001 into a value through IntentResultParser and hands
 * that value to the consumer; all other results are declined.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.display2.IntentResultParser;
import app.lifecycle2.ValueConsumer;
import app.result.ActivityResultHandler;

public class ParsedResultHandler implements ActivityResultHandler {
    private final ValueConsumer resultCallback;

    public ParsedResultHandler(ValueConsumer resultCallback) {
        this.resultCallback = resultCallback;
    }

    private boolean isParsedResult(int requestCode, int resultCode) {
        return requestCode == 2001 && resultCode == Activity.RESULT_OK;
    }

    /**
     * A fresh parser is made on each call, so no parser state carries from one result to the next.
     */
    private void handleParsedResult(Intent data) {
        ValueConsumer valueConsumer = this.resultCallback;
        IntentResultParser parser = new IntentResultParser();
        valueConsumer.accept(parser.parse(data));
    }

    @Override
    public boolean handle(Context context, int requestCode, int resultCode, Intent data) {
        if (!isParsedResult(requestCode, resultCode)) {
            return false;
        }
        // Runs only after the match check, so the parser never sees another request's Intent.
        handleParsedResult(data);
        return true;
    }
}
