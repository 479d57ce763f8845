package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for PictureSelector's image engine: how the gallery loads a picture into a view. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
