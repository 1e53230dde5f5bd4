/*
 * Renders a view to a PNG file for test screenshots. A view that has no width yet is first
 * measured and laid out at a fixed 480x800. It is then drawn into an ARGB_8888 bitmap of its own
 * size and written to the given path, creating parent folders. The absolute path and the pixel
 * size are printed.
 */
package com.fenvoza.railway.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class Screens {
    /** Draws a (laid out) view into a bitmap and writes it as PNG. */
    static File save(View view, String path) throws IOException {
        // A width of zero means the view was never laid out, and createBitmap rejects a zero width
        // or height, so the view is given a fixed size first.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 480, 800);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREENSHOT " + file.getAbsolutePath() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
        return file;
    }
}
