/*
 * Validates the register form, builds request objects from view input and passes them to the
 * request manager, then turns each reply into a view action. It is also the manager's response
 * listener, so the constructor wires both directions. Every callback dismisses the loader that was
 * shown when the request went out. The Google flow works as a chain: a sign-in reply without a
 * phone number opens the add-number dialog. The number is then sent with the same token as a
 * sign-up, and that reply opens OTP verification.
 */
package com.lanvavio.user.screens.register.presenter;

import android.content.Context;

import com.lanvavio.user.R;
import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.appPreferences.UserSessionModel;
import com.lanvavio.user.screens.register.manager.IRegisterRequestManager;
import com.lanvavio.user.screens.register.manager.RegisterRequestRequestManagerImpl;
import com.lanvavio.user.screens.register.model.GoogleSignUpRequest;
import com.lanvavio.user.screens.register.model.RegisterRequestBean;
import com.lanvavio.user.screens.register.view.RegisterViewListener;
import com.lanvavio.user.utils.UserLoader;
import com.lanvavio.user.utils.UserValidation;

public class RegisterPresenterImpl implements IRegisterPresenter, RegisterResponseListener {

    private RegisterViewListener viewListener;
    private Context context;
    private IRegisterRequestManager requestManager;
    private UserLoader loader;

    public RegisterPresenterImpl(RegisterViewListener viewListener, Context context) {
        this.viewListener = viewListener;
        this.context = context;
        // Passing this makes every reply arrive in the on* methods below.
        requestManager = new RegisterRequestRequestManagerImpl(context, this);
        loader = new UserLoader(context);
    }

    /**
     * Stops at the first failing check, so email is not validated when the name fails.
     */
    private boolean validData() {
        if (!UserValidation.validFullName(context, viewListener.getFullName())) return false;
        else if (!UserValidation.validEmail(context, viewListener.getEmail())) return false;
        else return true;
    }

    @Override
    public void userRegistration(String companyName, String gstNumber, String mobileNumber, String referralCode) {
        if (validData()) {
            RegisterRequestBean registerRequestBean =
                    new RegisterRequestBean(viewListener.getFullName().getText().toString(),
                            viewListener.getEmail().getText().toString(), viewListener.isGstInvoice().isChecked());
            // The mobile string must be decimal digits that fit in a long; otherwise parseLong
            // throws before any request is sent.
            registerRequestBean.setMobileNumber(Long.parseLong(mobileNumber));
            registerRequestBean.setCompany_name(companyName);
            registerRequestBean.setGst_number(gstNumber);
            registerRequestBean.setReferralCode(referralCode);
            // Form registration goes to the update endpoint, not to userRegisterRequest.
            requestManager.userUpdateRequest(registerRequestBean);
            loader.show();
        }
    }

    @Override
    public void userGoogleSignUp(String token) {
        requestManager.userGoogleSignInRequest(new GoogleSignUpRequest(token));
        loader.show();
    }

    @Override
    public void addContactNumber(String number, String token) {
        loader.show();
        requestManager.userGoogleSignUpRequest(new GoogleSignUpRequest(Long.parseLong(number), token));
    }

    @Override
    public void onSuccessRegistrationResponse(RetrofitApiResponse<UserSessionModel> response) {
        loader.dismiss();
        UserSessionModel mUserSessionModel = response.getData();
        // An account that is not yet verified gets an error message and the OTP dialog for its
        // returned number, instead of completing.
        if (!mUserSessionModel.isOtp_verified()) {
            viewListener.onError(context.getString(R.string.enterotperror));
            viewListener.showOtpVerificationDialog("", mUserSessionModel.getMobile_number());
        } else {
            // The token arrives on the response envelope, not in the data, so it is copied onto
            // the session model before the view gets it.
            response.getData().setAuth_token(response.getAuth_token());
            viewListener.onSuccessRegistration(mUserSessionModel);
        }
    }

    @Override
    public void onSuccessGoogleSignUpResponse(RetrofitApiResponse<UserSessionModel> response) {
        loader.dismiss();
        UserSessionModel mUserSessionModel = response.getData();
        // A null number leads to the add-number dialog, and that path continues in
        // addContactNumber.
        if (mUserSessionModel.getMobile_number() == null) {
            viewListener.showAddContactNumberDialog();
        } else if (!mUserSessionModel.isOtp_verified()) {
            viewListener.showOtpVerificationDialog("", mUserSessionModel.getMobile_number());
        } else {
            response.getData().setAuth_token(response.getAuth_token());
            viewListener.onSuccessRegistration(mUserSessionModel);
        }
    }

    @Override
    public void onSuccessAddContactResponse(RetrofitApiResponse<UserSessionModel> response) {
        loader.dismiss();
        viewListener.showOtpVerificationDialog("", response.getData().getMobile_number());
    }

    @Override
    public void onError(String message) {
        loader.dismiss();
        // This exact server text, compared ignoring case, opens the add-number dialog instead of
        // showing an error.
        if (message.equalsIgnoreCase("User not found."))
            viewListener.showAddContactNumberDialog();
        else viewListener.onError(message);
    }
}
