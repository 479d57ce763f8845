/*
 * Declares the Retrofit client for the endpoints under /v1/user, plus a few under /v1/config,
 * /v1/profile, /v1/anchor and /v1/constellation. Every method is a POST whose request body is
 * exactly the RequestBody passed in. Each reply is parsed into a BaseResponse wrapping the type
 * named in its generic. All methods but one return an RxJava 2 Observable, which sends the request
 * only when subscribed. getProfileCall instead returns a Retrofit Call, which the caller must
 * execute or enqueue itself.
 */
package app.api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.AbConfig
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.AdsViewData
import com.net.httpworker.entity.AnchorListData
import com.net.httpworker.entity.AppConfigData
import com.net.httpworker.entity.Block
import com.net.httpworker.entity.BlurMsgEntity
import com.net.httpworker.entity.DayBoxConfig
import com.net.httpworker.entity.DayBoxData
import com.net.httpworker.entity.FavLanguage
import com.net.httpworker.entity.IntimacyExplain
import com.net.httpworker.entity.IntimateFriendData
import com.net.httpworker.entity.LevelData
import com.net.httpworker.entity.NewFriendBean
import com.net.httpworker.entity.PlayHistoryEntity
import com.net.httpworker.entity.PwdData
import com.net.httpworker.entity.RecommendAnchorData
import com.net.httpworker.entity.ServiceData
import com.net.httpworker.entity.StoryRespond
import com.net.httpworker.entity.SystemConfigData
import com.net.httpworker.entity.UnLockAdCarouselBean
import com.net.httpworker.entity.UpgradeBean
import com.net.httpworker.entity.UserData
import com.net.httpworker.entity.UserToken
import com.net.httpworker.entity.VipTaskData
import com.net.httpworker.entity.anchor.AnchorCommentEntity
import com.net.httpworker.entity.anchor.AnchorData

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each path starts with a slash, so Retrofit resolves it from the host root and drops any path on
 * the base URL: with a base path of /api/, the path /v1/config requests /v1/config on that host,
 * not /api/v1/config. The Observable return types only work if an RxJava 2 call adapter is
 * registered on the Retrofit builder. /v1/user/profile is declared twice: as an Observable in
 * getProfile and as a Call in getProfileCall.
 */
interface UserApi {
    @POST("/v1/user/accountLogin")
    fun accountLogin(@Body body: RequestBody?): Observable<BaseResponse<UserData?>?>?

    @POST("/v1/user/socialLogin")
    fun socialLogin(@Body body: RequestBody?): Observable<BaseResponse<UserData?>?>?

    @POST("/v1/user/info")
    fun getUserInfo(@Body body: RequestBody?): Observable<BaseResponse<UserData?>?>?

    @POST("/v1/user/viplimit_check")
    fun checkVipLimit(@Body body: RequestBody?): Observable<BaseResponse<Any?>>

    /**
     * Uses the same BlurMsgEntity payload type as addCardOrder and getUnlockVideoList.
     */
    @POST("/v1/user/card/add_coins")
    fun addCardCoins(@Body body: RequestBody?): Observable<BaseResponse<BlurMsgEntity?>>

    /**
     * The payload is typed Any, so callers get no typed fields back and can only read the
     * BaseResponse wrapper.
     */
    @POST("/v1/user/destroy")
    fun destroyUser(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * The Observable itself is declared nullable, while the SystemConfigData payload is not.
     */
    @POST("/v1/user/system_setting")
    fun getSystemSetting(@Body body: RequestBody?): Observable<BaseResponse<SystemConfigData>>?

    @POST("/v1/user/new_friends_list")
    fun getNewFriendsList(@Body body: RequestBody?): Observable<BaseResponse<NewFriendBean>>

    /**
     * Pairs with getNewFriendsList above; the reply payload is untyped.
     */
    @POST("/v1/user/new_friends_del")
    fun deleteNewFriend(@Body body: RequestBody?): Observable<BaseResponse<Any>>


    /**
     * The related block endpoints are checkBlock, which returns a Block, and getBlockList, which
     * reuses AnchorListData.
     */
    @POST("/v1/user/block")
    fun blockUser(@Body body: RequestBody?): Observable<BaseResponse<Any?>>?

    @POST("/v1/user/levels/config")
    fun getLevelConfig(@Body body: RequestBody?): Observable<BaseResponse<LevelData?>?>?

    @POST("/v1/constellation/my_constellation_list")
    fun getMyConstellationList(@Body body: RequestBody?): Observable<BaseResponse<AnchorListData>>


    /**
     * Returns the same AnchorData payload as getProfile and getProfileCall, but calls
     * /v1/user/newProfile instead of /v1/user/profile.
     */
    @POST("/v1/user/newProfile")
    fun getNewProfile(@Body body: RequestBody?): Observable<BaseResponse<AnchorData?>?>?

    @POST("/v1/profile/like")
    fun likeProfile(@Body body: RequestBody?): Observable<BaseResponse<Any?>?>?

    @POST("/v1/user/album/unlock")
    fun unlockAlbum(@Body body: RequestBody?): Observable<BaseResponse<Any?>?>?

    @POST("/v1/user/ab/config")
    fun getAbConfig(@Body body: RequestBody?): Observable<BaseResponse<AbConfig?>?>?

    @POST("/v1/user/intimate_friends_list")
    fun getIntimateFriendsList(@Body body: RequestBody?): Observable<BaseResponse<IntimateFriendData>>

    /**
     * The only endpoint under /v1/anchor; it returns RecommendAnchorData rather than the
     * AnchorListData used by the constellation and block lists.
     */
    @POST("/v1/anchor/list/close_call")
    fun getCloseCallAnchorList(@Body body: RequestBody?): Observable<BaseResponse<RecommendAnchorData>>

    /**
     * Pairs with getVipTask, which reads VipTaskData; this call's payload is untyped.
     */
    @POST("/v1/user/task/vip_receive")
    fun receiveVipTask(@Body body: RequestBody?): Observable<BaseResponse<Any?>?>?

    @POST("/v1/user/card/coins_info")
    fun getCardCoinsInfo(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    @POST("/v1/user/add_friends")
    fun addFriends(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * The reply is parsed into PlayHistoryEntity, a type no other endpoint in this interface uses.
     */
    @POST("/v1/user/card/list_order")
    fun getCardListOrder(@Body body: RequestBody?): Observable<BaseResponse<PlayHistoryEntity>>

    //最新语系
    @POST("/v1/user/language/getNew")
    fun getNewLanguage(@Body body: RequestBody?): Observable<BaseResponse<FavLanguage?>?>?

    @POST("/v1/user/task/vip")
    fun getVipTask(@Body body: RequestBody?): Observable<BaseResponse<VipTaskData?>?>?

    @POST("/v1/user/language/set")
    fun setLanguage(@Body body: RequestBody?): Observable<BaseResponse<Any?>?>?

    @POST("/v1/user/block/check")
    fun checkBlock(@Body body: RequestBody?): Observable<BaseResponse<Block?>?>?

    @POST("/v1/user/card/vague_config")
    fun getVagueConfig(@Body body: RequestBody?): Observable<BaseResponse<UnLockAdCarouselBean?>>

    /**
     * Sends the body as given; nothing here adds the token, so the caller must build it into the
     * RequestBody.
     */
    @POST("/v1/user/fcmcode")
    fun updateFcmToken(@Body body: RequestBody?): Observable<BaseResponse<Any?>>

    @POST("/v1/user/card/unlock_video_list")
    fun getUnlockVideoList(@Body body: RequestBody?): Observable<BaseResponse<BlurMsgEntity?>?>

    /**
     * The only method whose RequestBody parameter is non-null, so Kotlin rejects a null argument
     * at compile time here.
     */
    @POST("/v1/user/profile/marks")
    fun getProfileMarks(@Body body: RequestBody): Observable<BaseResponse<AnchorCommentEntity?>?>?

    @POST("/v1/user/task/open_box")
    fun openDayBox(@Body body: RequestBody?): Observable<BaseResponse<DayBoxData?>?>?

    @POST("/v1/user/token")
    fun getUserToken(@Body body: RequestBody?): Observable<BaseResponse<UserToken?>>

    @POST("/v1/user/pwd")
    fun getPwd(@Body body: RequestBody?): Observable<BaseResponse<PwdData?>>

    @POST("/v1/user/ad/view")
    fun getAdsView(@Body body: RequestBody?): Observable<BaseResponse<AdsViewData?>>

    /**
     * The Observable is nullable here, unlike getMyConstellationList, which returns the same
     * AnchorListData through a non-null Observable.
     */
    @POST("/v1/user/block/list")
    fun getBlockList(@Body body: RequestBody?): Observable<BaseResponse<AnchorListData>>?

    @POST("/v1/user/card/no_thank")
    fun noThankCard(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    @POST("/v1/user/transfer_info")
    fun getTransferInfo(@Body body: RequestBody?): Observable<BaseResponse<UpgradeBean?>>


    @POST("/v1/user/card/add_order")
    fun addCardOrder(@Body body: RequestBody?): Observable<BaseResponse<BlurMsgEntity?>>

    @POST("/v1/user/intimacy_explain")
    fun getIntimacyExplain(@Body body: RequestBody?): Observable<BaseResponse<IntimacyExplain?>>


    /**
     * Pairs with openDayBox, which returns DayBoxData; here only the Observable is nullable, not
     * the BaseResponse.
     */
    @POST("/v1/user/task/box_config")
    fun getDayBoxConfig(@Body body: RequestBody?): Observable<BaseResponse<DayBoxConfig?>>?

    @POST("/v1/user/profile")
    fun getProfile(@Body body: RequestBody?): Observable<BaseResponse<AnchorData?>?>?

    @POST("/v1/user/update")
    fun updateUser(@Body body: RequestBody?): Observable<BaseResponse<Any?>?>?

    @POST("/v1/config")
    fun getConfig(@Body body: RequestBody?): Observable<BaseResponse<AppConfigData?>?>?

    @POST("/v1/user/account")
    fun getAccount(@Body body: RequestBody?): Observable<BaseResponse<AccountData?>?>?

    //单个主播数据
    @POST("/v1/user/profile")
    fun getProfileCall(@Body body: RequestBody?): Call<BaseResponse<AnchorData?>?>?

    //获取answer_script
    @POST("/v1/user/answer_script/v2")
    fun getAnswerScript(@Body body: RequestBody?): Observable<BaseResponse<StoryRespond?>>

    /**
     * Sits under /v1/config beside getConfig, but returns ServiceData rather than AppConfigData.
     */
    @POST("/v1/config/help")
    fun getHelpConfig(@Body body: RequestBody?): Observable<BaseResponse<ServiceData?>>
}
