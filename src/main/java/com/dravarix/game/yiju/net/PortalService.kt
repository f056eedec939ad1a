/*
 * Declares, as a Retrofit interface, each call the app makes to its game portal backend. Every
 * method posts one typed request object as the body (@Body) and gets back an RxJava Observable of
 * HiResponse wrapping the expected payload. Callers get an implementation through
 * AppGameNetClient.getService(PortalService::class.java), which hands the lookup to
 * RequestInterceptor.RetrofitHolder, not to the retrofit field set by init. With Retrofit's RxJava
 * adapter, nothing is sent until the returned Observable is subscribed, and each new subscription
 * sends the request again. Each method takes a request class such as LoginReq for login or
 * SearchReq for searchGame.
 */
package com.dravarix.game.yiju.net

import com.dravarix.game.yiju.net.request.AddictionReq
import com.dravarix.game.yiju.net.request.AgreementStatusReq
import com.dravarix.game.yiju.net.request.AuthCodeReq
import com.dravarix.game.yiju.net.request.AutonymReq
import com.dravarix.game.yiju.net.request.BannerClickReq
import com.dravarix.game.yiju.net.request.CategoryGameReq
import com.dravarix.game.yiju.net.request.CategoryReq
import com.dravarix.game.yiju.net.request.ExchangeReq
import com.dravarix.game.yiju.net.request.GamesByTagIdReq
import com.dravarix.game.yiju.net.request.GamesFamilyReq
import com.dravarix.game.yiju.net.request.GetFindCategoryGameListReq
import com.dravarix.game.yiju.net.request.GetFindCategoryReq
import com.dravarix.game.yiju.net.request.GetGameDetailReq
import com.dravarix.game.yiju.net.request.GetGameSingListReq
import com.dravarix.game.yiju.net.request.GetGroupTypeReq
import com.dravarix.game.yiju.net.request.GetHomeAdReq
import com.dravarix.game.yiju.net.request.GetHomeAllRecommendsReq
import com.dravarix.game.yiju.net.request.GetHomeBannerReq
import com.dravarix.game.yiju.net.request.GetHomePageReq
import com.dravarix.game.yiju.net.request.HomeLargeBannerReq
import com.dravarix.game.yiju.net.request.HotGamesReq
import com.dravarix.game.yiju.net.request.LoginReq
import com.dravarix.game.yiju.net.request.NewBannerReq
import com.dravarix.game.yiju.net.request.PayTokenReq
import com.dravarix.game.yiju.net.request.PlayGameReq
import com.dravarix.game.yiju.net.request.QueryAllTagReq
import com.dravarix.game.yiju.net.request.QueryCategoryReq
import com.dravarix.game.yiju.net.request.SaveCategoryReq
import com.dravarix.game.yiju.net.request.SearchReq
import com.dravarix.game.yiju.net.request.UploadPackageReq
import com.dravarix.game.yiju.net.request.UserReq
import com.dravarix.game.yiju.net.request.VideoSeeReq
import com.dravarix.game.yiju.net.response.AddictionRes
import com.dravarix.game.yiju.net.response.AgreementStatusRes
import com.dravarix.game.yiju.net.response.AutonyRes
import com.dravarix.game.yiju.net.response.CategoryRes
import com.dravarix.game.yiju.net.response.ExchangeRes
import com.dravarix.game.yiju.net.response.FindGameInfo
import com.dravarix.game.yiju.net.response.GameTagItem
import com.dravarix.game.yiju.net.response.GetGameDetailRes
import com.dravarix.game.yiju.net.response.GetGameSingListRes
import com.dravarix.game.yiju.net.response.GetHomeAdRes
import com.dravarix.game.yiju.net.response.GetHomePageRes
import com.dravarix.game.yiju.net.response.HomeLargeBannerRes
import com.dravarix.game.yiju.net.response.HomePageBannerBean
import com.dravarix.game.yiju.net.response.NewBannerRes
import com.dravarix.game.yiju.net.response.PayTokenRes
import com.dravarix.game.yiju.net.response.QueryCategoryRes
import com.dravarix.game.yiju.net.response.RecommendBean
import com.dravarix.game.yiju.net.response.UserInfo
import com.dravarix.game.yiju.net.response.UserInfoRes
import com.dravarix.game.yiju.net.response.VideoSeeRes
import com.dravarix.lib.dorbelix.net.entity.req.FeedbackReq
import com.dravarix.lib.dorbelix.net.entity.req.GameTaskReq
import com.dravarix.lib.dorbelix.net.entity.req.MetaDataReq
import com.dravarix.lib.dorbelix.net.entity.res.GameTaskRes
import com.cytavel.networking.http.core.HiResponse
import io.reactivex.Observable
import k.x.a_2
import retrofit2.http.Body
import retrofit2.http.POST

interface PortalService {

    @POST("/")
    @a_2
    fun feedback(@Body req: FeedbackReq): Observable<HiResponse<String>>

    /**
     * 登录接口
     */
    @POST("/")
    fun login(@Body req: LoginReq): Observable<HiResponse<UserInfoRes>>

    /**
     * 查询用户
     */
    @POST("/")
    @a_2
    fun getUserConfig(@Body req: UserReq): Observable<HiResponse<UserInfo>>




    /**
     * 栏目列表
     */
    @POST("/")
    fun getHomeAdvertisement(@Body req: GetHomeBannerReq): Observable<HiResponse<List<HomePageBannerBean>>>


    /**
     * 首页  子栏目
     */
    @POST("/")
    fun getGameListByModule(@Body req: GetGameSingListReq): Observable<HiResponse<GetGameSingListRes>>


    /**
     * 查询banner
     */
    @POST("/")
    fun queryBannerContent(@Body req: NewBannerReq): Observable<HiResponse<List<NewBannerRes>>>


    /**
     * 查询分类
     */
    @POST("/")
    fun getCategory(@Body req: CategoryReq): Observable<HiResponse<List<CategoryRes>>>

    /**
     * 查询分类游戏
     */
    @POST("/")
    fun getCategoryGame(@Body req: CategoryGameReq): Observable<HiResponse<Result<GameInfo>>>


    /**
     * 大图推荐
     */
    @POST("/")
    fun getHomeLargeBanner(@Body req: HomeLargeBannerReq): Observable<HiResponse<List<HomeLargeBannerRes>>>


    /**
     * 查询标签列表
     */
    @POST("/")
    fun queryAllTag(@Body req: QueryAllTagReq): Observable<HiResponse<List<GameTagItem>>>


    /**
     * 通过标签id查询游戏列表
     */
    @POST("/")
    fun queryGamesByTagId(@Body req: GamesByTagIdReq): Observable<HiResponse<Result<GameInfo>>>

    /**
     * 根据游戏家族类型查询游戏
     */
    @POST("/")
    fun queryGamesByFamily(@Body req: GamesFamilyReq): Observable<HiResponse<Result<GameInfo>>>


    /**
     *  发现游戏-获取发现游戏的分类
     */
    @POST("/")
    fun getFindGameCategory(@Body req: GetFindCategoryReq): Observable<HiResponse<List<GameTagItem>>>


    /**
     *  发现游戏-根据分类获取分类的游戏列表
     */
    @POST("/")
    fun getFindGameCategoryList(@Body req: GetFindCategoryGameListReq): Observable<HiResponse<Result<FindGameInfo>>>


    /**
     * 热门游戏
     */
    @POST("/")
    fun queryModuleHotGames(@Body req: HotGamesReq): Observable<HiResponse<List<GameInfo>>>

    /**
     * 记录游戏安装包信息
     */
    @POST("/")
    fun uploadPackageInfo(@Body req: UploadPackageReq): Observable<HiResponse<String>>

    /**
     *  搜索
     */
    @POST("/")
    fun searchGame(@Body req: SearchReq): Observable<HiResponse<Result<GameInfo>>>

    /**
     *  游戏详情
     */
    @POST("/")
    fun getGameDetail(@Body req: GetGameDetailReq): Observable<HiResponse<GetGameDetailRes>>


    /**
     *  查询最近玩过的游戏
     */
    @POST("/")
    fun playGame(@Body req: PlayGameReq): Observable<HiResponse<Result<GameInfo>>>

    /**
     * 获取积分兑换中心
     */
    @POST("/")
    @a_2
    fun getExchangeCenter(@Body req: ExchangeReq): Observable<HiResponse<List<ExchangeRes>>>


    /**
     * 获取游戏首页
     */
    @POST("/")
    fun getGameHomePage(@Body req: GetHomePageReq): Observable<HiResponse<GetHomePageRes>>


    /**
     * 保存分类
     */
    @POST("/")
    @a_2
    fun saveCategory(@Body req: SaveCategoryReq): Observable<HiResponse<String>>


    /**
     *  用户登录发送验证码
     */
    @POST("/")
    fun sendAuthCode(@Body req: AuthCodeReq): Observable<HiResponse<Boolean>>


    /**
     * 获取用户分类
     */
    @POST("/")
    fun queryCategory(@Body req: QueryCategoryReq): Observable<HiResponse<List<QueryCategoryRes>>>


    /**
     *  查询所有分类
     */
    @POST("/")
    fun getRankingAndTypeMore(@Body req: GetGroupTypeReq): Observable<HiResponse<List<CategoryRes>>>


    /**
     *  发送防沉迷信息。
     */
    @POST("/")
    @a_2
    fun addiction(@Body req: AddictionReq): Observable<HiResponse<AddictionRes>>


    /**
     *  上报Banner的点击量
     */
    @POST("/")
    fun bannerClick(@Body req: BannerClickReq): Observable<HiResponse<String>>


    /**
     * 内容聚合查询元数据
     */
    @POST("/")
    fun getMetaData(@Body req: MetaDataReq): Observable<HiResponse<Boolean>>

    /**
     * 获取 activity 相关的中心 H5 视频观看记录
     */
    @POST("/")
    fun queryVideoSeeList(@Body req: VideoSeeReq): Observable<HiResponse<VideoSeeRes>>

    /**
     * 获取token
     */
    @POST("/")
    @a_2
    fun getToken(@Body req: PayTokenReq): Observable<HiResponse<PayTokenRes>>

    /**
     * 实名认证
     */
    @POST("/")
    @a_2
    fun autonym(@Body req: AutonymReq): Observable<HiResponse<AutonyRes>>


    /**
     * 协议查询
     */
    @POST("/")
    fun queryAgreementStatus(@Body req: AgreementStatusReq): Observable<HiResponse<AgreementStatusRes>>


    /**
     * 内容聚合查询ad内容
     */
    @POST("/")
    fun getHomeAdShow(@Body req: GetHomeAdReq): Observable<HiResponse<GetHomeAdRes>>

    /**
     * 内容聚合查询Banner
     */
    @POST("/")
    fun getHomePageBanner(@Body req: GetHomeBannerReq): Observable<HiResponse<List<HomePageBannerBean>>>


    /**
     * 内容聚合查询首页推荐
     */
    @POST("/")
    fun getGameHomeRecommends(@Body req: GetHomeAllRecommendsReq): Observable<HiResponse<List<RecommendBean>>>



    /**
     * 任务中心
     */
    @POST("/")
    @a_2
    fun getTaskCenter(@Body req: GameTaskReq): Observable<HiResponse<GameTaskRes>>

}
