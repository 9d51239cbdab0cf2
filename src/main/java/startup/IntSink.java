package startup;

// Takes values that are computed only to be handed on; keeps the last one.
public abstract class IntSink {
    public static int last;

    public static void consume(int value) {
        last = value;
    }
}
