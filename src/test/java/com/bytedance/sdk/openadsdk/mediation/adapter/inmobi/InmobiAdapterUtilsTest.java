/*
 * Checks the adapter helpers on their own: reading a placement id, mapping request statuses to
 * error models, building the GDPR consent object and pushing privacy flags into the SDK.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.inmobi;

import static com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiAdRequestStatus.StatusCode;
import com.inmobi.sdk.InMobiSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InmobiAdapterUtilsTest {

    @Test
    public void placementIdThatIsNoNumberIsZero() {
        Bundle bundle = new Bundle();
        // A value that does not parse as a number, and an empty value, both give placement id 0
        // rather than throwing.
        bundle.putString(KEY_AD_PLACEMENT_ID, "12ab");
        assertEquals(0, getPlacementId(bundle));
        bundle.putString(KEY_AD_PLACEMENT_ID, "");
        assertEquals(0, getPlacementId(bundle));
    }

    @Test
    public void requestStatusMapsToItsCodeAndUnlistedTo200() {
        PAGMErrorModel noFill = getInmobiAdnError(new InMobiAdRequestStatus(StatusCode.NO_FILL, "none"));
        assertEquals(203, noFill.getCode());
        assertEquals("none", noFill.getMessage());
        // A listed status keeps its own code (no fill gives 203) along with its message; a status
        // with no mapping falls back to 200.
        assertEquals(200, getInmobiAdnError(new InMobiAdRequestStatus(StatusCode.UNKNOWN, "?")).getCode());
    }

    @Test
    public void consentObjectFollowsGdpr() {
        // -1 gives only gdpr 0; 0 and 1 give gdpr 1 and add gdpr_consent_available as false or
        // true.
        assertEquals("{\"gdpr\":0}", getConsentObject(-1).toString());
        assertEquals("{\"gdpr\":1,\"gdpr_consent_available\":false}", getConsentObject(0).toString());
        assertEquals("{\"gdpr\":1,\"gdpr_consent_available\":true}", getConsentObject(1).toString());
    }

    @Test
    public void privacyUpdateLeavesAgeFlagAloneForMinusOne() {
        // The first call sets age restriction with third value 1; the second passes -1 and must
        // leave it set, while its first value 0 still replaces the GDPR consent.
        updatePrivacyStatus(1, 0, 1);
        updatePrivacyStatus(0, 0, -1);
        assertTrue(InMobiSdk.isAgeRestricted());
        assertEquals(getConsentObject(0).toString(), InMobiSdk.getGDPRConsent().toString());
        // Passing 0 as the third value clears the age restriction again.
        updatePrivacyStatus(0, 0, 0);
        assertFalse(InMobiSdk.isAgeRestricted());
    }
}
