/*
 * Turns a tap on a form row into a camera launch that writes a full-size photo to a fixed file in
 * the app's external pictures directory. onClick passes control to startCamera, which first checks
 * the CAMERA permission. Without that permission it only asks for it (on API 23 and above) and the
 * camera is not started in that call. With the permission it builds a URI for the target file,
 * attaches it as the capture output and starts the camera. The photo and the permission result
 * both come back to the host activity under the request codes declared here.
 */
package com.soltetro.psflow.toamapp.form.listener;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.tfb.fbtoast.FBToast;

import java.io.File;
import java.util.Objects;

public class OpenCameraForSaveImage implements AuditFormRow.OnClickListener {

    /**
     * Request code given to requestPermissions; the activity's permission callback receives it,
     * and the thumbnail subclass reuses it.
     */
    public static final int PERMISSION_REQUEST_OPEN_CAMERA = 3;
    /**
     * Request code the activity's onActivityResult receives for a full-size capture; the thumbnail
     * subclass uses 104 so the two results can be told apart.
     */
    public static final int REQUEST_CODE_OPEN_CAMERA_FOR_SAVE_IMAGE = 103;
    private static final String TAG = "OpenCameraForSaveImage";

    /**
     * Set once in the constructor and used by every call instead of the onClick argument;
     * getActivity casts it, so a non-Activity context throws ClassCastException there.
     */
    protected Context context;

    protected Activity getActivity() { return (Activity) context; }

    public OpenCameraForSaveImage(Context context){
        this.context = context;
    }
    /**
     * Reassigned on every permitted startCamera call with the same resource-named path, so each
     * capture targets the same file.
     */
    private File saveImageFile;

    /**
     * The context parameter is ignored; startCamera works from the field captured at construction.
     */
    @Override
    public void onClick(Context context, AuditFormRow row) {
        System.out.println("Save Picture At: " + row.getTitle());
        startCamera();
    }

    protected void startCamera(){
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // requestPermissions exists on Activity only from API 23, so on older versions this
            // branch does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getActivity().requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_OPEN_CAMERA);
            }

        } else {
            File defaultDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // The name comes from a string resource, so the path stays the same across calls as
            // long as that resource does.
            saveImageFile = new File(defaultDir, getActivity().getString(R.string.image_file_name));

            if (saveImageFile != null){
                Uri imageUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        imageUri = FileProvider.getUriForFile(Objects.requireNonNull(getActivity().getApplicationContext()),
                                "com.soltetro.psflow.toamapp.provider", saveImageFile);
                    }catch (Exception e){
                        Operation.printLog(TAG,e.getMessage());
                        imageUri = Uri.fromFile(saveImageFile);
                    }

                } else {
                    imageUri = Uri.fromFile(saveImageFile);
                }

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // With EXTRA_OUTPUT the camera app writes the full image to this URI instead of
                // returning a small bitmap in the result data.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // resolveActivity returns null when no installed app handles ACTION_IMAGE_CAPTURE,
                // which leads to the error message in the else branch.
                if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    try {
                        // The result goes to the activity's onActivityResult, not to this
                        // listener, so the activity has to read the photo from the saved file
                        // path.
                        getActivity().startActivityForResult(takePictureIntent, REQUEST_CODE_OPEN_CAMERA_FOR_SAVE_IMAGE);
                    }catch (Exception e){
                        Operation.printLog(TAG,e.getMessage());
                        Operation.showErrorMessage(context, "\u0986\u09aa\u09a8\u09be\u09b0 \u09ae\u09cb\u09ac\u09be\u0987\u09b2\u09c7 \u0995\u09cb\u09a8 \u0995\u09cd\u09af\u09be\u09ae\u09c7\u09b0\u09be \u0985\u09cd\u09af\u09be\u09be\u09aa \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf\u0964 \u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u09af\u09c7\u0995\u09cb\u09a8 \u098f\u0995\u099f\u09bf \u0995\u09cd\u09af\u09be\u09ae\u09c7\u09b0\u09be \u0985\u09cd\u09af\u09be\u09be\u09aa \u0987\u09a8\u09cd\u09b8\u099f\u09b2 \u0995\u09b0\u09c7 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b8\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964");
                    }

                }else{
                    // Same message as the exception path above, shown when no camera app resolves
                    // the intent.
                    Operation.showErrorMessage(context, "\u0986\u09aa\u09a8\u09be\u09b0 \u09ae\u09cb\u09ac\u09be\u0987\u09b2\u09c7 \u0995\u09cb\u09a8 \u0995\u09cd\u09af\u09be\u09ae\u09c7\u09b0\u09be \u0985\u09cd\u09af\u09be\u09be\u09aa \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf\u0964 \u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u09af\u09c7\u0995\u09cb\u09a8 \u098f\u0995\u099f\u09bf \u0995\u09cd\u09af\u09be\u09ae\u09c7\u09b0\u09be \u0985\u09cd\u09af\u09be\u09be\u09aa \u0987\u09a8\u09cd\u09b8\u099f\u09b2 \u0995\u09b0\u09c7 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b8\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964");
                }
            }else{
                FBToast.errorToast(context, "\u098f\u0987 \u09ae\u09c1\u09b9\u09c1\u09b0\u09cd\u09a4\u09c7 \u09b8\u09be\u09b0\u09ad\u09be\u09b0\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u0995\u09be\u09a8\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09be \u09b8\u09ae\u09cd\u09ad\u09ac \u09b9\u099a\u09cd\u099b\u09c7\u09a8\u09be, \u098f\u0995\u099f\u09c1 \u09aa\u09b0\u09c7 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b8\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", 1);
            }
        }
    }
}
