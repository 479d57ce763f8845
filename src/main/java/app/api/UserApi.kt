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

import retrofit2.http.Body as ApiBody
import retrofit2.http.POST as ApiPath

interface UserApi {
    /**
     * accountLogin, socialLogin and getUserInfo all parse the reply as UserData, so a change to
     * that type affects every one of them.
     */
    @ApiPath("/v1/user/accountLogin")
    fun accountLogin(@ApiBody body: RequestBody?): Observable<BaseResponse<UserData?>?>?

    @ApiPath("/v1/user/socialLogin")
    fun socialLogin(@ApiBody body: RequestBody?): Observable<BaseResponse<UserData?>?>?

    @ApiPath("/v1/user/info")
    fun getUserInfo(@ApiBody body: RequestBody?): Observable<BaseResponse<UserData?>?>?

    @ApiPath("/v1/user/viplimit_check")
    fun checkVipLimit(@ApiBody body: RequestBody?): Observable<BaseResponse<Any?>>

    /**
     * addCardCoins, addCardOrder and getUnlockVideoList share BlurMsgEntity as their payload type.
     */
    @ApiPath("/v1/user/card/add_coins")
    fun addCardCoins(@ApiBody body: RequestBody?): Observable<BaseResponse<BlurMsgEntity?>>

    /**
     * The payload is typed Any, so no typed fields come back from this reply.
     */
    @ApiPath("/v1/user/destroy")
    fun destroyUser(@ApiBody body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * This Observable itself may be null, as may those of blockUser, getBlockList and
     * getDayBoxConfig, so check it before subscribing.
     */
    @ApiPath("/v1/user/system_setting")
    fun getSystemSetting(@ApiBody body: RequestBody?): Observable<BaseResponse<SystemConfigData>>?

    @ApiPath("/v1/user/new_friends_list")
    fun getNewFriendsList(@ApiBody body: RequestBody?): Observable<BaseResponse<NewFriendBean>>

    @ApiPath("/v1/user/new_friends_del")
    fun deleteNewFriend(@ApiBody body: RequestBody?): Observable<BaseResponse<Any>>


    @ApiPath("/v1/user/block")
    fun blockUser(@ApiBody body: RequestBody?): Observable<BaseResponse<Any?>>?

    @ApiPath("/v1/user/levels/config")
    fun getLevelConfig(@ApiBody body: RequestBody?): Observable<BaseResponse<LevelData?>?>?

    @ApiPath("/v1/constellation/my_constellation_list")
    fun getMyConstellationList(@ApiBody body: RequestBody?): Observable<BaseResponse<AnchorListData>>


    /**
     * getNewProfile and getProfile both parse AnchorData, but from different paths.
     */
    @ApiPath("/v1/user/newProfile")
    fun getNewProfile(@ApiBody body: RequestBody?): Observable<BaseResponse<AnchorData?>?>?

    @ApiPath("/v1/profile/like")
    fun likeProfile(@ApiBody body: RequestBody?): Observable<BaseResponse<Any?>?>?

    @ApiPath("/v1/user/album/unlock")
    fun unlockAlbum(@ApiBody body: RequestBody?): Observable<BaseResponse<Any?>?>?

    @ApiPath("/v1/user/ab/config")
    fun getAbConfig(@ApiBody body: RequestBody?): Observable<BaseResponse<AbConfig?>?>?

    @ApiPath("/v1/user/intimate_friends_list")
    fun getIntimateFriendsList(@ApiBody body: RequestBody?): Observable<BaseResponse<IntimateFriendData>>

    /**
     * Returns RecommendAnchorData, unlike the AnchorListData used by the constellation and block
     * lists.
     */
    @ApiPath("/v1/anchor/list/close_call")
    fun getCloseCallAnchorList(@ApiBody body: RequestBody?): Observable<BaseResponse<RecommendAnchorData>>

    @ApiPath("/v1/user/task/vip_receive")
    fun receiveVipTask(@ApiBody body: RequestBody?): Observable<BaseResponse<Any?>?>?

    @ApiPath("/v1/user/card/coins_info")
    fun getCardCoinsInfo(@ApiBody body: RequestBody?): Observable<BaseResponse<Any>>

    @ApiPath("/v1/user/add_friends")
    fun addFriends(@ApiBody body: RequestBody?): Observable<BaseResponse<Any>>

    @ApiPath("/v1/user/card/list_order")
    fun getCardListOrder(@ApiBody body: RequestBody?): Observable<BaseResponse<PlayHistoryEntity>>

    //最新语系
    @ApiPath("/v1/user/language/getNew")
    fun getNewLanguage(@ApiBody body: RequestBody?): Observable<BaseResponse<FavLanguage?>?>?

    @ApiPath("/v1/user/task/vip")
    fun getVipTask(@ApiBody body: RequestBody?): Observable<BaseResponse<VipTaskData?>?>?

    @ApiPath("/v1/user/language/set")
    fun setLanguage(@ApiBody body: RequestBody?): Observable<BaseResponse<Any?>?>?

    @ApiPath("/v1/user/block/check")
    fun checkBlock(@ApiBody body: RequestBody?): Observable<BaseResponse<Block?>?>?

    @ApiPath("/v1/user/card/vague_config")
    fun getVagueConfig(@ApiBody body: RequestBody?): Observable<BaseResponse<UnLockAdCarouselBean?>>

    @ApiPath("/v1/user/fcmcode")
    fun getFcmCode(@ApiBody body: RequestBody?): Observable<BaseResponse<Any?>>

    @ApiPath("/v1/user/card/unlock_video_list")
    fun getUnlockVideoList(@ApiBody body: RequestBody?): Observable<BaseResponse<BlurMsgEntity?>?>

    /**
     * Unlike every other method here, the body is non-null, so callers cannot pass null.
     */
    @ApiPath("/v1/user/profile/marks")
    fun getProfileMarks(@ApiBody body: RequestBody): Observable<BaseResponse<AnchorCommentEntity?>?>?

    @ApiPath("/v1/user/task/open_box")
    fun openDayBox(@ApiBody body: RequestBody?): Observable<BaseResponse<DayBoxData?>?>?

    @ApiPath("/v1/user/token")
    fun getUserToken(@ApiBody body: RequestBody?): Observable<BaseResponse<UserToken?>>

    @ApiPath("/v1/user/pwd")
    fun getPwd(@ApiBody body: RequestBody?): Observable<BaseResponse<PwdData?>>

    @ApiPath("/v1/user/ad/view")
    fun getAdsView(@ApiBody body: RequestBody?): Observable<BaseResponse<AdsViewData?>>

    /**
     * Reuses AnchorListData, the same payload type as getMyConstellationList.
     */
    @ApiPath("/v1/user/block/list")
    fun getBlockList(@ApiBody body: RequestBody?): Observable<BaseResponse<AnchorListData>>?

    @ApiPath("/v1/user/card/no_thank")
    fun noThankCard(@ApiBody body: RequestBody?): Observable<BaseResponse<Any>>

    @ApiPath("/v1/user/transfer_info")
    fun getTransferInfo(@ApiBody body: RequestBody?): Observable<BaseResponse<UpgradeBean?>>


    @ApiPath("/v1/user/card/add_order")
    fun addCardOrder(@ApiBody body: RequestBody?): Observable<BaseResponse<BlurMsgEntity?>>

    @ApiPath("/v1/user/intimacy_explain")
    fun getIntimacyExplain(@ApiBody body: RequestBody?): Observable<BaseResponse<IntimacyExplain?>>


    @ApiPath("/v1/user/task/box_config")
    fun getDayBoxConfig(@ApiBody body: RequestBody?): Observable<BaseResponse<DayBoxConfig?>>?

    @ApiPath("/v1/user/profile")
    fun getProfile(@ApiBody body: RequestBody?): Observable<BaseResponse<AnchorData?>?>?

    @ApiPath("/v1/user/update")
    fun updateUser(@ApiBody body: RequestBody?): Observable<BaseResponse<Any?>?>?

    @ApiPath("/v1/config")
    fun getConfig(@ApiBody body: RequestBody?): Observable<BaseResponse<AppConfigData?>?>?

    @ApiPath("/v1/user/account")
    fun getAccount(@ApiBody body: RequestBody?): Observable<BaseResponse<AccountData?>?>?

    //单个主播数据
    @ApiPath("/v1/user/profile")
    fun getProfileCall(@ApiBody body: RequestBody?): Call<BaseResponse<AnchorData?>?>?

    //获取answer_script
    @ApiPath("/v1/user/answer_script/v2")
    fun getAnswerScript(@ApiBody body: RequestBody?): Observable<BaseResponse<StoryRespond?>>

    @ApiPath("/v1/config/help")
    fun getHelpConfig(@ApiBody body: RequestBody?): Observable<BaseResponse<ServiceData?>>
}
