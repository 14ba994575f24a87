// Stand-in for XBanner's SimpleBannerInfo (com.github.xiaohaibin:XBanner is not served by the registry);
// only the member the app calls, written from its callers.
package com.stx.xhb.xbanner.entity;

/**
 * One banner page; getXBannerUrl is what the page's image is loaded from.
 */
public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();
}
