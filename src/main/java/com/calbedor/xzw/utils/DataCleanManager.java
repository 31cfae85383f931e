/*
 * Measures and empties the internal cache folder and, while external storage is mounted, the
 * external one too. Both walks recurse through every subfolder. The size is summed in bytes and
 * turned into a short text with KB as the smallest unit.
 */
package com.calbedor.xzw.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches: its internal cache folder and, when the external
 * storage is mounted, its external one.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        // A null folder, as getExternalCacheDir can give, or a missing one counts as zero.
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, whose own length is then the size.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static void deleteContents(File folder) {
        if (folder == null) {
            return;
        }
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first, because a folder can only be deleted once it is empty.
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * e.g. 0 → "0KB", 1258291 → "1.2MB": KB at least, two decimals at most.
     */
    private static String getFormatSize(long size) {
        if (size == 0) {
            return "0KB";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int unit = 0;
        // The unit stops at TB, so anything larger stays in TB. E.g. 512 bytes gives 0.5 and shows
        // as "0.5KB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        BigDecimal shown = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return shown.toPlainString() + units[unit];
    }
}
