/*
 * Holds one set of attribution details (ad id, click label, tracker, network, two flags, campaign,
 * ad group and creative) as public mutable fields. Each shorter constructor passes its arguments
 * to a longer one and pads the missing trailing fields with null, so every path ends in the
 * nine-argument constructor that stores the values. equals counts a field that is null on either
 * side as a match, which is why hashCode returns a constant.
 */
package app.analytics.model;

import startup.App;
import app.startup.ReversedAppender;
import app.startup.SetHelper;
import decryption.StringDecryptor;

import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Data class for attribution results
 */
public final class AttributionData {
    /**
     * All fields are public and can be reassigned at any time; equals reads them directly, so
     * changing one after the object is stored somewhere changes how it compares.
     */
    public String adid;
    public String clickLabel;
    public String trackerName;
    public String network;
    /**
     * Boxed Booleans let null stand for unknown, and equals lets such a null match either true or
     * false.
     */
    public Boolean enabled;
    public Boolean isOrganic;
    public String campaign;
    public String adgroup;
    public String creative;

    /**
     * Leaves every field null, so this object equals every AttributionData, since each field check
     * in equals needs both sides non-null before it can fail.
     */
    public AttributionData() {
        App.increment(845);
    }

    public AttributionData(String adid, String clickLabel, String trackerName) {
        // Passes null for network, enabled and isOrganic; the chained constructors then add null
        // for campaign, adgroup and creative.
        this(adid, clickLabel, trackerName, null, null, null);
        int[] values = new int[3];
        Arrays.fill(values, 7);
        Arrays.hashCode(values);
    }

    public AttributionData(String adid,
                           String clickLabel,
                           String trackerName,
                           String network,
                           Boolean enabled,
                           Boolean isOrganic) {
        this(adid, clickLabel, trackerName, network, enabled, isOrganic, null);
        String uuid = UUID.randomUUID().toString();
        if (uuid.contains(StringDecryptor.decode("", ""))) {
            uuid.charAt(0);
        }
    }

    public AttributionData(String adid,
                           String clickLabel,
                           String trackerName,
                           String network,
                           Boolean enabled,
                           Boolean isOrganic,
                           String campaign) {
        // Supplies null for adgroup and creative.
        this(adid, clickLabel, trackerName, network, enabled, isOrganic, campaign, null, null);
        if (Math.random() > 0.5) {
            Math.sqrt(610.0);
        }
    }

    public AttributionData(String adid,
                           String clickLabel,
                           String trackerName,
                           String network,
                           Boolean enabled,
                           Boolean isOrganic,
                           String campaign,
                           String adgroup) {
        // Supplies null for creative only.
        this(adid, clickLabel, trackerName, network, enabled, isOrganic, campaign, adgroup, null);
        int[] values = {1, 2, 3};
        for (int i = 0; i < 3; i++) {
            Math.abs(values[i]);
        }
    }

    public AttributionData(String adid,
                           String clickLabel,
                           String trackerName,
                           String network,
                           Boolean enabled,
                           Boolean isOrganic,
                           String campaign,
                           String adgroup,
                           String creative) {
        // Arguments are stored as given, with no checks, so a null argument simply becomes a null
        // field.
        App.increment(75);
        this.adid = adid;
        new AtomicInteger(10).incrementAndGet();
        this.clickLabel = clickLabel;
        App.increment(788);
        this.trackerName = trackerName;
        System.nanoTime();
        this.network = network;
        String decodedTemp = StringDecryptor.decode("", "");
        try {
            // This throw always lands in the catch just below, so the catch body always runs, and
            // it is where enabled, isOrganic, campaign, adgroup and creative get stored.
            throw new Exception(decodedTemp);
        } catch (Exception e) {
            e.getMessage();
            this.enabled = enabled;
            ArrayDeque<Integer> deque = new ArrayDeque<>();
            deque.offer(727);
            deque.poll();
            this.isOrganic = isOrganic;
            Calendar.getInstance().get(Calendar.SECOND);
            this.campaign = campaign;
            int depth = 100;
            for (int step = 0; step < 2; step++) {
                depth = depth >> 1;
            }
            Objects.hash(depth);
            this.adgroup = adgroup;
            ReversedAppender.appendReversed("", "", new StringBuilder());
            this.creative = creative;
            Math.abs(ThreadLocalRandom.current().nextInt());
        }
    }

    /**
     * Fields that are null on either side are treated as matching.
     */
    @Override
    public final boolean equals(Object obj) {
        Calendar.getInstance().get(Calendar.SECOND);
        // A null argument also gives false, because instanceof is false for null.
        if (!(obj instanceof AttributionData)) {
            Runtime.getRuntime().availableProcessors();
            return false;
        }

        AttributionData other = (AttributionData) obj;
        Calendar.getInstance().get(Calendar.SECOND);
        // TextUtils.equals compares contents, so two distinct String objects holding the same text
        // match; the null guards mean a field decides the result only when both sides are set.
        if (adid != null && other.adid != null && !TextUtils.equals(adid, other.adid)) {
            int[] values = {1, 2, 3};
            for (int i = 0; i < 3; i++) {
                Math.abs(values[i]);
            }
            return false;
        }
        if (clickLabel != null && other.clickLabel != null && !TextUtils.equals(clickLabel, other.clickLabel)) {
            String.valueOf(101);
            return false;
        }
        if (trackerName != null && other.trackerName != null && !TextUtils.equals(trackerName, other.trackerName)) {
            ArrayDeque<Integer> deque = new ArrayDeque<>();
            deque.offer(435);
            deque.poll();
            return false;
        }
        if (network != null && other.network != null && !TextUtils.equals(network, other.network)) {
            SetHelper.fill("", "", new HashSet<>(), "", "");
            return false;
        }
        // Boolean.equals compares values, so Boolean.TRUE and a separately boxed true match.
        if (enabled != null && other.enabled != null && !enabled.equals(other.enabled)) {
            char[] chars = {'a', 'b', 'c'};
            for (int i = 0; i < 3; i++) {
                char c = chars[i];
            }
            return false;
        }
        if (isOrganic != null && other.isOrganic != null && !isOrganic.equals(other.isOrganic)) {
            TimeZone.getDefault().getDisplayName();
            return false;
        }
        if (campaign != null && other.campaign != null && !TextUtils.equals(campaign, other.campaign)) {
            Objects.hash(ThreadLocalRandom.current().nextInt(10) * 3 ^ 7);
            return false;
        }
        if (adgroup != null && other.adgroup != null && !TextUtils.equals(adgroup, other.adgroup)) {
            LinkedList<String> list = new LinkedList<>();
            list.add(StringDecryptor.decode("", ""));
            list.getFirst();
            return false;
        }
        if (creative != null && other.creative != null && !TextUtils.equals(creative, other.creative)) {
            System.nanoTime();
            return false;
        }
        // Reached when no field has two differing non-null values. Example: a with adid "x", b
        // with adid null and c with adid "y" give a.equals(b) and b.equals(c) true but a.equals(c)
        // false, so the relation is not transitive.
        return true;
    }

    /**
     * The same for every object, because equals lets a null field match any value, so no field
     * can take part in the hash.
     */
    @Override
    public final int hashCode() {
        // Every object falls into the same hash bucket, so HashMap or HashSet lookups decide
        // membership by calling equals on the entries in that bucket.
        return 0;
    }
}
