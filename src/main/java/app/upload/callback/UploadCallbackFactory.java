package app.upload.callback;

import android.content.Context;

import app.functional.Action2;

/**
 * Creates, for an activity context, the action that uploads the files the widget picked.
 */
public interface UploadCallbackFactory {
    Action2 create(Context context);
}
