/*
 * Reads incoming SMS broadcasts. For messages from either of two fixed sender IDs, it extracts a
 * numeric code and passes it to one static listener set through bindListener. Because the listener
 * is static, every receiver instance shares it and the last bind wins; binding null stops
 * delivery. The otp and isFromLanvaVio fields are overwritten for each PDU.
 */
package com.lanvavio.user.screens.otpView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.lanvavio.user.screens.otpView.utils.OtpTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsReceiver extends BroadcastReceiver {

    private static SmsListener mListener;
    Boolean isFromLanvaVio;
    String otp;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle data  = intent.getExtras();

        Object[] pdus = new Object[0];
        if (data != null) {
            // The raw SMS parts are read as an object array under "pdus", and each element is cast
            // to byte[] below.
            pdus = (Object[]) data.get("pdus"); // the pdus key will return an object array
        }

        if (pdus != null) {

            // Each part is parsed and checked on its own, so a message in several parts can notify
            // the listener once per part, with "" for parts that have no code.
            for (Object pdu : pdus) {

                SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu);

                String sender = message.getDisplayOriginatingAddress();

                // Sender IDs must match exactly; messages from any other sender are still parsed
                // but never reach the listener.
                isFromLanvaVio = sender.equals("HP-LANVAVIO") || sender.equals("QP-LANVAVIO");

                // The first run of exactly OTP_LENGTH digits, e.g. "OTP 4821 valid 10 min" gives
                // "4821"; "" when there is none.
                Matcher code = Pattern.compile("(?<!\\d)\\d{" + OtpTextView.OTP_LENGTH + "}(?!\\d)").matcher(message.getMessageBody());
                otp = code.find() ? code.group() : "";

                if(isFromLanvaVio){
                    if (mListener != null)
                        mListener.messageReceived(otp);
                }

            }

        }

    }

    /**
     * Replaces the shared listener for all receivers; pass null to stop delivery.
     */
    public static void bindListener(SmsListener listener) {

        mListener = listener;

    }

}
