/*
 * Keeps the path segments that already appear among the tokens, in path order, and always keeps
 * the final segment.
 */
package app.navigation5;

import java.util.ArrayList;
import java.util.List;

public class TokenPathFilter {

    public List filter(List tokens, List path) {
        List filtered = new ArrayList();
        if (!path.isEmpty()) {
            int lastIndex = path.size() - 1;
            for (int i = 0; i < lastIndex; i++) {
                String token = (String) path.get(i);
                if (tokens.contains(token)) {
                    filtered.add(token);
                }
            }
            // For example, tokens [a, b] and path [a, c, d] give [a, d]; an empty path gives an
            // empty list.
            filtered.add((String) path.get(lastIndex));
        }
        return filtered;
    }
}
