/*
 * Lets the user compose and publish either a post with images or one video, or an appointment with
 * chosen skills, times and wanted-person tags, chosen by the "type" extra read in initWidget.
 * initWidget builds the adapters for that mode, and initListener then hooks item clicks and
 * LiveData observers onto them, so it must run after them. Media comes from the gallery picker,
 * the image editor or the video trimmer and lands in imgList, videoPath and the image adapter. Tag
 * choices come from bottom dialogs and land in the tag adapters. Every change ends in
 * checkPublishEnable, and publish uploads media before handing the parameter map to the view
 * model.
 */
package com.mirotro.a30seconds.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.muzhi.camerasdk.FilterImageActivity
import com.muzhi.camerasdk.model.CameraSdkParameterInfo
import com.permissionx.guolindev.PermissionX
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.EditTagAdapter
import com.mirotro.a30seconds.adapter.ImageUpAdapter
import com.mirotro.a30seconds.adapter.SkillAdapter
import com.mirotro.a30seconds.adapter.itemdecoration.SpaceItemDecoration
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.AppointTimeData
import com.mirotro.a30seconds.bean.SkillData
import com.mirotro.a30seconds.databinding.ActivityPublishBinding
import com.mirotro.a30seconds.databinding.DialogViewMultipleTimeBinding
import com.mirotro.a30seconds.databinding.DialogViewSkillBinding
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.GPSUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.glide.GlideEngine
import com.mirotro.a30seconds.utils.oss.OssUtils
import com.mirotro.a30seconds.vm.AppointmentVM2
import com.mirotro.common.camera.activity.TrimVideoActivity

/**
 * desc： 发布
 */
class PublishActivity : BaseActivity<AppointmentVM2, ActivityPublishBinding>() {

    /**
     * Mode of the screen, DYNAMIC or APPOINT; it decides which views are shown, which adapters
     * exist and which checks publish and checkPublish apply.
     */
    var type = DYNAMIC
    /**
     * Media entries that came from the gallery picker. Their compressPath values are matched
     * against the image adapter's paths to tell picked images from edited ones, and the list is
     * given back to the picker as its preselection.
     */
    var imgList: MutableList<LocalMedia> = ArrayList()
    var imageUpAdapter: ImageUpAdapter? = null
    var upResult: Boolean = true

    // 技能列表
    var skillAdapter: SkillAdapter? = null

    //  想认识的人 标签
    var editUserTitleAdapter: SkillAdapter? = null

    // 想约会的时间 标签
    var editTimeAdapter: EditTagAdapter? = null

    // 技能数据
    var skillList: MutableList<SkillData>? = null

    // 用户标签数据
    var userTitleList: MutableList<SkillData>? = null
    /**
     * Local path of the chosen video; an empty string means no video, which checkPublish and
     * publish treat as having no video media.
     */
    var videoPath: String = ""

    // 上传失败次数，达到3次后不再重试
    var upFailureCount: Int = 0

    // 这需要在活动或片段中声明
    val mPicker = CityPickerView()

    /**
     * True only when a location tap led to granting a permission that was missing before;
     * pushLocation then also reports the authorization event.
     */
    var clickAcceptLocation = false

    /**
     * Set when the time editor is tapped before the times are loaded, so the engageTiming observer
     * opens the dialog instead of refreshing the tags once the data arrives.
     */
    var isEditTime = false

    companion object {
        const val DYNAMIC = 1
        const val APPOINT = 2
    }

    // 封装定义拍视频Activity的Launcher
    private val videoResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The trimmer returns the trimmed file under the "path" extra; an empty or missing
                // value leaves the current video untouched.
                val path = result.data?.getStringExtra("path")
                if (!path.isNullOrEmpty()) {
                    videoPath = path
                    displayVideo(path)
                    checkPublishEnable()
                }
            }
        }

    // 封装定义图片编辑Activity的Launcher
    private val imageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val list = result.data?.getStringArrayListExtra("image_list")
                if (!list.isNullOrEmpty()) {
                    // Clearing imgList makes every returned image count as edited, so
                    // openImageSelect no longer preselects them and keeps their slots out of the
                    // nine.
                    imgList = ArrayList()
                    displayImage(list)
                    checkPublishEnable()
                }
            }
        }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // The mode defaults to DYNAMIC when the extra is missing.
        type = intent.getIntExtra("type", DYNAMIC)
        if (type == DYNAMIC) {
            viewBinding.ntb.setTitleText("发布动态")
            viewBinding.llTag.visibility = View.GONE
            viewBinding.photoList.visibility = View.VISIBLE
            setPhotoAdapter()
        } else if (type == APPOINT) {
            viewBinding.llTag.visibility = View.VISIBLE
            viewBinding.photoList.visibility = View.GONE
            // Appointment tags start empty; the times are then requested so the engageTiming
            // observer can fill the time tags with the entries already selected.
            setSkillAdapter(ArrayList())
            setUserTitleAdapter(ArrayList())
            setTimeAdapter()
            viewModel.getEngageTiming_2()
        }
        initLocationSelector()

        // Location is read once at start; if the provider is off, this opens the system location
        // settings right away.
        requestLocation(true)

        // Sets the button's first state; with no media and no tags yet, both modes start disabled.
        checkPublishEnable()
    }

    private fun initLocationSelector() {
        //初始化操作
        mPicker.init(this@PublishActivity)

        //省份 城市 两级
        val cityConfig =
            CityConfig.Builder().setCityWheelType(CityConfig.WheelType.PRO_CITY)
                .provinceCyclic(true)
                .cityCyclic(true)
                .setShowGAT(true)
                .titleTextColor("#333333")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#333333")
                .cancelTextColor("#333333")
                .setLineColor("#26FFFFFF")
                .setLineHeigh(1)
                .build()

        mPicker.setConfig(cityConfig)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        viewBinding.etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length out of 140; the toast fires on every edit
                // while the length is 140 or more, deletions included.
                viewBinding.textNum.text = "${viewBinding.etDesc.text.length}/140"
                if (viewBinding.etDesc.text.length >= 140) {
                    ToastUtil.showShort("最多只能输入140个字哦")
                }
            }
        })

        // These ?. calls register nothing when the adapter was not created, so in DYNAMIC mode
        // none of the three tag click handlers exist. Only a tap on the last position, with edit
        // mode on, opens an editor.
        skillAdapter?.setOnItemClickListener { _, _, position ->
            if (skillAdapter!!.isShowEdit) {
                if (position == skillAdapter!!.data.size - 1) {
                    if (viewModel.skillList.value != null && viewModel.skillList.value!!.size > 0) {
                        // skillList holds the dialog's full data from the last confirm, with its
                        // selection state, and is preferred over the loaded list so reopening
                        // keeps earlier choices.
                        editTarget(skillList ?: viewModel.skillList.value, true)
                    } else {
                        // With no skills loaded yet, the query result reaches the skillList
                        // observer, which opens the dialog.
                        viewModel.querySkillList()
                    }
                }
            }
        }

        editTimeAdapter?.setOnItemClickListener { _, _, position ->
            if (editTimeAdapter!!.isShowEdit) {
                if (position == editTimeAdapter!!.data.size - 1) {
                    if (viewModel.engageTiming.value != null && viewModel.engageTiming.value!!.isNotEmpty()) {
                        // The loaded times already carry their selection state, because editTime
                        // writes its result back into engageTiming.
                        editTime(viewModel.engageTiming.value!!)
                    } else {
                        isEditTime = true
                        viewModel.getEngageTiming_2()
                    }
                }
            }
        }

        editUserTitleAdapter?.setOnItemClickListener { _, _, position ->
            if (editUserTitleAdapter!!.isShowEdit) {
                if (position == editUserTitleAdapter!!.data.size - 1) {
                    if (viewModel.userTitleList.value != null && viewModel.userTitleList.value!!.size > 0) {
                        editTarget(userTitleList ?: viewModel.userTitleList.value, false)
                    } else {
                        viewModel.queryUserTitle()
                    }

                }
            }
        }

        // Every new skill list from the view model opens the picker dialog; this is how a tap that
        // started querySkillList finishes.
        viewModel.skillList.observe(this) {
            editTarget(it, true)
        }

        viewModel.userTitleList.observe(this) {
            editTarget(it, false)
        }

        // Only a true result closes the screen, after reporting a release event that depends on
        // LoginHelper.isWoman.
        viewModel.pubResult.observe(this) {
            if (it) {
                if (LoginHelper.isWoman()) {
                    CustomBuriedPoint.event("Yuyue_WomanRelease")
                } else {
                    CustomBuriedPoint.event("Yuyue_ManRelease")
                }
                finish()
            }
        }

        // Both the first load and each dialog confirm arrive here; after a confirm isEditTime is
        // false, so the tags are rebuilt from entries with isSelected == 1.
        viewModel.engageTiming.observe(this) {
            if (isEditTime) {
                editTime(it)
            } else {
                // 过滤出选中的时间
                editTimeAdapter?.setList(filterSelectedTime(it))
                checkPublishEnable()
            }
        }

        viewBinding.publishBtn.setOnClickListener {
            publish()
        }

        viewBinding.locationBtn.setOnClickListener {

            // Both flags stay true below Android 6.0, where no runtime check is made, so
            // clickAcceptLocation stays false there.
            var isCoarse = true
            var isFine = true

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isCoarse =
                    checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                isFine =
                    checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            }

            PermissionX.init(this)
                .permissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // True when at least one of the two permissions was missing before the
                        // request and all are granted now.
                        clickAcceptLocation = !isCoarse || !isFine
                        requestLocation(false)
                    }
                }
        }
    }

    private fun requestLocation(auto: Boolean) {
        if (GPSUtils.getInstance(mContext).isLocationProviderEnabled()) {
            val location = GPSUtils.getInstance(mContext).getLocation()
            if (location != null && location.size > 0) {
                // The shown name is locality when subLocality is set and subAdminArea otherwise;
                // if that is null or empty, the label keeps its old text.
                val city =
                    if (location[0].subLocality != null) location[0].locality else location[0].subAdminArea

                // Location events are sent whenever an address is found, on start as well as after
                // a tap, with null parts sent as empty strings.
                pushLocation(location[0].adminArea ?: "", location[0].locality ?: "")
                if (!city.isNullOrEmpty()) {
                    viewBinding.locationName.text = city
                }
            }
        } else {
            // The settings result comes back through goSetting.
            gotoSysLocationSettingsPage()
        }
    }

    private fun pushLocation(province: String, city: String) {
        // Only a city ending in 市 is reported, without that last character; any other name,
        // including an empty one, is reported as an empty city.
        val c = if (city.endsWith("市")) {
            city.substring(0, city.length - 1)
        } else {
            ""
        }
        // 上报位置埋点
        val map = mapOf(Pair("province", province), Pair("city", c))
        if (clickAcceptLocation) {
            CustomBuriedPoint.event("User_AgreeLocationAuth", map)
        }
        // The click event is reported for every found location, the authorization event only when
        // clickAcceptLocation is set.
        CustomBuriedPoint.event("User_AgreeLocationClick", map)
    }

    /**
     * Registered as a property so the launcher exists before the activity starts. Location is
     * retried only once the location provider is enabled.
     */
    private val goSetting =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            if (GPSUtils.getInstance(mContext).isLocationProviderEnabled()) {
                requestLocation(true)
            }
        }

    private fun gotoSysLocationSettingsPage() {
        // 转到手机设置界面，用户设置GPS
        val intent = Intent()
        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        goSetting.launch(intent)
    }

    /**
     * Turns the loaded times into the labels shown as tags: only entries with isSelected == 1 keep
     * their timing text, in their original order.
     */
    private fun filterSelectedTime(data: MutableList<AppointTimeData>): MutableList<String> {
        return ArrayList<String>().apply {
            for (timeData in data) {
                if (timeData.isSelected == 1) {
                    add(timeData.timing)
                }
            }
        }
    }

    /**
     * Handles a picker result. The first item's MIME type picks the branch, so a result is treated
     * wholly as a video or wholly as images.
     */
    internal fun updateVideoOrPhoto(result: MutableList<LocalMedia>?) {
        if (result.isNullOrEmpty()) {
            return
        }

        if (PictureMimeType.isHasVideo(result[0].mimeType)) {
            //是视频
            videoPath = if (Build.VERSION.SDK_INT >= 29) {
                // On API 29 and above androidQToPath is used instead of path.
                result[0].androidQToPath
            } else {
                result[0].path
            }
            displayVideo(videoPath)
            checkPublishEnable()
        } else if (PictureMimeType.isHasImage(result[0].mimeType)) {
            val array = ArrayList<String>()
            // Shown images without a picker entry (edited ones) stay in front of the picked ones.
            imageUpAdapter?.data?.filter { p -> imgList.none { it.compressPath == p } }
                ?.let { array.addAll(it) }
            // Worked case: shown [e1, p1, p2] with imgList [p1, p2] and a new result [p1, p3]
            // gives [e1, p1, p3]. Dropped picks vanish and edited images stay in front.
            for (item in result) {
                array.add(item.compressPath)
            }
            // Replaced rather than merged: the picker was given imgList as its preselection, so
            // its result is the full picked set.
            imgList = result
            displayImage(array)
            checkPublishEnable()
        }
    }

    /**
     * Builds the request map with empty defaults for every key, checks the current mode and sends
     * the map to pubEngage; in DYNAMIC mode the send happens only inside the upload callback.
     */
    private fun publish() {
        val param = HashMap<String, Any>()
        param["skills"] = arrayListOf<String>()
        param["timing"] = arrayListOf<String>()
        param["wannaMeet"] = arrayListOf<String>()
        param["photos"] = arrayListOf<String>()
        param["video"] = hashMapOf<String, Any>()
        param["city"] = ""
        if (!TextUtils.isEmpty(viewBinding.etDesc.text.toString().trim())) {
            param["title"] = viewBinding.etDesc.text.toString().trim()
        }
        // The city is sent only when the label no longer shows the no-location text; otherwise it
        // stays "".
        if (getString(R.string.app_no_location) != viewBinding.locationName.text) {
            param["city"] = viewBinding.locationName.text
        }
        if (type == APPOINT) {
            param["type"] = 3

            // Each tag list needs at least two adapter entries, the same threshold checkPublish
            // uses; the first list that fails shows its toast and stops the publish.
            if (skillAdapter!!.data.size < 2) {
                ToastUtil.showShort("请选择我想聊")
                return
            } else {
                val skills: MutableList<String> = ArrayList()
                for (skill in skillAdapter!!.data) {
                    // Entries with an empty id are left out of the skill ids.
                    if (!TextUtils.isEmpty(skill.id)) {
                        skills.add(skill.id)
                    }
                }
                param["skills"] = skills
            }

            if (editTimeAdapter!!.data.size < 2) {
                ToastUtil.showShort("请选择约会时间")
                return
            } else {
                val timings: MutableList<String> = ArrayList()
                // Timing ids come from engageTiming rather than the adapter, because the adapter
                // holds only the timing labels; the non-null assertion relies on the times having
                // been loaded.
                val timeList = viewModel.engageTiming.value!!
                for (time in timeList) {
                    if (time.isSelected == 1) {
                        timings.add(time.id)
                    }
                }
                param["timing"] = timings
            }

            if (editUserTitleAdapter!!.data.size < 2) {
                ToastUtil.showShort("请选择想认识的人")
                return
            } else {
                val wannaMeet: MutableList<String> = ArrayList()
                for (title in editUserTitleAdapter!!.data) {
                    // Entries are filtered by name but contribute their id.
                    if (!TextUtils.isEmpty(title.name)) {
                        wannaMeet.add(title.id)
                    }
                }
                param["wannaMeet"] = wannaMeet
            }

            param["photos"] = arrayListOf<String>()
            viewModel.pubEngage(param)
        } else if (type == DYNAMIC) {

            if (imageUpAdapter!!.data.isEmpty() && TextUtils.isEmpty(videoPath)) {
                ToastUtil.showShort("请选择图片或视频")
                return
            }

            // Images take priority over a video when both are set, so only one kind of media is
            // uploaded.
            if (imageUpAdapter!!.data.isNotEmpty()) {
                param["type"] = 1
                upload(true, imageUpAdapter!!.data, object : UploadCallBack {
                    override fun onSuccess(pathMap: Map<String, String>) {
                        val photos = java.util.ArrayList<String>()
                        // Photo URLs follow the map's order, which is the order the uploads
                        // finished in, not the order of the shown images.
                        for ((_, value) in pathMap) {
                            photos.add(value)
                        }
                        param["photos"] = photos
                        viewModel.pubEngage(param)
                    }

                    override fun onFailure() {
                        ToastUtil.showShort("图片上传失败")
                        upResult = false
                    }
                })
            } else if (!TextUtils.isEmpty(videoPath)) {
                param["type"] = 2
                upload(false, arrayListOf(videoPath), object : UploadCallBack {
                    override fun onSuccess(ossMap: Map<String, String>) {
                        val video = HashMap<String, Any>()
                        // For the single video path the loop runs once, setting url to the
                        // uploaded address and times to an empty string.
                        for ((_, value) in ossMap) {
                            video["url"] = value
                            video["times"] = ""
                        }
                        param["video"] = video
                        viewModel.pubEngage(param)
                    }

                    override fun onFailure() {
                        ToastUtil.showShort("视频上传失败")
                        upResult = false
                    }
                })
            }
        }
    }

    /**
     * Uploads every path through OssUtils under the "img/" or "video/" prefix and collects pairs
     * of local path and URL. The round ends in whichever callback brings count up to
     * pathList.size. If that callback is a success, onSuccess gets the collected map on the UI
     * thread. If it is a failure, the whole list is uploaded again while upFailureCount stays
     * under 3, and after that onFailure is called.
     */
    internal fun upload(isImage: Boolean, pathList: List<String>, callBack: UploadCallBack) {
        showLoading("正在处理请稍后...")
        var count = 0
        // LinkedHashMap keeps the URLs in the order the success callbacks arrive.
        val ossPath = LinkedHashMap<String, String>()
        val failurePath = ArrayList<String>()

        val path: String
        if (isImage) {
            path = "img/"
            OssUtils.getInstance().init(0)
        } else {
            path = "video/"
            OssUtils.getInstance().init(1)
        }
        for (it in pathList) {
            OssUtils.getInstance().uploadByPath(path, it, object : OssUtils.IOssCallBack {
                override fun success(url: String) {
                    ossPath[it] = url
                    count++
                    if (count == pathList.size) {
                        dismissLoading()
                        // runOnUiThread makes the callback run on the UI thread, whatever thread
                        // OssUtils reports on.
                        runOnUiThread { callBack.onSuccess(ossPath) }
                    }
                }

                override fun failure() {
                    failurePath.add(it)
                    count++
                    if (count == pathList.size) {
                        dismissLoading()
                        upFailureCount++
                        if (upFailureCount < 3) {
                            // A retry starts with a fresh count and map and shows the loading
                            // dialog again. upFailureCount is not reset here: the first failing
                            // round makes it 1 and retries, the second makes it 2 and retries, the
                            // third makes it 3 and calls onFailure.
                            upload(isImage, pathList, callBack)
                        } else {
                            runOnUiThread { callBack.onFailure() }
                        }
                    }

                }

                override fun progress(progress: Int) {
                }
            })
        }
    }

    /**
     * Result of a whole upload round; the map goes from each local path to its uploaded URL.
     */
    interface UploadCallBack {
        fun onSuccess(pathList: Map<String, String>)
        fun onFailure()
    }

    private fun checkPublishEnable() {
        viewBinding.publishBtn.isEnabled = checkPublish()
    }

    /**
     * Runs the same checks as publish without toasts. APPOINT needs at least two entries in each
     * of the three tag adapters; DYNAMIC needs at least one image or a non-empty videoPath.
     */
    private fun checkPublish(): Boolean {
        var result = true
        if (type == APPOINT) {
            if (skillAdapter!!.data.size < 2) {
                return false
            }

            if (editTimeAdapter!!.data.size < 2) {
                return false
            }

            if (editUserTitleAdapter!!.data.size < 2) {
                return false
            }
        } else if (type == DYNAMIC) {
            if (imageUpAdapter!!.data.isEmpty() && TextUtils.isEmpty(videoPath)) {
                result = false
            }
        }
        return result
    }

    /**
     * Opens a bottom dialog for skills or, with isSkill false, for wanted-person tags; a null or
     * empty list only shows a toast.
     */
    private fun editTarget(items: MutableList<SkillData>?, isSkill: Boolean) {
        if (items.isNullOrEmpty()) {
            ToastUtil.showShort(if (isSkill) "未获取到技能配置" else "未获取到用户标签")
            return
        }
        val binding = DialogViewSkillBinding.inflate(layoutInflater)
        if (!isSkill) {
            binding.title.text = getString(R.string.app_want_cognizant2)
        }
        binding.skillpage.setData(items)
        val dialog = DialogUtils.showBottomDialog(binding.root)
        binding.apply {
            tvClear.setOnClickListener {
                skillpage.clearSelected()
            }
            tvConfirm.setOnClickListener {
                dialog.dismiss()
                if (isSkill) {
                    // The full data with its selection state is kept so the next opening starts
                    // from it, while the adapter shows only the selected entries.
                    this@PublishActivity.skillList = skillpage.getData()
                    skillAdapter?.setList(skillpage.getSelectedData())
                } else {
                    this@PublishActivity.userTitleList = skillpage.getData()
                    editUserTitleAdapter?.setList(skillpage.getSelectedData())
                }
                checkPublishEnable()
            }
        }
    }

    /**
     * Opens the multiple-time dialog. Confirming writes the edited list into engageTiming, whose
     * observer then refreshes the time tags and the button state.
     */
    private fun editTime(items: MutableList<AppointTimeData>?) {
        if (items.isNullOrEmpty()) {
            ToastUtil.showShort("未获取到可约时间")
            return
        }
        val binding = DialogViewMultipleTimeBinding.inflate(layoutInflater)
        binding.timeView.setData(items)
        val dialog = DialogUtils.showBottomDialog(binding.root)
        binding.apply {
            tvClear.setOnClickListener {
                timeView.clearSelected()
            }
            tvConfirm.setOnClickListener {
                // Cleared before the value is set so the observer rebuilds the tags instead of
                // opening this dialog again.
                isEditTime = false
                viewModel.engageTiming.value = timeView.getData()
                dialog.dismiss()
            }
        }
    }

    /**
     * The time adapter holds plain labels and, unlike the other two, is created anew on every
     * call.
     */
    private fun setTimeAdapter() {
        viewBinding.timeList.layoutManager = getFlexboxLayoutManager()
        editTimeAdapter = EditTagAdapter(ArrayList())
        editTimeAdapter!!.showEdit(true)
        viewBinding.timeList.adapter = editTimeAdapter
    }

    /**
     * Creates the adapter with its flex layout on the first call and only replaces its list
     * afterwards.
     */
    private fun setUserTitleAdapter(items: ArrayList<SkillData>) {
        if (editUserTitleAdapter == null) {
            viewBinding.cognizantList.layoutManager = getFlexboxLayoutManager()
            editUserTitleAdapter = SkillAdapter(R.layout.item_wrap_skill_layout, items)
            viewBinding.cognizantList.adapter = editUserTitleAdapter
            editUserTitleAdapter!!.showEdit(true)
        } else {
            editUserTitleAdapter!!.setList(items)
        }
    }

    /**
     * Follows the same create-or-replace pattern as setUserTitleAdapter, for the skill list.
     */
    private fun setSkillAdapter(items: ArrayList<SkillData>) {
        if (skillAdapter == null) {
            viewBinding.targetList.layoutManager = getFlexboxLayoutManager()
            this.skillAdapter = SkillAdapter(R.layout.item_wrap_skill_layout, items)
            viewBinding.targetList.adapter = skillAdapter
            skillAdapter!!.showEdit(true)
        } else {
            skillAdapter!!.setList(items)
        }
    }

    private fun getFlexboxLayoutManager(): RecyclerView.LayoutManager {
        // 这里使用的是 Google为我们提供的 FlexBoxLayout.
        val flexboxLayoutManager = FlexboxLayoutManager(mContext)
        // flexDirection --表示显示方向，有 横向（水平方向）和 竖向（垂直方向）两种
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        // flexWrap -- 表示 如果一行无法显示的时候是否换行到下一行，有 不换行 和 换行 两种
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        // alignItems: 指定 每一行 在交叉轴上的对齐方式，这里居中
        flexboxLayoutManager.alignItems = AlignItems.CENTER
        // justifyContent：指定 每一行 内容在主轴上的排列方式，这里从起始处排列
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        return flexboxLayoutManager
    }

    private fun setPhotoAdapter() {
        // Three-column grid with 6 dp spacing.
        viewBinding.photoList.layoutManager = GridLayoutManager(mContext, 3)
        viewBinding.photoList.addItemDecoration(
            SpaceItemDecoration(0, DisplayUtil.dp2px(mContext, 6), 3)
        )
        imageUpAdapter = ImageUpAdapter(mContext, ArrayList())
        viewBinding.photoList.adapter = imageUpAdapter

        imageUpAdapter?.setOnItemClickLisitenter(object : ImageUpAdapter.ItemClickCallback {
            override fun itemClick(view: View?, position: Int) {
                // A position equal to the image count, reachable only below nine images, opens the
                // picker. With 4 images, position 4 opens the picker and positions 0 to 3 open the
                // editor; with 9 images every tap edits.
                if (imageUpAdapter!!.data.size < 9 && position == imageUpAdapter!!.data.size) {
                    // 添加
                    openImageSelect()
                } else {
                    // 编辑
                    startImageEdit(position)
                }
            }

            override fun itemDel(view: View?, position: Int) {
                // 删除
                val path = imageUpAdapter!!.getItemData(position)
                // Removing the matching picker entry keeps the picker's preselection and the
                // nine-slot count in step with what is shown.
                val iterator = imgList.iterator()
                while (iterator.hasNext()) {
                    if (path.equals(iterator.next().compressPath)) {
                        iterator.remove()
                    }
                }
                imageUpAdapter!!.data.removeAt(position)
                imageUpAdapter?.upData(imageUpAdapter!!.data)
                checkPublishEnable()
            }

        })
    }

    /**
     * Sends the editor the shown image paths and the tapped position; its result returns through
     * imageResult, which replaces the whole shown list.
     */
    private fun startImageEdit(position: Int) {
        val cameraSdkParameterInfo = CameraSdkParameterInfo()
        cameraSdkParameterInfo.position = position
        cameraSdkParameterInfo.setFilter_image(true)
        cameraSdkParameterInfo.image_list = imageUpAdapter?.data as ArrayList<String>?
        val bundle = Bundle()
        bundle.putSerializable("extra_camerasdk_parameter", cameraSdkParameterInfo)
        val intent = Intent(this, FilterImageActivity::class.java)
        intent.putExtras(bundle)
        imageResult.launch(intent)
    }

    private fun openImageSelect() {
        val activity = this
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // Opens the gallery for images or one video of up to 30 seconds, with imgList
                    // preselected and no mixing of images and video. The limit is nine minus the
                    // shown images that are not in imgList: with 5 shown and 3 from the picker it
                    // is 7, and those 3 are preselected, leaving 4 new picks.
                    PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .isCamera(false)
                        .isUseCustomCamera(true)
                        .isAndroidQTransform(true)
                        .videoMaxSecond(30)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(
                            9 - (if (imageUpAdapter!!.data.size > imgList.size) {
                                imageUpAdapter!!.data.size - imgList.size
                            } else {
                                0
                            })
                        )
                        .selectionData(imgList)
                        .isWeChatStyle(true)
                        .isWithVideoImage(false)
                        .maxVideoSelectNum(1)
                        .isCompress(true)
                        .hideBottomControls(false)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            //结果回调
                            override fun onResult(result: MutableList<LocalMedia>?) {
                                // updateVideoOrPhoto ignores a null or empty result.
                                updateVideoOrPhoto(result)
                            }

                            override fun onCancel() {}
                        })
                }
            }
    }

    /**
     * Shows the given paths as the image grid and hides the video preview and its cover.
     */
    private fun displayImage(path: MutableList<String>) {
        viewBinding.photoList.visibility = View.VISIBLE
        viewBinding.cover.setImageResource(0)
        viewBinding.videoContainer.visibility = View.GONE
        imageUpAdapter?.upData(path)
    }

    /**
     * Switches to video mode: it drops all images, picker entries included, and sizes the square
     * preview to a third of the screen content width minus dp_52. For example, 1080 px of content
     * with dp_52 at 156 px gives 924 / 3 = 308 px per side.
     */
    private fun displayVideo(path: String) {
        if (TextUtils.isEmpty(path)) {
            return
        }
        imgList = ArrayList()
        imageUpAdapter?.upData(ArrayList())
        viewBinding.photoList.visibility = View.GONE
        viewBinding.videoContainer.visibility = View.VISIBLE
        val si: Int = DisplayUtil.getScreenContentWidth(mContext) -
                mContext.resources
                    .getDimensionPixelSize(R.dimen.dp_52)
        val width: Int = si / 3
        val height: Int = width
        viewBinding.videoContainer.layoutParams.width = width
        viewBinding.videoContainer.layoutParams.height = height
        viewBinding.videoContainer.requestLayout()
        // The cover is one frame pulled from the file; the retriever is released once the bitmap
        // is set.
        val media = MediaMetadataRetriever()
        media.setDataSource(path)
        val bitmap = media.frameAtTime
        viewBinding.cover.setImageBitmap(bitmap)
        media.release()
        // Tapping the cover sends the video to the trimmer, whose result arrives through
        // videoResult.
        viewBinding.cover.setOnClickListener {
            startVideoEdit(path)
        }

        viewBinding.delVideo.setOnClickListener {
            // Deleting clears only the path and the preview; the image grid shows again with no
            // images, and the button is rechecked.
            videoPath = ""
            viewBinding.cover.setImageResource(0)
            viewBinding.photoList.visibility = View.VISIBLE
            viewBinding.videoContainer.visibility = View.GONE
            checkPublishEnable()
        }
    }

    /**
     * The trimmer receives the path under "videoPath" and answers with "path", which videoResult
     * reads.
     */
    private fun startVideoEdit(path: String) {
        val videoIntent = Intent(mContext, TrimVideoActivity::class.java)
        videoIntent.putExtra("videoPath", path)
        videoResult.launch(videoIntent)
    }
}
