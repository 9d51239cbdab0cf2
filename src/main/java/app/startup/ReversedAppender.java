package app.startup;

// String helpers.
public abstract class ReversedAppender {
    // Appends the two parts, reversed, to the builder.
    public static StringBuilder appendReversed(String first, String second, StringBuilder out) {
        return out.append(new StringBuilder(first).append(second).reverse());
    }
}
