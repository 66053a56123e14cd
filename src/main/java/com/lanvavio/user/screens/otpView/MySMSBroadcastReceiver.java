package com.lanvavio.user.screens.otpView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.lanvavio.user.screens.login.view.LoginActivity;
import com.lanvavio.user.screens.otpView.dialog.view.OtpVerificationDialogFragment;
import com.lanvavio.user.screens.otpView.utils.OtpTextView;
import com.lanvavio.user.utils.AppSignatureHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast (registered in code for SMS_RETRIEVED_ACTION). On success
 * the OTP digits of the message go to the login screen's OTP dialog or to the given dialog, which
 * then submits them.
 */
public class MySMSBroadcastReceiver extends BroadcastReceiver {

    private LoginActivity loginActivity;
    private OtpVerificationDialogFragment dialogFragment;

    public MySMSBroadcastReceiver(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    public MySMSBroadcastReceiver(OtpVerificationDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
            return;
        }
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        if (message == null) {
            return;
        }
        // The message ends with this app's hash, whose digits are no part of the OTP.
        for (String appHash : new AppSignatureHelper(context).getAppSignatures()) {
            message = message.replace(appHash, "");
        }
        // As in SmsReceiver: the first run of exactly OTP_LENGTH digits left in the body.
        Matcher code = Pattern.compile("(?<!\\d)\\d{" + OtpTextView.OTP_LENGTH + "}(?!\\d)").matcher(message);
        String otp = code.find() ? code.group() : "";

        if (loginActivity != null) {
            loginActivity.setTextViewText(otp);
        } else if (dialogFragment != null) {
            dialogFragment.setOtpText(otp);
            dialogFragment.performClick();
        }
    }
}
