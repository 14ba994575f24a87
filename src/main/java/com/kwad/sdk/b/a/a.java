/*
 * Interstitial ad view that inflates its layout into itself when constructed. Calling a(...) with
 * the ad template, dialog, play config, listener and audio flag stores them and packs them into a
 * caller context g. On the first such call it also builds presenter f, binds it to the inflated
 * view h and then to g. Detaching runs the c() hook and then g.a(), and size changes call g.c().
 */
package com.kwad.sdk.b.a;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.b.kwai.d;
import com.kwad.sdk.b.kwai.e;
import com.kwad.sdk.b.kwai.f;
import com.kwad.sdk.b.kwai.g;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;
import com.kwad.sdk.utils.ad;

public class a extends FrameLayout {
    /**
     * Set from inflate with this as root, so it holds this view with the inflated layout attached;
     * the presenter binds to it.
     */
    protected ViewGroup h;
    @NonNull
    protected Context e;
    /**
     * Assigned only in a(...); b() and a() read state derived from it, so they must not run before
     * it is set.
     */
    @NonNull
    protected AdTemplate a_4;
    protected AdInfo c_3;
    protected Presenter f;
    protected boolean b;
    protected com.kwad.sdk.b.kwai.b g;

    /**
     * 传入interactionListener
     */
    protected KsInterstitialAd.AdInteractionListener d;
    /**
     * i and j are stored only so that a() can copy them into the caller context.
     */
    private KsAdVideoPlayConfig i;
    private Dialog j;

    public a(@NonNull Context context) {
        this(context, null);
    }

    public a(@NonNull Context context,
        @Nullable AttributeSet attrs) {
        super(context, attrs);
        h = (ViewGroup) FrameLayout.inflate(getContext(), getLayoutId(), this);
        this.e = context;
    }

    protected int getLayoutId() {
        return R.layout.ksad_interstitial;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The c() hook runs before g.a(), so subclasses act while the caller context is still
        // intact.
        c();
        if (g != null) {
            g.a();
        }
    }

    /**
     * Empty hook for subclasses to fill in.
     */
    public void c() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // g stays null until a(...) runs, so size changes before then only reach the superclass.
        if (g != null) {
            g.c();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * @param adTemplate 广告
     * @param videoPlayConfig 广告视频播放参数配置
     */
    public void a(@NonNull AdTemplate adTemplate, Dialog dialog,
        @NonNull KsAdVideoPlayConfig videoPlayConfig,
        KsInterstitialAd.AdInteractionListener adInteractionListener,
        boolean audioEnabled) {
        this.a_4 = adTemplate;
        // c_3 must be set before b() runs, because b() chooses presenter parts from it.
        this.c_3 = com.kwad.sdk.core.response.a.c.j(this.a_4);
        this.a_4.realShowType = 2;
        this.i = videoPlayConfig;
        this.j = dialog;
        this.b = audioEnabled;
        this.d = adInteractionListener;

        // The caller context is rebuilt on every call. The presenter is created and bound only the
        // first time, so later calls leave f bound to the first g.
        this.g = a();
        if (f == null) {
            f = b();
            f.a(h);
            f.a(g);
        }
    }

    @NonNull
    public Presenter b() {
        // Parts are added in a fixed order: kwai.c, then f if O(c_3) holds, then g and d, then
        // kwai.a if B(c_3) holds, and e last if g.a(getContext()) holds.
        Presenter presenter = new Presenter();
        presenter.a(new com.kwad.sdk.b.kwai.c());
        if (com.kwad.sdk.core.response.a.a.O(c_3)) {
            presenter.a(new f());
        }
        presenter.a(new g());
        presenter.a(new d());
        if (com.kwad.sdk.core.response.a.a.B(c_3)) {
            presenter.a(new com.kwad.sdk.b.kwai.a());
        }
        if (com.kwad.sdk.b.kwai.g.a(getContext())) {
            presenter.a(new e());
        }
        return presenter;
    }

    private b a(Context context, AdInfo adInfo, com.kwad.sdk.b.kwai.b callerContext) {
        // The result of callerContext.a(this.e, adInfo) is passed straight to the builder's
        // a(boolean).
        boolean isForeground = callerContext.a(this.e, adInfo);
        b.a builder = new b.a();
        builder.a(isForeground);
        builder.b(!callerContext.a(context)
                  && com.kwad.sdk.core.config.c.w());
        builder.a(com.kwad.sdk.core.config.c.x());
        // This flag is true unless J(adInfo) holds and ad.e(context) also holds.
        builder.c(!com.kwad.sdk.core.response.a.a.J(adInfo)
                  || !ad.e(context));
        return new b(context, builder);
    }

    /**
     * Copies this view's stored state into a fresh caller context. Field e is filled last because
     * the private a(...) is handed this partly built context and calls its methods.
     */
    protected com.kwad.sdk.b.kwai.b a() {
        com.kwad.sdk.b.kwai.b callerContext = new com.kwad.sdk.b.kwai.b();
        callerContext.a_4 = a_4;
        callerContext.b_3 = d;
        callerContext.c_3 = j;
        callerContext.d = new com.kwad.sdk.core.download.a.b(a_4);
        callerContext.g = i;
        callerContext.f = b;
        callerContext.i = new com.kwad.sdk.core.video.videoview.b(e);
        AdInfo info = com.kwad.sdk.core.response.a.c.j(a_4);
        callerContext.e = a(e, info, callerContext);
        return callerContext;
    }

    public void setAdInteractionListener(KsInterstitialAd.AdInteractionListener interactionListener) {
        this.d = interactionListener;
        // Keeps d and g.b_3 pointing at the same listener; before a(...) runs, g is null, so the
        // listener is only stored and copied into g later.
        if (g != null) {
            g.b_3 = interactionListener;
        }
    }
}
