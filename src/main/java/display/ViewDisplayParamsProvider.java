package display;

/**
 * Gives the display params (sort type, view mode) a file list is currently shown with.
 */
public interface ViewDisplayParamsProvider {
    DisplayParams getDisplayParams();
}
