/*
 * Listens for the result of one image load into a SimpleDraweeView and asks the adapter to load
 * again when it fails. Each retry builds a fresh load through the adapter with the same arguments
 * and a count one higher, so the count travels along the chain of listeners. After a good load it
 * can resize the view from the image's aspect ratio.
 */
package com.milarex.app.base;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.facebook.imagepipeline.image.ImageInfo;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

class RetryImageListener extends BaseControllerListener<ImageInfo> {
    final BaseAdapter adapter;
    /**
     * Loads retry while this is 4 or less, so if the first load passes 0, a failing image gets at
     * most five more attempts (counts 1 to 5).
     */
    final int retryCount;
    final SimpleDraweeView imageView;
    final String imageUrl;
    final boolean adjustLayout;
    final int fixedWidth;
    final int fixedHeight;
    RetryImageListener(BaseAdapter adapter, int retryCount, SimpleDraweeView imageView, String imageUrl, boolean adjustLayout, int fixedWidth, int fixedHeight) {
        this.adapter = adapter;
        this.retryCount = retryCount;
        this.imageView = imageView;
        this.imageUrl = imageUrl;
        this.adjustLayout = adjustLayout;
        this.fixedWidth = fixedWidth;
        this.fixedHeight = fixedHeight;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
        try {
            if(imageInfo == null) {
                //加载失败  　尝试继续加载
                if (retryCount <= 4) {
                    adapter.loadImageInternal(imageView, imageUrl, adjustLayout, fixedWidth, fixedHeight, retryCount + 1);
                }
            } else {
                int imageWidth = imageInfo.getWidth();
                int imageHeight = imageInfo.getHeight();
                // A width or height of 1 or less counts as a failed load and goes down the retry
                // path below.
                if (imageWidth > 1 && imageHeight > 1) {
                    if (adjustLayout) {
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        //宽高都未指定时使用原始的大小
                        if (fixedWidth > 0 || fixedHeight > 0) {
                            int newWidth = 0;
                            int newHeight = 0;
                            if (fixedWidth > 0 && fixedHeight > 0) { //使用指定的大小
                                newWidth = fixedWidth;
                                newHeight = fixedHeight;
                            } else if (fixedWidth > 0) { //以宽度为准
                                newWidth = fixedWidth;
                                // Height follows the image's aspect ratio with integer division:
                                // fixedWidth 300 on a 600x400 image gives 300*400/600 = 200.
                                newHeight = newWidth * imageHeight / imageWidth;
                            } else { //以高度为准
                                newHeight = fixedHeight;
                                // Same rule on the other axis: fixedHeight 200 on a 600x400 image
                                // gives 200*600/400 = 300.
                                newWidth = newHeight * imageWidth / imageHeight;
                            }
                            if (layoutParams == null) {
                                // A view with no layout params gets new ViewPager.LayoutParams
                                // holding the computed size.
                                layoutParams = new ViewPager.LayoutParams();
                                layoutParams.width = newWidth;
                                layoutParams.height = newHeight;
                                imageView.setLayoutParams(layoutParams);
                            } else {
                                layoutParams.width = newWidth;
                                layoutParams.height = newHeight;
                                imageView.setLayoutParams(layoutParams);
                            }
                        }
                    }
                } else {
                    //加载失败　　尝试继续加载
                    if (retryCount <= 4) {
                        adapter.loadImageInternal(imageView, imageUrl, adjustLayout, fixedWidth, fixedHeight, retryCount + 1);
                    }
                }
            }
        } catch (Exception e1) {
            // Any exception is printed and swallowed, so it does not reach the image pipeline and
            // no retry follows it.
            e1.printStackTrace();
        }
    }

    @Override
    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        // A failed request uses the same retry limit and arguments as the empty-image case above.
        if (retryCount <= 4) {
            adapter.loadImageInternal(imageView, imageUrl, adjustLayout, fixedWidth, fixedHeight, retryCount + 1);
        }
    }
}
