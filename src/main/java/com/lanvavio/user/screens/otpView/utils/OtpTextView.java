package com.lanvavio.user.screens.otpView.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * The OTP entry box of the OTP dialog: a digits-only field holding at most OTP_LENGTH digits.
 * setOTP fills it (text beyond OTP_LENGTH digits is cut), getOTP reads it.
 */
public class OtpTextView extends AppCompatEditText {

    /** The server's OTPs have 4 digits. */
    public static final int OTP_LENGTH = 4;

    public OtpTextView(Context context) {
        super(context);
        init();
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(OTP_LENGTH)});
        setGravity(Gravity.CENTER);
    }

    public void setOTP(String otp) {
        setText(otp);
    }

    public String getOTP() {
        return getText() == null ? "" : getText().toString();
    }
}
