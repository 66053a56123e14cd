/*
 * Runs the login screen. Taps and input go to an ILoginPresenter, which reports back through the
 * LoginViewListener methods here. There are three ways in: mobile login, a forgot-password dialog
 * whose number goes to forgotPassword, and Google sign-in whose ID token goes to userGoogleSignUp.
 * The presenter may then ask for OTP verification or a contact number. A successful OTP either
 * opens the change-password screen for the "forgot" type or finishes the login. googleToken keeps
 * the last Google ID token so the add-contact request can send it along.
 */
package com.lanvavio.user.screens.login.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.AppPreferencesKey;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.appPreferences.UserSessionModel;
import com.lanvavio.user.databinding.ActivityLoginBinding;
import com.lanvavio.user.screens.addContact.AddContactNumberDialogFragment;
import com.lanvavio.user.screens.changePassword.view.ChangePassActivity;
import com.lanvavio.user.screens.home.view.HomeActivity;
import com.lanvavio.user.screens.login.presenter.ILoginPresenter;
import com.lanvavio.user.screens.login.presenter.LoginPresenterImpl;
import com.lanvavio.user.screens.otpView.dialog.view.OtpVerificationDialogFragment;
import com.lanvavio.user.screens.webPage.WebPageActivity;
import com.lanvavio.user.utils.AppSignatureHelper;
import com.lanvavio.user.utils.LanvaVioUserBaseActivity;
import com.lanvavio.user.utils.UserCustomToast;
import com.lanvavio.user.utils.UserDebug;

import java.util.ArrayList;

public class LoginActivity extends LanvaVioUserBaseActivity implements View.OnClickListener, LoginViewListener {

    private ActivityLoginBinding binding;
    private UserSessionModel userData;
    private ILoginPresenter loginPresenter;
    private OtpVerificationDialogFragment dialogFragment;
    private ForgotPassDialogFragment forgotPassDialogFragment;
    private String googleToken = "";

    private static final int RC_SIGN_IN = 9001;

    private GoogleSignInClient mGoogleSignInClient;

    @Override
    protected void firstLoad() {
        // The return value is discarded; the call only sets up the shared session manager with
        // this context before session values are read or saved.
        UserSessionManagerImpl.getInstance(this);
        loginPresenter = new LoginPresenterImpl(this, this);
        // Asking for an ID token with the server client id is what makes account.getIdToken()
        // return the token that updateUI sends to the presenter.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        requestSmsPermission();
        // Computes the app signature hashes and logs each one; they are not stored or used
        // anywhere else.
        AppSignatureHelper appSignature = new AppSignatureHelper(this);
        ArrayList<String> codes = appSignature.getAppSignatures();
        for (int i = 0; i < codes.size(); i++) {
            UserDebug.showLog("Codes -> ", "" + codes.get(i));
        }
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        userData = new UserSessionModel();
        binding.termsandconditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LoginActivity.this, WebPageActivity.class);
                // WebPageActivity reads the page to load from the "web_page_url" extra; the
                // privacy link below works the same way.
                i.putExtra("web_page_url", "http://www.freightapp.example/customer-terms-conditions/");
                startActivity(i);
            }
        });
        binding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LoginActivity.this, WebPageActivity.class);
                i.putExtra("web_page_url", "http://www.freightapp.example/privacy-policy/");
                startActivity(i);
            }
        });
    }

    private static final int RECEIVE_SMS_REQUEST_CODE = 123456;

    /**
     * Request runtime SMS permission
     */
    private void requestSmsPermission() {
        // Runtime permission checks exist only from API 23 (M); on older versions the manifest
        // grant applies and no prompt is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasReceiveSmsPermission = checkSelfPermission(Manifest.permission.RECEIVE_SMS);
            if (hasReceiveSmsPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.RECEIVE_SMS}, RECEIVE_SMS_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each time this result arrives while RECEIVE_SMS is still not granted, the same request
        // is made again.
        if (requestCode == RECEIVE_SMS_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int hasReceiveSmsPermission = checkSelfPermission(Manifest.permission.RECEIVE_SMS);
                if (hasReceiveSmsPermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.RECEIVE_SMS}, RECEIVE_SMS_REQUEST_CODE);
                }
            }
        }
    }

    @Override
    protected void initListeners() {
        binding.tvLogin.setOnClickListener(this);
        binding.tvForgot.setOnClickListener(this);
        binding.tvGoogleSignup.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // With remember-me on, the saved contact number is filled into the mobile field.
        if (UserSessionManagerImpl.isRememberMe()) {
            binding.etMobile.setText(UserSessionManagerImpl.getContactNumber());
        }
    }

    /**
     * A null account, which comes from a failed sign-in, changes nothing. Otherwise the ID token
     * is kept in googleToken for the add-contact callback and also sent to the presenter.
     */
    private void updateUI(@Nullable GoogleSignInAccount account) {
        if (account != null) {
            googleToken = account.getIdToken();
            loginPresenter.userGoogleSignUp(account.getIdToken());
        }
    }

    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Signs out of the cached Google account before starting sign-in, so each tap begins a fresh
     * sign-in. signIn runs on completion whether or not the sign-out succeeded.
     */
    private void signOut() {
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        signIn();
                    }
                });
    }

    /**
     * getResult throws ApiException when sign-in failed; its status code is logged, and
     * updateUI(null) then does nothing.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            updateUI(account);
        } catch (ApiException e) {
            e.printStackTrace();
            // The ApiException status code indicates the detailed failure reason.
            UserDebug.showLog("Google Login", "signInResult:failed code=" + e.getStatusCode());
            updateUI(null);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                loginPresenter.loginUser();
                break;
            case R.id.tv_google_signup:
                signOut();
                break;
            case R.id.tv_forgot:
                // A new dialog is built on every tap and kept in the field, so a later successful
                // OTP verification can dismiss it.
                forgotPassDialogFragment = ForgotPassDialogFragment.getInstance();
                forgotPassDialogFragment.setCancelable(true);
                forgotPassDialogFragment.setDialogListener(new ForgotPassDialogFragment.ForgotPasswordDialogClickListener() {
                    @Override
                    public void onDoneClick(String mobileNo) {
                        loginPresenter.forgotPassword(mobileNo);
                    }
                });
                getSupportFragmentManager().beginTransaction().add(forgotPassDialogFragment, "forgot_password_dialog").commit();
                break;
        }

    }

    @Override
    public void onSuccessfulLogin(UserSessionModel model) {
        // The mobile number saved here is read from the input field, not from model.
        UserSessionManagerImpl.setMobileNo(binding.etMobile.getText().toString());
        UserSessionManagerImpl.getInstance(this).savePreference(AppPreferencesKey.AUTHENTICATION_TOKEN, model.getAuth_token());
        UserSessionManagerImpl.getInstance(this).saveUserSession(model);
        UserCustomToast.showToast(this, getString(R.string.loginSuccess));
        Intent home = new Intent(this, HomeActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so pressing back on the home
        // screen does not return to login; finish() also ends this activity.
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        finish();
    }

    @Override
    public void showOtpVerificationDialog(String otp, String mobileNumber, final String otp_type) {
        // A new, non-cancellable OTP dialog replaces the one in the field each time, so
        // setTextViewText always targets the latest dialog. The otp passed in from the presenter
        // is handed to the dialog.
        dialogFragment = OtpVerificationDialogFragment.getInstance(mobileNumber, otp_type);
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.OtpDialogTheme);
        dialogFragment.setCancelable(false);
        dialogFragment.setOtp(otp);
        dialogFragment.setDialogListener(new OtpVerificationDialogFragment.OtpVerificationDialogListener() {
            @Override
            public void onSuccessVerification(UserSessionModel userSession) {
                userData = userSession;
                // Closes the forgot-password dialog if one was opened. A "forgot" OTP then leads
                // to ChangePassActivity with the verified number; any other type completes the
                // login, which finishes this activity.
                if (forgotPassDialogFragment != null)
                    forgotPassDialogFragment.dismissAllowingStateLoss();
                if (otp_type.equals("forgot")) {
                    Intent changePasswordIntent = new Intent(LoginActivity.this, ChangePassActivity.class);
                    changePasswordIntent.putExtra("screen_password", "change_forgot_pass");
                    changePasswordIntent.putExtra("mobile_number", userSession.getMobile_number());
                    startActivity(changePasswordIntent);
                } else {
                    onSuccessfulLogin(userSession);
                }
                // Uses the state-loss-tolerant dismiss, like the commit below, so a callback that
                // arrives after the activity has saved its state does not throw.
                dialogFragment.dismissAllowingStateLoss();
            }

            @Override
            public void onError(String error) {
                // The explicit LoginActivity.this is needed because an unqualified onError would
                // call the anonymous listener's own onError.
                LoginActivity.this.onError(error);
            }
        });
        getSupportFragmentManager().beginTransaction().add(dialogFragment, "otp_verification_dialog").commitAllowingStateLoss();

    }

    /**
     * Puts the code into the open OTP dialog and triggers its submit. dialogFragment is only
     * assigned in showOtpVerificationDialog, so that must run first.
     */
    public void setTextViewText(final String otpText) {
        dialogFragment.setOtpText(otpText);
        dialogFragment.performClick();
    }

    @Override
    public void showAddContactNumberDialog() {
        AddContactNumberDialogFragment dialog = AddContactNumberDialogFragment.getInstance(AddContactNumberDialogFragment.ARG_CONTACT_ADD);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.OtpDialogTheme);
        dialog.setCancelable(false);
        dialog.setListener(new AddContactNumberDialogFragment.AddContactNumberDialogListener() {
            @Override
            public void onAddNumber(String mobile) {
                // Sends googleToken from the last Google sign-in along with the number; it is ""
                // if no Google sign-in has happened.
                loginPresenter.addContactNumber(mobile,googleToken);
            }
        });
        getSupportFragmentManager().beginTransaction().add(dialog, "Add ContactNumber").commitAllowingStateLoss();
    }

    @Override
    public void onError(String error) {
        UserCustomToast.showToast(this, error);
    }

    @Override
    public EditText getMobile() {
        return binding.etMobile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google sign-in request code is handled; every other result goes only to super.
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }
}
