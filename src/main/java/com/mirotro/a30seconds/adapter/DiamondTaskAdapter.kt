/*
 * Lists diamond reward tasks, each row showing a title and "+reward". Rows that carry a tag also
 * show the tag text and a progress bar fed from the shared taskProgress object. taskProgress is
 * set from outside and read on every bind, so a change shows only after rows are rebound.
 */
package com.mirotro.a30seconds.adapter

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.TaskBean
import com.mirotro.a30seconds.bean.TaskProgressBean

class DiamondTaskAdapter(data: MutableList<TaskBean>) :
    BaseQuickAdapter<TaskBean, BaseViewHolder>(R.layout.item_diamond_task, data),
    DraggableModule {
    var taskProgress: TaskProgressBean? = null
    override fun convert(holder: BaseViewHolder, item: TaskBean) {

        val tvDetail = holder.getView<TextView>(R.id.tv_detail)
        val pbTask = holder.getView<ProgressBar>(R.id.pb_task)
        holder.setText(R.id.tv_title, item.title)

        holder.setText(R.id.tv_num, "+${item.reward}")
        // Only a non-empty tag turns on the detail text and progress bar. When taskProgress or its
        // withdrawProgress is null, the bar keeps whatever progress it already had.
        if (item.tag != "") {
            tvDetail.text = item.tag
            tvDetail.visibility = View.VISIBLE
            pbTask.visibility = View.VISIBLE
            //设置进度
                taskProgress?.withdrawProgress?.let {
                    pbTask.progress = it
                }

            holder.setGone(R.id.tv_num, true)

            //已提现时隐藏奖励
                holder.setGone(R.id.tv_num, taskProgress?.isWithdrawal==1)

        } else {
            tvDetail.visibility = View.GONE
            pbTask.visibility = View.GONE
            // Plain rows always show the reward, undoing any hiding left on a recycled tagged row.
            holder.setGone(R.id.tv_num, false)
        }

    }
}
