/*
 * Implements PictureSelector's ImageEngine with Glide and hands out one shared instance from
 * createGlideEngine. Folder and grid thumbnails load at fixed small sizes and are center-cropped.
 * The preview loads a full bitmap through a BitmapImageViewTarget. Its setResource picks either
 * the plain ImageView or the SubsamplingScaleImageView and tells the optional callback when
 * loading starts and ends.
 */
package com.mirotro.a30seconds.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loading, done by Glide.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) instance = new GlideEngine();
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // The image loads at Glide's default sizing for the view, with no crop or override.
        Glide.with(context).load(url).into(imageView);
    }

    /** Preview: a long image goes to the subsampling view, any other to the plain one. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // super keeps the target's placeholder handling, and the callback, when given,
                // shows the loading state.
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // A failure hides the loading state, just as a success does.
                if (callback != null) callback.onHideLoading();
            }

            @Override
            protected void setResource(Bitmap resource) {
                // This replaces the target's default, which would put the bitmap into imageView.
                // Here the bitmap goes to exactly one of the two views, and the other is hidden.
                if (callback != null) callback.onHideLoading();
                if (resource == null) return;
                // MediaUtils.isLongImg decides from the width and height alone.
                boolean isLong = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                if (isLong) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // The request asks for 180 by 180 pixels and sizeMultiplier 0.5 halves that, so folder
        // covers decode at about 90 by 90.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().sizeMultiplier(0.5f).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells decode at 200 by 200 pixels and are cropped to fill.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
