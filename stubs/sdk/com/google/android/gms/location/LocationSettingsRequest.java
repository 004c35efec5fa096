// Stand-in for Play services location's LocationSettingsRequest (not served on Maven Central): the
// stand-in SettingsClient checks only that location is on, so the request carries nothing.
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean alwaysShow) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
