package navigation;

/**
 * Makes the title shown for a page from the page's own display title (the view pager's title
 * factory).
 */
public interface LabelProvider {
    CharSequence getLabel(Object title);
}
