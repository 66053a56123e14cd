/*
 * A full-screen dialog, pinned to the top of the window, that shows the user's stored credit
 * balance and collects an amount to add together with a payment mode. The preset buttons add 100,
 * 200 or 500 to whatever is typed. The add button validates the field and then hands the trimmed
 * text and the checked radio button id to the listener. onClick calls that listener without a null
 * check, so setListener has to come before the add button can be tapped.
 */
package com.lanvavio.user.screens.addCredits;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.AppPreferencesKey;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.databinding.LayoutAddCreditsDialogBinding;

import java.math.BigDecimal;

public class AddCreditsDialogFragment extends DialogFragment implements View.OnClickListener{

    /**
     * Assigned in onCreateView. Every click handler reads the amount field and the radio group
     * through it.
     */
    private LayoutAddCreditsDialogBinding binding;
    private AddCreditsDialogListener listener;

    public static AddCreditsDialogFragment getInstance(){
        return new AddCreditsDialogFragment();
    }

    public void setListener(AddCreditsDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog() returns null when the fragment is shown embedded rather than as a dialog, so
        // the window is only adjusted when a dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null){
            // The window is set only in onStart because the dialog's window exists by then.
            // Gravity TOP with MATCH_PARENT on both sides makes the dialog fill the screen from
            // the top.
            getDialog().getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater, R.layout.layout_add_credits_dialog, container, false);
        // Keeps the soft keyboard open while the dialog shows, which matches the focus request on
        // the amount field below.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // The balance is read from preferences once, when the view is created, so it does not
        // change while the dialog stays open.
        binding.tvCredits.setText(getString(R.string.availableCredits)+" "+getString(R.string.rs)+" "+ UserSessionManagerImpl.getInstance(getActivity()).readPreference(AppPreferencesKey.USER_M_CREDITS));
        binding.etAmount.requestFocus();
        // Google Pay starts checked, so the mode passed to the listener is normally a real radio
        // button id rather than -1.
        binding.rbGooglePay.setChecked(true);
        binding.tvAdd.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvOne.setOnClickListener(this);
        binding.tvTwo.setOnClickListener(this);
        binding.tvFive.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_add:
                // An empty or non-positive amount only sets an error on the field; blanks or a lone
                // decimal point count as empty. The listener gets the trimmed text, not a number.
                if(binding.etAmount.getText().toString().trim().replace(".", "").isEmpty()){
                    binding.etAmount.setError(getString(R.string.invalidamount));
                }else if(Double.parseDouble(binding.etAmount.getText().toString().trim())<=0){
                    binding.etAmount.setError(getString(R.string.invalidamount));
                }else {
                    listener.onAddCredits(binding.etAmount.getText().toString().trim(), binding.rgMode.getCheckedRadioButtonId());
                }
                break;
            case R.id.tv_one:
                addAmount(100);
                break;
            case R.id.tv_two:
                addAmount(200);
                break;
            case R.id.tv_five:
                addAmount(500);
                break;

        }
    }

    /**
     * Sets the field to the preset when it is empty (or only blanks or a decimal point),
     * otherwise to the field's value plus the preset, so 12.5 then 100 gives 112.5.
     */
    private void addAmount(int _newAmount){
        if(!binding.etAmount.getText().toString().trim().replace(".", "").isEmpty()){
            // BigDecimal keeps the decimals exact, and toPlainString avoids exponent notation. For
            // example, "0.1" plus 200 gives "200.1", not a rounded double.
            binding.etAmount.setText(new BigDecimal(binding.etAmount.getText().toString().trim()).add(new BigDecimal(_newAmount)).toPlainString());
        }else
            binding.etAmount.setText(""+_newAmount);
    }

    /**
     * onCreateDialog, dismiss and onDestroyView only defer to the base class.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * _mode carries the view id of the checked radio button in rgMode. Receivers compare it
     * against those ids.
     */
    public interface AddCreditsDialogListener{
        void onAddCredits(String _amount, int _mode);
    }
}
