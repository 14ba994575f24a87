// Stand-in for an internal base class of the AnyThink (TopOn) ad SDK (not served); the tree's
// decompiled com.anythink.splashad.a.g extends it.
package com.anythink.core.common;

public class h_2 {
}
