// Stand-in for an internal class of the AnyThink (TopOn) splash SDK (not served); only its type is
// used by the tree's com.anythink.splashad.a.g.
package com.anythink.splashad.a;

public class b {
}
