package c.e.a.o.animation;

import android.widget.ImageView;

import c.g.a.c_2;

public class AssetImageLoader {
    public static void loadAsset(ImageView imageView, String assetName) {
        // The asset name is appended to the android_asset file URL, so it must be a path relative
        // to the assets folder.
        c_2.t(imageView.getContext()).r("file:///android_asset/"+assetName).n0(imageView);
    }
}
