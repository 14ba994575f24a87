/*
 * Base activity that connects a data-bound layout to its view model and turns the view model's UI
 * events into dialogs, navigation and finishing. In onCreate, initParam runs before any layout
 * exists. Binding, view model setup, event observers and the status bar follow, so both binding
 * and viewModel are ready when the later hooks run. The view model class is found by reflection on
 * the subclass's generic arguments, through a helper that HabitBaseFragment also uses. One loading
 * dialog is created on first use and reused after that.
 */
package me.goldze.mvvmhabit.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import me.goldze.mvvmhabit.databinding.DialogLoadingLayoutBinding;
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil;

/**
 * Activity 基类：绑定布局和 ViewModel，响应 ViewModel 的加载框、跳转、关闭事件，设置沉浸式状态栏。
 * onCreate 依次调用 initParam、initData、initViewObservable
 */
public abstract class HabitBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity {

    protected V binding;
    public VM viewModel;
    private Dialog loadingDialog;
    private DialogLoadingLayoutBinding loadingBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so binding and viewModel are still null here.
        initParam(savedInstanceState);
        initViewDataBinding(savedInstanceState);
        registerUIChangeLiveDataCallBack();
        initStatusBar();
        initData(savedInstanceState);
        initViewObservable();
    }

    /**
     * The view model class is the subclass's second type argument (a BaseViewModel subclass),
     * or BaseViewModel itself when none is given.
     */
    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        // ViewModelProvider scoped to this activity returns the same instance after a
        // configuration change, so the view model outlives the recreated page.
        viewModel = (VM) new ViewModelProvider(this).get(viewModelClass(getClass()));
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        // Registered as an observer so the view model receives ON_CREATE for registerRxBus and
        // ON_DESTROY for its own onDestroy.
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
    }

    @SuppressWarnings("unchecked")
    static Class<? extends BaseViewModel> viewModelClass(Class<?> pageClass) {
        // Walks up the class chain so an intermediate base class can fix the view model type. For
        // example, with class Home extends HabitBaseActivity<HomeBinding, HomeVM>, the superclass
        // arguments are HomeBinding and HomeVM, and HomeVM is returned because it extends
        // BaseViewModel.
        for (Class<?> c = pageClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Only a concrete Class counts. A type variable or a parameterised type is
                    // skipped, so a VM left unresolved falls back to BaseViewModel.
                    if (arg instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<? extends BaseViewModel>) arg;
                    }
                }
            }
        }
        return BaseViewModel.class;
    }

    private void registerUIChangeLiveDataCallBack() {
        // Observers are tied to this activity's lifecycle: events reach it only while it is at
        // least started, and observation ends when it is destroyed.
        viewModel.getUC().getShowDialogEvent().observe(this, this::showDialog);
        viewModel.getUC().getDismissDialogEvent().observe(this, v -> dismissDialog());
        viewModel.getUC().getFinishEvent().observe(this, v -> finish());
        viewModel.getUC().getStartActivityEvent().observe(this, this::startActivity);
    }

    private void startActivity(Map<String, Object> params) {
        Intent intent = new Intent(this, (Class<?>) params.get(BaseViewModel.ParameterField.CLASS));
        Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        Integer requestCode = (Integer) params.get(BaseViewModel.ParameterField.REQUEST_CODE);
        // Follows BaseViewModel's convention: the -1 passed by the shorter overloads starts a
        // plain activity.
        if (requestCode != null && requestCode >= 0) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    /**
     * The page draws under a transparent status bar; the top view is padded down by the bar's
     * height, or the root view fits the system windows.
     */
    private void initStatusBar() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.setStatusBarDarkTheme(this, isStatusBarDarkFont());
        View topView = getTopView();
        if (topView != null) {
            StatusBarUtil.setHeightAndPadding(this, topView);
        }
        if (isFitsSystemWindow()) {
            getRootView().setFitsSystemWindows(true);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only when handleBackPress returns true; returning false
        // consumes the press.
        if (handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to the
        // finishing activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Shows a loading dialog with the given title.
     */
    public void showDialog(String title) {
        // Built once and reused. Later calls only change the title, and show the dialog if it is
        // hidden.
        if (loadingDialog == null) {
            loadingBinding = DialogLoadingLayoutBinding.inflate(getLayoutInflater());
            loadingDialog = new Dialog(this);
            // Not cancelable, so back presses and outside touches leave it open until
            // dismissDialog is called.
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(loadingBinding.getRoot());
        }
        loadingBinding.titleText.setText(title);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void initParam(Bundle savedInstanceState) {
    }

    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * The BR id of the view model variable in the layout.
     */
    public abstract int initVariableId();

    public void initData(Bundle savedInstanceState) {
    }

    public void initViewObservable() {
    }

    /**
     * The view padded down by the status bar height, or null for none.
     */
    protected View getTopView() {
        return null;
    }

    protected boolean isStatusBarDarkFont() {
        return true;
    }

    protected boolean isFitsSystemWindow() {
        return false;
    }

    protected View getRootView() {
        // Valid only after initViewDataBinding has set binding. initStatusBar calls it after that
        // point.
        return binding.getRoot();
    }

    /**
     * Return false to consume the back press.
     */
    protected boolean handleBackPress() {
        return true;
    }

    protected boolean isDoubleBackPressed() {
        return false;
    }

    protected boolean isSwipeBackEnabled() {
        return false;
    }

    protected View getEmptyView() {
        return null;
    }
}
