package sort;

import app.sort.SortType;

/**
 * One row of the sort dialog: its title and subtitle string resources and the sort type it
 * selects.
 */
public class SortOption implements Typed {
    private final int title;
    private final int subtitle;
    private final SortType type;

    public SortOption(int title, int subtitle, SortType type) {
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
    }

    public int getTitle() {
        return title;
    }

    public int getSubtitle() {
        return subtitle;
    }

    @Override
    public Object getType() {
        return type;
    }
}
