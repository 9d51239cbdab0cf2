package events;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

// The Adjust settings shipped in adjust.properties: app token, environment, and event tokens as event.NAME.
public abstract class EventTokens {
    public static final Properties SETTINGS = new Properties();

    static {
        try (InputStream in = EventTokens.class.getResourceAsStream("/adjust.properties")) {
            SETTINGS.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // The event token for an event name; null for a name with none.
    public static String tokenFor(String name) {
        return SETTINGS.getProperty("event." + name);
    }
}
