/*
 * Plays a video bundled with the app and, when it ends or the skip view is tapped, clears the
 * first-install flag, opens LoginActivity and finishes itself so Back does not return here. The
 * base class supplies the hooks; binding is created in initViews, so initListeners must run after
 * it.
 */
package com.lanvavio.user.screens.walkthrough;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.databinding.ActivityWalkThroughScreenBinding;
import com.lanvavio.user.screens.login.view.LoginActivity;
import com.lanvavio.user.utils.LanvaVioUserBaseActivity;

public class WalkThroughScreen extends LanvaVioUserBaseActivity implements View.OnClickListener {

    private ActivityWalkThroughScreenBinding binding;

    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_walk_through_screen);
        // The URI is built from the package name and the raw resource id, which lets the VideoView
        // play a file packed inside the APK.
        Uri uri = Uri.parse("android.resource://"+getPackageName()+"/"+R.raw.lanvavio_walkthough_video);
        binding.vvWalkthrough.setVideoURI(uri);
        binding.vvWalkthrough.start();
        binding.vvWalkthrough.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Same three steps as the skip branch in onClick; keep the two paths matching when
                // either changes.
                UserSessionManagerImpl.setFirstInstalled(false);
                startActivity(new Intent(WalkThroughScreen.this, LoginActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void firstLoad() {

    }

    @Override
    protected void initListeners() {
        binding.tvSkip.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId())
        {
            case R.id.tv_skip:
                UserSessionManagerImpl.setFirstInstalled(false);
                startActivity(new Intent(WalkThroughScreen.this, LoginActivity.class));
                finish();
                break;
        }

    }
}
