/*
 * Two file helpers: a byte size that fails on a missing file, and an image test by file-name
 * suffix.
 */
package com.fenvoza.framework.utility;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

/**
 * 文件工具
 */
public class FileUtil {

    private static final String[] IMAGE_SUFFIXES = {".png", ".jpg", ".jpeg", ".gif", ".bmp", ".webp"};

    /**
     * 文件大小（字节）
     */
    public static long getFileSizes(File file) throws Exception {
        // File.length gives 0 for a missing file, so this check keeps a missing file apart from an
        // empty one.
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        return file.length();
    }

    /**
     * 按扩展名判断是否为图片
     */
    public static boolean containImage(String path) {
        // Root-locale lowercasing makes "A.JPG" match ".jpg" whatever the device language is; a
        // null path throws.
        String lower = path.toLowerCase(Locale.ROOT);
        for (String suffix : IMAGE_SUFFIXES) {
            if (lower.endsWith(suffix)) return true;
        }
        return false;
    }
}
