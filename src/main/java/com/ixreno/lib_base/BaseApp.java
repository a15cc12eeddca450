package com.ixreno.lib_base;

import app.resources.AppInitializer;
import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * The application of the shared library: it holds the ObjectBox store that MyApp opens.
 */
public class BaseApp extends AppInitializer {
    private static BaseApp app;
    protected static BoxStore boxStore;

    @Override
    public void onCreate() {
        super.onCreate();
        // This and AppInitializer hold the same instance, both set in onCreate.
        app = this;
    }

    public static BaseApp getApp() {
        return app;
    }

    public static BoxStore getBoxStore() {
        return boxStore;
    }

    public <T> Box<T> getBox(Class<T> entityClass) {
        // Uses the store that a subclass has opened; it is not opened in this class.
        return boxStore.boxFor(entityClass);
    }
}
