// Stand-in for the ad SDK's AdRequest: nothing answers it.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * Ignores the id, unlike the library builder, which keeps it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
