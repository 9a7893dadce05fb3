/*
 * Declares the app's server API as a Retrofit interface, from which Retrofit builds an
 * implementation at runtime; every method is an HTTP POST to a path resolved against the base URL
 * of the Retrofit instance that creates it. Most methods are marked @FormUrlEncoded and send their
 * inputs as form fields, either one by one through @Field or as a whole map through @FieldMap,
 * while a few send a prepared okhttp3 RequestBody through @Body. Suspending methods must be called
 * from a coroutine and hand back the converted BaseBean directly. Methods returning Call leave the
 * caller to execute or enqueue the request and inspect the Response. Each response is converted
 * into BaseBean with the declared payload type, so the configured converter must be able to build
 * that type.
 */
package com.mirotro.a30seconds.net

import com.mirotro.a30seconds.bean.ActiveData
import com.mirotro.a30seconds.bean.AgoraToken
import com.mirotro.a30seconds.bean.AppointChoiceTime
import com.mirotro.a30seconds.bean.AppointTimeData
import com.mirotro.a30seconds.bean.AppointmentBean
import com.mirotro.a30seconds.bean.AppointmentManBean
import com.mirotro.a30seconds.bean.AppointmentWomanBean
import com.mirotro.a30seconds.bean.BannerData
import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.CallBalance
import com.mirotro.a30seconds.bean.CallCloseBean
import com.mirotro.a30seconds.bean.CallConfigWrapper
import com.mirotro.a30seconds.bean.CallRecordData
import com.mirotro.a30seconds.bean.CallUserInfo
import com.mirotro.a30seconds.bean.ChatRecordListBean
import com.mirotro.a30seconds.bean.CommentList
import com.mirotro.a30seconds.bean.CreditRecordListBean
import com.mirotro.a30seconds.bean.DiamondDataBean
import com.mirotro.a30seconds.bean.DiamondWithDrawList
import com.mirotro.a30seconds.bean.DynamicData
import com.mirotro.a30seconds.bean.DynamicList
import com.mirotro.a30seconds.bean.DynamicMineData
import com.mirotro.a30seconds.bean.FaceAuthBean
import com.mirotro.a30seconds.bean.GiftRecord
import com.mirotro.a30seconds.bean.GiftWallData
import com.mirotro.a30seconds.bean.GreetingList
import com.mirotro.a30seconds.bean.LabelBean
import com.mirotro.a30seconds.bean.LoginBean
import com.mirotro.a30seconds.bean.MatchBean
import com.mirotro.a30seconds.bean.MatchFilterInfo
import com.mirotro.a30seconds.bean.NoticeStatus
import com.mirotro.a30seconds.bean.NotifiData
import com.mirotro.a30seconds.bean.OSSBean
import com.mirotro.a30seconds.bean.OrderBean
import com.mirotro.a30seconds.bean.PersonalInfoBean
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.bean.PriceConfigData
import com.mirotro.a30seconds.bean.SkillData
import com.mirotro.a30seconds.bean.StarTagHintList
import com.mirotro.a30seconds.bean.StarTagListBean
import com.mirotro.a30seconds.bean.SysMessageData
import com.mirotro.a30seconds.bean.TaskListBean
import com.mirotro.a30seconds.bean.TaskProgressBean
import com.mirotro.a30seconds.bean.Token
import com.mirotro.a30seconds.bean.UnlockStage
import com.mirotro.a30seconds.bean.UserLevel
import com.mirotro.a30seconds.bean.UserListBean
import com.mirotro.a30seconds.bean.UserMedia
import com.mirotro.a30seconds.bean.UserTransRecordListBean
import com.mirotro.a30seconds.bean.UserVideoPhotoBean
import com.mirotro.a30seconds.bean.VersionUpdateData
import com.mirotro.a30seconds.bean.VideoBean
import com.mirotro.a30seconds.bean.VipShowStatus
import com.mirotro.a30seconds.bean.VoiceTemplateBean
import com.mirotro.a30seconds.view.gift.GiftModel

import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Kotlin would otherwise emit wildcard Java signatures for types such as Map<String, Any?>, and
 * Retrofit reads these signatures by reflection and rejects parameter types that contain
 * wildcards; the annotation keeps every method below usable.
 */
@JvmSuppressWildcards
interface ApiService {

    @FormUrlEncoded
    @POST("login/phoneLogin")
    suspend fun aKeyLogin(@FieldMap params: Map<String, Any?>): BaseBean<LoginBean>

    @POST("welfare/getNewUserGiveVip")
    suspend fun giveVip(): BaseBean<Any>

    //获取手机验证码
    @FormUrlEncoded
    @POST("user/sms")
    suspend fun getSmsCode(@FieldMap params: Map<String, Any?>): BaseBean<LoginBean>

    //注册信息
    @FormUrlEncoded
    @POST("login/register")
    suspend fun register(@FieldMap params: Map<String, Any?>): BaseBean<LoginBean>

    /**
     * Shares LoginBean as its payload with aKeyLogin, getSmsCode, register, getUserInfo,
     * thirdLogin and bindMobile, so callers can handle the results of all of these the same way.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(@FieldMap params: Map<String, Any?>): BaseBean<LoginBean>

    /**
     * All inputs come from the caller's map; the interface fixes no field names, so the keys the
     * server expects are decided wherever the map is built.
     */
    @FormUrlEncoded
    @POST("usermisc/uploadLocation")
    suspend fun uploadLocation(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    /**
     * Like the other BaseBean<Any> calls, success or failure is only visible through the wrapper,
     * because no typed payload is parsed.
     */
    @FormUrlEncoded
    @POST("user/setUserinfo")
    suspend fun setUserInfo(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    @FormUrlEncoded
    @POST("auth/idAuth")
    suspend fun idAuth(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    /**
     * Posts to user/userinfo but parses the reply as LoginBean, the same type the login calls
     * return.
     */
    @FormUrlEncoded
    @POST("user/userinfo")
    suspend fun getUserInfo(@FieldMap params: Map<String, Any?>): BaseBean<LoginBean>

    /**
     * Uses the same "refresh" path and parameters as asyncRefreshToken but returns a Call, so the
     * caller can run execute() on the current thread where suspending is not possible, or enqueue
     * it. With a Call, a non-2xx status does not throw: the caller must check isSuccessful(), and
     * body() can be null.
     */
    @FormUrlEncoded
    @POST("refresh")
    fun refreshToken(@FieldMap params: Map<String, Any?>): retrofit2.Call<BaseBean<Token>>

    //支付宝app支付查询
    @FormUrlEncoded
    @POST("alipay/payQueryOrder")
    suspend fun payQueryOrder(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    @POST("login/third")
    suspend fun thirdLogin(@Body body: RequestBody): BaseBean<LoginBean>

    /**
     * A form-encoded POST whose fields all come from the caller's map, with the reply treated as
     * untyped.
     */
    @FormUrlEncoded
    @POST("push/msg")
    suspend fun pushMsg(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    //绑定设备
    @FormUrlEncoded
    @POST("push/bind")
    suspend fun pushBind(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    //解绑设备
    @POST("push/cancel")
    fun pushCancelBind(): retrofit2.Call<BaseBean<Token>>


    /**
     * Posts to mediaPhoto/getUserMedia and parses the payload into UserMedia; the map decides
     * whose media is requested.
     */
    @FormUrlEncoded
    @POST("mediaPhoto/getUserMedia")
    suspend fun getMyMedia(@FieldMap params: Map<String, Any?>): BaseBean<UserMedia>

    /**
     * Takes no input and parses the payload as a list of ActiveData.
     */
    @POST("usermisc/floatingIcon")
    suspend fun queryFloatingIconList(): BaseBean<List<ActiveData>>

    /**
     * Takes no input and parses the payload as a list of LabelBean.
     */
    @POST("glob/interestLabel")
    suspend fun getLabelList(): BaseBean<List<LabelBean>>

    /**
     * The reply is parsed as a string-to-string map, so any value the caller needs from it must be
     * read by key and converted.
     */
    @FormUrlEncoded
    @POST("glob/setLabel")
    suspend fun setLabel(@FieldMap params: Map<String, Any?>): BaseBean<Map<String, String>>

    //拉取默认匹配头像
    @FormUrlEncoded
    @POST("mappHeadimg/list")
    suspend fun getMappHeadimg(@FieldMap params: Map<String, Any?>): BaseBean<List<Map<String, String>>>

    /**
     * Posts with an empty body; the server decides what to record from the request alone, since no
     * fields are sent.
     */
    @POST("matching/addUserMappMsg")
    suspend fun addUserMappMsg(): BaseBean<Any>

    /**
     * step 1:开始匹配
     */
    @FormUrlEncoded
    @POST("mapping/begin")
    suspend fun startMatch(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    /**
     * Shares the mapping/exit path with exitMatchSync; this suspending form throws on a non-2xx
     * status or a network failure instead of returning a Response.
     */
    @POST("mapping/exit")
    suspend fun exitMatch(): BaseBean<Any>

    /**
     * Same request as exitMatch, but returned as a Call so it can be executed on the calling
     * thread without a coroutine; the caller must check the Response itself.
     */
    @POST("mapping/exit")
    fun exitMatchSync(): retrofit2.Call<BaseBean<Any>>

    /**
     * The payload type is the concrete HashMap rather than Map, so the converter builds a HashMap
     * of strings for it.
     */
    @FormUrlEncoded
    @POST("matching/checkInviting")
    suspend fun checkInviting(@FieldMap params: Map<String, Any?>): BaseBean<HashMap<String,String>>

    /**
     * step 2:获取匹配到的用户
     */
    @FormUrlEncoded
    @POST("mapping/getMapping")
    suspend fun matchUser(@FieldMap params: Map<String, Any?>): BaseBean<MatchBean>


    /**
     * step 3:提交创建通话ID的请求
     */
    @FormUrlEncoded
    @POST("mapp/converseConnect")
    suspend fun converseConnect(@FieldMap params: Map<String, Any?>): BaseBean<MatchBean>


    /**
     * 关闭通话
     */
    @FormUrlEncoded
    @POST("mapp/closeConverse")
    suspend fun closeConverse(@Field("chatId") chatId: String): BaseBean<CallCloseBean>


    /**
     * 获取通话计费配置
     */
    @POST("globConfig/engageDeductConf")
    suspend fun getCallConfig(): BaseBean<CallConfigWrapper>

    /**
     * 通话开始计费
     */
    @FormUrlEncoded
    @POST("StartDeduct")
    suspend fun startDeduction(@Field("chatId") chatId: String):BaseBean<CallBalance>

    /**
     * 申请声网通话token
     */
    @FormUrlEncoded
    @POST("agora/getAgoraToken")
    suspend fun getAgoraToken(@FieldMap params: Map<String, Any?>): BaseBean<AgoraToken>


    /**
     * Returns Call<BaseBean<OSSBean>>, using the imported Call, which is the same retrofit2.Call
     * written out in full elsewhere; the caller chooses synchronous or asynchronous execution.
     */
    @FormUrlEncoded
    @POST("sts/token")
    fun getOssToken(@FieldMap params: Map<String, Any?>): Call<BaseBean<OSSBean>>

    //通话阶段解锁
    @FormUrlEncoded
    @POST("mapp/phaseToUnlock")
    suspend fun stageUnlock(@Field("phase") phase: String, @Field("chatId") chatId: String):BaseBean<UnlockStage>

    /**
     * im绑定用户Cid
     */
    @FormUrlEncoded
    @POST("chat/bindCid")
    suspend fun imBind(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    /**
     * im解绑用户Cid
     */
    @POST("chat/cancel")
    fun imCancelBind(): Call<BaseBean<Token>>

    //拉取全局配置
    @POST("globConfig/appGlobConfig")
    suspend fun appGlobConfig(): BaseBean<Map<String,String>>

    /**
     * No input; the reply is a string map that callers read by key.
     */
    @POST("user/freeze")
    suspend fun getFreezeDiamond(): BaseBean<Map<String,String>>

    // 更新版本号
    @FormUrlEncoded
    @POST("globConfig/versionUpdate")
    suspend fun versionUpdate(@FieldMap params: Map<String, Any?>): BaseBean<VersionUpdateData>

    // 获取消息列表
    @FormUrlEncoded
    @POST("systemMessage/messageList")
    suspend fun messageList(@FieldMap params: Map<String, Any?>): BaseBean<SysMessageData>

    // 查询消息未读状态
    @POST("systemMessage/messageUnread")
    suspend fun messageUnread(): BaseBean<Map<String,String>>

    @POST("/user/profitUserTaskProgress")
    suspend fun getUserTaskProgress(): BaseBean<TaskProgressBean>

    // 一天一次签到
    @FormUrlEncoded
    @POST("gift/dailySign")
    suspend fun dailySign(@Field("oppoUserId") oppoUserId:String): BaseBean<Map<String,String>>

    // 签到礼物查询
    @POST("gift/checkDailySignStatus")
    suspend fun checkDailySign(): BaseBean<Map<String,String>>

    // 7日签到计数
    @POST("gift/quantityOfGifts")
    suspend fun giftNumList(): BaseBean<List<Map<String,String>>>

    // 礼物面板
    @FormUrlEncoded
    @POST("gift/giftPanel")
    suspend fun giftPanel(@Field("type") type:String = ""): BaseBean<List<GiftModel>>

    //检查聊天室开发状态
    @FormUrlEncoded
    @POST("chatStatus/checkChatRoomStatus")
    suspend fun checkChatRoomStatus(@Field("chatId") chatId : String):BaseBean<Map<String,String>>

    //加入聊天室
    @FormUrlEncoded
    @POST("chatStatus/joinChatRoom")
    suspend fun joinChatRoom(@Field("chatId") chatId : String):BaseBean<Any>

    //查询语音模板
    @POST("glob/voiceTemplate")
    suspend fun getVoiceTemplate():BaseBean<List<VoiceTemplateBean>>

    // 上传语音文件
    @FormUrlEncoded
    @POST("user/uploadVoice")
    suspend fun uploadVoice(@FieldMap params: Map<String, Any?>):BaseBean<Map<String, String>>

    // 修改手机号（校验旧号码）
    @FormUrlEncoded
    @POST("user/verifyOldMobile")
    suspend fun verifyOldMobile(@Field("areaCode") areaCode:String):BaseBean<Map<String,String>>

    // 修改手机号（校验旧号码是否成功）
    @FormUrlEncoded
    @POST("user/verifyOldMobileCode")
    suspend fun verifyOldMobileCode(@Field("code") code:String):BaseBean<Any>

    // 改绑新手机号
    @FormUrlEncoded
    @POST("user/changeMobile")
    suspend fun changeMobile(@FieldMap params: Map<String, Any?>):BaseBean<Any>

    /**
     * The reply is parsed into FaceAuthBean; the fields sent come entirely from the caller's map.
     */
    @FormUrlEncoded
    @POST("faceauth/faceAuthenticat")
    suspend fun faceAuthentication(@FieldMap params: Map<String, Any?>):BaseBean<FaceAuthBean>

    /**
     * The payload is a map with values typed Any, so callers must check and cast each value they
     * read.
     */
    @FormUrlEncoded
    @POST("faceauth/getRperVercat")
    suspend fun getFaceAuthResult(@FieldMap params: Map<String, Any?>):BaseBean<Map<String,Any>>


    @POST("build/tel")
    suspend fun bindMobile(@Body body: RequestBody): BaseBean<LoginBean>


    /**
     * 首页banner
     */
    @FormUrlEncoded
    @POST("usermisc/bannerList")
    suspend fun getBanner(@FieldMap params: Map<String, Any?>): BaseBean<List<BannerData>>

    /**
     * 推荐用户列表
     */
    @FormUrlEncoded
    @POST("usersList/ordinaryUser")
    suspend fun ordinaryRecommendList(@FieldMap params: Map<String, Any?>): BaseBean<UserListBean>

    /**
     * 搜索用户
     */
    @FormUrlEncoded
    @POST("usersList/searchUser")
    suspend fun searchUser(@FieldMap params: Map<String, Any?>): BaseBean<UserListBean>

    /**
     * 附近用户列表
     */
    @FormUrlEncoded
    @POST("usersList/geoUserList")
    suspend fun ordinaryNearList(@FieldMap params: Map<String, Any?>): BaseBean<UserListBean>

    /**
     * 认证用户推荐列表
     */
    @FormUrlEncoded
    @POST("usersList/electUser")
    suspend fun certifiedRecommendList(@FieldMap params: Map<String, Any?>): BaseBean<UserListBean>

    /**
     * 认证用户附近列表
     */
    @FormUrlEncoded
    @POST("usersList/geoElectUserList")
    suspend fun certifiedNearList(@FieldMap params: Map<String, Any?>): BaseBean<UserListBean>

    /**
     * 星标用户列表
     */
    @FormUrlEncoded
    @POST("UserColt/myColtUserList")
    suspend fun getStarMarkList(@FieldMap params: Map<String, Any?>): BaseBean<UserListBean>

    /**
     * 星标用户数
     */
    @POST("UserColt/findMyColt")
    suspend fun getStarMarkNum(): BaseBean<Map<String,String>>

    /**
     * 设置星标
     */
    @FormUrlEncoded
    @POST("UserColt/favor")
    suspend fun setStarTag(@Field("collectId") collectId: String, @Field("type") type: Int = 1): BaseBean<Any>

    /**
     * A form-encoded request whose reply payload is left untyped.
     */
    @FormUrlEncoded
    @POST("mediaUnlock/unlockInfo")
    suspend fun unlockInfo(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    /**
     * Posts with an empty body and an untyped reply.
     */
    @POST("order/clientAutoOrder")
    suspend fun clientAutoOrder(): BaseBean<Any>

    /**
     * Form fields come from the caller; the reply is a string map read by key.
     */
    @FormUrlEncoded
    @POST("gift/giftGiving")
    suspend fun sendChatGift(@FieldMap params: Map<String, Any?>): BaseBean<Map<String,String>>

    /**
     * The reply is parsed into CallRecordData; any paging values must be put in the map by the
     * caller.
     */
    @FormUrlEncoded
    @POST("callRecord/list")
    suspend fun callRecord(@FieldMap params: Map<String, Any?>):BaseBean<CallRecordData>
    /**
     * 通话结束评分
     */
    @FormUrlEncoded
    @POST("callEvaluation")
    suspend fun callFinishPF(@Field("starNum") starNum:String, @Field("chatId") chatId:String, @Field("userId") userId:String,@Field("talkTime") talkTime:String): BaseBean<Any>

    /**
     * 删除通话记录
     */
    @FormUrlEncoded
    @POST("callRecord/delRecord")
    suspend fun delRecord(@FieldMap params: Map<String, Any?>):BaseBean<Any>

    /**
     * 动态点赞取消点赞
     */
    @FormUrlEncoded
    @POST("engage/applaudEngage")
    suspend fun applaudEngage(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    /**
     * 动态评论或回复评论
     */
    @FormUrlEncoded
    @POST("comments/discussing")
    suspend fun comments(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    //获取动态评论列表
    @FormUrlEncoded
    @POST("comments/commentsList")
    suspend fun commentsList(@FieldMap params: Map<String, Any?>):BaseBean<CommentList>

    /**
     * Form-encoded, with an untyped reply.
     */
    @FormUrlEncoded
    @POST("matching/callInvitStatus")
    suspend fun callInvitStatus(@FieldMap params: Map<String, Any?>):BaseBean<Any>
    //发布动态
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("engage/pubEngage")
    suspend fun pubEngage(@Body requestBody: RequestBody): BaseBean<Any>

    //删除动态
    @FormUrlEncoded
    @POST("engage/delEngage")
    suspend fun deletePublish(@FieldMap params: Map<String, Any?>): BaseBean<Any>


    //大家都在约聊
    @FormUrlEncoded
    @POST("matching/sendInvitMsg")
    suspend fun sendInvitMsg(@FieldMap params: Map<String, Any?>):BaseBean<Map<String,String>>

    /**
     * The reply is a string map; callers read the keys they need.
     */
    @FormUrlEncoded
    @POST("imageAuth/imageAttestation")
    suspend fun photoAuth(@FieldMap params: Map<String, Any?>):BaseBean<Map<String,String>>

    /**
     * Takes no input; the payload is a plain list of strings.
     */
    @POST("globConfig/chatTopic")
    suspend fun getChatTopic(): BaseBean<List<String>>


    //上传照片
    @POST("mediaPhoto/uploadPhoto")
    suspend fun uploadPhoto(@Body photos: RequestBody):BaseBean<Map<String,String>>
    //删除照片
    @POST("mediaPhoto/delPhoto")
    suspend fun delPhoto(@Body photos: RequestBody):BaseBean<Any>
    //上传视频
    @FormUrlEncoded
    @POST("mediaVideo/uploadVideo")
    suspend fun uploadVideo(@FieldMap params: Map<String, Any?>):BaseBean<Map<String,String>>
    //查询用户视频
    @POST("mediaVideo/myVideo")
    suspend fun getMyVideo():BaseBean<List<VideoBean>>
    /**
     * Deletes through form fields, whereas delPhoto above sends a caller-built RequestBody, so the
     * two deletions are built differently by their callers.
     */
    @FormUrlEncoded
    @POST("mediaVideo/delVideo")
    suspend fun delVideo(@FieldMap params: Map<String, Any?>):BaseBean<Any>
    /**
     * Parses the payload into UserVideoPhotoBean; the map selects what is returned.
     */
    @FormUrlEncoded
    @POST("user/videoPhoto")
    suspend fun getVideoPhoto(@FieldMap params: Map<String, Any?>):BaseBean<UserVideoPhotoBean>
    //获取发布的消息
    @FormUrlEncoded
    @POST("engage/getMyEngage")
    suspend fun myPublish(@FieldMap params: Map<String, Any?>):BaseBean<DynamicList>
    /**
     * Returns the same DynamicMineData type as getDiscussMineList, so one model serves both lists.
     */
    @FormUrlEncoded
    @POST("comments/dynamicLikeList")
    suspend fun getLikedMineList(@FieldMap params: Map<String, Any?>):BaseBean<DynamicMineData>

    /**
     * Same payload type as getLikedMineList, at a different path.
     */
    @FormUrlEncoded
    @POST("comments/dynamicCommentsList")
    suspend fun getDiscussMineList(@FieldMap params: Map<String, Any?>):BaseBean<DynamicMineData>

    /**
     * Parses into DynamicList, the same type myPublish returns.
     */
    @FormUrlEncoded
    @POST("engage/dynamicList")
    suspend fun dynamicList(@FieldMap params: Map<String, Any?>):BaseBean<DynamicList>

    /**
     * Parses a single DynamicData rather than a list.
     */
    @FormUrlEncoded
    @POST("engage/engageDetail")
    suspend fun engageDetail(@FieldMap params: Map<String, Any?>):BaseBean<DynamicData>

    /**
     * Takes no input; the reply is a string map.
     */
    @POST("user/getAgreement")
    suspend fun getAgreement(): BaseBean<Map<String,String>>

    /**
     * The uid argument is sent as one URL-encoded form field named uid.
     */
    @FormUrlEncoded
    @POST("ext/personalHome")
    suspend fun personalInfo(@Field("uid")uid:String):BaseBean<PersonalInfoBean>

    /**
     * Form-encoded, with an untyped reply.
     */
    @FormUrlEncoded
    @POST("ext/applyToAnchor")
    suspend fun anchorAuth(@FieldMap params: Map<String, Any?>):BaseBean<Any>

    /**
     * Sends uid as a single form field and parses the payload into UserLevel.
     */
    @FormUrlEncoded
    @POST("ext/userAnchorInfo")
    suspend fun getAnchorInfo(@Field("uid") uid:String):BaseBean<UserLevel>

    /**
     * Takes no input; the reply is a string map read by key.
     */
    @POST("ext/checkAuthorApply")
    suspend fun anchorAuthCheck():BaseBean<Map<String,String>>

    /**
     * The payload is a list of DiamondWithDrawList entries.
     */
    @POST("diamodWithdraw/reputationList")
    suspend fun diamondWithdrawList():BaseBean<List<DiamondWithDrawList>>

    /**
     * The reply is a string map; the fields sent come from the caller's map.
     */
    @FormUrlEncoded
    @POST("diamodWithdraw/wtDrawDmod")
    suspend fun diamondWithdrawal(@FieldMap params: Map<String, Any?>):BaseBean<Map<String,String>>

    /**
     * Takes no input; the payload is a list of AppointTimeData.
     */
    @POST("engage/getEngageTiming")
    suspend fun getEngageTiming():BaseBean<List<AppointTimeData>>

    /**
     * Parses the reply into AppointChoiceTime.
     */
    @FormUrlEncoded
    @POST("engage/choiceTime")
    suspend fun choiceTime(@FieldMap params: Map<String, Any?>):BaseBean<AppointChoiceTime>

    /**
     * Parses the reply into AppointmentBean.
     */
    @FormUrlEncoded
    @POST("engage/getEngageList")
    suspend fun getEngageList(@FieldMap params: Map<String, Any?>):BaseBean<AppointmentBean>

    /**
     * Posts to engageRecord/delRecord, a different path from delRecord under callRecord; the reply
     * is untyped.
     */
    @FormUrlEncoded
    @POST("engageRecord/delRecord")
    suspend fun delAppointRecord(@FieldMap params: Map<String, Any?>):BaseBean<Any>

    /**
     * Shares its shape with pubAppointProfit: both take a field map and return an untyped payload,
     * differing only in path.
     */
    @FormUrlEncoded
    @POST("appoint/pubAppointPayer")
    suspend fun pubAppointPayer(@FieldMap params: Map<String, Any?>):BaseBean<Any>

    @FormUrlEncoded
    @POST("appoint/pubAppointProfit")
    suspend fun pubAppointProfit(@FieldMap params: Map<String, Any?>):BaseBean<Any>

    /**
     * Payload type AppointmentManBean, while the profit list below uses AppointmentWomanBean, so
     * the two lists are parsed into different models.
     */
    @FormUrlEncoded
    @POST("appoint/payerList")
    suspend fun getPayerList(@FieldMap params: Map<String, Any?>): BaseBean<AppointmentManBean>

    @FormUrlEncoded
    @POST("appoint/profitList")
    suspend fun getProfitList(@FieldMap params: Map<String, Any?>): BaseBean<AppointmentWomanBean>

    @FormUrlEncoded
    @POST("appoint/refuseAppoint")
    suspend fun refuseAppoint(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    @FormUrlEncoded
    @POST("appoint/rejectAppoint")
    suspend fun rejectAppoint(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    @FormUrlEncoded
    @POST("engage/inviteEngage")
    suspend fun invitAppoint(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    @FormUrlEncoded
    @POST("appoint/connectAppoint")
    suspend fun connectAppoint(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    @FormUrlEncoded
    @POST("appoint/shutDown")
    suspend fun shutDownPub(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    @FormUrlEncoded
    @POST("appoint/cancelAppoint")
    suspend fun cancelAppoint(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    @FormUrlEncoded
    @POST("appoint/agreeAppoint")
    suspend fun agreeAppoint(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    /**
     * Takes no input; the payload is parsed as a concrete ArrayList of NotifiData.
     */
    @POST("engageRecord/recordList")
    suspend fun appointNotice(): BaseBean<ArrayList<NotifiData>>

    /**
     * Sends uid as a single form field; the payload is an ArrayList of GiftWallData.
     */
    @FormUrlEncoded
    @POST("gift/giftWall")
    suspend fun giftWall(@Field("uid")uid:String):BaseBean<ArrayList<GiftWallData>>

    /**
     * Parses the reply into GiftRecord.
     */
    @FormUrlEncoded
    @POST("gift/giftRecord")
    suspend fun giftRecord(@FieldMap params: Map<String, Any?>):BaseBean<GiftRecord>

    /**
     * Takes no input; the reply is a string map.
     */
    @POST("usermisc/getPersonReward")
    suspend fun getPersonReward(): BaseBean<Map<String,String>>

    /**
     * Sends verifiedId as a single form field.
     */
    @FormUrlEncoded
    @POST("usermisc/setPersonReward")
    suspend fun setPersonReward(@Field("verifiedId") verifiedId:String): BaseBean<Any>

    /**
     * Posts to usermisc/getVerifiedList and parses the payload as an ArrayList of PriceConfigData.
     */
    @POST("usermisc/getVerifiedList")
    suspend fun getPriceConfig():BaseBean<ArrayList<PriceConfigData>>

    /**
     * Same payload type, ArrayList of SkillData, as getSpeciality and userTitle.
     */
    @POST("skillCard/querySkillList")
    suspend fun querySkillList():BaseBean<ArrayList<SkillData>>

    @POST("skillCard/getSpeciality")
    suspend fun getSpeciality():BaseBean<ArrayList<SkillData>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("skillCard/setSpeciality")
    suspend fun setSpeciality(@Body requestBody: RequestBody): BaseBean<Any>

    /**
     * Takes no input; the payload is an ArrayList of StarTagListBean.
     */
    @POST("user/star")
    suspend fun getStarTagList():BaseBean<ArrayList<StarTagListBean>>

    /**
     * Parses the reply into StarTagHintList.
     */
    @FormUrlEncoded
    @POST("star/hintList")
    suspend fun starTagHintList(@FieldMap params: Map<String, Any?>): BaseBean<StarTagHintList>

    /**
     * Form-encoded with an untyped reply; unbindThird below has the same shape at another path.
     */
    @FormUrlEncoded
    @POST("user/build")
    suspend fun bindThird(@FieldMap params: Map<String, Any?>):BaseBean<Any>

    @FormUrlEncoded
    @POST("bind/cancel")
    suspend fun unbindThird(@FieldMap params: Map<String, Any?>):BaseBean<Any>

    /**
     * Sends the caller's RequestBody as is; no JSON header is forced here, unlike setSpeciality.
     */
    @POST("feedback/subFeedback")
    suspend fun subFeedback(@Body info: RequestBody): BaseBean<Any>

    /**
     * Posts with an empty body and an untyped reply.
     */
    @POST("cacncelAccount")
    suspend fun cancelAccount(): BaseBean<Any>

    /**
     * Parses the reply into GreetingList.
     */
    @FormUrlEncoded
    @POST("getMeeting/meetingList")
    suspend fun meetingList(@FieldMap params: Map<String, Any?>):BaseBean<GreetingList>

    @FormUrlEncoded
    @POST("getMeeting/receiveMeeting")
    suspend fun receiveMeeting(@FieldMap params: Map<String, Any?>):BaseBean<Any>

    /**
     * Form-encoded with an untyped reply.
     */
    @FormUrlEncoded
    @POST("alipay/bindAlipay")
    suspend fun bindAlipay(@FieldMap params: Map<String, Any?>):BaseBean<Any>

    /**
     * Posts with an empty body and an untyped reply.
     */
    @POST("alipay/authorization")
    suspend fun aliAuth():BaseBean<Any>

    /**
     * The suspending twin of refreshToken: the same "refresh" path and map, but it returns the
     * BaseBean directly and throws on a non-2xx status or a network failure.
     */
    @FormUrlEncoded
    @POST("refresh")
    suspend fun asyncRefreshToken(@FieldMap params: Map<String, Any?>): BaseBean<Token>

    /**
     * Takes no input; the payload is TaskListBean, the same type goldTaskList returns.
     */
    @POST("mission/misdiaList")
    suspend fun getMisdiaList():BaseBean<TaskListBean>

    @POST("mission/goldTaskList")
    suspend fun goldTaskList():BaseBean<TaskListBean>

    /**
     * Form-encoded with an untyped reply.
     */
    @FormUrlEncoded
    @POST("mission/receiveGoldTask")
    suspend fun receiveGoldTask(@FieldMap params: Map<String, Any?>):BaseBean<Any>

    /*************************** 聊天页逻辑 *********************************/
    @FormUrlEncoded
    @POST("gift/giftMeeting")
    suspend fun sendMeetGift(@FieldMap params: Map<String, Any?>): BaseBean<Map<String,String>>

    /**
     * Takes no input; the reply is a string map read by key.
     */
    @POST("globConfig/openingPage")
    suspend fun openingPage():BaseBean<Map<String,String>>

    //绑定邀请码
    @FormUrlEncoded
    @POST("agent/bindInviteCode")
    suspend fun bindInviteCode(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    //查询已绑定的邀请码
    @POST("agent/queryMyBindInviteCode")
    suspend fun queryMyInviteCode(): BaseBean<Map<String,String>>

    /**
     * Paired with queryNoticeStatus, which reads back the status as NoticeStatus.
     */
    @FormUrlEncoded
    @POST("usermisc/changeConversionReceiveStatus")
    suspend fun changeNoticeStatus(@FieldMap params: Map<String, Any?>): BaseBean<Any>

    @POST("usermisc/queryConversionReceiveStatus")
    suspend fun queryNoticeStatus(): BaseBean<NoticeStatus>

    //创建订单
    @FormUrlEncoded
    @POST("OrderUp/create")
    suspend fun createOrder(@FieldMap params: Map<String, Any?>): BaseBean<OrderBean>

    /**
     * Payload is an ArrayList of PrepaidBean; the map selects which entries come back.
     */
    @FormUrlEncoded
    @POST("prepaid/iteraPrepaidList")
    suspend fun getPrepaidList(@FieldMap params: Map<String, Any?>): BaseBean<ArrayList<PrepaidBean>>

    /**
     * Parses the reply into ChatRecordListBean.
     */
    @FormUrlEncoded
    @POST("BoysCollectionList")
    suspend fun getChatRecord(@FieldMap params: Map<String, Any?>): BaseBean<ChatRecordListBean>

    /**
     * The userId argument is sent under the form field name oppoUserId, not userId.
     */
    @FormUrlEncoded
    @POST("engage/secretInfo")
    suspend fun getChatUserInfo(@Field("oppoUserId") userId: String): BaseBean<CallUserInfo>

    /**
     * Shares UserTransRecordListBean with getDiamondRecord, so both histories are parsed into the
     * same model.
     */
    @FormUrlEncoded
    @POST("order/coinRecord")
    suspend fun getCoinRecord(@FieldMap params: Map<String, Any?>): BaseBean<UserTransRecordListBean>

    @FormUrlEncoded
    @POST("order/diamodList")
    suspend fun getDiamondRecord(@FieldMap params: Map<String, Any?>): BaseBean<UserTransRecordListBean>

    /**
     * Parses the reply into CreditRecordListBean.
     */
    @FormUrlEncoded
    @POST("user/creditRecord")
    suspend fun getCreditRecord(@FieldMap params: Map<String, Any?>): BaseBean<CreditRecordListBean>

    /**
     * Both arguments go into one form body as selectDay and selectMonth; both are non-null
     * Strings, so Retrofit always sends both fields.
     */
    @FormUrlEncoded
    @POST("userBusiness/diamondData")
    suspend fun getDiamondData(@Field("selectDay") selectDay: String,
                               @Field("selectMonth") selectMonth: String): BaseBean<DiamondDataBean>

    //未读消息数量
    @POST("unreadMsg/getUnreadMsgCount")
    suspend fun getCommentMsgCount(): BaseBean<Map<String,Int>>

    //匹配筛选条件
    @POST("user/getUserPrefer")
    suspend fun getMatchFilter(): BaseBean<MatchFilterInfo>

    /**
     * As with setSpeciality, the forced JSON Content-Type applies to the body, so the caller must
     * serialise the filter as JSON before wrapping it.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("user/setUserPrefer")
    suspend fun setMatchFilter(@Body requestBody: RequestBody): BaseBean<Any>

    /**
     * Takes no input; the reply is parsed into VipShowStatus.
     */
    @POST("welfare/checkNewUserGiveVip")
    suspend fun queryVipStatus(): BaseBean<VipShowStatus>

    /**
     * Reuses SkillData as the element type, the same as querySkillList and getSpeciality.
     */
    @POST("engage/userTitle")
    suspend fun userTitle(): BaseBean<ArrayList<SkillData>>

}
