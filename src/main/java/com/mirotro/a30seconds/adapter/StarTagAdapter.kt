/*
 * Shows square avatar tiles, each a fifth of the screen content width, using view binding. Each
 * tile shows its position as an index and a circular avatar. Favor and online icons appear only
 * when the matching flag is 1. Entries with a blank id are made invisible but still keep their
 * cell.
 */
package com.mirotro.a30seconds.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirotro.a30seconds.bean.StarTagListBean
import com.mirotro.a30seconds.databinding.ItemStarTagBinding
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil

class StarTagAdapter(var context: Context, var list: ArrayList<StarTagListBean>) :
    RecyclerView.Adapter<StarTagAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemStarTagBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val layoutParams = holder.binding.rlLayout.layoutParams
        // Width copies height so tiles are square; e.g. a content width of 1000 gives 200 on each
        // side.
        layoutParams.height = DisplayUtil.getScreenContentWidth(context) / 5
        layoutParams.width = layoutParams.height
        holder.binding.rlLayout.layoutParams = layoutParams

        // The index shown is the zero-based adapter position.
        holder.binding.tvIndex.text = position.toString()
        // INVISIBLE rather than GONE keeps the cell's space. The rest of the bind still runs for
        // blank entries, so their icons and avatar are still set while hidden.
        if (list[position].id.isBlank()) {
            holder.binding.root.visibility = View.INVISIBLE
        } else {
            holder.binding.root.visibility = View.VISIBLE
        }

        val bean = list[position]
        if (bean.favor == 1) {
            holder.binding.ivFavor.visibility = View.VISIBLE
        } else {
            holder.binding.ivFavor.visibility = View.GONE
        }

        if (bean.onlyOnline == 1) {
            holder.binding.ivOnline.visibility = View.VISIBLE
        } else {
            holder.binding.ivOnline.visibility = View.GONE
        }

        ImageLoaderUtil.loadCircle(context, bean.headimg, holder.binding.ivAvatar)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The holder keeps the binding so onBindViewHolder can reach the views without calling
     * findViewById.
     */
    inner class ViewHolder internal constructor(var binding: ItemStarTagBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )
}
