/*
 * Lists texture names in a fixed order: one to ten for each set, such as "abstract1" to
 * "abstract10", then "christmas" with only the listed numbers, 67 names in all.
 */
package app.textures;

import java.util.ArrayList;
import java.util.List;

/** The drawable names of the text textures (app.textedit.DrawableIds). */
public final class Textures {
    private static final String[] SETS = {"abstract", "dot", "emojiz", "lovely", "pattern", "thanksgiving"};
    private static final int[] CHRISTMAS = {1, 2, 3, 4, 6, 8, 10};

    private Textures() {
    }

    public static List<String> getAll() {
        List<String> names = new ArrayList<>();
        for (String set : SETS) {
            for (int i = 1; i <= 10; i++) names.add(set + i);
        }
        for (int i : CHRISTMAS) names.add("christmas" + i);
        return names;
    }
}
