package com.zaltabex.moduledev;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part for ARouter: on a device ARouter lists the route tables among the APK's dex
 * classes; here there is no dex, so the classes of the package are listed from the classpath.
 * Registered in robolectric.properties, which the tests and the start command share.
 */
@Implements(ClassUtils.class)
public class ShadowRouteClasses {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException, URISyntaxException {
        Set<String> classNames = new HashSet<>();
        // Every classpath entry that holds the package contributes. Dots in the package name
        // become path slashes.
        Enumeration<URL> folders = ShadowRouteClasses.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (folders.hasMoreElements()) {
            URL folder = folders.nextElement();
            // Only directories on disk are listed. A package inside a jar yields no names.
            String[] files = "file".equals(folder.getProtocol()) ? new File(folder.toURI()).list() : null;
            // A null list, meaning the URL is not a directory, counts as empty.
            for (String file : files == null ? new String[0] : files) {
                if (file.endsWith(".class")) {
                    // Subpackages are not entered. Nested classes such as Foo$1 are listed under
                    // their own names.
                    classNames.add(packageName + "." + file.substring(0, file.length() - ".class".length()));
                }
            }
        }
        return classNames;
    }
}
