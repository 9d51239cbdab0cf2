/*
 * Keeps two separate static running totals, the outer one and Counter's. Each increment adds its
 * argument and returns the new total.
 */
package app.startup;

// Running counts.
public abstract class support {
    public static int count;

    public static int increment(int by) {
        return count += by;
    }

    public abstract static class Counter {
        public static int count;

        public static int increment(int by) {
            return count += by;
        }
    }
}
