// Stand-in for PictureSelector v2: a see-through activity that opens the system picker or camera, copies the result into the app's cache and hands it back as LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorProxyActivity extends Activity {

    static final String EXTRA_MIME_TYPE = "picture_mime_type";
    static final String EXTRA_CAMERA = "picture_camera";
    static final String EXTRA_MULTIPLE = "picture_multiple";
    static final String EXTRA_MAX_NUM = "picture_max_num";
    static final String EXTRA_MAX_VIDEO_NUM = "picture_max_video_num";
    static final String EXTRA_SINGLE_VIDEO = "picture_single_video";
    static final String EXTRA_GIF = "picture_gif";
    static final String EXTRA_MAX_FILE_SIZE = "picture_max_file_size";

    private static final String TAG = "PictureSelector";
    private static final String STATE_CAMERA_URI = "camera_uri";
    private static final int REQUEST_PICK = 1;

    private static OnResultCallbackListener<LocalMedia> sListener;

    private OnResultCallbackListener<LocalMedia> mListener;
    private Uri mCameraUri;

    static void setListener(OnResultCallbackListener<LocalMedia> listener) {
        sListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListener = sListener;
        sListener = null;
        if (savedInstanceState != null) {
            mCameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            return;
        }
        try {
            startActivityForResult(getIntent().getBooleanExtra(EXTRA_CAMERA, false) ? cameraIntent() : galleryIntent(),
                    REQUEST_PICK);
        } catch (ActivityNotFoundException | SecurityException | UnsupportedOperationException e) {
            Log.w(TAG, "no picker: " + e);
            // With no app able to take the intent, the pick ends as a cancel; the real library
            // lists media in its own screen and needs no other app for it.
            deliver(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, mCameraUri);
    }

    private int mimeType() {
        return getIntent().getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofAll());
    }

    private Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        int type = mimeType();
        if (type == PictureMimeType.ofImage()) {
            intent.setType("image/*");
        } else if (type == PictureMimeType.ofVideo()) {
            intent.setType("video/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        boolean multiple = getIntent().getBooleanExtra(EXTRA_MULTIPLE, false)
                && getIntent().getIntExtra(EXTRA_MAX_NUM, 1) > 1;
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        return intent;
    }

    private Intent cameraIntent() {
        if (mimeType() == PictureMimeType.ofVideo()) {
            // The camera app stores the video and returns its Uri.
            return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        mCameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            if (mCameraUri != null) {
                uris.add(mCameraUri);
            } else if (data != null && data.getClipData() != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
        } else if (mCameraUri != null) {
            getContentResolver().delete(mCameraUri, null, null);
        }
        if (uris.isEmpty()) {
            deliver(null);
            return;
        }
        // Copying may take a while (videos), so it runs off the main thread. The read grant lasts
        // only as long as this activity, hence the copy.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<LocalMedia> result = select(uris);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        deliver(result);
                    }
                });
            }
        }).start();
    }

    private ArrayList<LocalMedia> select(List<Uri> uris) {
        Intent options = getIntent();
        boolean gif = options.getBooleanExtra(EXTRA_GIF, true);
        long maxFileSize = options.getLongExtra(EXTRA_MAX_FILE_SIZE, 0);
        int maxNum = Math.max(1, options.getIntExtra(EXTRA_MAX_NUM, 9));
        int maxVideoNum = options.getIntExtra(EXTRA_MAX_VIDEO_NUM, maxNum);
        boolean singleVideo = options.getBooleanExtra(EXTRA_SINGLE_VIDEO, false);

        ArrayList<LocalMedia> result = new ArrayList<>();
        int videos = 0;
        for (Uri uri : uris) {
            // Items past the limit are dropped without notice, since the system picker puts no cap
            // on the count; the real library stops the user in its own grid with a toast.
            if (result.size() >= maxNum) {
                break;
            }
            LocalMedia media = copy(uri);
            // With GIFs turned off, a GIF is dropped only after it has been copied; the real
            // library leaves GIFs out of its grid instead.
            if (media == null
                    || (!gif && "image/gif".equals(media.getMimeType()))
                    || (maxFileSize > 0 && media.getSize() > maxFileSize)) {
                continue;
            }
            if (media.getMimeType().startsWith("video")) {
                if (videos >= maxVideoNum) {
                    continue;
                }
                videos++;
                if (singleVideo) {
                    // A video goes alone.
                    result.clear();
                    result.add(media);
                    break;
                }
            }
            result.add(media);
        }
        return result;
    }

    private LocalMedia copy(Uri uri) {
        ContentResolver resolver = getContentResolver();
        String name = null;
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "no name for " + uri + ": " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "media";
        }
        name = name.replace('/', '_');
        String mimeType = resolver.getType(uri);
        if (mimeType == null) {
            mimeType = "application/octet-stream";
        }
        File dir = new File(new File(getCacheDir(), "picture_selector"), String.valueOf(System.nanoTime()));
        File file = new File(dir, name);
        InputStream in = null;
        OutputStream out = null;
        try {
            if (!dir.mkdirs()) {
                throw new IOException("can't create " + dir);
            }
            in = resolver.openInputStream(uri);
            if (in == null) {
                throw new IOException("can't open " + uri);
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "copy failed for " + uri + ": " + e);
            return null;
        } finally {
            close(in);
            close(out);
        }

        int width = 0;
        int height = 0;
        long duration = 0;
        if (mimeType.startsWith("video")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (RuntimeException e) {
                Log.w(TAG, "no video metadata: " + e);
            } finally {
                try {
                    retriever.release();
                } catch (IOException | RuntimeException ignored) {
                    // nothing to free
                }
            }
        } else if (mimeType.startsWith("image")) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            width = Math.max(0, bounds.outWidth);
            height = Math.max(0, bounds.outHeight);
        }
        // The path handed back is a file in the app's cache; the real library can hand back a
        // content Uri string here on Android 10 and later.
        return new LocalMedia(file.getAbsolutePath(), name, mimeType, file.length(), width, height, duration);
    }

    private static int parse(String value) {
        try {
            return value != null ? Integer.parseInt(value) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private void deliver(ArrayList<LocalMedia> result) {
        if (result == null || result.isEmpty()) {
            setResult(RESULT_CANCELED);
            if (mListener != null) {
                mListener.onCancel();
            }
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
            if (mListener != null) {
                mListener.onResult(result);
            }
        }
        mListener = null;
        finish();
    }
}
