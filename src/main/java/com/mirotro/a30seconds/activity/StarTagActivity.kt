/*
 * Shows a carousel of StarTagListBean users laid out on an arc by PathLayoutManager, and lets the
 * viewer like a user, send a call invite or open a filter dialog. initData loads the user's avatar
 * and asks the view model for the list. The data observer fills the adapter and starts a 5-second
 * timer on MyHandler. That timer keeps calling nextMatchInfo to advance the carousel. The shared
 * index p, always reduced modulo the adapter size, decides which user the like, call and selection
 * actions act on.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.StarTagAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.StarTagListBean
import com.mirotro.a30seconds.databinding.ActivityStarTagBinding
import com.mirotro.a30seconds.dialog.FilterDialog
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.FloatingWindowHelper
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.StatusBarUtils
import com.mirotro.a30seconds.view.layoutmanage.PathLayoutManager
import com.mirotro.a30seconds.vm.StarMarkVM
import java.io.Serializable

class StarTagActivity : BaseActivity<StarMarkVM, ActivityStarTagBinding>() {
	private lateinit var lm: PathLayoutManager
	
	/**
	 * Grows without bound in nextMatchInfo or is overwritten by the selection listener, so every
	 * read takes it modulo the list size; with 6 items, p 7 reads item 1.
	 */
	var p: Int = 0; // 当前位置
	
	private lateinit var adapter: StarTagAdapter
	private var userData: StarTagListBean? = null
	var list: ArrayList<StarTagListBean> = arrayListOf()
	
	var myHandler: MyHandler = MyHandler()
	/**
	 * Delay in milliseconds before the carousel advances on its own.
	 */
	val time = 5000L
	
	override fun isLightMode(): Boolean {
		return false
	}
	
	override fun showStatusBar(): Boolean {
		return false
	}
	
	override fun initValue(savedInstanceState: Bundle?) {
		CustomBuriedPoint.event("App_Into_StarLabelView")
		// The adapter must exist here because initWidget attaches it.
		adapter = StarTagAdapter(this, list)
	}
	
	override fun initWidget(savedInstanceState: Bundle?) {
		super.initWidget(savedInstanceState)
		// getPath also resizes rv and ivAvatar, and lm is built from its result before
		// initListener registers on lm.
		val path = getPath()
		lm = PathLayoutManager(
				path,
				DisplayUtil.getScreenContentHeight(this) / 5
		)
		mBinding.rv.layoutManager = lm
		mBinding.rv.adapter = adapter
		
		lm.setItemScaleRatio(1.5f, .5f) // 设置item的放大倍数和缩小效果
		lm.setScrollMode(2)
		lm.autoSelect =
				true // 自动选中中间item
		lm.itemDirectionFixed = true // 禁止item旋转

		if (LoginHelper.isVip()) {
			mBinding.ivVip.visibility = View.VISIBLE
		}
		// Each listed epithet picks a matching badge and avatar ring; any other value, or no login
		// info, leaves the layout defaults.
		when (LoginHelper.getLoginInfo()?.epithet) {
			"" -> {
				mBinding.ivVip.setImageDrawable(
						ContextCompat.getDrawable(mContext, R.drawable.ic_vip_m))
				
				mBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip)
			}

			"月度" -> {
				mBinding.ivVip.setImageDrawable(
						ContextCompat.getDrawable(mContext, R.drawable.ic_vip_m))
				mBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip)
			}

			"季度" -> {
				mBinding.ivVip.setImageDrawable(
						ContextCompat.getDrawable(mContext, R.drawable.ic_vip_m2))
				mBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip2)
			}

			"年度" -> {
				mBinding.ivVip.setImageDrawable(
						ContextCompat.getDrawable(mContext, R.drawable.ic_vip_m3))
				mBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip3)
			}

			"三天" -> {
				mBinding.ivVip.setImageDrawable(
						ContextCompat.getDrawable(mContext, R.drawable.ic_vip_m4))
				mBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip4)
			}
		}
	}
	
	override fun initListener(savedInstanceState: Bundle?) {
		super.initListener(savedInstanceState)
		lm.setOnItemSelectedListener { position ->
			mBinding.laAw.playAnimation()
			
			this.p = position
			setEnable()
		}
		mBinding.tvNext.setOnClickListener {
			CustomBuriedPoint.event("App_StarLabel_Next")
			nextMatchInfo()
		}
		
		// 聊天
		mBinding.tvCall.setOnClickListener {
			CustomBuriedPoint.event("App_StarLabel_Connect")
			if (LoginHelper.isWoman()) {
				CustomBuriedPoint.event("App_StarLabel_Female_Call_Click")
			} else {
				CustomBuriedPoint.event("App_StarLabel_Male_Call_Click")
			}

			if (adapter.list.isEmpty())
				return@setOnClickListener
			// Stops the auto-advance, and nothing in this handler posts it again, so the carousel
			// stays still after an invite until new data or a like result arrives.
			myHandler.removeMessages(1)
			val p1 = p % adapter.list.size
			userData = adapter.list[p1]
			
			// While the floating call window is shown, only the busy notice appears and no invite
			// is sent.
			if (!FloatingWindowHelper.newInstance()
							.isShowFloatingView()
			) {
				mViewModel.sendInviteMsg(userData!!.id)
			} else {
				FloatingWindowHelper.newInstance()
						.showBusy(mContext)
			}
		}
		
		mBinding.ivBack.setOnClickListener {
			finish()
		}
		
		mBinding.llLike.setOnClickListener {
			if (adapter.list.isEmpty())
				return@setOnClickListener
			
			CustomBuriedPoint.event("App_StarLabel_Like")
			val bean = adapter.list[p % adapter.list.size]
			myHandler.removeMessages(1)
			
			// Sends 1 to like when favor is not 1, otherwise 2 to unlike; the timer removed above
			// is reposted by the addStar observer.
			if (bean.favor != 1) {
				viewModel.addStarTag(
						bean.id,
						1
				)
			} else {
				viewModel.addStarTag(
						bean.id,
						2
				)
			}
		}
		
		viewBinding.ivFilter.setOnClickListener {
			viewModel.getMatchFilter()
		}
		
		viewModel.data.observe(this) {
			adapter.list.clear()
			adapter.list.addAll(it)
			// Lists of three or fewer are appended again, so [a, b] becomes [a, b, a, b]; an empty
			// result stays empty and returns below without starting the timer.
			if (it.size <= 3) adapter.list.addAll(it)
			adapter.notifyDataSetChanged()
			
			if (adapter.list.isEmpty())
				return@observe
			mBinding.rv.scrollToPosition(0)
			userData = adapter.list[0]
			
			myHandler.removeMessages(1)
			myHandler.sendEmptyMessageDelayed(
					1,
					time
			)
			setEnable()
		}
		
		viewModel.addStar.observe(this) {
			// The timer is reposted before the empty check, so it resumes even with no items.
			myHandler.sendEmptyMessageDelayed(
					1,
					time
			)
			if (adapter.list.isEmpty())
				return@observe
			
			val p1 = p % adapter.list.size
			val findUserInfoVO = adapter.list[p1]
			findUserInfoVO.favor =
					if (it) 1 else 2 // 是否点赞 1已点赞 2未点赞
			
			adapter.notifyItemChanged(p1)
		}
		
		viewModel.filterData.observe(this) {
			val dialog = FilterDialog(layoutInflater)
			dialog.build(
					it,
					supportFragmentManager,
					mViewModel
			)
		}
		
		// userData was set when the call button was pressed; the non-null result becomes chatId,
		// and the HashMap is passed as Serializable.
		mViewModel.sendInviteMsg.observe(this) {
			if (it != null) {
				val message = hashMapOf(
						"username" to userData!!.nickName,
						"headImg" to userData!!.headimg,
						"userId" to userData!!.id,
						"vip" to userData!!.epithet,
						"appointId" to "",
						"appointType" to "",
						"chatType" to "1",
						"chatId" to it
				)
				
				startActivity(
						Intent(
								mContext,
								InvitationWaitActivity::class.java
						).putExtra(
								"data",
								message as Serializable
						)
				)
			}
		}
	}
	
	override fun initData(savedInstanceState: Bundle?) {
		super.initData(savedInstanceState)
		LoginHelper.getLoginInfo()
				?.let {
					ImageLoaderUtil.loadCircle(
							mBinding.ivAvatar.context,
							it.headimg,
							mBinding.ivAvatar
					)
				}
		viewModel.starList()
	}
	
	private fun getPath(): Path {
		val path = Path()
		// With a 1080 px width, i is 216 and w is 540, giving a RectF from (648, 108) to (1728,
		// 1188). The arc starts at its top point (1188, 108) and sweeps 180 degrees anticlockwise
		// through (648, 648) to (1188, 1188). rv becomes 1296 px tall and the avatar 324 px
		// square.
		val i = DisplayUtil.getScreenContentWidth(this) / 5
		
		val width: Float = DisplayUtil.getScreenContentWidth(this).toFloat()
		DisplayUtil.getScreenContentHeight(this)
		val w: Float = width / 2f
		StatusBarUtils.getStatusBarHeight(this)
		
		// 直径为屏幕宽度的圆弧
		path.arcTo(
				RectF(
						w + i / 2f,
						i / 2f,
						w * 3 + i / 2f,
						width + i / 2f
				),
				-90f,
				-180f,
				false
		)
		
		mBinding.rv.layoutParams.let {
			it.height =
					DisplayUtil.getScreenContentWidth(this) + i
			mBinding.rv.layoutParams = it
		}
		mBinding.ivAvatar.layoutParams.let {
			it.height = (i * 1.5).toInt()
			it.width = it.height
			mBinding.ivAvatar.layoutParams = it
		}
		return path
	}
	
	private fun nextMatchInfo() {
		if (adapter.list.isEmpty())
			return
		
		// Advances before scrolling, so the new p is the item scrolled to.
		p++
		mBinding.rv.smoothScrollToPosition(p % adapter.list.size);
		
		myHandler.removeMessages(1)
		myHandler.sendEmptyMessageDelayed(
				1,
				time
		)
	}
	
	private fun setEnable() {
		// Needs a non-empty list, which both callers ensure. It enables llLike only when the user
		// is not liked.
		val bean = adapter.list[p % adapter.list.size]
		if (bean.favor != 1) // 是否点赞 1已点赞 2未点赞
		{
			mBinding.llLike.isEnabled = true
			mBinding.llLike.alpha = 1f
		}
	}
	
	inner class MyHandler : Handler(Looper.getMainLooper()) {
		/**
		 * Any dispatched message runs nextMatchInfo after the default handling. nextMatchInfo
		 * posts message 1 again, so this repeats every 5 seconds until the list is empty or the
		 * message is removed.
		 */
		override fun dispatchMessage(msg: Message) {
			super.dispatchMessage(msg)
			nextMatchInfo()
		}
	}
	
	override fun onDestroy() {
		super.onDestroy()
		CustomBuriedPoint.event("App_Leave_StarLabelView")
		// Drops any pending advance so the main-looper handler no longer calls into this activity.
		myHandler.removeMessages(1)
	}
}
