/*
 * Fragment counterpart of the base activity. The layout is inflated in onCreateView, while the
 * view model, observers and subclass hooks are set up in onViewCreated. Visibility to the user is
 * tracked from onResume, onPause, setUserVisibleHint and onHiddenChanged. All four go through
 * dispatchUserVisible, which keeps currentVisibleState and tells the first appearance or
 * disappearance apart from later ones. The view model class is resolved with the activity's
 * viewModelClass helper.
 */
package me.goldze.mvvmhabit.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle4.components.support.RxFragment;

import java.util.Map;

import me.goldze.mvvmhabit.databinding.DialogLoadingLayoutBinding;

/**
 * Fragment 基类：绑定布局和 ViewModel，响应 ViewModel 的加载框、跳转、关闭事件，
 * 并在对用户可见性变化时回调 onFirstUserVisible / onUserVisible / onFirstUserInvisible / onUserInvisible
 */
public abstract class HabitBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment {

    protected V binding;
    public VM viewModel;
    private Dialog loadingDialog;
    private DialogLoadingLayoutBinding loadingBinding;

    /**
     * Starts false, so the first resume while the hint is set and the fragment is shown counts as
     * a change to visible.
     */
    protected boolean currentVisibleState;
    private boolean firstVisible = true;
    private boolean firstInvisible = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same view model is returned when the view is recreated
        // while the fragment instance lives on.
        viewModel = (VM) new ViewModelProvider(this).get(HabitBaseActivity.viewModelClass(getClass()));
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        // The observer is added after ON_CREATE has already passed. The lifecycle replays past
        // events to a new observer, so registerRxBus still runs.
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
        registerUIChangeLiveDataCallBack();
        initData(savedInstanceState);
        initViewObservable();
    }

    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.getShowDialogEvent().observe(this, this::showDialog);
        uc.getDismissDialogEvent().observe(this, v -> dismissDialog());
        // Finish closes the host activity, not only this fragment.
        uc.getFinishEvent().observe(this, v -> requireActivity().finish());
        uc.getStartActivityEvent().observe(this, this::startActivity);
    }

    private void startActivity(Map<String, Object> params) {
        Intent intent = new Intent(requireContext(), (Class<?>) params.get(BaseViewModel.ParameterField.CLASS));
        Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        Integer requestCode = (Integer) params.get(BaseViewModel.ParameterField.REQUEST_CODE);
        if (requestCode != null && requestCode >= 0) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks are needed. A ViewPager page that is out of view has the hint false, and a
        // fragment hidden with hide() stays resumed.
        if (getUserVisibleHint() && !isHidden()) {
            dispatchUserVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause counts as invisible. dispatchUserVisible ignores it if the fragment was not
        // visible.
        dispatchUserVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume the hint is only recorded, and onResume reads it later.
        if (isResumed()) {
            dispatchUserVisible(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchUserVisible(!hidden);
        }
    }

    /**
     * Calls the visibility callbacks only when the visibility really changes.
     */
    private void dispatchUserVisible(boolean visible) {
        // Trace: a resume while shown calls onFirstUserVisible, and hiding calls
        // onFirstUserInvisible. Showing again calls onUserVisible, and the next hide calls
        // onUserInvisible. Repeating the current state calls nothing.
        if (visible == currentVisibleState) {
            return;
        }
        currentVisibleState = visible;
        if (visible) {
            if (firstVisible) {
                firstVisible = false;
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        } else if (firstInvisible) {
            firstInvisible = false;
            onFirstUserInvisible();
        } else {
            onUserInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared because the dialog was built for the old view; the next showDialog builds a
            // new dialog and binding.
            loadingDialog = null;
        }
        super.onDestroyView();
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(requireContext(), clz));
    }

    /**
     * Shows a loading dialog with the given title.
     */
    public void showDialog(String title) {
        if (loadingDialog == null) {
            loadingBinding = DialogLoadingLayoutBinding.inflate(getLayoutInflater());
            // requireContext throws if the fragment is not attached, so this must run while the
            // fragment is attached.
            loadingDialog = new Dialog(requireContext());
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

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * The BR id of the view model variable in the layout.
     */
    public abstract int initVariableId();

    public void initData(Bundle savedInstanceState) {
    }

    public void initViewObservable() {
    }

    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    public void onFirstUserInvisible() {
    }

    public void onUserInvisible() {
    }
}
