// Stand-in for PictureSelector v2: selection modes and the result extra key.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /** Key of the ArrayList<LocalMedia> in the Intent handed to onActivityResult. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
