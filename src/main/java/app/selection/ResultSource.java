package app.selection;

import java.util.List;

import qq.s_2;

/**
 * Read access to results, as all of them, by ids, by name or the latest.
 */
public interface ResultSource {
    qq.b_2 getAll();

    qq.b_2 getByIds(List list);

    s_2 getByName(String str);

    s_2 getLatest();
}
