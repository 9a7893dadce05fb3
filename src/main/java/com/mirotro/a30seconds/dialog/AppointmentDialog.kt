/*
 * Builds and shows an appointment booking popup in which the user picks a time slot and pays in
 * diamonds or gold. The init block inflates the layout and has DialogUtils show the dialog as soon
 * as the object is constructed, so setData fills an already visible dialog. Slot taps in
 * TimeTagAdapter update the shared selectedPosition and lastClickItem. The confirm handler reads
 * that state and passes the index to the ChildClickListener. Recharge also goes to the listener,
 * and cancel closes the dialog.
 */
package com.mirotro.a30seconds.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.itemdecoration.SpaceItemDecoration
import com.mirotro.a30seconds.bean.AppointChoiceTime
import com.mirotro.a30seconds.bean.ChoiceTime
import com.mirotro.a30seconds.databinding.DialogAppointmentBinding
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil

class AppointmentDialog(var context: Context, var layoutInflater: LayoutInflater) {
    var listener: ChildClickListener? = null
    var dialogAppointment: DialogAppointmentBinding
    val dialog: AlertDialog?
    var timeTagAdapter: TimeTagAdapter? = null
    /**
     * A value of -1 means no slot has been picked yet, and confirm will not call onConfirm while
     * it stays -1. A tap on an open slot sets it to that slot's adapter index.
     */
    var selectedPosition = -1
    /**
     * Holds the row view highlighted last, so its tv_time background can be reset to the plain
     * drawable when another slot is tapped.
     */
    var lastClickItem: View? = null
    fun setData(data: AppointChoiceTime) {
        setTimeAdapter(data.list)
        // A price of exactly 0 shows the free label, and any other price hides it.
        if (data.price == 0) {
            dialogAppointment.tvFree.visibility = View.VISIBLE
        } else {
            dialogAppointment.tvFree.visibility = View.GONE
        }
        // The label is the price followed by the currency string. For example, price 30 for a
        // woman gives "30" followed by the app_appoint_diamond text, and anyone else gets the gold
        // text.
        dialogAppointment.confirm.text = data.price.toString() + ( if (LoginHelper.isWoman()) context.getString(R.string.app_appoint_diamond) else context.getString(R.string.app_appoint_gold))
        // Picks the diamond or goldCoin field to match the currency used in the button label
        // above.
        dialogAppointment.residueGold.text =
            if (LoginHelper.isWoman()) context.getString(R.string.app_appoint_diamond_balance, LoginHelper.getLoginInfo()?.diamond) else context.getString(R.string.app_appoint_gold_balance, LoginHelper.getLoginInfo()?.goldCoin)

        dialogAppointment.tvRecharge.text =
            if (LoginHelper.isWoman()) context.getString(R.string.app_appoint_balance_get) else context.getString(R.string.app_appoint_recharge)

        // Confirm only reports the index and records the click event. The dialog stays open unless
        // dismiss() is called.
        dialogAppointment.confirm.setOnClickListener {
            if (selectedPosition == -1) {
                ToastUtil.showShort(context.getString(R.string.app_appoint_no_time))
                return@setOnClickListener
            }
            listener?.onConfirm(selectedPosition)
            CustomBuriedPoint.event("App_Male_Invite_Click")
        }
        dialogAppointment.tvRecharge.setOnClickListener {
            listener?.onRecharge()
        }
        dialogAppointment.cancel.setOnClickListener {
            dismiss()
        }

        ImageLoaderUtil.loadCircle(dialogAppointment.headImg.context, data.headimg, dialogAppointment.headImg, R.drawable.ic_placeholder_avatar)
    }

    /**
     * Lays the slots out three per row with 10dp spacing. Taps on full slots (isFull == 1) return
     * early, so selectedPosition only ever points at an open slot.
     */
    private fun setTimeAdapter(data: MutableList<ChoiceTime>) {
        dialogAppointment.rec.layoutManager = GridLayoutManager(context, 3)
        dialogAppointment.rec.addItemDecoration(SpaceItemDecoration(DisplayUtil.dp2px(context, 10), 0, 3))
        timeTagAdapter = TimeTagAdapter(data)
        dialogAppointment.rec.adapter = timeTagAdapter
        timeTagAdapter?.setOnItemClickListener { adapter, view, position ->
            if (data[position].isFull == 1) return@setOnItemClickListener
            // Keeps a single highlight: the previous row's tv_time gets the plain background back
            // before the tapped row gets the gradient.
            lastClickItem?.apply {
                val lastText = findViewById<TextView>(R.id.tv_time)
                lastText?.setBackgroundResource(R.drawable.round15_14ffffff)
            }
            val currentText = view.findViewById<TextView>(R.id.tv_time)
            currentText.background = ContextCompat.getDrawable(context, R.drawable.round_gradient_btn)
            lastClickItem = view
            selectedPosition = position
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun setChildClickListener(clickListener: ChildClickListener) {
        listener = clickListener
    }

    interface ChildClickListener {
        fun onConfirm(selectedTime : Int)

        fun onRecharge()
    }

    /**
     * Runs after the property initializers, so the binding exists before DialogUtils shows its
     * root view.
     */
    init {
        dialogAppointment = DialogAppointmentBinding.inflate(LayoutInflater.from(context))
        dialog = DialogUtils.showNormalDialog(dialogAppointment.root, true)
    }


    /**
     * On the first bind of each view, the adapter stores the original tv_time text colours and
     * tv_tag visibility as tags on the text view. When that view is later reused for an open slot,
     * those defaults are restored and the full-slot styling is undone.
     */
    class TimeTagAdapter(data: MutableList<ChoiceTime>) : BaseQuickAdapter<ChoiceTime, BaseViewHolder>(R.layout.item_yuyue_time_layout, data) {
        override fun convert(baseViewHolder: BaseViewHolder, item: ChoiceTime) {
            val textView = baseViewHolder.getView<TextView>(R.id.tv_time)
            textView.text = item.timing
            if (textView.getTag(R.id.tv_time) == null) {
                textView.setTag(R.id.tv_time, textView.textColors)
                textView.setTag(R.id.tv_tag, baseViewHolder.getView<View>(R.id.tv_tag).visibility)
            }
            // A full slot gets the fixed colour and a visible tv_tag. Any other value restores the
            // stored defaults.
            if (item.isFull==1){
                textView.setTextColor(Color.parseColor("#4DF5F3FF"))
                baseViewHolder.setVisible(R.id.tv_tag,true)
            } else {
                textView.setTextColor(textView.getTag(R.id.tv_time) as ColorStateList)
                baseViewHolder.getView<View>(R.id.tv_tag).visibility = textView.getTag(R.id.tv_tag) as Int
            }
        }
    }
}
