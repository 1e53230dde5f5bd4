// Stand-in for Matisse: the media kinds the picker lists, each with its file name extensions.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("jpg", "jpeg"),
    PNG("png"),
    GIF("gif"),
    BMP("bmp"),
    WEBP("webp"),
    MP4("mp4"),
    THREEGPP("3gp"),
    AVI("avi"),
    MKV("mkv");

    private final String[] extensions;

    MimeType(String... extensions) {
        this.extensions = extensions;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    /**
     * Goes by file name ending only, while Matisse first checks the content resolver's MIME type.
     */
    boolean matches(String fileName) {
        String name = fileName.toLowerCase();
        for (String extension : extensions) {
            if (name.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }
}
