/*
 * Lets the user take camera photos into a grid and then moves on to FormPhotoInAfterInstallPosm.
 * The grid holds a fixed tile whose image string is "arif". Tapping it calls startCamera, which
 * either requests the camera permission or launches a capture app that writes to newFile.
 * onActivityResult encodes the saved image, adds it to insideImageItems and reorders the list.
 * goToForm7 stores the list in ServerBody through setShopImageAfterFixedPOSM before starting the
 * next screen.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.adapter.Form2InsideImgAdapter;
import com.soltetro.psflow.toamapp.model.ShopImageItem;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.SortByRoll;
import com.soltetro.psflow.toamapp.post_body.ServerBody;
import com.tfb.fbtoast.FBToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class FormPhotoOutAfterInstallPosm extends AbstractToolbarActivity{

    private GridView gvInsideImg;
    private Form2InsideImgAdapter form2InsideImgAdapter;
    /**
     * Shared with the adapter by reference; it always contains the fixed tile plus the captured
     * photos.
     */
    private ArrayList<ShopImageItem> insideImageItems = new ArrayList<>();
    /**
     * False until the first photo arrives, then selects the reverse-and-sort path for every later
     * capture.
     */
    private boolean issSorted = false;


    /**
     * Request code for the capture intent.
     */
    private final int INSIDE_IMAGE_CAMERA = 1;

    /**
     * Remembers the output file between startCamera and onActivityResult.
     */
    private File newFile;

    /**
     * Permission request code; onRequestPermissionsResult also feeds it into onActivityResult as a
     * request code.
     */
    private static final int OPEN_CAMERA = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form6);

        initToolbar();
        setUiAction();
        // Roll 1 belongs to the fixed tile, which cannot be removed, so the list size is never
        // below one.
        insideImageItems.add(0, new ShopImageItem(1,"arif"));

        form2InsideImgAdapter = new Form2InsideImgAdapter(insideImageItems, this);
        gvInsideImg.setAdapter(form2InsideImgAdapter);


        // For the fixed tile, this returns true after the warning. After removing a photo it
        // returns false, so the press is not reported as consumed.
        gvInsideImg.setOnItemLongClickListener((parent, view, position, id) -> {

            String str = insideImageItems.get(position).getBase64ImageString();
            if (str.equals("arif")) {
                FBToast.warningToast(FormPhotoOutAfterInstallPosm.this,getString(R.string.toast_delete_not_possible), 1);
                return true;
            }
            insideImageItems.remove(position);
            form2InsideImgAdapter.notifyDataSetChanged();
            return false;
        });

        // A tap opens the camera only when it lands on the fixed tile.
        gvInsideImg.setOnItemClickListener((parent, view, position, id) -> {

            String str = insideImageItems.get(position).getBase64ImageString();
            if (str.equals("arif")) {
                startCamera(INSIDE_IMAGE_CAMERA);
            }
        });
    }

    private void setUiAction(){
        gvInsideImg = findViewById(R.id.gv_Form6InsideImg);
    }

    public void goToForm7(View view){

        // A size below 2 means only the fixed tile is present. For example, after one capture the
        // size is 2, and the method continues.
        if (insideImageItems.size() < 2) {
            FBToast.warningToast(FormPhotoOutAfterInstallPosm.this,getString(R.string.toast_upload_two_image), 1);
            return;
        }
        // The list is placed in the ServerBody singleton before the next form opens, so that form
        // can read it there.
        ServerBody.getInstance().setShopImageAfterFixedPOSM(insideImageItems);
        startActivity(new Intent(this,FormPhotoInAfterInstallPosm.class));
    }

    private void initToolbar() {
        super.initToolbar(this, DashboardActivity.class, getString(R.string.activity_outside_image));
    }

    public void startCamera(int mNum) {

        // Without the permission, the method only asks for it; the capture resumes from the
        // OPEN_CAMERA case when permission is granted.
        if (ContextCompat.checkSelfPermission(FormPhotoOutAfterInstallPosm.this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            // requestPermissions is available only from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


                requestPermissions(new String[]{Manifest.permission.CAMERA}, OPEN_CAMERA);
            }
        } else {
            File dirExt = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            // Each capture writes to the same resource-named file, overwriting the previous one.
            newFile = new File(dirExt,getString(R.string.image_file_name));
            if(newFile != null){
                Uri newFileUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    newFileUri = FileProvider.getUriForFile(FormPhotoOutAfterInstallPosm.this, "com.soltetro.psflow.toamapp.provider" , newFile);
                else
                    newFileUri=Uri.fromFile(newFile);
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The full-size image goes into newFile, and the result intent is not used to
                // carry it.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, newFileUri);

                // This avoids starting an intent that no installed app can handle, which would
                // throw.
                if(cameraIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(cameraIntent, mNum);
                }else {
                    Operation.showErrorMessage(
                            FormPhotoOutAfterInstallPosm.this,
                            "\u0986\u09aa\u09a8\u09be\u09b0 \u09ae\u09cb\u09ac\u09be\u0987\u09b2\u09c7 \u0995\u09cb\u09a8 \u0995\u09cd\u09af\u09be\u09ae\u09c7\u09b0\u09be \u0985\u09cd\u09af\u09be\u09be\u09aa \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf\u0964"+" \u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u09af\u09c7\u0995\u09cb\u09a8 \u098f\u0995\u099f\u09bf \u0995\u09cd\u09af\u09be\u09ae\u09c7\u09b0\u09be \u0985\u09cd\u09af\u09be\u09be\u09aa \u0987\u09a8\u09cd\u09b8\u099f\u09b2 \u0995\u09b0\u09c7 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b8\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964"
                    );
                }
            }else {
                FBToast.errorToast(
                        FormPhotoOutAfterInstallPosm.this,
                        "\u099b\u09ac\u09bf\u09b0 \u099c\u09a8\u09cd\u09af \u09ab\u09be\u0987\u09b2 \u09a4\u09c8\u09b0\u09bf \u09b8\u09ae\u09cd\u09ad\u09ac \u09b9\u09df\u09a8\u09bf, \u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b8\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", 1
                );
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera permission's answer is handled by onActivityResult's OPEN_CAMERA case.
        if (requestCode == OPEN_CAMERA)
            onActivityResult(OPEN_CAMERA, grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ? RESULT_OK : RESULT_CANCELED, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent uri) {
        super.onActivityResult(requestCode, resultCode, uri);


        switch (requestCode) {
            case INSIDE_IMAGE_CAMERA:
                if (resultCode == RESULT_OK) {
                    try {

                        // Decodes the image that the camera app stored at newFile.
                        Bitmap takenBitmap = BitmapFactory.decodeFile(newFile.getAbsolutePath());
                        String base64Image = Operation.getResizedBitmap(takenBitmap, 500);
                        // A "none" result means encoding failed; the list and the file stay
                        // unchanged.
                        if (base64Image.equals("none")) {
                            FBToast.errorToast(FormPhotoOutAfterInstallPosm.this,getString(R.string.image_not_taken), 1);
                            return;
                        }
                        // The roll equals the size plus one. For example, with only the fixed tile
                        // present (size 1), the first photo gets roll 2.
                        insideImageItems.add(new ShopImageItem(insideImageItems.size() + 1, base64Image));
                        if (newFile.exists())
                            newFile.delete();


                        // First capture: [tile(1), photo(2)] becomes [photo(2), tile(1)]. Each
                        // later capture reverses the appended list and then sorts it with
                        // SortByRoll.
                        if (issSorted) {
                            // reverse the list, then sort it by roll
                            Collections.reverse(insideImageItems);
                            Collections.sort(insideImageItems, new SortByRoll());
                        } else {
                            Collections.reverse(insideImageItems);
                            issSorted = true;
                        }

                        form2InsideImgAdapter.notifyDataSetChanged();
                    } catch (Exception ignored) {
                        // Any exception thrown in the try block is shown as the image-not-taken
                        // error.
                        FBToast.errorToast(FormPhotoOutAfterInstallPosm.this,getString(R.string.image_not_taken), 1);
                    }

                } else {
                    FBToast.warningToast(FormPhotoOutAfterInstallPosm.this,getString(R.string.toast_no_image_selected), 0);

                }
                break;

            // Entered from onRequestPermissionsResult; RESULT_OK there means the permission was
            // granted, so the capture is retried.
            case OPEN_CAMERA:
                if (resultCode == RESULT_OK) {
                    startCamera(INSIDE_IMAGE_CAMERA);
                } else {
                    FBToast.warningToast(FormPhotoOutAfterInstallPosm.this,getString(R.string.toast_must_give_camera_permission), 1);

                }
                break;


        }
    }
}
