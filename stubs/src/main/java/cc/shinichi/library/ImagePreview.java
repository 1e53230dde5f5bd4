// Stand-in for BigImageViewPager (cc.shinichi): start() opens ImagePreviewActivity on the image at the index; the viewer options are accepted and not used.
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import cc.shinichi.library.bean.ImageInfo;

public class ImagePreview {

    public enum LoadStrategy {
        AlwaysOrigin
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private List<ImageInfo> imageInfoList;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        return this;
    }

    public ImagePreview setFolderName(String folderName) {
        return this;
    }

    public ImagePreview setScaleLevel(int min, int medium, int max) {
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int duration) {
        return this;
    }

    public ImagePreview setShowCloseButton(boolean show) {
        return this;
    }

    /**
     * Only the image at index is passed, so the rest of the list cannot be swiped to, unlike the
     * library, which pages through it.
     */
    public void start() {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.EXTRA_URL, imageInfoList.get(index).getOriginUrl());
        context.startActivity(intent);
        context = null;
    }
}
