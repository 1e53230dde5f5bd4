// Stand-in for BigImageViewPager (cc.shinichi): one image to preview.
package cc.shinichi.library.bean;

public class ImageInfo {

    private String originUrl;
    private String thumbnailUrl;

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    /**
     * Stored but never read: the library's getThumbnailUrl is missing here.
     */
    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
