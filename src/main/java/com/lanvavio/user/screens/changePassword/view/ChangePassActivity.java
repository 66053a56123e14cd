package com.lanvavio.user.screens.changePassword.view;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.EditText;

import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.UserSessionModel;
import com.lanvavio.user.databinding.ActivityChangePassBinding;
import com.lanvavio.user.screens.changePassword.presenter.ChangePassPresenterImpl;
import com.lanvavio.user.screens.changePassword.presenter.IChangePassPresenter;
import com.lanvavio.user.utils.LanvaVioUserBaseActivity;
import com.lanvavio.user.utils.UserCustomToast;

/**
 * Sets a new password for the number in the "mobile_number" extra. Opened with
 * screen_password="change_forgot_pass" after a forgot-password OTP, it asks only for the new
 * password; otherwise the old one is checked too. A successful update closes the screen.
 */
public class ChangePassActivity extends LanvaVioUserBaseActivity implements ChangePassViewListener, View.OnClickListener {

    private ActivityChangePassBinding binding;
    private IChangePassPresenter changePassPresenter;
    private boolean forgotPassword;
    private String mobileNumber;

    @Override
    protected void firstLoad() {
        changePassPresenter = new ChangePassPresenterImpl(this, this);
        forgotPassword = "change_forgot_pass".equals(getIntent().getStringExtra("screen_password"));
        mobileNumber = getIntent().getStringExtra("mobile_number");
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_pass);
        // After a forgot-password OTP the old password is not known, so its field is not shown.
        binding.etOldPassword.setVisibility(forgotPassword ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        binding.tvSubmit.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (forgotPassword)
                    changePassPresenter.forgotUpdatePassword(mobileNumber);
                else
                    changePassPresenter.changePassword(mobileNumber);
                break;
        }
    }

    @Override
    public EditText getOldPassword() {
        return binding.etOldPassword;
    }

    @Override
    public EditText getNewPassword() {
        return binding.etNewPassword;
    }

    @Override
    public EditText getConfirmPass() {
        return binding.etConfirmPassword;
    }

    @Override
    public void onSuccessfulPasswordUpdated(UserSessionModel userSessionModel) {
        UserCustomToast.showToast(this, "Password updated");
        finish();
    }

    @Override
    public void onError(String error) {
        UserCustomToast.showToast(this, error);
    }
}
