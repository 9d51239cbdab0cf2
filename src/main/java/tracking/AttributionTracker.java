package tracking;

import app.startup.AppBootstrap;

import com.adjust.sdk.Adjust;

// The device's ids as Adjust knows them.
public final class AttributionTracker {

    // The device's advertising ID, once Adjust has read it.
    public volatile String adId;

    public AttributionTracker() {
        Adjust.getGoogleAdId(AppBootstrap.getContext(), id -> adId = id);
    }

    public String getAdjustId() {
        return Adjust.getAdid();
    }
}
