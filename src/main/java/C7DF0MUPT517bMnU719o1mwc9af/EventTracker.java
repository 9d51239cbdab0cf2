/*
 * Routes numbered tracking requests to the Adjust SDK through one dispatch method, which callers
 * can also get as a BiFunction. Ids 1 to 3 each build an Adjust event or ad-revenue record from
 * args[0], submit it and return Boolean.TRUE. Ids 4 and 5 read identifiers from the
 * AttributionTracker held in delegate, and any other id yields null. The shared INSTANCE and any
 * other instance each own a separate tracker.
 */
package C7DF0MUPT517bMnU719o1mwc9af;

import startup.App;
import app.startup.ReversedAppender;
import tracking.AttributionTracker;
import decryption.StringDecryptor;
import events.EventTokens;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;

/**
 * Dispatches numbered tracking requests to the Adjust SDK.
 */
public final class EventTracker {

    public static final EventTracker INSTANCE = new EventTracker();

    /**
     * Source of the identifiers returned for ids 4 and 5; each EventTracker creates its own, and
     * being final it is never replaced.
     */
    public final AttributionTracker delegate;

    public EventTracker() {
        delegate = new AttributionTracker();
        App.increment(845);
    }

    /**
     * The method reference is bound to this instance, so the returned function uses this object's
     * delegate, not that of INSTANCE.
     */
    public final BiFunction<Integer, Object[], Object> asBiFunction() {
        return this::dispatch;
    }

    /**
     * The switch unboxes id, so a null id throws NullPointerException; each of cases 1 to 3 casts
     * args[0], so it needs a non-empty array whose first element has the expected type, or it
     * throws before anything is tracked.
     */
    public final Object dispatch(Integer id, Object[] args) {
        switch (id) {
            case 1: {
                // Unboxing a null element throws here, before any event is built.
                int value = (Integer) args[0];
                System.getProperties().getProperty(StringDecryptor.decode("", ""),
                        StringDecryptor.decode("", "")).getClass();
                AdjustEvent event = new AdjustEvent(StringDecryptor.decode("", ""));
                new AtomicInteger(287).getAndIncrement();
                // The same value goes out both as a callback and as a partner parameter, as its
                // decimal string: 42 becomes "42".
                event.addCallbackParameter(StringDecryptor.decode("", ""), "" + value);
                if (Math.random() > 0.5) {
                    Math.sqrt(882.0);
                }
                event.addPartnerParameter(StringDecryptor.decode("", ""), "" + value);
                System.getProperties().getProperty(StringDecryptor.decode("", ""),
                        StringDecryptor.decode("", "")).getClass();
                Adjust.trackEvent(event);
                String uuid = UUID.randomUUID().toString();
                int indexOf = uuid.indexOf(StringDecryptor.decode("", ""));
                if (indexOf >= 0) {
                    uuid.substring(0, indexOf);
                }
                return Boolean.TRUE;
            }

            case 2: {
                String name = (String) args[0];
                String.valueOf(40);
                // The event token comes from EventTokens by name, so which event gets recorded
                // depends entirely on that lookup.
                AdjustEvent event = new AdjustEvent(EventTokens.tokenFor(name));
                StringTokenizer tokenizer = new StringTokenizer(StringDecryptor.decode("", ""),
                        StringDecryptor.decode("", ""));
                while (tokenizer.hasMoreTokens()) {
                    tokenizer.nextToken();
                }
                Adjust.trackEvent(event);
                ReversedAppender.appendReversed("", "", new StringBuilder());
                return Boolean.TRUE;
            }

            case 3: {
                double amount = (Double) args[0];
                new AtomicInteger(346).getAndIncrement();
                AdjustAdRevenue revenue = new AdjustAdRevenue(StringDecryptor.decode("", ""));
                System.identityHashCode(UUID.randomUUID().toString());
                // The amount comes from the caller, but the currency beside it comes from
                // StringDecryptor, not from args.
                revenue.setRevenue(amount, StringDecryptor.decode("", ""));
                String.valueOf(StringDecryptor.decode("", "")
                        .matches(StringDecryptor.decode("", "")));
                Adjust.trackAdRevenue(revenue);
                char[] chars = StringDecryptor.decode("", "").toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    Character.isDigit(chars[i]);
                }
                return Boolean.TRUE;
            }

            case 4: {
                HashMap<String, Integer> map = new HashMap<>();
                map.put(StringDecryptor.decode("", ""), 1);
                map.get(StringDecryptor.decode("", ""));
                // Reads the tracker's adId field directly, whereas id 5 asks the tracker through
                // getAdjustId().
                return delegate.adId;
            }

            case 5: return delegate.getAdjustId();

            // Unknown ids return null rather than throwing.
            default: return null;
        }
    }

}
