/*
 * Lays out avatar images as a scattered ring inside a ConstraintLayout. scaleList picks one size
 * per avatar from countArray. setScale builds a circular ImageFilterView for each header map's
 * "img_url". It places each view with a circle constraint around the layout itself, at an evenly
 * spread but jittered angle and a random radius.
 */
package com.mirotro.a30seconds.utils

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.mirotro.a30seconds.R
import kotlin.random.Random

object MatchUtils {

    private val countArray: Array<Int> = arrayOf(42, 54, 30, 28, 34, 38, 48)

    // Shared seeded generator for avatar sizes
    private val random = Random(countArray.size - 1)

    /**
     * Returns an empty list for zero or negative counts; each entry is a size in dp, converted to
     * pixels by the caller.
     */
    fun scaleList(itemCount: Int): ArrayList<Int> {
        val scaleList = ArrayList<Int>()
        if (itemCount > 0){
            for (i in 0 until itemCount){
                scaleList.add(countArray[random.nextInt(countArray.size)])
            }
        }
        return scaleList
    }

    fun setScale(context: Context, c: ConstraintLayout,headers:List<Map<String,String>>) {
        // Clears earlier avatars so repeated calls replace them rather than stacking them.
        c.removeAllViews()

        val scaleList = scaleList(headers.size)

        val maxRadius = DisplayUtil.dp2px(context, 130)
        val minRadius = DisplayUtil.dp2px(context, 60)
        for (i in headers.indices) {
            val imageView = ImageFilterView(context)
            imageView.id = ViewCompat.generateViewId()
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.background = ContextCompat.getDrawable(context,R.drawable.bg_circle_avatar)
            imageView.setPadding(DisplayUtil.dp2px(context,1), DisplayUtil.dp2px(context,1), DisplayUtil.dp2px(context,1), DisplayUtil.dp2px(context,1))

            ImageLoaderUtil.loadCircle(context, headers[i]["img_url"], imageView)
            imageView.setRoundPercent(1f)
            c.addView(imageView, i)
            c.clipChildren = false
            val params = imageView.layoutParams as ConstraintLayout.LayoutParams
            params.circleConstraint = c.id
            // Integer division spreads the base angles, so with 3 headers they are 0, 120 and 240
            // degrees, each shifted by -15 to 15.
            params.circleAngle = (i * 360 / headers.size).toFloat() + (-15..15).random()
            params.circleRadius = (minRadius..maxRadius).random()
            params.width = DisplayUtil.dp2px(context,scaleList[i])
            params.height = DisplayUtil.dp2px(context,scaleList[i])
            imageView.layoutParams = params
        }
    }
}
