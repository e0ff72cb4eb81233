// Stand-in for MaterialFilePicker: starts FilePickerActivity (the system document picker); the chosen file's local path comes back under "result_file_path".
package com.nbsp.materialfilepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import java.util.regex.Pattern;

public class MaterialFilePicker {

    private Activity mActivity;
    private Fragment mFragment;
    private Pattern mFilter;
    private String mTitle;
    private int mRequestCode;

    public MaterialFilePicker withActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public MaterialFilePicker withSupportFragment(Fragment fragment) {
        mFragment = fragment;
        return this;
    }

    // The system picker has its own menu, starting folder and hidden-file setting.
    public MaterialFilePicker withCloseMenu(boolean closeMenu) {
        return this;
    }

    public MaterialFilePicker withRootPath(String rootPath) {
        return this;
    }

    public MaterialFilePicker withHiddenFiles(boolean show) {
        return this;
    }

    /**
     * The flag is ignored here; in the real picker it decides whether the filter pattern also
     * hides folders.
     */
    public MaterialFilePicker withFilterDirectories(boolean filter) {
        return this;
    }

    /** Only a file whose name matches is returned. */
    public MaterialFilePicker withFilter(Pattern pattern) {
        mFilter = pattern;
        return this;
    }

    public MaterialFilePicker withTitle(String title) {
        mTitle = title;
        return this;
    }

    public MaterialFilePicker withRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public void start() {
        Context context = mFragment != null ? mFragment.requireContext() : mActivity;
        Intent intent = new Intent(context, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.ARG_TITLE, mTitle);
        if (mFilter != null) {
            intent.putExtra(FilePickerActivity.ARG_FILTER, mFilter.pattern());
        }
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, mRequestCode);
        } else {
            mActivity.startActivityForResult(intent, mRequestCode);
        }
    }
}
