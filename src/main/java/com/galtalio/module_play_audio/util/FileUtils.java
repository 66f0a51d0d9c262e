package com.galtalio.module_play_audio.util;

import java.io.File;
import java.util.ArrayList;

public class FileUtils {
    /** The names of the files in dirPath named exactly name; empty, never null, when none. */
    public static ArrayList<String> getFileNames(String dirPath, String name) {
        ArrayList<String> names = new ArrayList<>();
        // list() returns null when dirPath is not a readable directory, and then the list comes
        // back empty.
        String[] files = new File(dirPath).list();
        if (files != null) {
            for (String file : files) {
                if (file.equals(name)) {
                    names.add(file);
                }
            }
        }
        return names;
    }
}
