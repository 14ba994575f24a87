// Stand-in for the AnyThink (TopOn) splash "eye" ad (not served).
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
