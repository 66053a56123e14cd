/*
 * Shows a dialog with one mobile-number field and a submit control. On submit it checks the number
 * with UserValidation, and only a valid number is passed as text to the listener the host set. The
 * host is expected to call setDialogListener before showing the dialog, since onClick calls the
 * listener directly.
 */
package com.lanvavio.user.screens.login.view;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutForgotPasswordBinding;
import com.lanvavio.user.utils.UserValidation;

public class ForgotPassDialogFragment extends DialogFragment implements View.OnClickListener {

    private ForgotPassDialogFragment.ForgotPasswordDialogClickListener dialogListener;
    private LayoutForgotPasswordBinding binding;

    public static ForgotPassDialogFragment getInstance() {
        return new ForgotPassDialogFragment();
    }

    public void setDialogListener(ForgotPassDialogFragment.ForgotPasswordDialogClickListener forgotPasswordDialogListener) {
        dialogListener = forgotPasswordDialogListener;
    }

    @Override public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // safety check
        if (dialog != null) {
            // Makes the dialog span the full screen width while its height still fits the content.
            // This runs after super.onStart(), which is where the dialog is shown.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.layout_forgot_password,container,false);
        // Keeps the soft keyboard hidden when the dialog opens, so it appears only once the user
        // taps the field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        binding.tvSubmit.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
       if(view.getId() == R.id.tv_submit){
           // Submission goes through only when UserValidation accepts the field; whatever the user
           // sees on a rejected number is decided there.
           if(UserValidation.validMobile(getActivity(),binding.etMobile)){
               dialogListener.onDoneClick(binding.etMobile.getText().toString());
           }
       }
    }


    /**
     * Callback the host implements to receive the entered number, typed exactly as it appears in
     * the field.
     */
    public interface ForgotPasswordDialogClickListener {
        void onDoneClick(String mobileNo);
    }
}
