/*
 * Drives the login screen: it validates the entered number, starts the SMS retriever, sends
 * requests through a LoginRequestManagerImpl and turns each reply into a view action. It is both
 * the presenter and the manager's response listener, so each request shows the loader and each
 * callback dismisses it before it updates the view. An FCM device token is fetched at construction
 * and stored in the session, and login requests read it from there. The SMS broadcast receiver is
 * registered on the first valid login and kept for later taps.
 */
package com.lanvavio.user.screens.login.presenter;

import android.content.Context;
import android.content.IntentFilter;
import android.support.annotation.NonNull;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.appPreferences.UserSessionModel;
import com.lanvavio.user.screens.login.manager.ILoginRequestManager;
import com.lanvavio.user.screens.login.manager.LoginRequestManagerImpl;
import com.lanvavio.user.screens.login.model.LoginRequestModel;
import com.lanvavio.user.screens.login.view.LoginActivity;
import com.lanvavio.user.screens.login.view.LoginViewListener;
import com.lanvavio.user.screens.otpView.MySMSBroadcastReceiver;
import com.lanvavio.user.screens.otpView.dialog.model.OtpRequestBean;
import com.lanvavio.user.screens.register.model.GoogleSignUpRequest;
import com.lanvavio.user.utils.UserDebug;
import com.lanvavio.user.utils.UserLoader;
import com.lanvavio.user.utils.UserValidation;

/**
 * Implements both interfaces so that replies come back to the same object that sent the requests.
 */
public class LoginPresenterImpl implements ILoginPresenter, ILoginResponseListener {

    private static final String TAG = "LoginPresenterImpl";
    /**
     * Also cast to LoginActivity when the SMS receiver is created, so loginUser works only when
     * this listener is that activity.
     */
    private LoginViewListener viewListener;
    private ILoginRequestManager requestManager;
    private Context context;
    /**
     * Shown when a request starts and dismissed in every response callback, including onError.
     */
    private UserLoader loader;
    /**
     * Null until the first valid loginUser call; once set it stays registered on context.
     */
    private MySMSBroadcastReceiver smsReceiver;

    /**
     * Passing this as the listener ties the manager's replies to this presenter; the token fetch
     * started last runs asynchronously and may finish after the first request.
     */
    public LoginPresenterImpl(LoginViewListener viewListener, Context context) {
        this.viewListener = viewListener;
        this.context = context;
        requestManager = new LoginRequestManagerImpl(context, this);
        loader = new UserLoader(context);
        getFcmDeviceToken();
    }

    /**
     * Only the mobile field is checked, and UserValidation receives the context and the field
     * itself rather than its text.
     */
    private boolean validData() {
        return (UserValidation.validMobile(context, viewListener.getMobile()));
    }

    /**
     * Asks Firebase for the instance id and, on success, saves its token through
     * UserSessionManagerImpl; a failed task is only logged and leaves the stored token unchanged.
     */
    public void getFcmDeviceToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            UserDebug.showErrorLog(TAG, "getInstanceId failed ", task.getException());
                            return;
                        }
                        String deviceToken = task.getResult().getToken();
                        UserSessionManagerImpl.setFcmToken(deviceToken);
                        UserDebug.showLog(TAG, "FCM Token->" + deviceToken);
                    }
                });
    }

    @Override
    public void loginUser() {
        // When the number is invalid, nothing is sent and the loader stays hidden.
        if (validData()) {
            loader.show();

                // Register broadcast receiver, once: a later tap reuses it
                if (smsReceiver == null) {
                    // The receiver is built from the activity, so this cast throws
                    // ClassCastException if viewListener is any other type.
                    smsReceiver = new MySMSBroadcastReceiver(((LoginActivity)(viewListener)));
                    context.registerReceiver(smsReceiver,
                            new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));
                }


                // Get an instance of SmsRetrieverClient, used to start listening for a matching
                // SMS message.
                Task<Void> task = SmsRetriever.getClient(context).startSmsRetriever();

                // Listen for success/failure of the start Task.
                task.addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        UserDebug.showLog(TAG, "SMS-RETRIEVE Listener-> onSuccess");

                        // The trimmed field text is parsed as a long, so a leading zero is dropped
                        // (for example 0712 becomes 712); the token is whatever the session holds
                        // at this moment.
                        requestManager.userLoginRegRequest(new LoginRequestModel(Long.parseLong(viewListener.getMobile()
                                .getText().toString().trim()), UserSessionManagerImpl.getFcmToken()));
                    }
                });

                // Both listeners send the same request, so exactly one login request goes out
                // whether or not the retriever started.
                task.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        e.printStackTrace();
                        // Without the retriever the OTP is typed in, so the request is still sent.
                        requestManager.userLoginRegRequest(new LoginRequestModel(Long.parseLong(viewListener.getMobile()
                                .getText().toString().trim()), UserSessionManagerImpl.getFcmToken()));
                    }
                });

        }
    }

    @Override
    public void forgotPassword(String number) {
        loader.show();
        // Long.parseLong throws NumberFormatException for empty or non-digit input, and then no
        // request is queued.
        requestManager.forgotPasswordRequest(new OtpRequestBean(Long.parseLong(number)));

    }

    @Override
    public void userGoogleSignUp(String idToken) {
        // The request is queued before the loader is shown; the reply arrives through a later
        // callback, which dismisses it.
        requestManager.userGoogleSignInRequest(new GoogleSignUpRequest(idToken));
        loader.show();

    }

    @Override
    public void addContactNumber(String number, String idToken) {
        loader.show();
        // Unlike userGoogleSignUp, this builds the request from both the phone number and the
        // Google id token.
        requestManager.userGoogleSignUpRequest(new GoogleSignUpRequest(Long.parseLong(number),idToken));
    }


    @Override
    public void onSuccessLoginResponse(RetrofitApiResponse<UserSessionModel> retrofitApiResponse) {
        loader.dismiss();
        UserSessionModel sessionModel = retrofitApiResponse.getData();


        // No OTP is passed to the dialog; the mode string login tells the dialog which flow it
        // belongs to.
        viewListener.showOtpVerificationDialog("", sessionModel.getMobile_number(), "login");

    }

    @Override
    public void onForgotPassOtpResponse(RetrofitApiResponse<UserSessionModel> retrofitApiResponse) {
        loader.dismiss();
        if(!retrofitApiResponse.isError()) {
            // The OTP from the reply becomes text by concatenation with the empty string (for
            // example 4821 becomes "4821"), and the dialog opens in forgot mode.
            viewListener.showOtpVerificationDialog("" + retrofitApiResponse.getData().getOtp(), retrofitApiResponse.getData().getMobile_number(), "forgot");
        }
    }


    @Override
    public void onSuccessGoogleSignUpResponse(RetrofitApiResponse<UserSessionModel> retrofitApiResponse) {
        loader.dismiss();
        UserSessionModel sessionModel = retrofitApiResponse.getData();

        // Three outcomes: an account with no phone number is asked for one, an unverified number
        // opens OTP verification, and a verified number completes login.
        if (sessionModel.getMobile_number() == null) {
            viewListener.showAddContactNumberDialog();
        } else {
            if (!sessionModel.isOtp_verified()) {
                viewListener.showOtpVerificationDialog("", sessionModel.getMobile_number(), "");
            } else {
                // The auth token comes on the response envelope rather than in the data, so it is
                // copied into the session model before the view receives it.
                retrofitApiResponse.getData().setAuth_token(retrofitApiResponse.getAuth_token()); // Setting auth token
                viewListener.onSuccessfulLogin(sessionModel);
            }
        }
    }

    @Override
    public void onSuccessAddContactResponse(RetrofitApiResponse<UserSessionModel> retrofitApiResponse) {
        loader.dismiss();
        UserSessionModel sessionModel = retrofitApiResponse.getData();
        // A newly added number still has to be verified, so the OTP dialog opens with an empty OTP
        // and an empty mode.
        viewListener.showOtpVerificationDialog("", sessionModel.getMobile_number(), "");
    }

    @Override
    public void onError(String error) {
        // Dismissing here keeps the loader from staying up after a failed request.
        loader.dismiss();
        viewListener.onError(error);
    }


}
