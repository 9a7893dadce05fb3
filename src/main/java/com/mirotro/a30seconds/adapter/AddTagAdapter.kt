/*
 * Binds each LabelBean to a draggable row where an EditText edits the bean's value in place, with
 * a counter out of 9 beside it. Rows are recycled, so convert removes the watcher stored on the
 * EditText's tag, loads the new text, then attaches a fresh watcher bound to the current item.
 */
package com.mirotro.a30seconds.adapter

import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.LabelBean

class AddTagAdapter(data: MutableList<LabelBean>) :
        BaseQuickAdapter<LabelBean, BaseViewHolder>(
                R.layout.item_tag_add,
                data
        ),
        DraggableModule {
    override fun convert(holder: BaseViewHolder, item: LabelBean) {
        val editText = holder.getView<EditText>(R.id.et_value)
        val tvNum = holder.getView<TextView>(R.id.tv_num)
        holder.setText(R.id.tv_key, "${item.title}：")
        (editText.getTag(R.id.et_value) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        // This runs before the new watcher is added, so loading the value does not write back into
        // item.value.
        editText.setText(item.value)
        tvNum.text = "${item.value?.length ?: 0}/9"
        val watcher = editText.addTextChangedListener {
            tvNum.text = "${it?.length ?: 0}/9"
            // The text is trimmed before it is saved, so the counter can exceed the saved length:
            // "ab " shows 3/9 but stores "ab".
            item.value = editText.text.toString().trim()
        }
        // The watcher is kept on the tag so the next convert of this recycled view can detach it;
        // otherwise an old watcher would keep writing into a previous item.
        editText.setTag(R.id.et_value, watcher)
    }
}
