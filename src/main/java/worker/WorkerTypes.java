package worker;

import toolbar.items.ToolbarItemViewType;

/**
 * The view types under which toolbar item views are registered: the standard icon view and the
 * cast button.
 */
public final class WorkerTypes {

    public static final ToolbarItemViewType DEFAULT = ToolbarItemViewType.DEFAULT;

    public static final ToolbarItemViewType CHROMECAST = new ToolbarItemViewType("chromecast");

    public static final ToolbarItemViewType CAST = CHROMECAST;

    private WorkerTypes() {
    }
}
