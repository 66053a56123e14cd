/*
 * Runs the registration screen: it collects name, email, optional GST details and an optional
 * referral code, and hands them, with the mobile number from the launching intent, to a register
 * presenter. Google sign-up goes through a sign-out, then the sign-in intent, then
 * onActivityResult and handleSignInResult, which pass the ID token to the presenter and keep it
 * for a later contact-number step. The presenter calls back through the view-listener methods to
 * show an OTP dialog, an add-contact dialog or an error toast, or to save the session and open the
 * home screen. The GST and referral dialogs write their accepted values into fields that the
 * register click reads.
 */
package com.lanvavio.user.screens.register.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import com.lanvavio.user.databinding.ActivityRegisterBinding;
import com.lanvavio.user.databinding.LayoutGstInformationBinding;
import com.lanvavio.user.databinding.LayoutReferralCodeBinding;
import com.lanvavio.user.screens.addContact.AddContactNumberDialogFragment;
import com.lanvavio.user.screens.home.view.HomeActivity;
import com.lanvavio.user.screens.otpView.dialog.view.OtpVerificationDialogFragment;
import com.lanvavio.user.screens.register.presenter.IRegisterPresenter;
import com.lanvavio.user.screens.register.presenter.RegisterPresenterImpl;
import com.lanvavio.user.screens.webPage.WebPageActivity;
import com.lanvavio.user.utils.LanvaVioUserBaseActivity;
import com.lanvavio.user.utils.UserCustomToast;
import com.lanvavio.user.utils.UserDebug;

import org.jetbrains.annotations.NotNull;

public class RegisterActivity extends LanvaVioUserBaseActivity implements RegisterViewListener, View.OnClickListener {

    private static final int RC_SIGN_IN = 9001;
    private static final int RECEIVE_SMS_REQUEST_CODE = 123456;
    /**
     * Must match the whole GST input, since String.matches is used: two digits, five capitals,
     * four digits, one capital, one capital or digit, a literal Z, and one capital or digit, 15
     * characters in all; for example 27ABCDE1234F1Z5 passes, while any lowercase letter fails.
     */
    private static final String GST_PATTERN = "\\d{2}[A-Z]{5}\\d{4}[A-Z]{1}[A-Z\\d]{1}[Z]{1}[A-Z\\d]{1}";
    private ActivityRegisterBinding binding;
    private LinearLayout layoutEnterReferralCode;
    private LinearLayout referralCodeApplied;

    private IRegisterPresenter registerPresenter;

    private GoogleSignInClient mGoogleSignInClient;


    /**
     * Company name and GST number stay empty unless the GST dialog is submitted with valid input;
     * the register click sends whatever they hold.
     */
    private String companyName = "";

    private String gstNumber = "";
    /**
     * ID token from the last successful Google sign-in, kept so the add-contact dialog can send it
     * with the entered phone number; empty until then.
     */
    private String googleToken = "";
    /**
     * Trimmed code accepted by the referral dialog; empty means none, and a non-empty value
     * prefills the dialog when it is reopened.
     */
    private String referralCode = "";
    /**
     * Filled in initViews from the launching intent's mobile_number extra.
     */
    String mobile_number = "";

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void firstLoad() {
        UserSessionManagerImpl.getInstance(this);
        // This activity implements RegisterViewListener, so it can serve as the presenter's view
        // as well as its context.
        registerPresenter = new RegisterPresenterImpl(this, this);
        // Requesting an ID token with the server client id is what lets account.getIdToken()
        // return a token later in updateUI; the email is requested too.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        requestSmsPermission();
    }

    @Override
    protected void initViews() {
        // Expects the starting intent to carry extras with a mobile_number entry; with no extras
        // at all, getExtras() returns null and this line throws.
        mobile_number = getIntent().getExtras().getString("mobile_number");
        // binding is set here and read by initListeners, loadData and the getters, so those need
        // this to have run first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        layoutEnterReferralCode = findViewById(R.id.layout_enter_referral_code);
        referralCodeApplied = findViewById(R.id.referralCodeApplied);

    }

    private void requestSmsPermission() {
        // Runtime permission checks exist only from Marshmallow on; older versions grant
        // RECEIVE_SMS at install, so nothing is requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.RECEIVE_SMS)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.RECEIVE_SMS}, RECEIVE_SMS_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the answer to this request arrives and the permission is still not granted, the
        // same request is issued again.
        if (requestCode == RECEIVE_SMS_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.RECEIVE_SMS)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.RECEIVE_SMS}, RECEIVE_SMS_REQUEST_CODE);
                }
            }
        }

    }

    @Override
    protected void initListeners() {
        binding.tvRegister.setOnClickListener(this);

        // Checking the GST box opens the GST dialog; unchecking does nothing here, including the
        // uncheck done by that dialog's close icon.
        binding.cbGst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showGstInfoDialog();
                }
            }
        });

        // Both the enter-code view and the applied-code view open the same dialog, so an applied
        // code can be edited.
        binding.referralCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReferralCodeDialog();
            }
        });

        binding.referralCodeApplied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReferralCodeDialog();
            }
        });
        binding.tvGoogleSignup.setOnClickListener(this);
    }

    private void showReferralCodeDialog() {
        final LayoutReferralCodeBinding referralCodeBinding = DataBindingUtil.inflate(
                LayoutInflater.from(RegisterActivity.this),
                R.layout.layout_referral_code,
                null,
                false);

        if (!referralCode.isEmpty()) {
            referralCodeBinding.referralCodeEditText.setText(referralCode);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(referralCodeBinding.getRoot());
        // Not cancelable, so only a valid submit or the close icon dismisses it; closing keeps any
        // code accepted earlier.
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();

        referralCodeBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input shows an error and leaves the dialog open.
                if (referralCodeBinding.referralCodeEditText.getText().toString().trim().isEmpty()) {
                    referralCodeBinding.referralCodeEditText.setError(getString(R.string.enter_referral_code));
                } else {
                    referralCode = referralCodeBinding.referralCodeEditText.getText().toString().trim();
                    // Swaps the enter-code prompt for the applied-code view.
                    layoutEnterReferralCode.setVisibility(View.GONE);
                    referralCodeApplied.setVisibility(View.VISIBLE);
                    alertDialog.dismiss();
                }
            }
        });

        referralCodeBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

    }

    @Override
    protected void loadData() {
        ClickableSpan clickableSpanTC = new ClickableSpan() {
            @Override
            public void onClick(@NotNull View textView) {
                // cancelPendingInputEvents exists from KitKat on, so older versions skip it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    textView.cancelPendingInputEvents();
                }
                Intent intent = new Intent(RegisterActivity.this, WebPageActivity.class);
                // The page address travels to WebPageActivity in the web_page_url extra.
                intent.putExtra("web_page_url", "http://www.freightapp.example/customer-terms-conditions/");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NotNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
            }
        };
        SpannableString termsCondMsg = new SpannableString("Terms & Conditions");
        // The span covers the whole phrase, so a tap anywhere on it opens the page.
        termsCondMsg.setSpan(clickableSpanTC, 0, termsCondMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpanPP = new ClickableSpan() {
            @Override
            public void onClick(@NotNull View textView) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    textView.cancelPendingInputEvents();
                }
                Intent intent = new Intent(RegisterActivity.this, WebPageActivity.class);
                intent.putExtra("web_page_url", "http://www.freightapp.example/privacy-policy/");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NotNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
            }
        };
        SpannableString privacyPolicyMsg = new SpannableString("Privacy Policy");
        privacyPolicyMsg.setSpan(clickableSpanPP, 0, privacyPolicyMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTerms.setText(TextUtils.expandTemplate("I accept ^1 and ^2", termsCondMsg, privacyPolicyMsg));
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        binding.tvTerms.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                // Sends the fields as they stand: empty strings for company, GST and referral
                // unless their dialogs were submitted.
                registerPresenter.userRegistration(companyName, gstNumber, mobile_number, referralCode);
                break;
            case R.id.tv_google_signup:
                // Signs out first, and signIn runs only once that task completes, so a previously
                // chosen account is cleared before the sign-in screen is launched.
                signOut();
                break;
        }
    }

    private void updateUI(@Nullable GoogleSignInAccount account) {
        // A null account, as passed after a failed sign-in, does nothing.
        if (account != null) {
            googleToken = account.getIdToken();
            registerPresenter.userGoogleSignUp(account.getIdToken());
        }
    }

    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result comes back through onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void signOut() {
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        signIn();
                    }
                });

    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; the status code
            // is only logged, and nothing is shown to the user.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            updateUI(account);

        } catch (ApiException e) {
            UserDebug.showLog("Google Login", "signInResult:failed code=" + e.getStatusCode());
            updateUI(null);
        }
    }

    private void showGstInfoDialog() {
        final LayoutGstInformationBinding gstBinding = DataBindingUtil.inflate(
                LayoutInflater.from(RegisterActivity.this),
                R.layout.layout_gst_information,
                null,
                false);
        // Prefills both fields with values accepted earlier.
        if (!gstNumber.isEmpty())
            gstBinding.etGstNo.setText(gstNumber);
        if (!companyName.isEmpty())
            gstBinding.etCompanyname.setText(companyName);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(gstBinding.getRoot());
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();

        gstBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: company present, then GST present, then GST format; the
                // first failing field gets the error and the dialog stays open. Input is not
                // trimmed, so a trailing space fails the pattern.
                if (gstBinding.etCompanyname.getText().toString().isEmpty()) {
                    gstBinding.etCompanyname.setError(getString(R.string.entercompany));
                } else if (gstBinding.etGstNo.getText().toString().isEmpty()) {
                    gstBinding.etGstNo.setError(getString(R.string.entergst));
                } else if (!gstBinding.etGstNo.getText().toString().matches(GST_PATTERN)) {
                    gstBinding.etGstNo.setError(getString(R.string.enter_valid_gst));
                } else {
                    // Values are stored only after all three checks pass.
                    companyName = gstBinding.etCompanyname.getText().toString();
                    gstNumber = gstBinding.etGstNo.getText().toString();
                    alertDialog.dismiss();
                }
            }
        });

        gstBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecking here does not reopen the dialog, since the box listener acts only on
                // a checked state.
                binding.cbGst.setChecked(false);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public EditText getFullName() {
        // Returns the live view from the binding, so callers read its current text.
        return binding.etName;
    }

    @Override
    public EditText getEmail() {
        return binding.etEmail;
    }

    @Override
    public CheckBox isGstInvoice() {
        // Returns the GST checkbox view itself; it is checked by the user and unchecked by the GST
        // dialog's close icon.
        return binding.cbGst;
    }

    @Override
    public void onSuccessRegistration(UserSessionModel sessionModel) {
        // The session and the auth token are saved before the home screen starts.
        UserSessionManagerImpl.getInstance(this).saveUserSession(sessionModel);
        UserCustomToast.showToast(this, getString(R.string.successregister));
        UserSessionManagerImpl.getInstance(this).savePreference(AppPreferencesKey.AUTHENTICATION_TOKEN, sessionModel.getAuth_token());
        Intent mainIntent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes this and earlier screens, so back from home does not
        // return to registration.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
        finish();
    }

    @Override
    public void showOtpVerificationDialog(String otp, String phoneNumber) {
        final OtpVerificationDialogFragment dialogFragment = OtpVerificationDialogFragment.getInstance(phoneNumber, "");
        // The OTP received from the presenter is handed to the dialog before it is shown.
        dialogFragment.setOtp(otp);
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.OtpDialogTheme);
        // Not cancelable, so the dialog closes only through this listener's success path.
        dialogFragment.setCancelable(false);
        dialogFragment.setDialogListener(new OtpVerificationDialogFragment.OtpVerificationDialogListener() {
            @Override
            public void onSuccessVerification(UserSessionModel sessionModel) {
                // The dialog is dismissed before onSuccessRegistration finishes the activity.
                dialogFragment.dismissAllowingStateLoss();
                onSuccessRegistration(sessionModel);
            }

            @Override
            public void onError(String errorMsg) {
                // Qualified with RegisterActivity.this because an unqualified onError here would
                // call this listener method itself.
                RegisterActivity.this.onError(errorMsg);
            }
        });
        // commitAllowingStateLoss avoids an exception if the presenter calls back after the
        // activity's state has been saved.
        getSupportFragmentManager().beginTransaction().add(dialogFragment, "otp_verification_dialog").commitAllowingStateLoss();
    }

    @Override
    public void showAddContactNumberDialog() {
        AddContactNumberDialogFragment mAddContact = AddContactNumberDialogFragment.getInstance(AddContactNumberDialogFragment.ARG_CONTACT_ADD);
        mAddContact.setStyle(DialogFragment.STYLE_NORMAL, R.style.OtpDialogTheme);
        mAddContact.setCancelable(false);
        mAddContact.setListener(new AddContactNumberDialogFragment.AddContactNumberDialogListener() {
            @Override
            public void onAddNumber(String phoneNumber) {
                // Sends the number with the token kept by updateUI, which is still empty if no
                // Google sign-in has completed.
                registerPresenter.addContactNumber(phoneNumber, googleToken);
            }
        });
        getSupportFragmentManager().beginTransaction().add(mAddContact, "Add ContactNumber").commitAllowingStateLoss();
    }

    @Override
    public void onError(String message) {
        UserCustomToast.showToast(this, message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google sign-in request is handled; other request codes go to super alone.
        if (RC_SIGN_IN == requestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
