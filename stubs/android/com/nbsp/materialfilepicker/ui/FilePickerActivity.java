// Stand-in for MaterialFilePicker: a see-through activity that opens the system document picker (ACTION_GET_CONTENT), copies the chosen file into the app's cache and returns its path.
package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;

public class FilePickerActivity extends Activity {

    public static final String ARG_TITLE = "arg_title";
    public static final String ARG_FILTER = "arg_filter";
    public static final String RESULT_FILE_PATH = "result_file_path";

    private static final String TAG = "FilePicker";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("*/*");
        try {
            startActivityForResult(Intent.createChooser(pick, getIntent().getStringExtra(ARG_TITLE)), REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no document picker: " + e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final Uri uri = data.getData();
        // The read grant lasts only as long as this activity, so the file is copied first.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String path = copy(uri);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (path != null) {
                            setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, path));
                        } else {
                            setResult(RESULT_CANCELED);
                        }
                        finish();
                    }
                });
            }
        }).start();
    }

    private String copy(Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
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
            name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "file";
        }
        name = name.replace('/', '_');
        String filter = getIntent().getStringExtra(ARG_FILTER);
        // Here the filter is a String regex, matched against the whole display name after the pick
        // (with '/' already turned into '_'), and a name that does not match cancels the result.
        // MaterialFilePicker instead leaves non-matching files out of its own list.
        if (filter != null && !Pattern.compile(filter).matcher(name).matches()) {
            Log.i(TAG, name + " does not match " + filter);
            return null;
        }
        // The returned path points to a copy in the app's cache, in a folder named after
        // System.nanoTime() for each pick. MaterialFilePicker browses storage itself and returns
        // the chosen file's own path.
        File dir = new File(new File(getCacheDir(), "file_picker"), String.valueOf(System.nanoTime()));
        File file = new File(dir, name);
        InputStream in = null;
        OutputStream out = null;
        try {
            if (!dir.mkdirs()) {
                throw new IOException("can't create " + dir);
            }
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("can't open " + uri);
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "copy failed for " + uri + ": " + e);
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
