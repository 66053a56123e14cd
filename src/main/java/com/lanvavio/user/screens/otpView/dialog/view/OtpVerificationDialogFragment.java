/*
 * Full-screen dialog that collects a one-time password for a mobile number, submits it through the
 * presenter, and can ask for the code again. The number and OTP type travel in the fragment
 * arguments and are read in onCreate, and the presenter is made in onStart. An SMS listener bound
 * in onCreateView fills the field and presses Done automatically; it is unbound in onDestroyView.
 * Results come back through the view-listener methods, which save the auth token and then either
 * open registration or hand the session to the dialog listener.
 */
package com.lanvavio.user.screens.otpView.dialog.view;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lanvavio.user.R;
import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.appPreferences.AppPreferencesKey;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.appPreferences.UserSessionModel;
import com.lanvavio.user.databinding.LayoutOtpVerificationDialogBinding;
import com.lanvavio.user.screens.otpView.SmsListener;
import com.lanvavio.user.screens.otpView.SmsReceiver;
import com.lanvavio.user.screens.otpView.dialog.presenter.IOtpVerificationPresenter;
import com.lanvavio.user.screens.otpView.dialog.presenter.OtpVerificationPresenterImpl;
import com.lanvavio.user.screens.register.view.RegisterActivity;
import com.lanvavio.user.utils.UserCustomToast;

public class OtpVerificationDialogFragment extends DialogFragment
        implements View.OnClickListener, IOtpVerificationViewListener {
    /**
     * Argument keys; getInstance writes them and onCreate reads them back, so both must use the
     * same keys.
     */
    private static final String MOBILE_PARAM = "mobile_param";
    private static final String OTP_TYPE_PARAM = "otp_type_param";
    private String otp_type;
    private String mobileNumber;
    private OtpVerificationDialogListener dialogListener;
    private LayoutOtpVerificationDialogBinding binding;
    /**
     * Starts empty and is copied into the OTP field when the view is built, so a value passed to
     * setOtp before display appears prefilled.
     */
    private String otp = "";
    private IOtpVerificationPresenter verificationPresenter;

    /**
     * Keeping the values in the arguments bundle lets them be restored when the fragment is
     * re-created.
     */
    public static OtpVerificationDialogFragment getInstance(String mobileNumber, String otp_type) {
        OtpVerificationDialogFragment verificationDialog = new OtpVerificationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MOBILE_PARAM, mobileNumber);
        bundle.putString(OTP_TYPE_PARAM, otp_type);
        verificationDialog.setArguments(bundle);
        return verificationDialog;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setDialogListener(OtpVerificationDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Pins the dialog to the top of the screen and stretches it to fill the screen.
            getDialog().getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Made once, so a resend after the dialog starts again reuses its SMS receiver.
        if (verificationPresenter == null)
            verificationPresenter = new OtpVerificationPresenterImpl(this, getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mobileNumber = getArguments().getString(MOBILE_PARAM);
            otp_type = getArguments().getString(OTP_TYPE_PARAM);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_otp_verification_dialog, container, false);
        // Keeps the keyboard hidden when the dialog first opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        binding.otpTextview.setOTP(otp);

        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                binding.otpTextview.setOTP(messageText);
                // Submitting right after filling the field runs the same Done check and
                // verification as a manual tap.
                binding.tvDone.performClick();
            }
        });

        binding.ivClose.setOnClickListener(this);
        binding.tvDone.setOnClickListener(this);
        binding.llResend.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static listener holds this view's binding; drop it with the view.
        SmsReceiver.bindListener(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_done:
                // An empty OTP only shows a toast, and nothing is sent.
                if (binding.otpTextview.getOTP().isEmpty() || binding.otpTextview.getOTP().length() < 0) {
                    UserCustomToast.showToast(getActivity(), getString(R.string.enterotperror));
                } else {
                    // The stored FCM token is sent as pushId, together with the number and the
                    // typed code.
                    verificationPresenter.verifyOtpUser(mobileNumber, binding.otpTextview.getOTP(), UserSessionManagerImpl.getFcmToken());
                }
                break;
            case R.id.ll_resend:
                // Only the type "forgot" uses the forgot-password resend. Any other value uses
                // resendOtpNew with the SMS retriever, and a null type throws here.
                if (otp_type.equals("forgot"))
                    verificationPresenter.resendForgotPassOtp(mobileNumber);
                else
                    verificationPresenter.resendOtpNew(mobileNumber);
                break;
        }
    }

    @Override
    public void onSuccessVerification(RetrofitApiResponse<UserSessionModel> response) {
        // The token arrives beside the data, so it is copied into the session model and saved to
        // preferences before either branch runs.
        response.getData().setAuth_token(response.getAuth_token());
        UserSessionManagerImpl.getInstance(getContext()).savePreference(
                AppPreferencesKey.AUTHENTICATION_TOKEN, response.getAuth_token());
        // When redirect is true, the user is sent to RegisterActivity with the returned number,
        // and the dialog listener is not called.
        if (response.getData().getRedirect()) {

            String mobile = response.getData().getMobile_number();
            Intent intent = new Intent(getContext(), RegisterActivity.class);
            intent.putExtra("mobile_number", mobile);
            startActivity(intent);
        } else {
            // The dialog listener has to be set through setDialogListener before a reply arrives,
            // or this throws.
            dialogListener.onSuccessVerification(response.getData());
        }
    }

    @Override
    public void onSuccessResendOtp(RetrofitApiResponse<UserSessionModel> response) {
        // The OTP from the reply, for example 4821, becomes "4821". It is shown in the field and
        // kept in the otp field for a later rebuild of the view.
        binding.otpTextview.setOTP("" + response.getData().getOtp());
        setOtp("" + response.getData().getOtp());
        UserCustomToast.showToast(getActivity(), "Otp has been sent to you.");
    }

    @Override
    public void onError(String errorMessage) {
        dialogListener.onError(errorMessage);
    }

    /**
     * Lets outside code that holds this fragment submit as if Done were tapped; it uses the
     * binding, so the view must exist.
     */
    public void performClick() {
        binding.tvDone.performClick();
    }

    public void setOtpText(String messageText) {
        binding.otpTextview.setOTP(messageText);
    }


    public interface OtpVerificationDialogListener {
        void onSuccessVerification(UserSessionModel userSession);

        void onError(String message);
    }
}
