// Stand-in for the host mediation SDK: matches a requested banner size against an adapter's sizes.
package com.bytedance.sdk.openadsdk.mediation.adapter.banner;

import android.os.Bundle;

import java.util.ArrayList;

public class PAGMBannerUtils {

    public static class PAGMBannerCollection {
        private final ArrayList<PAGMBannerSize> sizes;
        private final boolean adaptive;

        public PAGMBannerCollection(ArrayList<PAGMBannerSize> sizes, boolean adaptive) {
            this.sizes = sizes;
            this.adaptive = adaptive;
        }
    }

    /**
     * Returns the size in the collection with the requested width and height, or null when there is none.
     */
    public static PAGMBannerSize mappingSize(Bundle serverParameters, PAGMBannerSize requested, PAGMBannerCollection collection) {
        if (requested == null) {
            return null;
        }
        for (PAGMBannerSize size : collection.sizes) {
            if (size.getWidth() == requested.getWidth() && size.getHeight() == requested.getHeight()) {
                return size;
            }
        }
        return null;
    }
}
