/*
 * Shows tag strings, colouring each one's text up to its first full-width colon. Positions wrap
 * around the list, so the tags repeat when the item count is larger than the list.
 */
package com.mirotro.a30seconds.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mirotro.a30seconds.databinding.ItemTagBinding

class CallTagAdapter(var list: ArrayList<String>) : RecyclerView.Adapter<CallTagAdapter.ViewHolder>() {

    /**
     * The item count is read from the list at construction and is public so callers can change it;
     * later changes to list do not update it. With 3 tags and size 10, position 7 binds tag 1.
     */
    var size = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = list[position % list.size]
        val spannable = SpannableString(item)
        // With no colon, indexOf returns -1, so the span ends at 0 and nothing is coloured.
        val firstColonIndex = item.indexOf("：")
        // Colour the text up to and including the first full-width colon
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FEFEFE")),
            0,
            firstColonIndex + 1,
            0
        )
        holder.binding.tvTitle.text = spannable
    }

    override fun getItemCount(): Int {
        return size
    }

    inner class ViewHolder(val binding: ItemTagBinding) : RecyclerView.ViewHolder(binding.root)

}
