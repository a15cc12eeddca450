/*
 * Publishes itself as a static singleton, builds the ObjectBox store in an objectbox folder under
 * the private files directory, then runs the KvStore, logging, HTTP and AutoSize start-up steps in
 * this fixed order.
 */
package yep.panel.solaire;

import com.ixreno.lib_base.BaseApp;
import com.ixreno.lib_base.bean.MyObjectBox;

import java.io.File;

import me.jessyan.autosize.AutoSizeConfig;

import app.net.HttpInitializer;
import app.util.AutoSizeUtils;
import app.util.KvStore;
import app.util.LogConfig;

/**
 * The manifest's application class: opens the store and runs the start-up hooks that nothing
 * else calls.
 */
public class MyApp extends BaseApp {
    private static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other step, so getInstance already returns this object to each of them.
        instance = this;
        boxStore = MyObjectBox.builder().directory(new File(getFilesDir(), "objectbox")).build();
        KvStore.dumpStore(this);
        LogConfig.init(this);
        HttpInitializer.init();
        AutoSizeConfig.getInstance().init(this);
        AutoSizeUtils.initAutoSize();
    }

    public static MyApp getInstance() {
        return instance;
    }
}
