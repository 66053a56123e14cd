/*
 * Drives the invite-friends page of home through its add-number dialog. It checks that a short
 * number is refused, then makes two invitations and checks each against the test server's SMS
 * outbox. Each invitation opens the dialog from one of the page's two buttons, fills the number by
 * a picked contact or by typing, taps Add, waits for the confirming toast and reads the last SMS
 * the server sent. The page and the dialog are both reached through their private binding fields,
 * so the test depends on those fields keeping the name binding.
 */
package com.lanvavio.user.screens.inviteReferral;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.FragmentInviteReferralBinding;
import com.lanvavio.user.databinding.LayoutAddContactNumberDialogBinding;
import com.lanvavio.user.screens.home.view.HomeActivity;
import com.lanvavio.user.testing.AppTest;
import com.lanvavio.user.testrunner.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite friends from the side menu: a customer picked from the contacts app, a driver typed, a bad number refused. */
@RunWith(AppTestRunner.class)
public class InviteReferralTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idling the main looper lets the dialog fragment's transaction run before it is looked up by
     * tag; if the fragment is missing, the reflective read fails. Both buttons open a dialog under
     * the same tag, so the title check is what proves the dialog belongs to the tapped button.
     */
    private LayoutAddContactNumberDialogBinding openDialog(HomeActivity home, android.widget.TextView button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LayoutAddContactNumberDialogBinding dialog = ReflectionHelpers.getField(
                home.getSupportFragmentManager().findFragmentByTag("Add ContactNumber"), "binding");
        assertEquals(button.getText().toString(), dialog.tvTitle.getText().toString());
        return dialog;
    }

    /**
     * Reads only the newest outbox entry, so it must run after the awaited toast; an empty outbox
     * throws, because the index is then minus one.
     */
    private static String lastSmsTo(String mobile) {
        List<Map<String, String>> outbox = AppTest.server().smsOutbox();
        Map<String, String> sms = outbox.get(outbox.size() - 1);
        assertEquals(mobile, sms.get("to"));
        return sms.get("text");
    }

    @Test
    public void invitesACustomerFromContactsAndADriverTyped() throws Exception {
        AppTest.signIn("7012000021");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_invite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.invtefriends), String.valueOf(home.getSupportActionBar().getTitle()));
        // The fragment is looked up by the same string that the page shows as its title, used here
        // as its tag.
        FragmentInviteReferralBinding invite = ReflectionHelpers.getField(
                home.getSupportFragmentManager().findFragmentByTag(app.getString(R.string.invtefriends)), "binding");

        // Five digits are refused with the validmobile error on the field, before any contact is
        // picked.
        LayoutAddContactNumberDialogBinding dialog = openDialog(home, invite.tvInvitecustomer);
        dialog.etMobile.setText("12345");
        dialog.tvAdd.performClick();
        assertEquals(app.getString(R.string.validmobile), String.valueOf(dialog.etMobile.getError()));

        // The contacts app returns a phone row; its number is cut to the last ten digits.
        dialog.ivAddContact.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.intent.getData());
        Uri contact = Uri.parse("content://com.android.contacts/data/17");
        // The fake cursor answers every column lookup with index 0 and every read with the same
        // formatted number, and its close does nothing. Of that number's twelve digits,
        // 919876501234, the last ten give the expected 9876501234.
        shadowOf(home.getContentResolver()).setCursor(contact, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                return "+91 98765 01234";
            }

            @Override
            public void close() {
            }
        });
        // The result is delivered for the same pick intent, so the chosen row's URI goes back to
        // the page, which reads the number through the resolver cursor set up above.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
        assertEquals("9876501234", dialog.etMobile.getText().toString());
        dialog.tvAdd.performClick();
        AppTest.await("the customer invited", () -> "Invitation sent to 9876501234.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(lastSmsTo("9876501234").contains("customer"));

        LayoutAddContactNumberDialogBinding driver = openDialog(home, invite.tvInviteDriver);
        driver.etMobile.setText("8123456789");
        driver.tvAdd.performClick();
        AppTest.await("the driver invited", () -> "Invitation sent to 8123456789.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(lastSmsTo("8123456789").contains("driver"));
    }
}
