/*
 * Blurs images as a Glide transformation by first centre-cropping to the requested size, then
 * halving that size and blurring it with RenderScript's intrinsic blur. Its identity depends only
 * on the blur radius: the disk cache key, equals and hashCode all combine the constant ID with
 * radius, and the context is left out.
 */
package com.mirotro.a30seconds.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class GlideBlurTransformation extends CenterCrop {

    /**
     * Fixed prefix for the cache key and hash, so every instance of this class hashes alike except
     * for its radius.
     */
    private static final String ID = "com.mirotro.a30seconds.utils.glide.GlideBlurTransformation";

    private Context context;
    private int radius;

    public GlideBlurTransformation(Context context, int radius) {
        this.context = context;
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap transform = super.transform(pool, toTransform, outWidth, outHeight);
        // The blurred result is half the target size in each dimension, so a 400x300 target yields
        // a 200x150 bitmap.
        return blurBitmap(context,transform,radius, (int) (outWidth * 0.5), (int) (outHeight * 0.5));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // The context is not compared, so two instances with the same radius count as the same
        // transformation.
        return o instanceof GlideBlurTransformation && ((GlideBlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 31;
    }

    /**
     * 模糊算法
     *
     * @param context 上下文对象
     * @param image   需要模糊的图片
     * @param radius  模糊的程度(0-25)
     * @param width   模糊后的宽度
     * @param height  模糊后的高度
     * @return 模糊处理后的图片
     */
    public Bitmap blurBitmap(Context context, Bitmap image, float radius, int width, int height) {
        // Filtering is off (false) because the blur that follows hides the rough pixels.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(scaledBitmap);
        // Each call creates its own RenderScript context and destroys it at the end, after its
        // allocations and script.
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation inputAllocation = Allocation.createFromBitmap(rs, scaledBitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(rs, outputBitmap);
        // Below this API level the radius argument goes unused and the script's default radius
        // applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            intrinsicBlur.setRadius(radius);
        }
        intrinsicBlur.setInput(inputAllocation);
        intrinsicBlur.forEach(outputAllocation);
        // The blur writes into the output allocation, and this copies those pixels back into
        // outputBitmap.
        outputAllocation.copyTo(outputBitmap);
        inputAllocation.destroy();
        outputAllocation.destroy();
        intrinsicBlur.destroy();
        rs.destroy();
        return outputBitmap;
    }
}
