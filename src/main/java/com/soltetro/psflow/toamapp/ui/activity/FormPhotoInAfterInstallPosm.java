/*
 * Builds a grid of camera photos and forwards them to AddCompetitorActivity. A fixed tile whose
 * image string is "arif" is added first. Tapping that tile calls startCamera, which requests the
 * camera permission or starts a capture app writing into newFile. onActivityResult turns that file
 * into an encoded string, appends it to insideImageItems and reorders the list. sendData passes
 * the list to ServerBody through setShopImageBeforeFixedPOSM, and onDestroy cancels psDialogMsg if
 * it is still showing.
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
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.operation.SortByRoll;
import com.soltetro.psflow.toamapp.post_body.ServerBody;
import com.tfb.fbtoast.FBToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class FormPhotoInAfterInstallPosm extends AbstractToolbarActivity {


    private GridView gvInsideImg;
    private Form2InsideImgAdapter form2InsideImgAdapter;
    /**
     * The adapter shares this list object, so every change must be followed by
     * notifyDataSetChanged; the fixed tile stays in it permanently.
     */
    private ArrayList<ShopImageItem> insideImageItems = new ArrayList<>();
    /**
     * Switches onActivityResult from reverse-only on the first capture to reverse-then-sort on
     * later captures.
     */
    private boolean issSorted = false;


    /**
     * Request code for the capture intent.
     */
    private final int INSIDE_IMAGE_CAMERA = 1;

    /**
     * Set in startCamera and read in onActivityResult, which has no other way to find where the
     * camera app wrote the image.
     */
    private File newFile;

    /**
     * Request code for the camera permission, and also a case in onActivityResult that
     * onRequestPermissionsResult invokes directly.
     */
    private static final int OPEN_CAMERA = 2;
    /**
     * Created in onCreate, so onDestroy can call isShowing on it without a null check.
     */
    private PSDialogMsg psDialogMsg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form7);

        psDialogMsg = new PSDialogMsg(this);
        initToolbar();
        setUiAction();
        // The fixed tile takes roll 1; because it cannot be removed, photo rolls start at 2.
        insideImageItems.add(0, new ShopImageItem(1,"arif"));

        form2InsideImgAdapter = new Form2InsideImgAdapter(insideImageItems, this);
        gvInsideImg.setAdapter(form2InsideImgAdapter);


        // Long press removes a captured photo but never the "arif" tile; returning true consumes
        // the press.
        gvInsideImg.setOnItemLongClickListener((parent, view, position, id) -> {

            String str = insideImageItems.get(position).getBase64ImageString();
            if (str.equals("arif")) {
                FBToast.warningToast(FormPhotoInAfterInstallPosm.this,getString(R.string.toast_delete_not_possible), 1);
                return true;
            }
            insideImageItems.remove(position);
            form2InsideImgAdapter.notifyDataSetChanged();
            return true;
        });

        // Only the fixed tile responds to a tap, by opening the camera.
        gvInsideImg.setOnItemClickListener((parent, view, position, id) -> {

            String str = insideImageItems.get(position).getBase64ImageString();
            if (str.equals("arif")) {
                startCamera(INSIDE_IMAGE_CAMERA);
            }
        });
    }

    private void setUiAction(){
        gvInsideImg = findViewById(R.id.gv_Form7InsideImg);
    }

    public void sendData(View view){

        // Because the fixed tile is always present, this check needs at least one captured photo.
        // For example, a size of 1 means no photo yet.
        if (insideImageItems.size() < 2) {
            FBToast.warningToast(FormPhotoInAfterInstallPosm.this,getString(R.string.toast_upload_two_image), 1);
            return;
        }
        // The list goes into the ServerBody singleton before the next activity starts, so that
        // screen can read it.
        ServerBody.getInstance().setShopImageBeforeFixedPOSM(insideImageItems);
        startActivity(new Intent(this,AddCompetitorActivity.class));
    }


    private void initToolbar() {
        super.initToolbar(this, DashboardActivity.class, getString(R.string.activity_inside_image));
    }


    public void startCamera(int mNum) {

        // When the permission is missing, nothing is captured yet; the capture restarts from the
        // OPEN_CAMERA case once the grant is reported.
        if (ContextCompat.checkSelfPermission(FormPhotoInAfterInstallPosm.this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            // requestPermissions is an API 23 method, hence this version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


                requestPermissions(new String[]{Manifest.permission.CAMERA}, OPEN_CAMERA);
            }
        } else {
            File dirExt = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            // A fixed resource name means each capture overwrites the same file in the app's
            // external pictures directory.
            newFile = new File(dirExt,getString(R.string.image_file_name));
            if(newFile != null){
                Uri newFileUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    newFileUri = FileProvider.getUriForFile(FormPhotoInAfterInstallPosm.this, "com.soltetro.psflow.toamapp.provider" , newFile);
                else
                    newFileUri=Uri.fromFile(newFile);
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app saves the full image to this Uri rather than returning it in the
                // result intent.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, newFileUri);

                // A null result means no app can handle the capture intent, and launching it would
                // throw, so an error message is shown instead.
                if(cameraIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(cameraIntent, mNum);
                }else {
                    Operation.showErrorMessage(
                            FormPhotoInAfterInstallPosm.this,
                            "\u0986\u09aa\u09a8\u09be\u09b0 \u09ae\u09cb\u09ac\u09be\u0987\u09b2\u09c7 \u0995\u09cb\u09a8 \u0995\u09cd\u09af\u09be\u09ae\u09c7\u09b0\u09be \u0985\u09cd\u09af\u09be\u09be\u09aa \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf\u0964"+" \u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u09af\u09c7\u0995\u09cb\u09a8 \u098f\u0995\u099f\u09bf \u0995\u09cd\u09af\u09be\u09ae\u09c7\u09b0\u09be \u0985\u09cd\u09af\u09be\u09be\u09aa \u0987\u09a8\u09cd\u09b8\u099f\u09b2 \u0995\u09b0\u09c7 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b8\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964"
                    );
                }
            }else {
                FBToast.errorToast(
                        FormPhotoInAfterInstallPosm.this,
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
    protected void onDestroy() {

        // Cancelling a dialog that is still on screen before super.onDestroy keeps it from
        // outliving the activity's window.
        if (psDialogMsg.isShowing()){
            psDialogMsg.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent uri) {
        super.onActivityResult(requestCode, resultCode, uri);


        switch (requestCode) {
            case INSIDE_IMAGE_CAMERA:
                if (resultCode == RESULT_OK) {
                    try {

                        // The image is read from newFile, not from the returned intent, because
                        // EXTRA_OUTPUT directed the camera app to write it there.
                        Bitmap takenBitmap = BitmapFactory.decodeFile(newFile.getAbsolutePath());
                        String base64Image = Operation.getResizedBitmap(takenBitmap, 500);
                        // "none" is the failure marker from getResizedBitmap; the method returns
                        // without adding anything or deleting the file.
                        if (base64Image.equals("none")) {
                            FBToast.errorToast(FormPhotoInAfterInstallPosm.this,getString(R.string.image_not_taken), 1);
                            return;
                        }
                        // The roll is the size before adding, plus one. For example, with the tile
                        // and two photos present (size 3), the new photo gets roll 4.
                        insideImageItems.add(new ShopImageItem(insideImageItems.size() + 1, base64Image));
                        // After encoding, the temporary file is removed, and the next capture
                        // recreates it.
                        if (newFile.exists())
                            newFile.delete();


                        // On the first capture, reversing [tile(1), photo(2)] puts the photo
                        // first. Later captures reverse the grown list and then order it with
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
                        FBToast.errorToast(FormPhotoInAfterInstallPosm.this,getString(R.string.image_not_taken), 1);
                    }

                } else {
                    FBToast.warningToast(FormPhotoInAfterInstallPosm.this, getString(R.string.toast_no_image_selected),
                            0);

                }
                break;

            // Reached through onRequestPermissionsResult, which passes a null intent and a result
            // code derived from the grant; a grant retries the capture.
            case OPEN_CAMERA:
                if (resultCode == RESULT_OK) {
                    startCamera(INSIDE_IMAGE_CAMERA);
                } else {
                    FBToast.warningToast(FormPhotoInAfterInstallPosm.this,getString(R.string.toast_must_give_camera_permission), 1);

                }
                break;


        }
    }
}
