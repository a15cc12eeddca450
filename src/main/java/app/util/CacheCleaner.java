/*
 * Walks the app's internal files directory, and the external cache directory when external storage
 * reports "mounted", through deleteDirectory, which handles children before their parent.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheCleaner {

    public static void clearAppCache(Context context) {
        File internalFilesDir = context.getFilesDir();
        deleteDirectory(internalFilesDir);
        if (Environment.getExternalStorageState().equals("mounted")) {
            File externalCacheDir = context.getExternalCacheDir();
            deleteDirectory(externalCacheDir);
        }
    }

    // Walks the tree but only deletes entries whose path contains "objectbox"
    public static boolean deleteDirectory(File directory) {
        if (directory != null && directory.isDirectory()) {
            String[] files = directory.list();
            // Children go first so a matched directory is already empty when its own delete runs;
            // the first failed child stops the walk and returns false.
            for (int i = 0; i < files.length; i++) {
                if (!deleteDirectory(new File(directory, files[i]))) {
                    return false;
                }
            }
        }
        // With a tree files/objectbox/data.mdb, the path test passes for both data.mdb and
        // files/objectbox, so both are deleted, while files itself is kept and still counts as
        // success.
        if (directory == null || !directory.getAbsolutePath().contains("objectbox")) {
            return true;
        }
        return directory.delete();
    }

}
