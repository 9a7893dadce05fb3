/*
 * Shows the photo grid of a post, loading each image path or URL into an ImageView that is the
 * root of the inflated item binding. Cell sizes come from the screen content width minus a fixed
 * margin. That width is computed when a holder is created and then read in convert. A single photo
 * is drawn larger than each photo in a set of several.
 */
package com.mirotro.a30seconds.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.databinding.ItemDynamicImageBinding
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil

/**
 * 动态的图片布局
 */
class DynamicPhotoAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(0, list) {
    /**
     * Width available for the images. It is set in createBaseViewHolder before any convert reads
     * it, and is 0 until then.
     */
    var imageLayoutWidth = 0
    var marginbottom = 0
    /**
     * The list passed to the constructor; convert reads its size to choose between the
     * single-photo and multi-photo sizes.
     */
    var list = list
    override fun createBaseViewHolder(
        parent: ViewGroup,
        layoutResId: Int
    ): BaseViewHolder {
        val inflater = LayoutInflater.from(context)
        // The base is given layout id 0, which is never used, because the view comes from this
        // binding. It is inflated without a parent, so its layout params are set in convert.
        val binding = ItemDynamicImageBinding.inflate(inflater)
        //计算图片数的Imageview的宽度
        val itemMarginWidth = context.resources.getDimensionPixelSize(R.dimen.dp_110)
        marginbottom = context.resources.getDimensionPixelSize(R.dimen.dp_5)
        imageLayoutWidth = DisplayUtil.getScreenContentWidth(context) - itemMarginWidth
        return BaseViewHolder(binding.root)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: String
    ) {
        if (list.size==1){
            // One photo gets a square three fifths of the width, dividing first. For example, a
            // width of 900 gives 900 / 5 * 3 = 540 px.
            val layoutParams = RecyclerView.LayoutParams(imageLayoutWidth / 5 * 3, imageLayoutWidth / 5 * 3)
            layoutParams.bottomMargin = marginbottom
            holder.itemView.layoutParams = layoutParams
        }else{
            // Several photos each get a square a third of the width (900 gives 300 px), with
            // marginbottom used as both the bottom and end gap.
            val layoutParams = RecyclerView.LayoutParams(imageLayoutWidth / 3, imageLayoutWidth / 3)
            layoutParams.bottomMargin = marginbottom
            layoutParams.marginEnd = marginbottom
            holder.itemView.layoutParams = layoutParams
        }
        // The cast holds only while the binding's root is an ImageView.
        val imageFilterView = holder.itemView as ImageView
        ImageLoaderUtil.load(
            holder.itemView.context,
            item,
            imageFilterView,
            R.drawable.ic_placeholder_square
        )

    }
}
