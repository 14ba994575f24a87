// Stand-in for AMap's location SDK (com.amap.api:location, not served by the registry): one location
// result; error code 0 means a fix. This is a stand-in, not the SDK.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;

    public AMapLocation(int errorCode) {
        super("amap");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
