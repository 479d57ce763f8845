package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector (its served 2.7.x builds need AndroidX that Debian's aapt cannot link):
 * opens PictureSelectorActivity, a gallery of the device's pictures and videos, and hands back what the
 * user picked, cropped to the asked aspect ratio when cropping is on.
 */
public final class PictureSelector {
    static final String EXTRA_RESULT = "extra_result_media";
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public Model openGallery(int chooseMode) {
        return new Model(activity, chooseMode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        ArrayList<LocalMedia> result = data == null ? null : data.getParcelableArrayListExtra(EXTRA_RESULT);
        return result == null ? new ArrayList<>() : result;
    }

    /** The gallery's settings; only those that change what the user gets back have an effect. */
    public static final class Model {
        private final Activity activity;
        private final Intent intent;
        private PictureWindowAnimationStyle style;

        Model(Activity activity, int chooseMode) {
            this.activity = activity;
            intent = new Intent(activity, PictureSelectorActivity.class).putExtra("chooseMode", chooseMode);
        }

        public Model isEnableCrop(boolean enable) {
            intent.putExtra("enableCrop", enable);
            return this;
        }

        public Model withAspectRatio(int x, int y) {
            intent.putExtra("aspectX", x).putExtra("aspectY", y);
            return this;
        }

        public Model setPictureWindowAnimationStyle(PictureWindowAnimationStyle style) {
            this.style = style;
            return this;
        }

        /** The stand-in's gallery lists names and loads no pictures. */
        public Model loadImageEngine(ImageEngine engine) {
            return this;
        }

        public Model isCompress(boolean compress) {
            return this;
        }

        public Model isCamera(boolean camera) {
            return this;
        }

        public Model cutOutQuality(int quality) {
            return this;
        }

        public Model showCropFrame(boolean show) {
            return this;
        }

        public Model showCropGrid(boolean show) {
            return this;
        }

        public Model scaleEnabled(boolean enabled) {
            return this;
        }

        public Model minimumCompressSize(int kb) {
            return this;
        }

        /** 1 picks one item and returns at once. */
        public Model selectionMode(int mode) {
            return this;
        }

        /** One item is picked at most (selectionMode 1). */
        public Model maxSelectNum(int max) {
            return this;
        }

        /** The gallery hands back the file itself (no compression). */
        public Model compressQuality(int quality) {
            return this;
        }

        public Model isSingleDirectReturn(boolean direct) {
            return this;
        }

        public Model isZoomAnim(boolean zoom) {
            return this;
        }

        public Model setLanguage(int language) {
            return this;
        }

        public void forResult(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
            if (style != null) {
                activity.overridePendingTransition(style.enterAnimation, 0);
            }
        }
    }
}
