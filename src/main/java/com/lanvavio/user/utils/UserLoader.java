/*
 * A modal loading dialog: show() blocks cancelling, then swaps in the loader layout over a
 * transparent window.
 */
package com.lanvavio.user.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.lanvavio.user.R;

public class UserLoader extends AlertDialog {


    public UserLoader(@NonNull Context context) {
        super(context);
    }

    @Override
    public void show() {
        setCancelable(false);
        super.show();
        // This comes after super.show() so the layout replaces the content AlertDialog installs
        // when first shown.
        setContentView(R.layout.layout_loader);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
