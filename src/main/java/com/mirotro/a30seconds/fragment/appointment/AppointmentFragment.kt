/*
 * Hosts two child pages in a ViewPager2 that cannot be swiped, tied to a tab strip, and runs the
 * flows that lead into PublishActivity. Page changes go through changeCallback, which stores the
 * index in the view model and restyles every custom tab TextView; reselecting a tab asks that page
 * to refresh. A JumpPublishEvent opens a bottom dialog for picking the publish type. The camera
 * flow captures media, sends video through TrimVideoActivity and unedited photos through
 * FilterImageActivity, and the two activity-result launchers pass the returned paths to
 * startPublish. A timer started in onResume and cancelled in onPause reports elapsed viewing time
 * every three minutes.
 */
package com.mirotro.a30seconds.fragment.appointment

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.muzhi.camerasdk.FilterImageActivity
import com.muzhi.camerasdk.model.CameraSdkParameterInfo
import com.permissionx.guolindev.PermissionX
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.PublishActivity
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.JumpPublishEvent
import com.mirotro.a30seconds.databinding.DialogPublishLayoutBinding
import com.mirotro.a30seconds.databinding.FragmentAppointmentBinding
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.ViewPagerAdapter
import com.mirotro.a30seconds.utils.glide.GlideEngine
import com.mirotro.a30seconds.vm.AppointmentVM
import com.mirotro.common.camera.activity.TrimVideoActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppointmentFragment : BaseFragment<AppointmentVM, FragmentAppointmentBinding>() {

    /**
     * A new timer is created on each onResume and cancelled in onPause.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Kept so onDestroy can detach it.
     */
    private var mediator: TabLayoutMediator? = null

    /**
     * Tab title string resources indexed by page position; the order must match the order
     * fragments are added in initWidget.
     */
    private val tabs = arrayListOf(R.string.app_appoint_dynamic, R.string.app_appoint_video)

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * activity-result registration requires. It reads the trimmed video path from "path", drops
     * null or empty results, and otherwise publishes a one-element list of type "video".
     */
    val videoResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == AppCompatActivity.RESULT_OK) {
            val videoPath = it.data?.getStringExtra("path")
            if (TextUtils.isEmpty(videoPath)) {
                return@registerForActivityResult
            }
            //todo 传入到发布页
            startPublish("video", arrayListOf(videoPath!!))
        }
    }

    /**
     * Reads the filtered images from "image_list"; only a non-empty list reaches startPublish, as
     * type "image".
     */
    val iamgeResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == AppCompatActivity.RESULT_OK) {
            val cameraImages = it.data?.getStringArrayListExtra("image_list")
            if (!cameraImages.isNullOrEmpty()) {
                //todo 传入到发布页
                startPublish("image", cameraImages)
            }
        }
    }

    /**
     * The add order fixes page positions: index 0 is AppointmentManFragment and 1 is
     * AppointmentWomanFragment, matching tabs.
     */
    private var fragments = arrayListOf<BaseFragment<*, *>>()


    override fun isLightMode(): Boolean {
        return true
    }


    override fun initWidget() {
        super.initWidget()
        // Swiping is disabled, so pages change only through the tab strip.
        viewBinding.viewPager.isUserInputEnabled = false
        fragments.add(AppointmentManFragment())
        fragments.add(AppointmentWomanFragment())
        val adapter = ViewPagerAdapter(childFragmentManager, lifecycle, fragments)
        viewBinding.viewPager.adapter = adapter
        // The limit equals the page count of 2, so both pages stay built while off screen.
        viewBinding.viewPager.offscreenPageLimit = fragments.size
        viewBinding.viewPager.registerOnPageChangeCallback(changeCallback)
        viewBinding.run {
            // Each tab gets a TextView as its customView, and changeCallback casts that view back
            // to TextView, so the two must stay in step.
            mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                val tv = TextView(requireContext())
                tv.setText(tabs[position])
                tv.textSize = 18f
                tab.customView = tv
            }
            mediator?.attach()
            // Styles the tabs for the first page by hand; this runs after attach so the custom
            // views exist to restyle.
            changeCallback.onPageSelected(0)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                // Tapping the tab that is already selected reloads that page's data through
                // refreshData.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    fragments.get(tab.position).refreshData()
                }

            })
        }
    }

    /**
     * Styling depends on which page is shown: position 0 uses one color set for the indicator and
     * text, and any other position uses a second set. The selected tab gets size 20 in bold and
     * the others size 18 in regular weight; each tab's text is set again from tabs.
     */
    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.tabIndex = position
            val color =
                if (position == 0) Color.parseColor("#8a37f8") else Color.parseColor("#ffffff")
            viewBinding.tabLayout.setSelectedTabIndicatorColor(color)
            val count = viewBinding.tabLayout.tabCount
            for (index in 0 until count) {
                val viewTab = viewBinding.tabLayout.getTabAt(index)
                val tv = viewTab!!.customView as TextView
                if (index == position) {
                    tv.textSize = 20f
                    tv.setTypeface(Typeface.DEFAULT_BOLD)
                    tv.setTextColor(
                        if (position == 0) Color.parseColor("#333333") else Color.parseColor(
                            "#ffffff"
                        )
                    )
                } else {
                    tv.textSize = 18f
                    tv.setTypeface(Typeface.DEFAULT)
                    tv.setTextColor(
                        if (position == 0) Color.parseColor("#666666") else Color.parseColor(
                            "#80ffffff"
                        )
                    )
                }
                tv.setText(tabs[index])
            }
        }
    }

    override fun initListener() {
        super.initListener()
    }


    /**
     * Runs on the main thread because it inflates and shows a dialog; it receives events only
     * because registerEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpPublish(messageEvent: JumpPublishEvent) {
        publish()
    }

    /**
     * Each button dismisses the dialog first, then opens PublishActivity with an integer "type" of
     * 1 or 2.
     */
    private fun publish() {
        val binding = DialogPublishLayoutBinding.inflate(layoutInflater)
        val dialog = DialogUtils.showBottomDialog(binding.root)
        binding.dynamic.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(requireContext(), PublishActivity::class.java).putExtra("type", 1))
        }
        binding.appoint.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(requireContext(), PublishActivity::class.java).putExtra("type", 2))
        }
    }

    /**
     * Nothing happens unless all four permissions are granted. The first result's MIME type alone
     * picks the branch: a video goes to trimming, and images go straight to publishing if already
     * edited or to the filter screen otherwise; both edit paths end in startPublish through the
     * result launchers.
     */
    private fun startCamera() {
        PermissionX.init(activity)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // 相机
                    PictureSelector.create(this@AppointmentFragment)
                        .openCamera(PictureMimeType.ofAll())
                        .isUseCustomCamera(true) // 是否使用自定义相机
                        .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对.isCompress(false); && .isEnableCrop(false);有效,默认处理
                        .isCompress(true)// 是否压缩
                        .recordVideoSecond(30)
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: MutableList<LocalMedia>?) {
                                // A null or empty result list ends the flow without doing
                                // anything.
                                if (result.isNullOrEmpty()) return
                                val media = result[0]
                                if (PictureMimeType.isHasVideo(media.mimeType)) {
                                    // 视频
                                    val androidQToPath: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        // AndroidQ
                                        media.androidQToPath
                                    } else {
                                        // 以前
                                        media.path;
                                    }
                                    startVideoEdit(androidQToPath)
                                } else if (PictureMimeType.isHasImage(media.mimeType)) {
                                    // 照片
                                    val retList = ArrayList<String>()
                                    // Collects the compressed path of every result, since
                                    // isCompress(true) was requested.
                                    for (localMedia in result) {
                                        retList.add(localMedia.compressPath)
                                    }
                                    if (media.isEditorImage) {
                                        startPublish("image", retList)
                                    } else {
                                        startImageEdit(retList)
                                    }
                                }
                            }

                            override fun onCancel() {

                            }
                        })
                }
            }
    }


    /**
     * Sends a string type ("video" or "image") together with the list of media paths.
     */
    internal fun startPublish(type: String, path: ArrayList<String>) {
        val intent = Intent(requireContext(), PublishActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("path", path)
        startActivity(intent)
    }

    /**
     * The trimmed result comes back through videoResult.
     */
    internal fun startVideoEdit(path: String) {
        val intent = Intent(requireContext(), TrimVideoActivity::class.java)
        intent.putExtra("videoPath", path)
        videoResult.launch(intent)
    }

    internal fun startImageEdit(path: ArrayList<String>) {
        // Sets multi-image mode with filtering on. The parameter object travels as a Serializable
        // under "extra_camerasdk_parameter", and the edited list comes back through iamgeResult.
        val cameraSdkParameterInfo = CameraSdkParameterInfo()
        cameraSdkParameterInfo.isSingle_mode = false
        cameraSdkParameterInfo.isFilter_image = true
        cameraSdkParameterInfo.image_list = path
        //bundle info
        val bundle = Bundle()
        bundle.putSerializable(
            "extra_camerasdk_parameter",
            cameraSdkParameterInfo
        )
        val intent = Intent(requireContext(), FilterImageActivity::class.java)
        intent.putExtras(bundle)
        iamgeResult.launch(intent)
    }

    override fun onDestroy() {
        // Undoes the mediator attach and the page-callback registration made in initWidget.
        mediator?.detach()
        mBinding?.viewPager?.unregisterOnPageChangeCallback(changeCallback)
        super.onDestroy()
    }

    override fun registerEventBus(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        startTime();
    }

    private fun startTime() {
        // 24 hours in milliseconds (86,400,000), ticking every 180,000 ms.
        var timeCount = 24 * 60 * 60 * 1000L
        countDownTimer = object : CountDownTimer(timeCount, 3 * 60 * 1000L) {
            // Reports seconds elapsed since start. For example, with 86,220,000 ms left,
            // (86,400,000 − 86,220,000) / 1000 = 180.
            override fun onTick(millisUntilFinished: Long) {
                CustomBuriedPoint.event(
                    "App_OrderView_Time",
                    mapOf("seconds" to (timeCount - millisUntilFinished) / 1000)
                )
            }

            override fun onFinish() {
            }
        }
        countDownTimer?.start()
    }

    override fun onPause() {
        super.onPause()
        // Stops reporting while the fragment is not visible; onResume builds a fresh timer, so the
        // elapsed count starts again from zero.
        countDownTimer?.cancel()
    }

    override fun showStatusBar(): Boolean {
        return false
    }


}
