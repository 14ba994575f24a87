// Stand-in for an internal part of the Kuaishou ad SDK (not served), written from the calls in
// the tree's decompiled com.kwad.sdk.b.a.a. A presenter is bound to a root view and a caller context and passes both
// on to the presenters added to it, in the order they were added.
package com.kwad.sdk.mvp;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Presenter {
    private final List<Presenter> children = new ArrayList<>();
    protected View rootView;
    protected Object callerContext;

    public void a(Presenter child) {
        children.add(child);
    }

    public void a(View root) {
        rootView = root;
        for (Presenter child : children) child.a(root);
    }

    public void a(Object context) {
        callerContext = context;
        for (Presenter child : children) child.a(context);
    }
}
