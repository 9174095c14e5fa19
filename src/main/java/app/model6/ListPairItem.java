/*
 * Item holding two parallel raw lists, names and values, plus an enabled flag. The lists are
 * stored and returned by reference, so changes the caller makes to them show through the getters.
 */
package app.model6;

import java.util.ArrayList;

public class ListPairItem extends BaseItem {
    private ArrayList labels;
    private ArrayList values;

    public ListPairItem(ArrayList namesList, ArrayList valuesList, boolean enabled) {
        this.labels = namesList;
        this.values = valuesList;
        this.enabled = enabled;
    }

    public ArrayList getValues() {
        return this.values;
    }

    public ArrayList getNames() {
        return this.labels;
    }

}
