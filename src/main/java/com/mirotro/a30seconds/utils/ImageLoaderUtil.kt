/*
 * Wraps Glide requests for an ImageView. Each loader builds RequestOptions (placeholder, priority,
 * cache strategy, crop or transform) and starts a request that fills the view when the image is
 * ready. Every loader forces context and view with !!, so both must be non-null. getImageResource
 * instead collects drawable resource ids by name.
 */
package com.mirotro.a30seconds.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.utils.glide.GlideBlurTransformation
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.jvm.JvmStatic

object ImageLoaderUtil {

    /**
     * Full-size load with high priority and caching at every level (ALL); placeHolder defaults to
     * 0.
     */
    @JvmStatic
    fun load(context: Context?, model: Any?, imageView: ImageView?, placeHolder: Int = 0) {

        val requestOptions = RequestOptions()
            .priority(Priority.HIGH) //优先级
            .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存策略
            .dontAnimate() //无动画
            .placeholder(placeHolder)
        Glide.with(context!!)
            .load(model)
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView!!)
    }

    /**
     * circleCrop() shapes the result as a circle; the placeholder defaults to the avatar drawable.
     */
    @JvmStatic
    fun loadCircle(context: Context?, model: Any?, ivAvatar: ImageView?, placeHolder: Int = R.drawable.ic_placeholder_avatar) {

        val requestOptions = RequestOptions()
            .placeholder(placeHolder)
            .circleCrop() //显示圆形头像

        Glide.with(context!!)
            .load(model)
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(ivAvatar!!)

    }

    /**
     * CenterCrop runs before RoundedCorners so the corners are cut on the cropped bitmap; radius
     * is in pixels, default 1.
     */
    fun loadRound(context: Context?, model: Any?, imageView: ImageView?,radius: Int = 1, placeHolder: Int = R.drawable.ic_placeholder_square) {


        val requestOptions = RequestOptions()
            .placeholder(placeHolder)
            .priority(Priority.HIGH) //优先级
            .dontAnimate()      //无动画
            .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存策略
            .transform(CenterCrop(), RoundedCorners(radius))

        Glide.with(context!!)
            .load(model)
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView!!)

    }

    /**
     * Same shape through the wasabeef transformation with margin 0 on all corners; no priority,
     * cache strategy or transition is set.
     */
    fun loadRound2(context: Context?, model: Any?, imageView: ImageView?, radius: Int = 1, placeHolder: Int = R.drawable.ic_placeholder_square) {

        Glide.with(context!!)
            .load(model)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)))
            .placeholder(placeHolder)
            .into(imageView!!)

    }

    /**
     * override fixes the decoded size to width by height pixels, and RESOURCE stores only that
     * resized result on disk.
     */
    fun loadSize(context: Context?, model: Any?, imageView: ImageView?,width: Int, height: Int) {

        val requestOptions = RequestOptions()
            .priority(Priority.HIGH) //优先级
            .override(width,height) //图片的大小
            //RESOURCE: 只缓存转换后的图片
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE) //缓存策略

        Glide.with(context!!)
            .load(model)
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView!!)
    }

    /**
     * Blurs after center-cropping, so the blur works on the cropped image; the blur itself is done
     * by GlideBlurTransformation.
     */
    fun loadBlur(context: Context?, model: Any?, imageView: ImageView?,radius: Int, placeHolder: Int = 0) {

        val requestOptions = RequestOptions()
            .placeholder(placeHolder)
            .priority(Priority.HIGH) //优先级
            .dontAnimate()  //无动画
            .diskCacheStrategy(DiskCacheStrategy.ALL)  //缓存策略
            .transform(CenterCrop(), GlideBlurTransformation(context,radius))

        Glide.with(context!!)
            .load(model)
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView!!)

    }

    /**
     * Sampling 4 shrinks the bitmap to a quarter per side before blurring, so radius acts on the
     * reduced image.
     */
    fun loadBlur2(context: Context?, model: Any?, imageView: ImageView?,radius: Int, placeHolder: Int = 0) {

        Glide.with(context!!)
            .load(model)
            // 指定模糊半径radius和采样缩放比例sampling
            .apply(bitmapTransform(BlurTransformation(radius,4)))
            .placeholder(placeHolder)
            .into(imageView!!)

    }

    /**
     * No options are applied, so Glide's defaults decide decoding and caching.
     */
    fun loadGif(context: Context?, model: Any?, imageView: ImageView?) {

        Glide.with(context!!)
            .load(model)
            .into(imageView!!)

    }

    fun getImageResource(context: Context, prefixName: String): List<Int> {
        val list : MutableList<Int> = ArrayList()
        val resources = context.resources
        val packageName = context.packageName
        val fields = R.drawable::class.java.declaredFields
        for (field in fields) {
            field.isAccessible = true
            val name = field.name
            // Substring match rather than a prefix test: prefixName "bg" matches both "bg_home"
            // and "ic_bg"; results follow declaredFields order.
            if (name.contains(prefixName)) {
                // getIdentifier maps the field name back to its drawable id, returning 0 when no
                // such resource exists.
                val resId = resources.getIdentifier(name, "drawable", packageName)
                list.add(resId)
            }
        }
        return list
    }
}
