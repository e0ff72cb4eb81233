// Stand-in for PictureSelector v2: the image-loader type handed to loadImageEngine; the system picker draws its own thumbnails, so nothing is asked of it.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
