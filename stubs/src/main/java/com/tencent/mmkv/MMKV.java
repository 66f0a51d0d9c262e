// Stand-in for MMKV (the served artifact's Android-only native library does not load on the JVM): a key-value store kept in a properties file under files/mmkv, rewritten on every change.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Each value is stored as text in a Properties map loaded when the store is opened, and each
 * decode parses that text back. A decode gives the default when the key is absent or its text does
 * not parse, so a key written as a boolean reads back as the default through decodeInt.
 * initialize() must run before defaultMMKV(), which throws otherwise.
 */
public class MMKV {
    private static File sRootDir;
    private static MMKV sDefault;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        sRootDir = dir;
        return dir.getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (sRootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        // One store per root folder: a new initialize() on another folder opens that folder's store.
        if (sDefault == null || !sDefault.file.getParentFile().equals(sRootDir)) sDefault = new MMKV(new File(sRootDir, "mmkv.default"));
        return sDefault;
    }

    private synchronized boolean put(String key, String value) {
        values.setProperty(key, value);
        return save();
    }

    private synchronized boolean save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, float value) {
        return put(key, String.valueOf(value));
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, value);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(values.getProperty(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        try {
            return Long.parseLong(values.getProperty(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized float decodeFloat(String key, float defaultValue) {
        String v = values.getProperty(key);
        try {
            return v == null ? defaultValue : Float.parseFloat(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
        save();
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }
}
