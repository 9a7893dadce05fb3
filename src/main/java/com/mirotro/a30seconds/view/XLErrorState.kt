/*
 * Shows the error page inside a multi-state container. It inflates the error layout and looks up
 * its views once. The back icon finishes the current activity through AppManager, and the retry
 * text is handed back as the reload trigger.
 */
package com.mirotro.a30seconds.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.utils.AppManager
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

class XLErrorState : MultiState() {
    private lateinit var ivBack: ImageView
    private lateinit var tvErrorMsg: TextView
    private lateinit var imgError: ImageView
    private lateinit var tvRetry: TextView

    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        // attachToRoot is false, so the returned view is not added here and the container decides
        // where it goes.
        return inflater.inflate(R.layout.layout_state_error, container, false)
    }

    override fun onMultiStateViewCreate(view: View) {
        ivBack = view.findViewById(R.id.iv_back)
        tvErrorMsg = view.findViewById(R.id.tv_error_msg)
        imgError = view.findViewById(R.id.img_error)
        tvRetry = view.findViewById(R.id.tv_retry)

        // The back icon closes the whole screen through AppManager rather than only hiding this
        // state.
        ivBack.setOnClickListener { AppManager.getAppManager().finishActivity() }
    }

    override fun bindRetryView(): View {
        return tvRetry
    }

    /**
     * setErrorMsg and setErrorIcon write to lateinit fields, so calling either before
     * onMultiStateViewCreate throws.
     */
    fun setErrorMsg(errorMsg: String) {
        tvErrorMsg.text = errorMsg
    }

    fun setErrorIcon(errorIcon: Int) {
        imgError.setImageResource(errorIcon)
    }

    override fun enableReload(): Boolean {
        return true
    }
}
