/*
 * Declares the portal backend calls as a Retrofit interface. Each method POSTs a single request
 * object, which the Retrofit converter turns into the body, and expects a HiResponse wrapping a
 * typed result. Every method uses the same path "/", so nothing in the URL tells the calls apart;
 * the body type and annotations are all that differ. Most methods return an RxJava Observable, and
 * four return a Retrofit Call, so the Retrofit in use needs an RxJava call adapter registered for
 * the Observable methods.
 */
package com.dravarix.lib.dorbelix.net

import com.dravarix.lib.dorbelix.net.entity.req.ActivityWaresReq
import com.dravarix.lib.dorbelix.net.entity.req.AddictionReq
import com.dravarix.lib.dorbelix.net.entity.req.BannerClickReq
import com.dravarix.lib.dorbelix.net.entity.req.BannerReq
import com.dravarix.lib.dorbelix.net.entity.req.FeedbackReq
import com.dravarix.lib.dorbelix.net.entity.req.GameAdClickReq
import com.dravarix.lib.dorbelix.net.entity.req.GameAdCompleteReq
import com.dravarix.lib.dorbelix.net.entity.req.GameAdExposeReq
import com.dravarix.lib.dorbelix.net.entity.req.GameAdInfoReq
import com.dravarix.lib.dorbelix.net.entity.req.GameAddRateReq
import com.dravarix.lib.dorbelix.net.entity.req.GameClearStorageReq
import com.dravarix.lib.dorbelix.net.entity.req.GameCodeReq
import com.dravarix.lib.dorbelix.net.entity.req.GameDurationReq
import com.dravarix.lib.dorbelix.net.entity.req.GameGetGiftReq
import com.dravarix.lib.dorbelix.net.entity.req.GameGetScoreReq
import com.dravarix.lib.dorbelix.net.entity.req.GameGetStorageReq
import com.dravarix.lib.dorbelix.net.entity.req.GameGiftInfoReq
import com.dravarix.lib.dorbelix.net.entity.req.GameIconConfigReq
import com.dravarix.lib.dorbelix.net.entity.req.GameInfoReq
import com.dravarix.lib.dorbelix.net.entity.req.GameJoinTaskReq
import com.dravarix.lib.dorbelix.net.entity.req.GameNeedRateReq
import com.dravarix.lib.dorbelix.net.entity.req.GameRecordReq
import com.dravarix.lib.dorbelix.net.entity.req.GameSaveScoreReq
import com.dravarix.lib.dorbelix.net.entity.req.GameStayReq
import com.dravarix.lib.dorbelix.net.entity.req.GameStorageReq
import com.dravarix.lib.dorbelix.net.entity.req.GameTaskReq
import com.dravarix.lib.dorbelix.net.entity.req.GameTaskRewardReq
import com.dravarix.lib.dorbelix.net.entity.req.LuckDrawReq
import com.dravarix.lib.dorbelix.net.entity.req.NewBannerReq
import com.dravarix.lib.dorbelix.net.entity.req.PayNoticeReq
import com.dravarix.lib.dorbelix.net.entity.req.PayReq
import com.dravarix.lib.dorbelix.net.entity.req.PayTokenReq
import com.dravarix.lib.dorbelix.net.entity.res.ActivityWaresRes
import com.dravarix.lib.dorbelix.net.entity.res.AddictionRes
import com.dravarix.lib.dorbelix.net.entity.res.BannerBean
import com.dravarix.lib.dorbelix.net.entity.res.GameAdInfoRes
import com.dravarix.lib.dorbelix.net.entity.res.GameCodeRes
import com.dravarix.lib.dorbelix.net.entity.res.GameDurationRes
import com.dravarix.lib.dorbelix.net.entity.res.GameGetGiftRes
import com.dravarix.lib.dorbelix.net.entity.res.GameGiftInfoRes
import com.dravarix.lib.dorbelix.net.entity.res.GameIconConfigRes
import com.dravarix.lib.dorbelix.net.entity.res.GameInfoDetailRes
import com.dravarix.lib.dorbelix.net.entity.res.GameJoinTaskRes
import com.dravarix.lib.dorbelix.net.entity.res.GameNeedRateRes
import com.dravarix.lib.dorbelix.net.entity.res.GameScoreRes
import com.dravarix.lib.dorbelix.net.entity.res.GameStorageRes
import com.dravarix.lib.dorbelix.net.entity.res.GameTaskRes
import com.dravarix.lib.dorbelix.net.entity.res.LuckDrawRes
import com.dravarix.lib.dorbelix.net.entity.res.NewBannerRes
import com.dravarix.lib.dorbelix.net.entity.res.PayRes
import com.dravarix.lib.dorbelix.net.entity.res.PayTokenRes
import com.cytavel.networking.http.core.HiResponse
import io.reactivex.Observable
import k.x.a_2
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PortalService {
    /**
     * An Observable from Retrofit sends nothing until it is subscribed, and each new subscription
     * sends the request again, so subscribing twice posts twice.
     */
    @a_2
    @POST("/")
    fun activityWares(@Body req: ActivityWaresReq): Observable<HiResponse<ActivityWaresRes>>

    /**
     *  加入签到领钱
     */
    @POST("/")
    fun joinSignTask(@Body req: GameJoinTaskReq): Observable<HiResponse<GameJoinTaskRes>>

    /**
     *  领取签到奖励
     */
    @POST("/")
    fun getTaskReward(@Body req: GameTaskRewardReq): Observable<HiResponse<Int>>

    /**
     *  获取签到领任务列表
     */
    @a_2
    @POST("/")
    fun getTaskCenter(@Body req: GameTaskReq): Observable<HiResponse<GameTaskRes>>

    /**
     * 获取支付签名
     */
    @a_2
    @POST("/")
    fun getToken(@Body req: PayTokenReq): Observable<HiResponse<PayTokenRes>>


    /**
     * The payload is a list, with one LuckDrawRes for each entry the server returns; an empty list
     * is a valid result.
     */
    @POST("/")
    fun luckDraw(@Body req: LuckDrawReq): Observable<HiResponse<List<LuckDrawRes>>>

    /**
     * The payload inside HiResponse is a plain String, not a parsed object.
     */
    @POST("/")
    fun payNotice(@Body req: PayNoticeReq): Observable<HiResponse<String>>

    /**
     * 获取今日已游戏玩列表
     */
    @a_2
    @POST("/")
    fun getEnjoyGameList(@Body req: GameStayReq): Observable<HiResponse<List<GameInfoDetailRes>>>

    /**
     * Unlike getToken above, this takes a PayReq and yields a PayRes carrying the order data.
     */
    @POST("/")
    fun getTokenOrderId(@Body req: PayReq): Observable<HiResponse<PayRes>>

    /*
   游戏结束时获取本局游戏时长，以及时长兑换金币
    */
    @POST("/")
    @a_2
    fun gameDuration(@Body req: GameDurationReq): Observable<HiResponse<GameDurationRes>>

    /**
     * The result is only a Boolean inside HiResponse.
     */
    @POST("/")
    @a_2
    fun addGameRecord(@Body req: GameRecordReq): Observable<HiResponse<Boolean>>


    //上报防沉迷
    @a_2
    @POST("/")
    fun addiction(@Body req: AddictionReq): Observable<HiResponse<AddictionRes>>

    /**
     * Takes a BannerClickReq and returns a String payload; it is separate from the banner queries
     * below.
     */
    @POST("/")
    fun bannerClick(@Body req: BannerClickReq): Observable<HiResponse<String>>

    /**
     * Returns a list of BannerBean. queryBannerContent, further down, uses NewBannerReq and
     * NewBannerRes instead, so the two are not interchangeable.
     */
    @POST("/")
    fun getBanner(@Body req: BannerReq): Observable<HiResponse<List<BannerBean>>>

    /**
     * Takes GameAdInfoReq and returns GameAdInfoRes, the same request type family as the ad click,
     * complete and expose reports below.
     */
    @a_2
    @POST("/")
    fun getDorbeLixType(@Body req: GameAdInfoReq): Observable<HiResponse<GameAdInfoRes>>

    /**
     * 游戏广告按钮点击
     */
    @POST("/")
    fun getGameClick(@Body req: GameAdClickReq): Observable<HiResponse<Boolean>>

    /**
     * Returns a Call rather than an Observable, so the caller must execute() it on a background
     * thread or enqueue() it. A Call runs only once; a retry needs clone().
     */
    @a_2
    @POST("/")
    fun getGameCode(@Body req: GameCodeReq): Call<HiResponse<GameCodeRes>>

    /**
     * 广告播放完毕回调
     */
    @POST("/")
    fun getGameComplete(@Body req: GameAdCompleteReq): Observable<HiResponse<Boolean>>
    /**
     * 游戏广告曝光上报接口
     */
    @POST("/")
    fun getGameExpose(@Body req: GameAdExposeReq): Observable<HiResponse<Boolean>>

    /**
     * Fetches the gift list. Claiming a gift goes through getGiftReward, which has its own request
     * and result types.
     */
    @POST("/")
    fun getGameGiftList(@Body req: GameGiftInfoReq): Observable<HiResponse<GameGiftInfoRes>>

    //获取icon和名称配置
    @POST("/")
    fun getGameIconConfig(@Body req: GameIconConfigReq): Observable<HiResponse<GameIconConfigRes>>

    /**
     * Returns a single GameInfoDetailRes, the same type getEnjoyGameList returns as a list.
     */
    @POST("/")
    fun getGameInfoDetail(@Body req: GameInfoReq): Observable<HiResponse<GameInfoDetailRes>>

    /**
     * Returns GameGetGiftRes, the result of claiming a gift chosen from getGameGiftList.
     */
    @POST("/")
    fun getGiftReward(@Body req: GameGetGiftReq): Observable<HiResponse<GameGetGiftRes>>

    /**
     * 拉取游戏榜单数据接口
     */
    @a_2
    @POST("/")
    fun getRankScore(@Body req: GameGetScoreReq): Call<HiResponse<List<GameScoreRes>>>

    /**
     * 拉取游戏里存储数据接口
     */
    @a_2
    @POST("/")
    fun getStorage(@Body req: GameGetStorageReq): Call<HiResponse<GameStorageRes>>

    /**
     * Returns a list of NewBannerRes built from a NewBannerReq, apart from getBanner's BannerBean
     * list.
     */
    @POST("/")
    fun queryBannerContent(@Body req: NewBannerReq): Observable<HiResponse<List<NewBannerRes>>>


    /**
     * 提交意见反馈
     */
    @a_2
    @POST("/")
    fun feedback(@Body req: FeedbackReq): Observable<HiResponse<String>>
    /**
     * 提交存储
     */
    @a_2
    @POST("/")
    fun storage(@Body req: GameStorageReq): Observable<HiResponse<String>>

    /**
     * 提交游戏榜单数据接口
     */
    @a_2
    @POST("/")
    fun saveScore(@Body req: GameSaveScoreReq): Call<HiResponse<Boolean>>

    /**
     * 清除存储
     */
    @a_2
    @POST("/")
    fun clearStorage(@Body req: GameClearStorageReq): Observable<HiResponse<String>>

    /**
     * Posts a game rating and gets back a String payload.
     */
    @POST("/")
    fun addGameRate(@Body req: GameAddRateReq): Observable<HiResponse<String>>

    /**
     * Returns GameNeedRateRes from a GameNeedRateReq; addGameRate above is the matching call that
     * submits the rating.
     */
    @POST("/")
    fun judgeGameRateDialog(@Body req: GameNeedRateReq): Observable<HiResponse<GameNeedRateRes>>

}
