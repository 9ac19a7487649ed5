/*
 * Loads the system partition's build.prop into a Properties table for key checks and lookups;
 * every getInstance call reads the file again, and nothing is cached.
 */
package com.milarex.app.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

final class BuildProp {

    private final Properties properties;

    /**
     * An unreadable file throws IOException out of the constructor, so no half-loaded instance is
     * ever returned.
     */
    private BuildProp() throws IOException {
        properties = new Properties();
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            properties.load(in);
        }
    }

    public boolean hasKey(final Object key) {
        return properties.containsKey(key);
    }

    public String getProperty(String property) {
        return properties.getProperty(property);
    }

    public static BuildProp getInstance() throws IOException {
        return new BuildProp();
    }
}
