package base;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

/** Base of the repositories: transformers that bind a call to the screen that asked for it. */
public class BaseRepo {
    public static <T> LifecycleTransformer<T> bindActivity(Activity activity) {
        return new LifecycleTransformer<>(activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle() : null);
    }

    public static <T> LifecycleTransformer<T> bindFragment(Fragment fragment) {
        return new LifecycleTransformer<>(fragment == null ? null : fragment.getLifecycle());
    }
}
