// Stand-in for AMap's location SDK (com.amap.api:location, not served by the registry): the callback
// that receives each location result. This is a stand-in, not the SDK.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
