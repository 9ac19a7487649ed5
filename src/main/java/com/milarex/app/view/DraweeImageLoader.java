/*
 * Supplies the banner library with Fresco SimpleDraweeView image views. Each view's hierarchy
 * shows a placeholder while an image loads and a failure image on error, both centred inside the
 * view. The class is abstract, so subclasses provide the rest of the loader interface.
 */
package com.milarex.app.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.milarex.app.R;
import com.youth.banner.loader.ImageLoaderInterface;

public abstract class DraweeImageLoader implements ImageLoaderInterface {

    @Override
    public View createImageView(Context context) {
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        try{
            GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
            // A view without a hierarchy gets a default one built from the context's resources
            // before the images are set.
            if (hierarchy == null) {
                Resources resources = context.getResources();
                hierarchy = new GenericDraweeHierarchyBuilder(resources).build();
            }
            hierarchy.setFailureImage(R.drawable.image_failure, ScalingUtils.ScaleType.CENTER_INSIDE);
            hierarchy.setPlaceholderImage(R.drawable.image_placeholder, ScalingUtils.ScaleType.CENTER_INSIDE);
            imageView.setHierarchy(hierarchy);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return imageView;
    }
}
