package com.lanvavio.user.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Headless child fragment used by UserAppUtility.showImagePickerDialogForUpload. It starts the
 * camera (request 1888) or the gallery (request 1122), copies the picked image into a file in the
 * cache folder and hands the parent fragment onActivityResult(requestCode, RESULT_OK, intent with
 * the absolute path under the "filePath" extra). It removes itself afterwards.
 */
public class ImagePickerFragment extends Fragment {

    static final int REQUEST_CAMERA = 1888;
    static final int REQUEST_GALLERY = 1122;

    private static final String ARG_REQUEST_CODE = "arg_request_code";

    /**
     * Adds the picker to the fragment's child fragments; it starts the camera or the gallery.
     */
    static void start(Fragment parent, int requestCode) {
        ImagePickerFragment picker = new ImagePickerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REQUEST_CODE, requestCode);
        picker.setArguments(args);
        parent.getChildFragmentManager().beginTransaction().add(picker, "image_picker").commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated picker is still waiting for its result, so it starts nothing again.
        if (savedInstanceState == null) {
            int requestCode = getArguments().getInt(ARG_REQUEST_CODE);
            Intent intent;
            if (requestCode == REQUEST_CAMERA) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
            }
            try {
                startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                remove();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            path = copyToCacheFile(requestCode, data);
        }
        Fragment parent = getParentFragment();
        remove();
        if (path != null && parent != null) {
            parent.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra("filePath", path));
        }
    }

    /**
     * Camera: the thumbnail bitmap in the "data" extra is saved as PNG. Gallery: the bytes behind
     * the returned content uri are copied. Returns the file's absolute path, or null on failure.
     */
    private String copyToCacheFile(int requestCode, Intent data) {
        File file = new File(getActivity().getCacheDir(), "picked_image_" + System.currentTimeMillis() + ".png");
        try {
            if (requestCode == REQUEST_CAMERA) {
                Bitmap bitmap = data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
                if (bitmap == null) {
                    return null;
                }
                OutputStream out = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } finally {
                    out.close();
                }
            } else {
                if (data.getData() == null) {
                    return null;
                }
                InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
                if (in == null) {
                    return null;
                }
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    in.close();
                    out.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    private void remove() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
