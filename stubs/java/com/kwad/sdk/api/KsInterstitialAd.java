// Stand-in for the Kuaishou ad SDK's interstitial ad (not served).
package com.kwad.sdk.api;

public interface KsInterstitialAd {
    interface AdInteractionListener {
    }
}
