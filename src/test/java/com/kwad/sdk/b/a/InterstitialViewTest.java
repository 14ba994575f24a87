/*
 * Builds the view inside a started activity under Robolectric, binds an empty ad template, binds
 * it a second time, and checks the state left after each bind.
 */
package com.kwad.sdk.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;

import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Kuaishou interstitial view inflates its layout into itself and, given an ad, builds its
 * caller context and binds its presenters to that layout once.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialViewTest {
    @Test
    public void inflatesAndBindsTheAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        a view = new a(activity);
        // The assertions expect h to be the view itself and exactly one child, the inflated
        // layout, right after construction.
        assertSame(view, view.h);
        assertEquals(1, view.getChildCount());

        AdTemplate template = new AdTemplate();
        KsInterstitialAd.AdInteractionListener listener = new KsInterstitialAd.AdInteractionListener() {
        };
        // First bind, with a dialog, a listener and true; the checks below expect realShowType 2
        // on the template, the template and listener held in g, and g.e set.
        view.a(template, new Dialog(activity), new KsAdVideoPlayConfig(), listener, true);

        assertEquals(2, template.realShowType);
        assertSame(template, view.g.a_4);
        assertSame(listener, view.g.b_3);
        assertNotNull(view.g.e);
        // The reference from the first bind lets the check after the second call, which passes
        // null dialog and listener and false, confirm that f was not replaced.
        com.kwad.sdk.mvp.Presenter presenter = view.f;
        view.a(template, null, new KsAdVideoPlayConfig(), null, false);
        assertSame(presenter, view.f);
    }
}
