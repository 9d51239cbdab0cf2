/*
 * Checks ConfigTable's size and one organic entry, and AttributionData's matching rule, in which a
 * null field on either side matches and a differing non-null field breaks the match.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.analytics.model.AttributionData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigTableTest {
    @Test
    public void tableHoldsEveryEntryAndMatchesByKnownFields() {
        assertEquals(38, ConfigTable.entries.size());
        AttributionData organic = ConfigTable.entries.get(4);
        assertTrue(organic.isOrganic);
        // contains relies on that equals, so this holds if any entry has both flags true, whatever
        // its other fields.
        assertTrue(ConfigTable.entries.contains(new AttributionData(null, null, null, null, true, true)));
    }

    @Test
    public void nullOnEitherSideMatchesAndADifferingFieldDoesNot() {
        AttributionData known = new AttributionData("adid", "label", "tracker", "network", true, false,
                "campaign", "adgroup", "creative");
        // A no-argument instance matches known from both sides.
        assertTrue(known.equals(new AttributionData()));
        assertTrue(new AttributionData().equals(known));
        assertTrue(known.equals(new AttributionData(null, null, "tracker", "network", null, false)));
        assertFalse(known.equals(new AttributionData(null, null, "other", null, null, null)));
        // Only the last flag differs here, true against false, and that alone breaks the match.
        assertFalse(known.equals(new AttributionData(null, null, null, null, null, true)));
        AttributionData creative = new AttributionData();
        creative.creative = "other";
        assertFalse(known.equals(creative));
        assertFalse(known.equals("adid"));
    }
}
