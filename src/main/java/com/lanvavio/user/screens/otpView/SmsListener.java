/*
 * Single callback through which SmsReceiver passes the code it extracted from an SMS.
 */
package com.lanvavio.user.screens.otpView;

public interface SmsListener {
    void messageReceived(String otp);
}
