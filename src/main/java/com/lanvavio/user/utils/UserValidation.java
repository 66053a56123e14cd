/*
 * Static checks for form fields. Each method reads the field's trimmed text. On failure it sets a
 * string-resource error on the field, focuses it and returns false; otherwise it returns true.
 * isMobileValid is a plain regex test that validMobile uses and that can be called on its own.
 */
package com.lanvavio.user.utils;

import android.content.Context;
import android.util.Patterns;
import android.widget.EditText;

import com.lanvavio.user.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserValidation {

    /**
     * Description @ Validate User Email
     */
    public static boolean validEmail(Context context, EditText emailEt) {
        if (emailEt.getText().toString().trim().isEmpty()) {
            emailEt.setError(context.getString(R.string.enteremail));
            emailEt.requestFocus();
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailEt.getText().toString().trim()).matches()) {
            emailEt.setError(context.getString(R.string.validemail));
            emailEt.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Description @ Validate User Full Name
     */
    public static boolean validFullName(Context context, EditText editText) {
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(context.getString(R.string.entername));
            editText.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Description @ validate password
     */
    public static boolean validPassword(Context context, EditText passwordEt) {
        if (passwordEt.getText().toString().trim().isEmpty()) {
            passwordEt.setError(context.getString(R.string.enterpass));
            passwordEt.requestFocus();
            return false;
        } else if (passwordEt.getText().toString().trim().length() < 6) {
            passwordEt.setError(context.getString(R.string.validpass));
            passwordEt.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Description @ validate user mobile number
     */
    public static boolean validMobile(Context context, EditText mobileNoEt) {
        if (mobileNoEt.getText().toString().trim().isEmpty()) {
            mobileNoEt.setError(context.getString(R.string.entermobile));
            mobileNoEt.requestFocus();
            return false;
        } else if (mobileNoEt.getText().toString().length() != 10 ||
                !isMobileValid(mobileNoEt.getText().toString().trim()) || !(mobileNoEt.getText().toString().matches("[0-9]+"))) {
            // Reached when the untrimmed length isn't 10, the regex rejects, or any non-digit
            // appears. For example, "9876543210" passes, "5876543210" fails on its first digit,
            // and " 987654321" fails the digit check.
            mobileNoEt.setError(context.getString(R.string.validmobile));
            mobileNoEt.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Description @ Validate User Mobile Number
     */
    public static boolean isMobileValid(String phone) {
        // An optional literal "0/91" prefix, then ten digits with the first from 6 to 9.
        String pattern = "(0/91)?[6-9][0-9]{9}";
        Matcher m;
        Pattern r = Pattern.compile(pattern);
        m = r.matcher(phone);
        // The found text must equal the whole input. "98765432101" finds "9876543210", but the
        // extra digit makes it false.
        if (m.find() && m.group().equals(phone)) {
            return true;
        } else {
            return false;
        }
    }
}
