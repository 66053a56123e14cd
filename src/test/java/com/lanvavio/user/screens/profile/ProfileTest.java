/*
 * Signs in with a user whose name and email are set through the update API, then checks the
 * profile reached from the home side-menu header: the default picture, the saved gender and name,
 * and a gallery picture uploaded and shown. The picked image is served through the shadow content
 * resolver. The test waits until the session holds a picture id and the app's OkHttp dispatcher
 * has no running calls, then downloads the stored media and compares its bytes with what was
 * picked. A final sign-in reads the server's copy of gender, name and picture id.
 */
package com.lanvavio.user.screens.profile;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanvavio.user.R;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.appPreferences.UserSessionModel;
import com.lanvavio.user.databinding.FragmentProfileBinding;
import com.lanvavio.user.screens.home.view.HomeActivity;
import com.lanvavio.user.screens.register.model.RegisterRequestBean;
import com.lanvavio.user.testing.AppTest;
import com.lanvavio.user.testrunner.AppTestRunner;
import com.lanvavio.user.utils.UserAppUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile from the side menu header: what is shown (the default picture before one is set),
 * the name and gender saved, a picture from the gallery uploaded and shown (native graphics: the
 * picture is decoded from its file).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheProfileAndSavesGenderAndAGalleryPicture() throws Exception {
        String mobile = "7012000011";
        AppTest.signIn(mobile);
        RegisterRequestBean register = new RegisterRequestBean("Kavya R", "kavya@example.com", false);
        register.setMobileNumber(Long.parseLong(mobile));
        RetrofitClient.getRetrofitApiService().userupdate(register).execute();
        AppTest.signIn(mobile);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The header picture view is a private field of the activity, read by reflection.
        ImageView header = ReflectionHelpers.getField(home, "civ_userImage");
        // With no picture set, the header and the profile keep the default picture.
        home.findViewById(R.id.ll_header).performClick();
        AppTest.settle();
        assertNotNull(header.getDrawable());
        home.onBackPressed();
        AppTest.settle();
        assertNotNull(header.getDrawable());
        home.findViewById(R.id.ll_header).performClick();
        AppTest.settle();
        assertEquals(app.getString(R.string.profile), String.valueOf(home.getSupportActionBar().getTitle()));
        // The profile binding is reached through the fragment held in the home container, by
        // reflection.
        FragmentProfileBinding b = ReflectionHelpers.getField(home.getSupportFragmentManager().findFragmentById(R.id.fl_home_container), "binding");
        assertEquals("Kavya R", b.tvName.getText().toString());
        assertEquals("kavya@example.com", b.tvEmail.getText().toString());
        assertEquals(mobile, b.tvMobile.getText().toString());

        b.rbMale.performClick();
        // The save ends when the latest dialog closes, so waiting for that marks the server's
        // answer.
        AppTest.await("the gender saved", () -> !ShadowDialog.getLatestDialog().isShowing());
        b.tvName.setText("Kavya Rao");
        // The edited name is sent only on the keyboard's Done action, not as each letter is typed.
        b.tvName.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppTest.await("the name saved", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Kavya Rao", UserSessionManagerImpl.getFullName());

        // The picker offers camera or gallery; the gallery (the device) returns an image.
        b.civUserImage.performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(Arrays.asList(app.getString(R.string.camera), app.getString(R.string.gallery)),
                Arrays.asList(items.getAdapter().getItem(0).toString(), items.getAdapter().getItem(1).toString()));
        // Position 1 is the gallery item, after the camera item.
        items.performItemClick(null, 1, 1);
        // Runs the queued click handling so the gallery intent has been started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult gallery = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        byte[] png = png();
        Uri picked = Uri.parse("content://media/external/images/media/41");
        // Any read of this URI through the activity's content resolver now yields the PNG bytes,
        // standing in for the gallery's file.
        shadowOf(home.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png));
        Drawable before = b.civUserImage.getDrawable();
        assertNotNull(before);
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The upload's answer sends its id to users/updateProfile: wait for the app's calls to end.
        OkHttpClient client = (OkHttpClient) ((Retrofit) ReflectionHelpers.getStaticField(RetrofitClient.class, "retrofit")).callFactory();
        AppTest.await("the picture saved", () -> !UserSessionManagerImpl.getProfilePictureUrl().isEmpty()
                && client.dispatcher().runningCallsCount() == 0);
        assertNotNull(b.civUserImage.getDrawable());
        assertNotSame(before, b.civUserImage.getDrawable());
        String pictureId = UserSessionManagerImpl.getProfilePictureUrl();
        // Downloaded with a separate client, so the bytes come from the server's stored copy and
        // must equal the uploaded PNG exactly.
        byte[] stored = new OkHttpClient().newCall(new Request.Builder().url(UserAppUtility.getMediaUrl(pictureId)).build())
                .execute().body().bytes();
        assertArrayEquals(png, stored);

        // A new sign-in returns the profile as the server now holds it, not as the app cached it.
        UserSessionModel saved = AppTest.signIn(mobile);
        assertEquals("male", saved.getGender());
        assertEquals("Kavya Rao", saved.getName());
        assertEquals(pictureId, saved.getProfile_picture());
    }

    /**
     * An 8 by 8 RGB image, all black because a new BufferedImage starts at zero, encoded as a real
     * PNG so native graphics can decode it.
     */
    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
