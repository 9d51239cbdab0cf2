package config;

// The app's settings for the com.torvolia ad SDK.
public abstract class AdConfig {
    public static final String appId = "your_app_id";
    public static final String appKey = "your_app_key";
    public static final String placementId = "your_placement_id";
}
