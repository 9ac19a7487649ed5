// Stand-in for Banner (com.youth.banner), which no registry serves: only the members this app calls.
// Makes the view of one banner page and shows an image (a URL or other path object) in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
