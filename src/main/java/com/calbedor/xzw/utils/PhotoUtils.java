/*
 * Starts the system camera, gallery and crop screens with startActivityForResult, so their results
 * come back to the activity's onActivityResult under the given request code. It also turns a
 * returned picture Uri into a Bitmap or a file path. getPath tells the kinds of Uri apart and
 * queries the matching content provider for its file path column. When that lookup finds nothing,
 * it falls back to the Uri's own path.
 */
package com.calbedor.xzw.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.calbedor.xzw.activity.user.UserSettingActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Taking, picking and cropping a picture through the system's camera, gallery and crop screens.
 */
public class PhotoUtils {

    /**
     * Opens the camera, which writes the photo to imageUri.
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The grants let the camera app write to a content Uri that it could not otherwise open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the gallery to pick one picture; the result's data is its Uri.
     */
    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the crop screen on orgUri; the cropped picture, width x height, goes to desUri as JPEG.
     */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY,
                                    int width, int height, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // With return-data false, the crop screen writes to desUri instead of putting the picture
        // in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The picture at uri, or null when it cannot be read.
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // decodeStream gives null for data that is not a picture; a failed open throws an
            // IOException such as FileNotFoundException, which is caught below.
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The file path behind a picked picture's Uri: a file Uri, a media store Uri or a document
     * from the storage, downloads or media providers.
     */
    public static String getPath(Context context, Uri uri) {
        // A file Uri already holds the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if (UserSettingActivity.isExternalStorageDocument(uri)) {
                // E.g. "primary:DCIM/a.jpg" gives the external storage folder plus "/DCIM/a.jpg";
                // a volume other than primary falls through to the Uri path at the end.
                String[] split = documentId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (UserSettingActivity.isDownloadsDocument(uri)) {
                // A "raw:" id already is the path, once the four-character prefix is cut off.
                if (documentId.startsWith("raw:")) {
                    return documentId.substring(4);
                }
                try {
                    // A numeric id is looked up in the public downloads table; any other id makes
                    // parseLong throw, and then the Uri itself is queried.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(documentId));
                    return orUriPath(getDataColumn(context, contentUri, null, null), uri);
                } catch (NumberFormatException e) {
                    return orUriPath(getDataColumn(context, uri, null, null), uri);
                }
            } else if (UserSettingActivity.isMediaDocument(uri)) {
                // E.g. "image:42" queries the images table for the row with _ID 42; video and
                // audio ids switch the table.
                String[] split = documentId.split(":");
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return orUriPath(getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?",
                        new String[]{split[1]}), uri);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // For this kind of Uri the last path segment is returned as the path, with no query.
            if (UserSettingActivity.isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }
            return orUriPath(getDataColumn(context, uri, null, null), uri);
        }
        return uri.getPath();
    }

    /**
     * Used after each query, so getPath falls back to the Uri's path rather than returning null.
     */
    private static String orUriPath(String path, Uri uri) {
        return path != null ? path : uri.getPath();
    }

    /**
     * The file path column of the first row the query finds, or null.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException e) {
            // A failing query or a missing path column is logged and treated as no result.
            e.printStackTrace();
        }
        return null;
    }
}
