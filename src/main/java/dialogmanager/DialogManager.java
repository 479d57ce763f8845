package dialogmanager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** Keeps, per screen (its simple class name), the controller of the pop-ups waiting on it. */
public class DialogManager {
    public static DialogManager instance;

    public Map<String, WeakReference<?>> controllers = new HashMap<>();

    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }
}
