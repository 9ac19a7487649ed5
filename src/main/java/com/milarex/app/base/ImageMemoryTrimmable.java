package com.milarex.app.base;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Frees the image memory caches when the system asks the app to trim memory.
 */
enum ImageMemoryTrimmable implements MemoryTrimmable {
    INSTANCE;

    @Override
    public void trim(MemoryTrimType trimType) {
        Fresco.getImagePipeline().clearMemoryCaches();
    }
}
