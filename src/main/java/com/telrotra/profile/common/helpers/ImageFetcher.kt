/*
 * Lets a Compose screen take a photo with the camera or pick one from the gallery. It then turns
 * the result into a small, upright bitmap and a base64 JPEG request body. takeImageWithCamera
 * creates a temp file, exposes it through a FileProvider, grants every capable camera activity
 * access to it and launches the camera; fetchImageFromGallery only launches a pick intent. When a
 * result comes back, handleResultForFetchingImage resolves the uri, decodes it downsampled,
 * rotates it by its EXIF tag and crops it to 375x250. getFileUri must run before the rotation
 * getter, because that getter reads the selectedImageUri that getFileUri stores.
 */
package com.telrotra.profile.common.helpers

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.widget.Toast

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider

import com.telrotra.profile.common.utils.LogUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Needs the Application context and throws otherwise. photoFile is kept between
 * takeImageWithCamera and handleResultForFetchingImage, and its path in preferences too, so a
 * camera result that reaches a recreated screen or process still finds the photo.
 */
class ImageFetcher(appContext: Context?) {

    private val TAG = "ImageFetcher"
    private val PREF_PHOTO_FILE = "photoFile"
    /**
     * Height and width of the target 375x250 box, used both for the sampling estimate and for the
     * final crop.
     */
    private val IMAGE_HEIGHT = 250
    private val IMAGE_WIDTH = 375

    private val context: Context? = appContext
    /**
     * Written only by getFileUri and read by the rotation getter, so it always refers to the image
     * currently being processed.
     */
    private var selectedImageUri: Uri? = null
    private var photoFile: File? = null

    /**
     * A null context also fails the is-check, so once construction succeeds, context is always a
     * non-null Application.
     */
    init {
        if (appContext !is Application) {
            throw RuntimeException("Application context not provided!")
        }
    }

    /**
     * The body is plain text holding a JPEG data URI. When image is null, imageToString returns
     * null, and the string template writes it as the text null.
     */
    fun createImageRequestBody(image: Bitmap?): RequestBody {
        val imageString = imageToString(image)
        return RequestBody.create("text/plain".toMediaTypeOrNull(), "data:image/jpeg;base64,$imageString")
    }

    /**
     * For a camera capture, pass null: getFileUri then falls back to the file prepared by
     * takeImageWithCamera. The result is null when the image cannot be decoded.
     */
    fun handleResultForFetchingImage(imageUri: Uri?): Bitmap? {
        val responseImageName = getFileUri(imageUri)
        val selectedImage = decodeBitmap(responseImageName)
        val actualOrientedImage = checkOrientation(selectedImage)
        return actualOrientedImage?.let { resizeImage(it) }
    }

    /**
     * Reads a JPEG from a file path at quality 100. If base64 encoding runs out of memory, it
     * re-encodes at quality 50. Base64.DEFAULT inserts line breaks, unlike imageToString.
     */
    private fun encodeToBase64(image: String): String? {
        var imageString: String? = null
        val bm = BitmapFactory.decodeFile(image)
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        var b = baos.toByteArray()

        try {
            imageString = Base64.encodeToString(b, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            val baos = ByteArrayOutputStream()
            bm.compress(Bitmap.CompressFormat.JPEG, 50, baos)
            b = baos.toByteArray()
            imageString = Base64.encodeToString(b, Base64.DEFAULT)
            LogUtils.errorLog(TAG, "Out of memory error! Reducing size.")
        }
        return imageString
    }

    fun takeImageWithCamera(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
                            authorityString: String?) {
        // create Intent to take a picture and return control to the calling application
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // A non-null resolveActivity means at least one installed app can handle the capture
        // intent. Otherwise the second toast is shown.
        if (context?.packageManager?.let { intent.resolveActivity(it) } != null) {
            // Cleared first so that a failed createImageFile cannot leave an earlier photo's file
            // in place.
            photoFile = null
            try {
                photoFile = createImageFile(context)
                // Persisting the path lets getFileUri find the photo through a new ImageFetcher
                // when photoFile has been lost.
                context?.getSharedPreferences(TAG, Context.MODE_PRIVATE)?.edit()?.putString(PREF_PHOTO_FILE, photoFile?.path)?.apply()
            } catch (ex: IOException) {
                // Error occurred while creating the File
                LogUtils.errorLog(TAG, "Photo taken $ex")
            }
            // Continue only if the File was successfully created
            photoFile?.let {
                // When authority is null this block yields null, so the elvis below shows the
                // failure toast, just as it does for a missing file.
                authorityString?.let { authority ->
                    val fileProvider: Uri =
                        FileProvider.getUriForFile(
                            context!!,
                            authority,
                            it
                        )

                    // With EXTRA_OUTPUT set, the camera writes the full image into photoFile
                    // rather than returning it in the result.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider)
                    // A FileProvider uri is readable only by apps granted access, so each matching
                    // camera activity gets read and write permission before launch.
                    val resInfoList: List<ResolveInfo> =
                        context.packageManager
                        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        context.grantUriPermission(
                            packageName,
                            fileProvider,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                    // launch the camera to take the photo
                    launcher.launch(intent)
                }
            } ?: run {
                Toast.makeText(context, "Failed to take photo.", Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(context, "Unable to take photo.", Toast.LENGTH_LONG).show()
        }
    }

    fun fetchImageFromGallery(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        // The picked image's content uri arrives in the launcher's result and should be passed to
        // handleResultForFetchingImage.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        launcher.launch(intent)
    }

    /**
     * File.createTempFile inserts generated characters between the prefix and the suffix, so two
     * calls within the same second still get distinct files. A null storage directory makes it use
     * the default temp directory. Any IOException is handled by the caller.
     */
    private fun createImageFile(context: Context?): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }

    /**
     * Resolution order: the given uri, then the in-memory photoFile, then the path saved in
     * preferences.
     */
    private fun getFileUri(imageUri: Uri?): Uri? {
        var responseImage = imageUri

        if (responseImage == null) {
            responseImage = Uri.fromFile(photoFile ?: context?.getSharedPreferences(TAG, Context.MODE_PRIVATE)
                ?.getString(PREF_PHOTO_FILE, null)?.let { File(it) })
        }

        // Stored so the rotation getter reads EXIF from the same image that decodeBitmap decodes.
        selectedImageUri = responseImage
        return responseImage
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, and the second decodes at the
     * sample size computed from them. This keeps large photos from being loaded at full size. It
     * returns null when the uri is null, cannot be opened or does not decode.
     */
    private fun decodeBitmap(uri: Uri?): Bitmap? {
        var selectedBitmap: Bitmap? = null
        try {
            // Decode image size
            val boundsOptions = BitmapFactory.Options()
            boundsOptions.inJustDecodeBounds = true
            var inputStream: InputStream? = uri?.let {
                context?.contentResolver?.openInputStream(
                    it
                )
            } ?: return null
            BitmapFactory.decodeStream(inputStream, null, boundsOptions)
            inputStream?.close()

            // Find the correct scale value.
            boundsOptions.inSampleSize =
                calculateInSampleSize(boundsOptions, IMAGE_WIDTH, IMAGE_HEIGHT)

            // Decode with inSampleSize
            boundsOptions.inJustDecodeBounds = false
            inputStream =
                uri?.let { context?.contentResolver?.openInputStream(it) }
            selectedBitmap = BitmapFactory.decodeStream(inputStream, null, boundsOptions)
            inputStream?.close()
            if (selectedBitmap == null) {
                // FileNotFoundException is an IOException, so it is caught just below and the
                // method returns null.
                throw FileNotFoundException()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return selectedBitmap
    }

    /**
     * Worked example for 4000x3000 with target 375x250: the ratios are 12 and 11, so the smaller
     * gives 11. Then 12,000,000/121 ≈ 99,173 is below the cap of 187,500, so 11 is returned.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        // Images that already fit within 375x250 in both dimensions keep a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            val heightRatio = (height.toFloat() / reqHeight.toFloat()).roundToInt()
            val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()

            // Choose the smallest ratio as inSampleSize value
            // this will guarantee a final byInSampleSize_image
            // that is both width and height equal or larger than the requested
            inSampleSize = heightRatio.coerceAtMost(widthRatio)

            // This offers some additional logic in case the by-Image
            // has a strange aspect ratio.
            // Basically, it tries to limit the final pixels count
            // based on target view.
            val totalPixels = (width * height).toFloat()

            // anyway, two times the requested sizes
            val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()
            // Handles extreme aspect ratios. Example: a 375x10000 image gives ratios 40 and 1, so
            // it starts at 1. The loop then raises it to 5, because 3,750,000/16 = 234,375 still
            // exceeds the cap while 3,750,000/25 = 150,000 does not.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++
            }
        }
        return inSampleSize
    }

    /**
     * Only shrinks. Wide images (ratio at least 1.5) are scaled to height 250, others to width
     * 375, then center-cropped. 1000x500 becomes 500x250, cropped from x=63 to 375x250. 750x1000
     * becomes 375x500, cropped from y=125 to 375x250. 750x600 becomes 375x300, cropped from y=25.
     */
    private fun resizeImage(image: Bitmap): Bitmap? {
        var width = image.width
        var height = image.height
        val ratio: Double = width.toDouble() / height.toDouble()
        var scaling: Double
        scaling = if (ratio >= 1.5) {
            height / IMAGE_HEIGHT.toDouble()
        } else {
            width / IMAGE_WIDTH.toDouble()
        }
        // A scaling below 1 means the image is smaller than the target. It keeps its size and is
        // never enlarged, so 300x100 (ratio 3, scaling 0.4) stays 300x100, and no crop applies
        // because 300 is not above 375.
        if (scaling >= 1) {
            // toInt truncates, so scaled sides round down.
            height = (height / scaling).toInt()
            width = (width / scaling).toInt()
        }
        var resizedBitmap =
            Bitmap.createScaledBitmap(image, width, height, true)
        if (ratio >= 1.5) {
            // Wide images are cropped horizontally to the middle 375 columns at full scaled
            // height.
            if (width > IMAGE_WIDTH) {
                resizedBitmap = Bitmap.createBitmap(
                    resizedBitmap,
                    width / 2 - IMAGE_WIDTH / 2,
                    0,
                    IMAGE_WIDTH,
                    height
                )
            }
        } else {
            // Narrower images are cropped vertically to the middle 250 rows. After scaling to
            // width 375 their height is above 250 whenever the ratio is below 1.5.
            if (height > IMAGE_HEIGHT) {
                resizedBitmap = Bitmap.createBitmap(
                    resizedBitmap,
                    0,
                    height / 2 - IMAGE_HEIGHT / 2,
                    width,
                    IMAGE_HEIGHT
                )
            }
        }
        return resizedBitmap
    }

    /**
     * Runs before resizeImage, so the crop box is applied to the upright image. A 90 or 270 turn
     * swaps width and height.
     */
    private fun checkOrientation(imageBitmap: Bitmap?): Bitmap? {
        val orientation = rotation
        if (orientation == 0) return imageBitmap
        val matrix = Matrix()
        matrix.postRotate(orientation.toFloat())
        return imageBitmap?.let {
            Bitmap.createBitmap(
                it,
                0,
                0,
                imageBitmap.width,
                imageBitmap.height,
                matrix,
                true
            )
        }
    }

    /**
     * Re-opens selectedImageUri only to read its EXIF orientation tag. Above M the tag comes from
     * the stream; on M and below it comes from the uri's path.
     */
    private val rotation: Int
        private get() {
            var ei: ExifInterface? = null
            val inputStream: InputStream? = selectedImageUri?.let {
                context?.contentResolver?.openInputStream(
                    it
                )
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                if (inputStream != null) {
                    ei = ExifInterface(inputStream)
                }
                inputStream?.close()
            } else {
                inputStream?.close()
                selectedImageUri?.path?.let { ei = ExifInterface(it) }
            }
            val orientation =
                ei?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

            // Missing EXIF data and orientations other than the three rotations, such as mirrored
            // ones, all map to 0, so no rotation is applied.
            return when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                ExifInterface.ORIENTATION_NORMAL -> 0
                else -> 0
            }
        }

    private fun imageToString(image: Bitmap?): String? {
        if (image == null) {
            return null
        }
        val output = ByteArrayOutputStream()
        // Quality 85 and NO_WRAP give a single-line base64 string that fits after the data URI
        // header in createImageRequestBody.
        image.compress(Bitmap.CompressFormat.JPEG, 85, output)
        val array: ByteArray = output.toByteArray()
        return Base64.encodeToString(array, Base64.NO_WRAP)
    }
}
