package com.lanvavio.user.utils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's activities. onCreate runs the four hooks in a fixed order: firstLoad (state
 * and presenters), initViews (content view and binding), initListeners, then loadData.
 */
public abstract class LanvaVioUserBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstLoad();
        initViews();
        initListeners();
        loadData();
    }

    protected abstract void firstLoad();

    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract void loadData();
}
