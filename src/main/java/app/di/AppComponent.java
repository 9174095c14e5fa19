package app.di;

import display.DisplayParams;

/**
 * The display params (sort type, view mode) a file list screen is shown with, and a way to forget
 * them (on account switch).
 */
public interface AppComponent {
    DisplayParams getSettings();

    void clear();
}
