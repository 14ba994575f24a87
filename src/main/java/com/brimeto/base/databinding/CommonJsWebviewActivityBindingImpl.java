/*
 * Concrete binding for common_js_webview_activity. It maps the root RelativeLayout and the two
 * views that have IDs into the base-class fields and accepts the viewModel variable. No binding
 * expressions exist, so executeBindings only clears the dirty flag. setViewModel stores the value
 * without requesting a rebind.
 */
package com.brimeto.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.BR;
import com.brimeto.base.R;
import com.brimeto.base.ui.activity.CommonJsViewModel;
import com.brimeto.base.ui.widget.CommonTitleBar;

public class CommonJsWebviewActivityBindingImpl extends CommonJsWebviewActivityBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view ID to its slot in the bindings array built by mapBindings. Slot 0 is the root
    // layout, so these start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ctb_title, 1);
    sViewsWithIds.put(R.id.webView, 2);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public CommonJsWebviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the slot count: the root plus the title bar and the WebView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CommonJsWebviewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which matches onFieldChange
    // returning false.
    super(bindingComponent, root, 0
        , (CommonTitleBar) bindings[1]
        , (WebView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The root's tag is cleared here and setRootTag then tags it with this binding, so a later
    // bind on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is the only dirty bit used. Any nonzero value means a rebind is pending until
        // executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // An unknown variable ID returns false, so callers can tell that nothing was set.
      if (BR.viewModel == variableId) {
          setViewModel((CommonJsViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CommonJsViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
