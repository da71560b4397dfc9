/*
 * Lets the user pick a profile avatar from six built-in images, a camera capture or a gallery
 * photo, and stores the choice when confirmed. Camera and gallery results come back through
 * onActivityResult, which sends the image to a system crop activity; the crop result is decoded,
 * saved to a file and shown in the circular view. mAvatarTag and mUri hold the pending choice;
 * picking a photo clears the tag, and confirm checks the tag first, so a default avatar chosen
 * later wins over an earlier photo. Camera and gallery actions check runtime permissions first,
 * and onRequestPermissionsResult resumes the action once they are granted.
 */
package com.gartero.breezevip.app;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.util.AvatarsUtils;
import com.gartero.breezevip.util.DialogUtil;
import com.gartero.breezevip.util.FileUtils;
import com.gartero.breezevip.util.ImageAdapter;
import com.gartero.breezevip.util.ImageUtil;
import com.gartero.breezevip.view.CircleImageView;

import java.util.List;

/**
 * setToolbar and setToolbarTextCenter, called in onCreate, come from PassCodeBaseActivity, since
 * this class does not define them.
 */
public class EditPhotoPage extends PassCodeBaseActivity implements View.OnClickListener {

    private static final String TAG = EditPhotoPage.class.getName();

    // intent request code
    public static final int RESULT_TAKE_IMAGE = 1;
    /**
     * TAKE and PICK both end in a crop request sent with RESULT_CROP_IMAGE. All three values must
     * stay distinct because onActivityResult switches on them.
     */
    public static final int RESULT_PICK_IMAGE = 2;
    public static final int RESULT_CROP_IMAGE = 3;

    // confirmed button
    private Button mConfirmBtn;

    /**
     * Shows the saved avatar at start, then whatever pending choice the user makes.
     */
    private CircleImageView mAvatar;

    // tag of the chosen default avatar
    private String mAvatarTag = null;

    // uri for pic captured from camera
    private Uri mCaptureUri;

    // uri for cropped image to storage
    private Uri mUri;

    // instance state key for the capture uri
    private static final String STATE_CAPTURE_URI = "state_capture_uri";

    // request permission code
    private static final int REQUEST_ACCESS_EXTERNAL_STORAGE_PERMISSIONS = 101;
    /**
     * Matched in onRequestPermissionsResult to decide which picker to resume once the permissions
     * are granted.
     */
    private static final int REQUEST_CAMERA_PERMISSIONS = 102;

    // crop image params
    private static final int CROP_ASPECT = 1;
    private static final int CROP_SIZE = 256;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo_page);
        // Restores the camera output location so a capture result that arrives after the activity
        // was recreated can still be found.
        if (savedInstanceState != null) {
            mCaptureUri = savedInstanceState.getParcelable(STATE_CAPTURE_URI);
        }

        setToolbar();

        setToolbarTextCenter(getString(R.string.edit_photo_title));

        setupViews();

        // A saved avatar URL takes precedence. Otherwise the view shows the drawable that
        // AvatarsUtils returns.
        String avatarUri = AvatarsUtils.getAvatarsUrl(this);
        if (!TextUtils.isEmpty(avatarUri)) {
            Uri uri = Uri.parse(avatarUri);
            doSetImage(uri);
        } else {
            mAvatar.setImageResource(AvatarsUtils.getAvatarsResId(EditPhotoPage.this));
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the camera, gallery or crop screen reports this
        // screen again.
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_edit_photo));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity can be destroyed while the camera app is in front. Without this,
        // mCaptureUri would be null when the capture result comes back.
        outState.putParcelable(STATE_CAPTURE_URI, mCaptureUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult requestCode: "  + requestCode + " data:" + data);
        // A cancelled or failed pick, capture or crop leaves the current avatar and pending choice
        // untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        try {
            Uri imgUri = null;
            switch (requestCode) {
                // No break here: the camera case falls through into the gallery case so both share
                // the crop step. A camera result starts from mCaptureUri, which a data URI
                // returned by the camera overrides.
                case RESULT_TAKE_IMAGE:
                    imgUri = mCaptureUri;
                case RESULT_PICK_IMAGE:
                    imgUri = data != null && data.getData() != null ? data.getData() : imgUri;
                    // The crop output size comes from dimension resources. getDimension returns
                    // pixels as a float, and the cast truncates it, so 96.7px becomes 96.
                    startActivityForResult(getCropPhotoIntent(this, imgUri,
                            (int) getResources().getDimension(R.dimen.user_icon_width),
                            (int) getResources().getDimension(R.dimen.user_icon_height)),
                            RESULT_CROP_IMAGE);
                    break;
                case RESULT_CROP_IMAGE:
                    imgUri = data != null && data.getData() != null ? data.getData() : imgUri;
                    if (imgUri == null && data != null && data.getAction() != null) {
                        imgUri = Uri.parse("file://" + data.getAction());
                    }

                    // When the crop returns neither a data URI nor an action, nothing changes.
                    if (imgUri != null) {
                        doSetImageWithPref(imgUri);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Snackbar.make(findViewById(R.id.layout_content), getString(R.string.edit_photo_error), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * show image and save image to storage.
     */
    private void doSetImageWithPref(Uri uri) {
        // Decodes the full cropped bitmap, writes it through FileUtils as breeze.jpg, and keeps
        // the returned file URI as the pending choice. Clearing the tag makes confirm store this
        // URL rather than a default avatar tag.
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            Uri path = FileUtils.saveBigMapAsFileToSpecific(EditPhotoPage.this, bitmap, "breeze.jpg");
            mUri = path;
            mAvatarTag = null;
            ImageAdapter.loadWithCircleAndNoCacheByFileUri(this, path, mAvatar);
        } catch (Exception e) {
            e.printStackTrace();
            Snackbar.make(findViewById(R.id.layout_content), getString(R.string.edit_photo_error), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * show image only.
     */
    private void doSetImage(Uri uri) {
        // File URIs, like those stored by doSetImageWithPref, load straight into the circular
        // view.
        if ("file".equals(uri.getScheme())) {
            ImageAdapter.loadWithCircleAndNoCacheByFileUri(this, uri, mAvatar);
        } else {
            List<String> pathSegments = uri.getPathSegments();
            Bitmap bitmap = ImageUtil.getBitmapFromUri(this, uri, Long.parseLong(pathSegments.get(pathSegments.size() - 1)));
            mAvatar.setImageBitmap(bitmap);
        }
    }

    /**
     * Must run before onCreate touches mAvatar. It routes the confirm button, both picker actions
     * and all six default avatars to onClick.
     */
    private void setupViews() {
        mAvatar = (CircleImageView) findViewById(R.id.avatar);
        mConfirmBtn = (Button) findViewById(R.id.confirm_btn);
        mConfirmBtn.setOnClickListener(this);
        findViewById(R.id.actionCamera).setOnClickListener(this);
        findViewById(R.id.actionPhoto).setOnClickListener(this);

        findViewById(R.id.default_avatar_01).setOnClickListener(this);
        findViewById(R.id.default_avatar_02).setOnClickListener(this);
        findViewById(R.id.default_avatar_03).setOnClickListener(this);
        findViewById(R.id.default_avatar_04).setOnClickListener(this);
        findViewById(R.id.default_avatar_05).setOnClickListener(this);
        findViewById(R.id.default_avatar_06).setOnClickListener(this);
    }

    /**
     * pick image from photo
     */
    private void pickGallery() {
        // The gallery result returns under RESULT_PICK_IMAGE, with the chosen image as the data
        // URI.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            startActivityForResult(intent, RESULT_PICK_IMAGE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.warming_msg_can_not_crop_photo, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * pick image from camera
     */
    private void pickCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // The assignment inside putExtra stores the capture location in the field before the
            // camera starts. onActivityResult relies on it when the camera returns no data URI.
            // return-data false asks the camera not to return the bitmap in the result.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCaptureUri = FileUtils.getCaptureUriToMedia(EditPhotoPage.this));
            intent.putExtra("return-data", false);
            startActivityForResult(intent, RESULT_TAKE_IMAGE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.warming_msg_can_not_crop_photo, Toast.LENGTH_SHORT).show();
        }
    }

    private Intent getCropPhotoIntent(Context context, Uri imgUri, int outputWidth, int outputHeight) throws Exception {
        // Grants the com.android.camera package read and write access to the image URI before the
        // crop intent is built, so the crop screen can open it.
        context.grantUriPermission("com.android.camera", imgUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // An implicit crop action with 1:1 aspect extras and the given output size. return-data
        // false means the result carries a URI or path, not a bitmap.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imgUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("aspectX", CROP_ASPECT);
        intent.putExtra("aspectY", CROP_ASPECT);
        intent.putExtra("outputX", outputWidth);
        intent.putExtra("outputY", outputHeight);
        intent.putExtra("crop", true);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);

        // With no activity able to crop, this throws. The catch in onActivityResult turns that
        // into an error snackbar.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new Exception("not supported");
        }

        return intent;
    }

    /**
     * request permission first.
     * @return true if the permission is already granted
     */
    private boolean checkAccessStoragePermission() {
        // Only read access is needed to browse the gallery.
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // Both branches send the same request, and the outcome arrives in
            // onRequestPermissionsResult.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_ACCESS_EXTERNAL_STORAGE_PERMISSIONS);
            } else {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_ACCESS_EXTERNAL_STORAGE_PERMISSIONS);
            }
            // False tells onClick not to open the gallery now. onRequestPermissionsResult opens it
            // once access is granted.
            return false;
        }
        return true;
    }

    private boolean checkCameraPermission() {
        // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE. If either is missing, both
        // are requested together, in that order.
        int permissions[] = {
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA),
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        };
        if (permissions[0] != PackageManager.PERMISSION_GRANTED || permissions[1] !=
                PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CAMERA_PERMISSIONS);
            } else {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CAMERA_PERMISSIONS);
            }
            // onClick skips pickCamera, which runs later from onRequestPermissionsResult if both
            // permissions are granted.
            return false;
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // A permission request result has been received.
        switch (requestCode) {
            case REQUEST_ACCESS_EXTERNAL_STORAGE_PERMISSIONS:
                // An empty result array, as when the request is interrupted, counts as denied and
                // shows the storage dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickGallery();
                } else {
                    DialogUtil.showPermissionRequestDialog(getFragmentManager(),
                            EditPhotoPage.this,
                            getString(R.string.permission_request_access_storage_title),
                            getString(R.string.permission_request_access_storage_msg));
                }
                break;
            case REQUEST_CAMERA_PERMISSIONS:
                // The length check guards index 1. Results follow the request order, so index 0 is
                // CAMERA and index 1 is storage.
                if (grantResults.length > 1 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    pickCamera();
                } else  if (grantResults.length > 0) {
                    // Camera granted here means storage was denied, so the storage dialog is
                    // shown. Otherwise the camera dialog is shown, whatever the storage result.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        DialogUtil.showPermissionRequestDialog(getFragmentManager(),
                                EditPhotoPage.this,
                                getString(R.string.permission_request_access_storage_title),
                                getString(R.string.permission_request_access_storage_msg));
                    } else {
                        DialogUtil.showPermissionRequestDialog(getFragmentManager(),
                                EditPhotoPage.this,
                                getString(R.string.permission_request_camera_title),
                                getString(R.string.permission_request_camera_msg));
                    }
                } else {
                    // An empty result array gets the combined camera-and-storage dialog.
                    DialogUtil.showPermissionRequestDialog(getFragmentManager(),
                            EditPhotoPage.this,
                            getString(R.string.permission_request_camera_storage_title),
                            getString(R.string.permission_request_camera_storage_msg));
                }
                break;
            default:
                // Ignore all other requests.
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each default avatar shows its drawable at once and records a tag. It leaves mUri as it
        // is, but the tag takes priority on confirm.
        int id = view.getId();
        if (R.id.default_avatar_01 == id) {
            mAvatar.setImageResource(R.drawable.icon_people1_normal);
            mAvatarTag = "avatar_01";
        } else if (R.id.default_avatar_02 == id) {
            mAvatar.setImageResource(R.drawable.icon_people2_normal);
            mAvatarTag = "avatar_02";
        } else if (R.id.default_avatar_03 == id) {
            mAvatar.setImageResource(R.drawable.icon_people3_normal);
            mAvatarTag = "avatar_03";
        } else if (R.id.default_avatar_04 == id) {
            mAvatar.setImageResource(R.drawable.icon_people4_normal);
            mAvatarTag = "avatar_04";
        } else if (R.id.default_avatar_05 == id) {
            mAvatar.setImageResource(R.drawable.icon_people5_normal);
            mAvatarTag = "avatar_05";
        } else if (R.id.default_avatar_06 == id) {
            mAvatar.setImageResource(R.drawable.icon_people6_normal);
            mAvatarTag = "avatar_06";
        } else if (R.id.confirm_btn == id) {
            AnalyticsControl.logEvent(getString(R.string.ga_edit_photo), getString(R.string.ga_click_event), getString(R.string.ga_click_event_confirm_btn));
            // Stores the tag if one was chosen, otherwise the cropped photo URL. With neither set,
            // nothing is stored, but the page still finishes with RESULT_OK.
            if (!TextUtils.isEmpty(mAvatarTag)) {
                AvatarsUtils.setAvatarsTag(this, mAvatarTag);
            } else if (mUri != null) {
                AvatarsUtils.setAvatarsUrl(this, mUri.toString());
            }
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (R.id.actionCamera == id) {

            AnalyticsControl.logEvent(getString(R.string.ga_edit_photo), getString(R.string.ga_click_event), getString(R.string.ga_click_event_camera));

            // With permissions missing, checkCameraPermission starts the request and pickCamera
            // runs later from the result callback.
            if (checkCameraPermission()) {
                pickCamera();
            }
        } else if (R.id.actionPhoto == id) {

            AnalyticsControl.logEvent(getString(R.string.ga_edit_photo), getString(R.string.ga_click_event), getString(R.string.ga_click_event_photo));

            if (checkAccessStoragePermission()) {
                pickGallery();
            }
        }
    }


    /**
     * A null flag adds no intent flags.
     */
    public static void launch(Activity from, Integer flag) {
        Intent intent = new Intent(from, EditPhotoPage.class);
        if (flag != null) {
            intent.addFlags(flag);
        }
        from.startActivity(intent);
    }
}
