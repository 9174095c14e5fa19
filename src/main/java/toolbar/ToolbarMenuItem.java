/*
 * Toolbar menu entry that reports itself as a menu item; fields not set by the chosen constructor
 * keep Java defaults, and only summary can be changed afterwards.
 */
package toolbar;

public class ToolbarMenuItem implements ToolbarItem {
    private int kind;
    private String name;
    private String title;
    private String summary;
    private int priority;
    private int count;
    private int badgeCount;

    /**
     * Leaves priority and count at 0 and summary null.
     */
    public ToolbarMenuItem(int kind, String name, String title) {
        this.kind = kind;
        this.name = name;
        this.title = title;
    }

    @Override
    public boolean isMenuItem() {
        return true;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public String getSummary() {
        return summary;
    }
    /**
     * Leaves name and title null, so getTitle and getName return null for items built this way.
     */
    public ToolbarMenuItem(int kind, int priority, int count) {
        this.kind = kind;
        this.priority = priority;
        this.count = count;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
