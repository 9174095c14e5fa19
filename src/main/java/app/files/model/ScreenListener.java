/*
 * Callback with enter and exit hooks, each of which receives the OpenFileConfig involved.
 */
package app.files.model;

import app.model.OpenFileConfig;

public interface ScreenListener{

    void onExit(OpenFileConfig openFileConfig);
    void onEnter(OpenFileConfig openFileConfig);
}
