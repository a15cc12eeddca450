/*
 * Loads a file bundled in the app's assets into an ImageView through Glide, by putting the Android
 * asset URI prefix in front of the given name.
 */
package c.e.a.o.animation;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class AssetImageLoader {
    public static void loadAsset(ImageView imageView, String assetName) {
        Glide.with(imageView.getContext()).load("file:///android_asset/"+assetName).into(imageView);
    }
}
