package app.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Images of a saved face: the cover drawn from the preview, and Base64 images for the watch.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Draws the view into a PNG file in the app's files folder. Returns null when the view is
     * missing, not laid out yet, or the file cannot be written.
     */
    public static File getCoverFile(Context context, View view) {
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(context.getFilesDir(), "cover_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** Removes the image file at path, if there is one. */
    public static boolean deleteImage(Context context, String path) {
        return new File(path).delete();
    }

    /** The bitmap as PNG bytes in Base64, on one line. */
    public static String convertToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
