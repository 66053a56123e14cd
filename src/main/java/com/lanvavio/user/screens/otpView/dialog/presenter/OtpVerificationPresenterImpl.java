/*
 * Turns the dialog's string inputs into OtpRequestBean requests, hands them to the request
 * manager, and acts as the manager's listener to forward results to the view. Each request method
 * shows a loader, and each result callback dismisses it, so one reply closes one loader.
 * resendOtpNew also registers a broadcast receiver on the given context and starts the Play
 * services SMS retriever before it sends, so an incoming code can be filled in automatically.
 */
package com.lanvavio.user.screens.otpView.dialog.presenter;

import android.content.Context;
import android.content.IntentFilter;
import android.support.annotation.NonNull;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.appPreferences.UserSessionModel;
import com.lanvavio.user.screens.otpView.MySMSBroadcastReceiver;
import com.lanvavio.user.screens.otpView.dialog.manager.IOtpVerificationRequestManager;
import com.lanvavio.user.screens.otpView.dialog.manager.OtpVerificationRequestManagerImpl;
import com.lanvavio.user.screens.otpView.dialog.model.OtpRequestBean;
import com.lanvavio.user.screens.otpView.dialog.view.IOtpVerificationViewListener;
import com.lanvavio.user.screens.otpView.dialog.view.OtpVerificationDialogFragment;
import com.lanvavio.user.utils.UserDebug;
import com.lanvavio.user.utils.UserLoader;

public class OtpVerificationPresenterImpl implements IOtpVerificationPresenter, OtpResponseListener {
    private IOtpVerificationViewListener viewListener;
    private IOtpVerificationRequestManager requestManager;
    private UserLoader loader;
    private Context context;
    /**
     * Created on the first resendOtpNew and reused by later resends.
     */
    private MySMSBroadcastReceiver receiver;


    public OtpVerificationPresenterImpl(IOtpVerificationViewListener verificationViewListener, Context context){
        this.viewListener = verificationViewListener;
        this.context = context;
        // The manager gets this presenter as its listener, so replies come back through the three
        // callbacks below.
        requestManager = new OtpVerificationRequestManagerImpl(context, this);
        loader = new UserLoader(context);
    }

    @Override
    public void verifyOtp(String mobileNumber, String otp, String pushId) {
        // Long.parseLong turns "9876543210" into 9876543210L, which is beyond int range. A leading
        // zero is dropped ("0123" becomes 123), and a null or non-numeric string throws
        // NumberFormatException before any request is sent.
        requestManager.verifyOtp(new OtpRequestBean(Long.parseLong(mobileNumber), otp, pushId));
        // The call above is only enqueued, so the loader is shown before any reply can dismiss it.
        loader.show();
    }
    @Override
    public void verifyOtpUser(String mobileNumber, String otp, String pushId) {
        requestManager.verifyOtp(new OtpRequestBean(Long.parseLong(mobileNumber), otp, pushId));
        loader.show();
    }
    @Override
    public void resendOtp(String mobileNumber) {
        requestManager.resendOtp(new OtpRequestBean(Long.parseLong(mobileNumber)));
        loader.show();
    }
    @Override
    public void resendOtpNew(final String mobile) {
        // Registered once; a later resend reuses it.
        if (receiver == null) {
            // The view listener has to be an OtpVerificationDialogFragment here because of the
            // cast; the receiver is given the fragment itself.
            receiver = new MySMSBroadcastReceiver((OtpVerificationDialogFragment)viewListener);
            context.registerReceiver(receiver,
                    new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));
        }

        // Get an instance of SmsRetrieverClient, used to start listening for a matching
        // SMS message.
        SmsRetrieverClient client = SmsRetriever.getClient(context);

        // Starts SmsRetriever; a matching SMS message is delivered via a Broadcast Intent
        // with action SmsRetriever#SMS_RETRIEVED_ACTION.
        Task<Void> task = client.startSmsRetriever();

        // Listen for success/failure of the start Task.
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Task successfully started
                UserDebug.showLog(OtpVerificationPresenterImpl.class.getSimpleName(),"SMS-RETRIEVE Listener-> onSuccess");
                // The resend is sent only from inside the task listeners, so it waits until the
                // retriever has either started or failed to start.
                requestManager.resendOtpNew(new OtpRequestBean(Long.parseLong(mobile)));
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Task failed to start; the OTP is then typed in, so it is still resent.
                e.printStackTrace();
                requestManager.resendOtpNew(new OtpRequestBean(Long.parseLong(mobile)));
            }
        });

        // Shown at once, even though the request itself starts later, when the retriever task
        // completes.
        loader.show();
    }
    @Override
    public void resendForgotPassOtp(String mobileNumber) {
        requestManager.resendForgotPassOtp(new OtpRequestBean(Long.parseLong(mobileNumber)));
        loader.show();
    }

    @Override
    public void onSuccessVerificationResponse(RetrofitApiResponse<UserSessionModel> response) {
        // A reply whose isError is set is shown as its detail text instead of being passed on as a
        // success.
        if(response.isError()){
            viewListener.onError(response.getDetail());
        }else {
            viewListener.onSuccessVerification(response);
        }
        // Dismissed on both branches, so the loader shown by the request closes whatever the
        // outcome.
        loader.dismiss();
    }
    @Override
    public void onSuccessResendOtpResponse(RetrofitApiResponse<UserSessionModel> response) {
        if(response.isError()){
            viewListener.onError(response.getDetail());
        }else {
            viewListener.onSuccessResendOtp(response);
        }
        loader.dismiss();
    }
    @Override
    public void onError(String errorMessage) {
        viewListener.onError(errorMessage);
        loader.dismiss();
    }
}
