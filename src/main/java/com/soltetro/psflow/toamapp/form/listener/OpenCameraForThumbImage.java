/*
 * Thumbnail variant of the save-image listener: it keeps the parent's permission request but
 * starts the camera without EXTRA_OUTPUT. The capture app then returns only a small bitmap in the
 * result data rather than writing a file.
 */
package com.soltetro.psflow.toamapp.form.listener;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

public class OpenCameraForThumbImage extends OpenCameraForSaveImage {

    /**
     * Result code 104 keeps thumbnail captures apart from full-size ones (103) in the activity.
     */
    public static final int REQUEST_CODE_OPEN_CAMERA_FOR_THUMB_IMAGE = 104;
    private static final String TAG = "OpenCameraForThumbImage";

    public OpenCameraForThumbImage(Context context){
        super(context);
    }

    @Override
    protected void startCamera(){
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getActivity().requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_OPEN_CAMERA);
            }

        } else {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // When no camera app resolves, nothing happens and no message is shown, unlike the
            // parent.
            if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                getActivity().startActivityForResult(takePictureIntent, REQUEST_CODE_OPEN_CAMERA_FOR_THUMB_IMAGE);
            }
        }
    }
}
