// Stand-in for the Bmob cloud SDK (io.github.bmob:android-sdk), a hosted service this build cannot
// reach: save keeps the object in an in-process table per class and answers through the listener.
package cn.bmob.v3;

import cn.bmob.v3.listener.SaveListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BmobObject {
    private static final Map<Class<?>, List<BmobObject>> tables = new HashMap<>();

    /** Stores this object under a new id and hands the id to the listener. */
    public void save(SaveListener<String> listener) {
        synchronized (tables) {
            tables.computeIfAbsent(getClass(), k -> new ArrayList<>()).add(this);
        }
        // Answers synchronously; the Bmob SDK waits on a network call.
        listener.done(UUID.randomUUID().toString(), null);
    }

    /** The objects saved so far for one class, oldest first. */
    @SuppressWarnings("unchecked")
    public static <T extends BmobObject> List<T> saved(Class<T> cls) {
        synchronized (tables) {
            return new ArrayList<>((List<T>) tables.getOrDefault(cls, new ArrayList<>()));
        }
    }
}
