/*
 * Supplies a common base for list adapters: convert hands each item to bindItem, shielding the
 * list from exceptions thrown while binding. loadImage builds a Fresco controller for a drawee
 * view and attaches a RetryImageListener, which receives the view, URL, sizes and a retry count.
 * Images are resized at decode time only when an approximate size is wanted.
 */
package com.milarex.app.base;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarex.app.util.CommonUtils;
import com.milarex.app.view.recycler.RecyclerViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.List;

/**
 * 基础适配器
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, RecyclerViewHolder> implements Serializable {
  protected int baseWidth;

	/**
	 * Returns the application context rather than an activity, so it is usable even before the
	 * adapter is attached to a list.
	 */
	protected Context getContext() {
		return BaseApplication.getAppContext();
	}

	public BaseAdapter(int layoutResId, @Nullable List<T> data) {
		super(layoutResId, data);
    // Computed once per adapter from CommonUtils.getIconSize.
    baseWidth = CommonUtils.getIconSize(getContext());
	}

	protected abstract void bindItem(RecyclerViewHolder holder, T item);

	@Override
	protected void convert(RecyclerViewHolder helper, T item) {
		// A failure while binding one row is printed and leaves that row as far as binding got,
		// instead of crashing the list.
		try {
			bindItem(helper, item);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void loadImage(SimpleDraweeView headImage, String url, boolean exactlySize, int width, int height) {
		// Starts with a retry count of 4.
		loadImageInternal(headImage, url, exactlySize, width, height, 4);
	}

	final void loadImageInternal(SimpleDraweeView draweeView, String url, boolean exactlySize, int width, int height, int retryCount) {
		RetryImageListener controllerListener = new RetryImageListener
				(this, retryCount, draweeView, url, exactlySize, width, height);
		ImageRequest request;
		// ResizeOptions apply only when exactlySize is false and both sizes are positive;
		// otherwise the URI is loaded at full size, with animated images not auto-playing. Passing
		// the old controller lets Fresco reuse it instead of building a new one.
		if (!exactlySize && width > 0 && height > 0) {
			ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
			builder.setResizeOptions(new ResizeOptions(width, height));
			request = builder.build();
			PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
			controllerBuilder.setImageRequest(request);
			controllerBuilder.setOldController(draweeView.getController());
			controllerBuilder.setControllerListener(controllerListener);
			draweeView.setController(controllerBuilder.build());
		} else {
			PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(url));
			controllerBuilder.setAutoPlayAnimations(false);
			controllerBuilder.setOldController(draweeView.getController());
			controllerBuilder.setControllerListener(controllerListener);
			draweeView.setController(controllerBuilder.build());
		}
	}
}
