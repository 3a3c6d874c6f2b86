/*
 * Starts the camera or an image picker, turns the chosen picture into a bitmap scaled and cropped
 * towards 375 by 250 pixels, and encodes images as base64 JPEG data URIs inside text/plain OkHttp
 * request bodies. The camera writes to a new file in the app's external pictures directory, shared
 * through a FileProvider URI and remembered both in a static field and in preferences.
 * handleResultForFetchingImage treats a null URI as that file. On subscription it runs URI
 * resolution, a downsampled two-pass decode, EXIF-based rotation and a scale-and-center-crop, in
 * that order, and keeps the resolved URI in a field for the rotation step. Callers handle request
 * code 2001 for the camera and 2002 for the gallery.
 */
package com.telrotra.profile.common.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ImageFetcher {
    /**
     * TAG is also the name of the preferences file that holds the photo path, so renaming it loses
     * a path saved earlier.
     */
    private static final String TAG = ImageFetcher.class.getSimpleName();
    private static final String PREF_PHOTO_FILE = "photoFile";
    /**
     * Static, so the file from the last camera launch is shared by every instance. getFileUri
     * falls back to it when the camera result carries no URI, and to its path in preferences when
     * the result reaches a new process.
     */
    private static File photoFile;
    /**
     * The application context, used for the package manager, preferences, content resolver and
     * toasts.
     */
    private final Context context;
    /**
     * The 375 by 250 target is a 3:2 shape, which matches the 1.5 ratio threshold in resizeImage;
     * decodeBitmap also samples towards it.
     */
    private final int IMAGE_HEIGHT = 250;
    private final int IMAGE_WIDTH = 375;
    /**
     * Set by getFileUri and read by getRotation and getMediaStoreRotation, so the rotation step
     * uses the URI most recently resolved by this instance.
     */
    private Uri selectedImageUri;

    public ImageFetcher(Application context) {
        this.context = context;
    }

    /**
     * Returns null when the file cannot be decoded or encoding fails; otherwise the JPEG at
     * quality 100, prefixed as a data URI.
     */
    public RequestBody createImageBody(String picturePath) {
        String selectedImage = encodeToBase64(picturePath);

        if (selectedImage != null) {
            selectedImage = "data:image/jpeg;base64," + selectedImage;
        }

        RequestBody body = null;
        if (selectedImage != null) {
           body = RequestBody.create(MediaType.parse("text/plain"), selectedImage);
        }

        return body;
    }

    /**
     * Compresses at quality 85 with unwrapped base64 through imageToString; because of defer, the
     * compression runs when subscribed, not when this method is called.
     */
    public static Observable<RequestBody> createImageBodyAsObservable(Bitmap bitmap){
        return Observable.defer(() -> Observable.just(imageToString(bitmap)).map(imageBase64 ->
                RequestBody.create(MediaType.parse("text/plain"), "data:image/jpeg;base64," + imageBase64)));
    }

    /**
     * Expects text that is already base64-encoded and only adds the data URI prefix.
     */
    public static Observable<RequestBody> createImageBodyAsObservable(String base64){
        return Observable.defer(() -> Observable.just(
                RequestBody.create(MediaType.parse("text/plain"), "data:image/jpeg;base64," + base64)));
    }

    /**
     * Re-encodes any decodable image file as a full-quality JPEG; Base64.DEFAULT breaks the output
     * into lines, unlike the NO_WRAP used by imageToString.
     */
    private String encodeToBase64(String imagePath) {
        String encoded = null;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        // The file could not be decoded as an image
        if (bitmap == null) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArrayImage = baos.toByteArray();

        try {
            encoded = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // Out of memory during encoding: the bitmap is recompressed once at quality 50 and
            // encoded again, and a second failure here is not caught.
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

            byteArrayImage = baos.toByteArray();
            encoded = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
            LogUtils.errorLog(TAG, "Out of memory error! Reducing size.");
        }

        return encoded;
    }

    /**
     * A non-null fragment takes precedence, so the result arrives in the fragment; activity must
     * be non-null when fragment is null. authority must name a FileProvider that covers the
     * external pictures directory.
     */
    public void takeImageWithCamera(AppCompatActivity activity, Fragment fragment, String authority) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            // Cleared first so a failed file creation leaves null instead of the previous
            // capture's file.
            photoFile = null;
            try {
                photoFile = createImageFile(context);
                // The path also goes to preferences so getFileUri can still find it if the process
                // is recreated while the camera is open.
                context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putString(PREF_PHOTO_FILE, photoFile.getPath()).apply();
            } catch (IOException ex) {
                LogUtils.errorLog(TAG, "Photo taken " + ex);
            }

            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(context, authority, photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                // The camera app writes through a content URI, so each activity able to handle the
                // intent is granted read and write access to it.
                List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    context.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                if (fragment != null) {
                    fragment.startActivityForResult(takePictureIntent, 2001);
                } else {
                    activity.startActivityForResult(takePictureIntent, 2001);
                }

            } else
                Toast.makeText(context, "Failed to take photo.", Toast.LENGTH_LONG).show();
        } else
            Toast.makeText(context, "Unable to take photo.", Toast.LENGTH_LONG).show();
    }

    /**
     * Unlike the camera method, the activity takes precedence here and fragment is used only when
     * activity is null. API 21 and later pick directly from external media images; earlier
     * versions show a GET_CONTENT chooser for any image type.
     */
    public void fetchImageFromGallery(AppCompatActivity activity, Fragment fragment) {
        if (Build.VERSION.SDK_INT >= 21) {
            final Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (activity == null) {
                fragment.startActivityForResult(intent, 2002);
            } else {
                activity.startActivityForResult(intent, 2002);
            }
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            if (activity == null) {
                fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2002);
            } else {
                activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2002);
            }
        }
    }

    private File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts a generated part between prefix and suffix, so two captures in
        // the same second still get distinct files; the empty file is left for the camera to fill.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    /**
     * getFileUri must run first because it sets the field that the rotation step reads, and
     * rotation comes before resizing so the crop uses upright dimensions. A failed decode reaches
     * the subscriber as an error.
     */
    public Observable<Bitmap> handleResultForFetchingImage(Uri selectedImageUri) {
        return Observable.defer(() -> Observable.just(getFileUri(selectedImageUri))
                .map(this::decodeBitmap)
                .map(this::checkOrientation)
                .map(this::resizeImage));
    }

    private Uri getFileUri(Uri selectedImageUri) {
        if (selectedImageUri == null)
            selectedImageUri = Uri.fromFile(photoFile != null ? photoFile
                    : new File(context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString(PREF_PHOTO_FILE, null)));

        // Non-null URIs pass through unchanged; either way the URI is kept for the rotation step.
        this.selectedImageUri = selectedImageUri;
        return selectedImageUri;
    }

    private Bitmap decodeBitmap(Uri selectedImage) {
        Bitmap scaledBitmap = null;
        try {
            //BitmapFactory.Options is used to read the bounds first and then
            //decode a bitmap sampled down towards IMAGE_WIDTH * IMAGE_HEIGHT
            //We don't need to create a bitmap with very high resolution
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decoding only fills outWidth and outHeight and returns
            // no bitmap.
            options.inJustDecodeBounds = true;
            InputStream inputStream = context.getContentResolver().openInputStream(selectedImage);
            if (inputStream == null)
                return null;

            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

            options.inSampleSize = calculateInSampleSize(options, IMAGE_WIDTH, IMAGE_HEIGHT);
            options.inJustDecodeBounds = false;

            // The first pass consumed the stream, so a fresh one is opened for the real decode.
            inputStream = context.getContentResolver().openInputStream(selectedImage);
            try {
                scaledBitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } finally {
                if (inputStream != null)
                    inputStream.close();
            }

            if (scaledBitmap == null) {
                // FileNotFoundException is an IOException, so it is caught below and passed on
                // to the stream.
                throw new FileNotFoundException();
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return scaledBitmap;
    }

    /**
     * Example with req 375 by 250 and a 4000 by 3000 image: round(3000/250)=12,
     * round(4000/375)=11, so 11; 12,000,000/121 is about 99,000, under the 187,500 cap, so 11
     * stays.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);

            inSampleSize = Math.min(halfHeight, halfWidth);

            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into the memory allocated for it.
            final float totalPixels = width * height;

            // Anything more than 2x the requested pixels we'll sample down further
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            // Panorama example, 8000 by 1000: min(4, 21) gives 4, but 8,000,000/16 = 500,000
            // exceeds 187,500, so the loop goes up to 7, where 8,000,000/49 is about 163,000.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Scales so the shorter side relative to 3:2 reaches the target, then center-crops the other
     * side. Example: 750 by 600 has ratio 1.25, so multi = 2 gives 375 by 300, then y = 25 crops
     * to 375 by 250. Example: 1500 by 500 has ratio 3, so multi = 2 gives 750 by 250, then x = 188
     * crops to 375 by 250.
     */
    public Bitmap resizeImage(Bitmap bitmap) {
        Bitmap resizedBitmap;
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        double widthScaler = 375;
        double multi;
        double rectHeightScaler = 1.5;
        boolean wide = (width / (double) height) >= rectHeightScaler;

        if (wide) { //aspect ratio at least 1.5, scale by height
            multi = height / 250.0;
        } else {
            multi = width / widthScaler;
        }
        // Images already smaller than the target are not enlarged; 300 by 200 gives multi 0.8 and
        // is returned at 300 by 200.
        if (multi >= 1) {
            width = (int) (width / multi);
            height = (int) (height / multi);
        }

        resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

        // The crop is along the side that the scaling above left longer.
        if (wide) { //aspect ratio at least 1.5, crop the width
            if (width > IMAGE_WIDTH) {
                //crop 375 from center
                int half = width / 2;
                // 187 is half of 375 rounded down, so the 375-wide window sits centered on the
                // scaled width.
                int x = half - 187;
                resizedBitmap = Bitmap.createBitmap(resizedBitmap, x, 0, IMAGE_WIDTH, height);
            }
        } else { //crop the height
            if (height > IMAGE_HEIGHT) {
                //crop 250 from center
                int half = height / 2;
                int y = half - 125;
                resizedBitmap = Bitmap.createBitmap(resizedBitmap, 0, y, width, IMAGE_HEIGHT);
            }
        }
        return resizedBitmap;
    }

    private Bitmap checkOrientation(Bitmap bitmap) throws IOException {
        int rotation = getRotation();
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // The bitmap is rotated by the EXIF angle; createBitmap with the matrix swaps width
            // and height for 90 and 270.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    private int getRotation() throws IOException {
        ExifInterface ei;
        int orientation;

        // The InputStream constructor of ExifInterface needs API 24. Older versions read the EXIF
        // data from a file path instead, or the MediaStore orientation for content URIs.
        if (Build.VERSION.SDK_INT > 23) {
            InputStream input = context.getContentResolver().openInputStream(selectedImageUri);
            try {
                ei = new ExifInterface(input);
            } finally {
                input.close();
            }
        } else if ("content".equals(selectedImageUri.getScheme())) {
            return getMediaStoreRotation();
        } else {
            ei = new ExifInterface(selectedImageUri.getPath());
        }
        orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        // Only pure rotations map to degrees; mirrored and transposed orientations return 0, so
        // those images are left unrotated.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }

    }

    private int getMediaStoreRotation() {
        Cursor cursor = context.getContentResolver().query(selectedImageUri,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
        if (cursor == null)
            return 0;
        try {
            // The MediaStore column already holds degrees; a missing cursor or an empty result
            // counts as no rotation.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns null for a null bitmap; otherwise a quality-85 JPEG as single-line base64 with no
     * data URI prefix.
     */
    public static String imageToString(Bitmap bitmap){
        String imageString = null;
        if(bitmap == null)
            return imageString;

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        imageString = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
        return imageString;
    }
}
