// Stand-in for the vendored android-zxingLibrary: its set-up call; the scanner reads the display when it starts, so nothing is kept here.
package com.example.zxingqr.activity;

import android.content.Context;

public final class ZXingLibrary {

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
    }
}
