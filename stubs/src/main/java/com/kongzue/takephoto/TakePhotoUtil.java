// Stand-in for TakePhoto (com.kongzue): opens the system gallery or camera and hands the picture, saved as a file, to the app's ReturnPhoto.
package com.kongzue.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoUtil {

    public interface ReturnPhoto {

        void onGetPhotos(String[] paths);

        void onError(Exception e);
    }

    private static final int REQUEST_GALLERY = 0x7101;
    private static final int REQUEST_CAMERA = 0x7102;

    private static TakePhotoUtil instance;

    private final Activity activity;
    private ReturnPhoto returnPhoto;

    private TakePhotoUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * One instance per activity: the one set up in onCreate also gets its results.
     */
    public static TakePhotoUtil getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new TakePhotoUtil(activity);
        }
        return instance;
    }

    public void setReturnPhoto(ReturnPhoto returnPhoto) {
        this.returnPhoto = returnPhoto;
    }

    public void doOpenGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * The camera returns its small picture in the result's "data" extra.
     */
    public void doOpenCamera() {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null
                || (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA)) {
            return;
        }
        File file = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis());
        try {
            if (requestCode == REQUEST_GALLERY) {
                Uri uri = data.getData();
                if ("file".equals(uri.getScheme())) {
                    file = new File(uri.getPath());
                } else {
                    copy(activity.getContentResolver().openInputStream(uri), file);
                }
            } else {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                OutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            }
        } catch (Exception e) {
            if (returnPhoto != null) {
                returnPhoto.onError(e);
            }
            return;
        }
        if (returnPhoto != null) {
            returnPhoto.onGetPhotos(new String[]{file.getAbsolutePath()});
        }
    }

    private static void copy(InputStream in, File file) throws Exception {
        OutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        out.close();
    }
}
