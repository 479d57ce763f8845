package imageoptions;

import com.bumptech.glide.request.RequestOptions;

/** The app's Glide options. */
public class GlideRequestOptions extends RequestOptions {
    public static GlideRequestOptions create() {
        return new GlideRequestOptions();
    }

    /** Options for a round image, such as an avatar. */
    public static GlideRequestOptions circleCropOptions() {
        GlideRequestOptions options = create();
        options.circleCrop();
        return options;
    }

    /** Options that show the drawable while loading and when loading fails. */
    public static GlideRequestOptions placeholderOf(int resId) {
        GlideRequestOptions options = create();
        options.placeholder(resId).error(resId);
        return options;
    }
}
