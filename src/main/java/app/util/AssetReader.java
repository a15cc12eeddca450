/*
 * Reads a text asset through the context's AssetManager into one String, line by line. The stream
 * and reader are closed in the finally block whether or not reading failed. Exceptions are printed
 * rather than thrown, so callers always get a String back.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {
    public static String readAssetText(Context context, String assetFileName) {
        AssetManager assets = context.getResources().getAssets();
        BufferedReader bufferedReader = null;
        InputStream inputStream = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            inputStream = assets.open(assetFileName);
            // InputStreamReader uses the platform default charset, which is UTF-8 on Android.
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                // readLine strips line terminators and nothing is appended between lines, so an
                // asset holding "a", a newline and "b" comes back as "ab".
                String str = bufferedReader.readLine();
                if (str == null) {
                    break;
                }
                stringBuilder.append(str);
            }
        } catch (Exception e2) {
            // A missing asset makes open throw, which lands here and leaves the result empty.
            e2.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // On a read error, whatever was read so far is returned
        return stringBuilder.toString();
    }
}
