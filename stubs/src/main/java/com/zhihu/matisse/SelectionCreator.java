// Stand-in for Matisse: the picker's settings; forResult opens MatisseActivity with them.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

public class SelectionCreator {

    /**
     * Read by MatisseActivity: the picker is one screen at a time.
     */
    static Set<MimeType> mimeTypes = MimeType.ofAll();
    static ImageEngine imageEngine;
    static int orientation;
    static float thumbnailScale = 1f;

    private final Activity activity;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        SelectionCreator.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /**
     * The plain picker returns the one file tapped.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        SelectionCreator.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        SelectionCreator.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        SelectionCreator.imageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, MatisseActivity.class), requestCode);
    }
}
