// Stand-in for the Kuaishou ad SDK's video play configuration (not served).
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
}
