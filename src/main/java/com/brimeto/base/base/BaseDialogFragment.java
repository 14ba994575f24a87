/*
 * DialogFragment whose dialog setup is redone so the dialog's cancel and dismiss callbacks pass
 * through listener objects holding only a weak reference to the fragment. onActivityCreated hides
 * the dialog flag from the parent, lets it run, restores the flag and then sets the content view,
 * owner activity, cancelable flag, listeners and saved dialog state itself. The listeners call
 * back into onCancel and onDismiss.
 */
package com.brimeto.base.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public class BaseDialogFragment extends DialogFragment {

    /**
     * One pair of listeners per fragment, created with the instance and reused each time a dialog
     * is configured.
     */
    private final OnCancelListener cancelListener = new OnCancelListener(this);
    private final OnDismissListener dismissListener = new OnDismissListener(this);


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // With showsDialog false during super.onActivityCreated, the parent skips its own dialog
        // setup, leaving all of it to the steps below.
        boolean showDialog = getShowsDialog();
        setShowsDialog(false);
        super.onActivityCreated(savedInstanceState);

        setShowsDialog(showDialog);

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        View view = getView();
        if (view != null) {
            if (view.getParent() != null) {
                // A view already placed in a parent can't become the dialog's content, so a
                // fragment added into a container view is rejected here.
                throw new IllegalStateException(
                        "DialogFragment can not be attached to a container view");
            }
            dialog.setContentView(view);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            dialog.setOwnerActivity(activity);
        }
        dialog.setCancelable(isCancelable());
        dialog.setOnCancelListener(cancelListener);
        dialog.setOnDismissListener(dismissListener);
        if (savedInstanceState != null) {
            // Reads the same key DialogFragment uses when saving dialog state, so a recreated
            // dialog gets its previous state back.
            Bundle dialogState = savedInstanceState.getBundle("android:savedDialogState");
            if (dialogState != null) {
                dialog.onRestoreInstanceState(dialogState);
            }
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public static class OnDismissListener implements DialogInterface.OnDismissListener {

        /**
         * Only a weak reference is kept, so the dialog does not keep the fragment reachable; once
         * the fragment is collected, dismiss events are dropped.
         */
        private WeakReference<BaseDialogFragment> fragmentRef;

        public OnDismissListener(BaseDialogFragment dialogFragment) {
            fragmentRef = new WeakReference<BaseDialogFragment>(dialogFragment);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (fragmentRef != null) {
                BaseDialogFragment baseDialogFragment = fragmentRef.get();
                if (baseDialogFragment != null) {
                    baseDialogFragment.onDismiss(dialog);
                }
            }
        }
    }

    public static class OnCancelListener implements DialogInterface.OnCancelListener {

        /**
         * Same weak-reference pattern for cancel events, forwarding to onCancel.
         */
        private WeakReference<BaseDialogFragment> fragmentRef;

        public OnCancelListener(BaseDialogFragment dialogFragment) {
            fragmentRef = new WeakReference<BaseDialogFragment>(dialogFragment);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            if (fragmentRef != null) {
                BaseDialogFragment baseDialogFragment = fragmentRef.get();
                if (baseDialogFragment != null) {
                    baseDialogFragment.onCancel(dialog);
                }
            }
        }
    }
}
