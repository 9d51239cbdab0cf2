package app.startup;

// System property helpers.
public abstract class PropertyReader {
    // Tells whether the property named by prefix and name holds the expected value.
    public static boolean checkProperty(String prefix, String name, String expected) {
        return expected.equals(System.getProperties().getProperty(prefix + name, ""));
    }
}
