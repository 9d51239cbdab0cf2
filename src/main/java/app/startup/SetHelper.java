package app.startup;

import java.util.Arrays;
import java.util.Set;

// Set helpers.
public abstract class SetHelper {
    // Adds the four values to the set.
    public static void fill(String a, String b, Set<String> set, String c, String d) {
        set.addAll(Arrays.asList(a, b, c, d));
    }

    // Adds the four values and tells whether the set now holds the first.
    public static boolean addAndCheck(String a, String b, Set<String> set, String c, String d) {
        fill(a, b, set, c, d);
        return set.contains(a);
    }
}
