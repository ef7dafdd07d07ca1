/*
 * Builds the app's storage folders and files, and converts files, URLs and byte counts into other
 * forms. Most paths hang off one base folder, FILE_NAME under external storage. initFiles and
 * getAppCache create that folder on demand. getAppCache falls back to ROOT_CACHE under the data
 * directory when external storage is not mounted, and the web, media and package folder getters
 * build on its result. The stream helpers catch their own exceptions, print them, and return
 * empty, zero or null results instead of throwing.
 */
package com.drarorel.eduteachsys.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public class FileUtils {
    public static final String TAG = "FileUtils";
    private static String FILE_NAME = "eduTeac";
    private static String ROOT_CACHE = "com.drarorel.eduteachsys";
    /**
     * Computed once when the class loads, so unlike getAppCache it does not follow later changes
     * in mount state.
     */
    private static String FILE_PATH = Environment.getExternalStorageDirectory().getPath() + "/" + FILE_NAME;

    /**
     * Holder idiom: the JVM creates the shared instance the first time getInstance touches this
     * class, lazily and without explicit locking.
     */
    private static class FileUtilsHolder {
        public static FileUtils fileUtils = new FileUtils();
    }

    public static FileUtils getInstance() {
        return FileUtilsHolder.fileUtils;
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 into dirPath, creating the folder first; an
     * existing file with the chosen name is overwritten.
     */
    public void saveFile(Bitmap bm, String dirPath, String oldPath) throws IOException {
        // select the file name
        if (oldPath.contains("=")) {
            oldPath = oldPath.substring(oldPath.indexOf("=") + 1);
        }
        // select the path
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File myCaptureFile = new File(dirFile + "/" + oldPath);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
    }

    public static String getMimeType(File file) {
        String mimeType = "file/*";
        String suffix = getSuffix(file);
        if (suffix == null) {
            return mimeType;
        }
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        String typeFromExt = singleton.getMimeTypeFromExtension(suffix);
        if (typeFromExt == null || typeFromExt.isEmpty()) {
            return mimeType;
        }
        return typeFromExt;
    }


    /**
     * Returns the lower-cased text after the last dot, for example pdf for Report.PDF. It returns
     * null for a missing file, a folder, or a name with no dot or ending in a dot.
     */
    private static String getSuffix(File f) {
        if (f == null || !f.exists() || f.isDirectory()) {
            return null;
        }
        String fileName = f.getName();
        if (fileName.equals("") || fileName.endsWith(".")) {
            return null;
        }
        int index = fileName.lastIndexOf(".");
        if (index != -1) {
            return fileName.substring(index + 1).toLowerCase(Locale.US);
        } else {
            return null;
        }
    }

    public boolean isAvail() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Deletes everything under dir, depth first so each subfolder is emptied before its own delete
     * is tried. It returns how many files and folders were removed, and dir itself is kept.
     */
    public static int clearCacheFolder(File dir) {
        int deletedFiles = 0;

        if (dir != null && dir.isDirectory()) {
            try {
                // listFiles returns null when the folder can't be listed; the loop then throws
                // NullPointerException, which the catch prints, and the count so far is returned.
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child);
                    }
                    if (child.delete()) {
                        deletedFiles++;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

    /**
     * Creates the base folder with any missing parents; the getFile variants call it first so
     * their paths have a parent.
     */
    public static void initFiles() {
        File file = new File(FILE_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public String getBaseFilePath() {
        return FILE_PATH;
    }

    /**
     * Creates an empty file under the base folder if none exists; a failed create is only printed,
     * so the returned File may not exist.
     */
    public File getFile(String fileName) {
        initFiles();
        File file = new File(FILE_PATH + "/" + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Only the base folder is created here, so the des subfolder must already exist for
     * createNewFile to succeed.
     */
    public File getFile(String des, String fileName) {
        initFiles();
        File file = new File(FILE_PATH + "/" + des + "/" + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public File getImgFile(String fileName) {
        initFiles();
        File file = new File(FILE_PATH + "/" + fileName);
        return file;
    }

    public boolean isFileExist(String des, String fileName) {
        File file = new File(FILE_PATH + "/" + des + "/" + fileName);
        return file.exists();
    }

    public static String getBasUrl(String url) {
        String head = "";
        int index = url.indexOf("://");
        if (index != -1) {
            head = url.substring(0, index + 3);
            url = url.substring(index + 3);
        }
        index = url.indexOf("/");
        if (index != -1) {
            url = url.substring(0, index + 1);
        }
        return head + url;
    }

    public static String getFileUrl(String url) {
        int index = url.indexOf("://");
        if (index != -1) {
            url = url.substring(index + 3);
        }
        index = url.indexOf("/");
        if (index != -1) {
            url = url.substring(index + 1);
        }
        return url;
    }


    /**
     * Lines are joined with no separator, so a file holding a and b on two lines reads as ab. If
     * reading fails partway, the text read so far is returned.
     */
    public String readFile2Str(String path) {
        File loadFile = new File(path);
        StringBuilder file = null;
        BufferedReader br = null;
        try {
            // A missing or empty file leaves the builder null, which is returned as "".
            if (loadFile.length() != 0) {
                FileInputStream fis = new FileInputStream(loadFile);
                InputStreamReader isr = new InputStreamReader(fis);
                br = new BufferedReader(isr);
                String tempSave;
                file = new StringBuilder();
                while ((tempSave = br.readLine()) != null) {
                    file.append(tempSave);
                }
                br.close();
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(br);
        }
        return file == null ? "" : file.toString();
    }

    /**
     * Streams the asset to dest in 1 KB chunks, replacing any existing file. If an error stops the
     * copy, it is only printed, and the finally still closes both streams.
     */
    public static void CopyAssetsToSdCard(final Context context, final String source, final String dest) {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = context.getAssets().open(source);
            fos = new FileOutputStream(new File(
                    dest));

            byte[] buffer = new byte[1024];
            int count;
            while ((count = is.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            fos.flush();
            is.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
            closeQuietly(fos);
        }

    }

    /**
     * 获取指定文件的大小
     */
    public static long getFileSizes(String filePath) {
        // Reports the byte count given by available() on a fresh stream, and 0 when the file is
        // missing or opening fails.
        long size = 0;
        FileInputStream fis = null;
        File file = new File(filePath);
        try {
            if (file.exists()) {
                fis = new FileInputStream(file);
                size = fis.available();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return size;
    }

    /**
     * Each folder getter calls getAppCache first, which creates the base folder, so a single-level
     * mkdir is enough. The path is returned even if mkdir fails.
     */
    public static String getWebCachePath() {
        String path = getAppCache() + File.separator + "webCache";
        File wc = new File(path);
        if (!wc.exists()) {
            wc.mkdir();
        }
        return path;
    }

    public static String getTempPath() {
        String path = getAppCache() + File.separator + "webtemp";
        File wc = new File(path);
        if (!wc.exists()) {
            wc.mkdir();
        }
        return path;
    }

    public static String getPicturePath() {
        String path = getAppCache() + File.separator + "images";
        File wc = new File(path);
        if (!wc.exists()) {
            wc.mkdir();
        }
        return path;
    }

    public static String getVideoPath() {
        String path = getAppCache() + File.separator + "videos";
        File wc = new File(path);
        if (!wc.exists()) {
                wc.mkdir();
            }
        return path;
    }
    public static String getAudeoPath() {
        String path = getAppCache() + File.separator + "audios";
        File wc = new File(path);
        if (!wc.exists()) {
            wc.mkdir();
        }
        return path;
    }
    /**
     * Uses external storage when it is mounted, which gives the same folder as FILE_PATH, and
     * otherwise ROOT_CACHE under the data directory; the chosen folder is created along with its
     * parents.
     */
    public static String getAppCache() {
        String appcahe;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //有SD卡
            appcahe = Environment.getExternalStorageDirectory() + File.separator + FILE_NAME;
        } else {
            //没有SD卡
            appcahe = Environment.getDataDirectory() + File.separator + ROOT_CACHE;
        }
        File ac = new File(appcahe);
        if (!ac.exists()) {
            ac.mkdirs();
        }
        return appcahe;
    }

    public static String getAppPath() {
        String path = getAppCache() + File.separator + "installpackage";
        File wc = new File(path);
        if (!wc.exists()) {
            wc.mkdir();
        }
        return path;
    }
    /**
     * 文件转换成字节数组
     */
    public static byte[] File2byte(String filePath) {
        // Reads the whole file into memory in 1 KB chunks, and returns null if the file can't be
        // opened or read.
        byte[] buffer = null;
        FileInputStream fis = null;
        try {
            File file = new File(filePath);
            fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }
        return buffer;
    }
    public static void renameFile(String oleName,String newName) {
        File file = new File(oleName);
        file.renameTo(new File(newName));
    }

    /**
     * Null-tolerant close used by the finally blocks; a failing close is printed, never thrown.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides by 1024 at each step, with integer truncation. B and KB come out as whole numbers,
     * and GB gets two hundredths digits. For example, 2048 gives 2KB, while 3,000,000,000 bytes
     * reaches 2861 MB, then 2861*100/1024 = 279, printed as 2.79GB.
     */
    public static String getPrintSize(long size) {
        //如果字节数少于1024，则直接以B为单位，否则先除于1024，后3位因太少无意义
        if (size < 1024) {
            return String.valueOf(size) + "B";
        } else {
            size = size / 1024;
        }
        //如果原字节数除于1024之后，少于1024，则可以直接以KB作为单位
        //因为还没有到达要使用另一个单位的时候
        //接下去以此类推
        if (size < 1024) {
            return String.valueOf(size) + "KB";
        } else {
            size = size / 1024;
        }
        if (size < 1024) {
            //因为如果以MB为单位的话，要保留最后1位小数，
            //因此，把此数乘以100之后再取余
            size = size * 100;
            return String.valueOf((size / 100)) + "."
                    + String.valueOf((size % 100)) + "MB";
        } else {
            //否则如果要以GB为单位的，先除于1024再作同样的处理
            size = size * 100 / 1024;
            // The ternary pads hundredths below 10 with a zero, so 105 prints as 1.05GB rather
            // than 1.5GB.
            return String.valueOf((size / 100)) + "."
                    + (size % 100 < 10 ? "0" : "") + String.valueOf((size % 100)) + "GB";
        }
    }
}
