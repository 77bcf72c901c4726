/*
 * Static helpers shared across screens: reading a stream into a UTF-8 string, short toasts from a
 * message or a string resource, converting dp to pixels, and writing a bitmap to a shareable cache
 * file. dpToPx and saveImage go through App.getInstance, so the application object must already
 * exist.
 */
package com.priririo.carmax.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.priririo.carmax.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Util {

    /**
     * Reads in 4 KB chunks until read returns -1, then closes the stream, so the caller must not
     * use it afterwards. The collected bytes are decoded as UTF-8.
     */
    public static String getStringFromInputStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        inputStream.close();
        return out.toString("UTF-8");
    }

    public static void toaster(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toaster(Context context, int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static int dpToPx(int dp) {
        // Scales by screen density and rounds, so 16 dp at density 2.625 gives 42.0, which rounds
        // to 42, and 10 dp at 1.5 gives 15.
        return Math.round(dp * App.getInstance().getResources().getDisplayMetrics().density);
    }

    /**
     * Writes the bitmap as a PNG file in the app's cache and returns its content Uri (served by the
     * manifest's FileProvider, so another app can read it), or null when it can't be written.
     */
    public static Uri saveImage(Bitmap bitmap) {
        // The file name is fixed, so each call overwrites the previous image, and a Uri handed out
        // earlier then shows the new picture.
        File file = new File(App.getInstance().getCacheDir(), "share_image.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return FileProvider.getUriForFile(App.getInstance(), App.getInstance().getPackageName() + ".fileprovider", file);
        } catch (IOException e) {
            Logging.e(Util.class, e);
            return null;
        }
    }
}
