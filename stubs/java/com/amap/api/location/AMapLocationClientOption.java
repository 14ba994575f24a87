// Stand-in for AMap's location SDK (com.amap.api:location, not served by the registry): the options of
// a location request. This is a stand-in, not the SDK.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }
}
