package data.paging;

import java.util.List;

import app.rx3.s_2;

public class SortResultImpl implements SortResult {
    private final List items;

    public SortResultImpl(List list) {
        // Keeps the caller's list itself rather than a copy.
        this.items = list;
    }

    @Override
    public s_2 observe() {
        return s_2.z0(this.items);
    }
}
