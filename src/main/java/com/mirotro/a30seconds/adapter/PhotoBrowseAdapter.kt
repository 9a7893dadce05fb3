/*
 * Shows a list of image URLs as full-page images in a RecyclerView, one per item. Each bind loads
 * the bitmap through Glide into a custom view target. The target then sizes the ImageView from the
 * bitmap's aspect ratio before displaying it. upData replaces the list with a copy and rebinds
 * every row.
 */
package com.mirotro.a30seconds.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.mirotro.a30seconds.R

class PhotoBrowseAdapter(val mContext: Context, var list: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_image, null, false)
        view.layoutParams = RecyclerView.LayoutParams(-1, -1)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view: ImageView = holder.itemView.findViewById(R.id.iv_pic)
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        // SIZE_ORIGINAL stops Glide from downsampling, so the ratio check below sees the image's
        // real pixel dimensions.
        Glide.with(mContext).asBitmap().load(list[position]).override(Target.SIZE_ORIGINAL).into(object :
            CustomViewTarget<ImageView, Bitmap>(view){
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
               // An image whose height is at least 1.4 times its width fills the page, e.g.
               // 1000x1500 gives 1.5. A wider image keeps its ratio at full screen width: on a
               // 1080-pixel screen an 800x600 bitmap gives 1080*600/800 = 810 pixels high.
               if (resource.height.toDouble() / resource.width >= 1.4){
                   layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                   layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                   view.layoutParams = layoutParams
                   view.setImageBitmap(resource)
               }else{
                   val width = ScreenUtils.getScreenWidth()
                   val height =(width * resource.height).toDouble() / resource.width
                   layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                   layoutParams.height = height.toInt()
                   view.layoutParams = layoutParams
                   view.setImageBitmap(resource)
               }
            }

            // On failure and on clearing, the view shows whatever drawable Glide passes in; a null
            // drawable leaves the view empty.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                view.setImageDrawable(errorDrawable)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                view.setImageDrawable(placeholder)
            }

        })

    }

    /**
     * The stored list is a fresh ArrayList copy of data, so later edits to the caller's list do
     * not reach the adapter. The local name shadows the property, which is why the assignment uses
     * this.list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun upData(data: List<String>) {
        list = data
        val list: MutableList<String> = ArrayList()
        list.addAll(data)
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The holder adds nothing of its own; onBindViewHolder looks up iv_pic by id on each bind.
     */
    inner class ViewHolder(var itemView: View) : RecyclerView.ViewHolder(itemView)

}
