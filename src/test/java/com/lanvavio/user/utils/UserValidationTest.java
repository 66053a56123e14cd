/*
 * Runs the app's field checks under Robolectric on real EditText views, asserting both the boolean
 * each check returns and the error text it leaves on the field. Each test walks one field from
 * empty input through rejected values to an accepted one, which must carry no error.
 */
package com.lanvavio.user.utils;

import android.content.Context;
import android.widget.EditText;

import com.lanvavio.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.lanvavio.user.testrunner.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Mobile number, email and password checks; a failing check shows its message on the field.
 */
@RunWith(AppTestRunner.class)
public class UserValidationTest {

    private Context context;

    @Before
    public void setUp() {
        // This one context both builds the fields and resolves the expected messages, so both come
        // from the same resources.
        context = RuntimeEnvironment.getApplication();
    }

    private EditText field(String text) {
        EditText editText = new EditText(context);
        editText.setText(text);
        return editText;
    }

    /**
     * getError gives a CharSequence or null; turning it into a String lets assertEquals compare it
     * with getString's result, and null stays null for a field without an error.
     */
    private String errorOf(EditText editText) {
        return editText.getError() == null ? null : editText.getError().toString();
    }

    @Test
    public void mobileNumber() {
        // Whitespace alone counts as empty: it draws the enter-number message, not the
        // invalid-number one.
        EditText empty = field("  ");
        assertFalse(UserValidation.validMobile(context, empty));
        assertEquals(context.getString(R.string.entermobile), errorOf(empty));

        // Five digits, eleven digits, a leading 5, and letters within ten characters are each
        // expected to fail with the same message.
        for (String wrong : new String[]{"98765", "98765432101", "5876543210", "98765abc10"}) {
            EditText editText = field(wrong);
            assertFalse(wrong, UserValidation.validMobile(context, editText));
            assertEquals(wrong, context.getString(R.string.validmobile), errorOf(editText));
        }

        EditText good = field("9876543210");
        assertTrue(UserValidation.validMobile(context, good));
        assertNull(errorOf(good));
    }

    @Test
    public void email() {
        EditText empty = field("");
        assertFalse(UserValidation.validEmail(context, empty));
        assertEquals(context.getString(R.string.enteremail), errorOf(empty));

        EditText wrong = field("asha.example.com");
        assertFalse(UserValidation.validEmail(context, wrong));
        assertEquals(context.getString(R.string.validemail), errorOf(wrong));

        // Spaces around an otherwise valid address are expected to pass with no error set.
        EditText good = field(" asha@example.com ");
        assertTrue(UserValidation.validEmail(context, good));
        assertNull(errorOf(good));
    }

    @Test
    public void password() {
        EditText empty = field("");
        assertFalse(UserValidation.validPassword(context, empty));
        assertEquals(context.getString(R.string.enterpass), errorOf(empty));

        // Five characters is expected to fail, and seven ("secret1") to pass.
        EditText shortOne = field("12345");
        assertFalse(UserValidation.validPassword(context, shortOne));
        assertEquals(context.getString(R.string.validpass), errorOf(shortOne));

        EditText good = field("secret1");
        assertTrue(UserValidation.validPassword(context, good));
        assertNull(errorOf(good));
    }
}
