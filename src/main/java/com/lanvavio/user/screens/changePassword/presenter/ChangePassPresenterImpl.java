/*
 * Validates the password form and, when it passes, shows a loader and sends the new password for
 * the given mobile number through ChangePassRequestManagerImpl, which calls back into this class.
 * changePassword also checks the typed old password against the stored one, while
 * forgotUpdatePassword skips that check. Both callbacks forward the result to the view and close
 * the loader, so a request that opens the loader always closes it when a callback arrives.
 */
package com.lanvavio.user.screens.changePassword.presenter;

import android.content.Context;

import com.lanvavio.user.R;
import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.appPreferences.AppPreferences;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.appPreferences.UserSessionModel;
import com.lanvavio.user.screens.changePassword.manager.ChangePassRequestManagerImpl;
import com.lanvavio.user.screens.changePassword.manager.IChangePassRequestManager;
import com.lanvavio.user.screens.changePassword.model.ChangePasswordRequestBean;
import com.lanvavio.user.screens.changePassword.view.ChangePassViewListener;
import com.lanvavio.user.utils.UserCustomToast;
import com.lanvavio.user.utils.UserLoader;
import com.lanvavio.user.utils.UserValidation;

public class ChangePassPresenterImpl implements IChangePassPresenter, ChangePassResponseListener {

    private ChangePassViewListener viewListener;
    private Context context;
    private IChangePassRequestManager requestManager;
    private UserLoader loader;

    public ChangePassPresenterImpl(ChangePassViewListener viewListener, Context context) {
        this.viewListener = viewListener;
        this.context = context;
        requestManager = new ChangePassRequestManagerImpl(context, this);
        loader = new UserLoader(context);
    }

    @Override
    public void changePassword(String mobileNo) {
        // Uses & rather than && so all three validations run even when an earlier one fails.
        if (UserValidation.validPassword(context, viewListener.getOldPassword())
                & UserValidation.validPassword(context, viewListener.getNewPassword())
                & UserValidation.validPassword(context, viewListener.getConfirmPass())) {
            String stored = UserSessionManagerImpl.getPassword();
            // Hashes the typed old password with the stored value as the second argument and
            // compares the result to the stored value; a mismatch marks the old-password field
            // instead of sending anything.
            if (stored.equals(AppPreferences.hashPassword(viewListener.getOldPassword().getText().toString(), stored))) {
                if (viewListener.getNewPassword().getText().toString().equals(viewListener.getConfirmPass().getText().toString())) {
                    loader.show();
                    // mobileNo must be a decimal number within long range, or Long.parseLong
                    // throws before the request is sent.
                    ChangePasswordRequestBean requestBean = new ChangePasswordRequestBean(Long.parseLong(mobileNo), viewListener.getNewPassword().getText().toString());
                    requestManager.changePass(requestBean);
                } else {
                    UserCustomToast.showToast(context, context.getString(R.string.cfpasserror));
                }
            } else {
                viewListener.getOldPassword().setError(context.getString(R.string.wrongpass));
                viewListener.getOldPassword().requestFocus();
            }
        }
    }

    @Override
    public void forgotUpdatePassword(String mobileNo) {
        // Same flow as changePassword without the old-password check.
        if (UserValidation.validPassword(context, viewListener.getNewPassword())
                & UserValidation.validPassword(context, viewListener.getConfirmPass())) {
            if (viewListener.getNewPassword().getText().toString().equals(viewListener.getConfirmPass().getText().toString())) {
                loader.show();
                ChangePasswordRequestBean requestBean = new ChangePasswordRequestBean(Long.parseLong(mobileNo), viewListener.getNewPassword().getText().toString());
                requestManager.changePass(requestBean);
            } else {
                UserCustomToast.showToast(context, context.getString(R.string.cfpasserror));
            }
        }
    }

    @Override
    public void onSuccessChangePassResponse(RetrofitApiResponse<UserSessionModel> response) {
        // Reports either the server detail or the returned session data to the view, then closes
        // the loader opened before the request.
        if (response.isError()) {
            viewListener.onError(response.getDetail());
        } else {
            viewListener.onSuccessfulPasswordUpdated(response.getData());
        }
        loader.dismiss();
    }

    @Override
    public void onError(String error) {
        viewListener.onError(error);
        loader.dismiss();
    }
}
