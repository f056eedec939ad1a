/*
 * Fetches the home page data and assembles it into an ordered list of HomePageModel modules.
 * loadHomePage reads the stored token and zips four requests when it is present (page layout,
 * recommended games, banners, grid recommendations) or three when it is not. Each request
 * subscribes on the io scheduler and the combined list is observed on the main thread. The zip
 * functions keep only layout modules with supported styles and put banner, recommendation and,
 * when logged in, played-game modules ahead of them. requestPlayedGames separately fetches into
 * the playedGames field and clears the user preferences when the token is rejected.
 */
package app.home;

import android.content.Context;
import android.text.TextUtils;

import app.util.AppConstants;
import app.util.PrefsHelper;
import app.util.StringUtils;

import app.api.callback.ApiObserver;

import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.Result;
import com.dravarix.game.yiju.net.request.GetHomeAllRecommendsReq;
import com.dravarix.game.yiju.net.request.GetHomePageReq;
import com.dravarix.game.yiju.net.request.NewBannerReq;
import com.dravarix.game.yiju.net.request.PlayGameReq;
import com.dravarix.game.yiju.net.response.GetHomePageRes;
import com.dravarix.game.yiju.net.response.HomePageModel;
import com.dravarix.game.yiju.net.response.NewBannerRes;
import com.dravarix.game.yiju.net.response.RecommendBean;
import com.cytavel.networking.http.core.HiResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomePageRepository {

    public Context context;

    public HomePageRepository(Context context) {
        this.context = context;
    }

    /**
     * Null until requestPlayedGames succeeds; loadHomePage does not read it.
     */
    public List<GameInfo> playedGames;


    public void requestPlayedGames() {

        // An empty token means no logged-in user, so nothing is requested.
        String token = PrefsHelper.open(context, "sp_user_data")
                .getString("token", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }

        PlayGameReq playGameReq = new PlayGameReq();
        playGameReq.setToken(token);
        playGameReq.setPageNum(1);
        // Asks for the first page with a single entry.
        playGameReq.setPageSize(1);
        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .playGame(playGameReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Result<GameInfo>>() {
                    @Override
                    public void onApiSuccess(Result<GameInfo> data) {
                        super.onApiSuccess(data);
                        playedGames = data.getList();

                    }

                    @Override
                    public void notLoginOrTokenInvalid() {
                        super.notLoginOrTokenInvalid();
                        // Clears the whole store, token included, so later calls take the
                        // logged-out path.
                        PrefsHelper.open(context, "sp_user_data").clear();
                    }


                    @Override
                    public void onApiFailed(int code, String msg) {
                        super.onApiFailed(code, msg);
                    }
                });
    }

    public Observable<List<HomePageModel>> loadHomePage() {

        String token = PrefsHelper.open(context, "sp_user_data")
                .getString("token", "");
        if (!TextUtils.isEmpty(token)) {
            // zip emits once all four sources have emitted, pairing them by order; per RxJava, an
            // error in any source ends the combined stream with that error.
            return Observable.zip(requestHomePage(),
                    requestRecommendedGames(token),
                    requestBanners(token),
                    requestHomeRecommends(),
                    new Function4<HiResponse<GetHomePageRes>, HiResponse<Result<GameInfo>>, HiResponse<List<NewBannerRes>>, HiResponse<List<RecommendBean>>, List<HomePageModel>>() {

                        @Override
                        public List<HomePageModel> apply(HiResponse<GetHomePageRes> getHomePageRespHiResponse, HiResponse<Result<GameInfo>> resultHiResponse, HiResponse<List<NewBannerRes>> newBannerResponse, HiResponse<List<RecommendBean>> recommendBeanResponse) {

                            List<HomePageModel> data = new ArrayList<>();
                            GetHomePageRes homePageRes = getHomePageRespHiResponse.getData();
                            if (homePageRes != null) {
                                // Filtering happens before the emptiness check below, so a layout
                                // whose modules are all unsupported counts as empty.
                                homePageRes.moduleList = filterSupportedStyles(homePageRes.moduleList);
                            }

                            Result<GameInfo> playedGames = resultHiResponse.getData();

                            // Every module, banners included, is added only inside this check, so
                            // a missing or fully filtered layout yields an empty list in this
                            // branch.
                            if (homePageRes != null && !StringUtils.isListEmpty(homePageRes.moduleList)) {
                                HomePageModel playedGameModule = new HomePageModel();

                                // The played list here comes from requestRecommendedGames, not
                                // from the playedGames field; when it is empty the module's
                                // styleId stays unset and it is skipped below.
                                if (playedGames != null && !StringUtils.isListEmpty(playedGames.getList())) {
                                    //填充玩过游戏数据
                                    playedGameModule.styleId = "PLAYED";
                                    playedGameModule.moduleTitle = AppConstants.playedGameLabel;
                                    // For example, 9 games give "none" and 11 give "PLAYED".
                                    playedGameModule.moreStyleId = playedGames.getList().size() <= 10 ? "none" : "PLAYED";

                                    playedGameModule.playedResult = playedGames;
                                }

                                //banner top6 banner
                                if (!StringUtils.isListEmpty(newBannerResponse.getData())) {

                                    HomePageModel bannerModule = new HomePageModel();
                                    bannerModule.styleId = "BANNER_TOP6";
                                    bannerModule.bannerInfo = newBannerResponse.getData();
                                    bannerModule.moduleTitle = "首页banner";
                                    bannerModule.moreStyleId = "NONE";

                                    data.add(bannerModule);
                                }

                                //金刚位
                                List<RecommendBean> recommendBeanList = recommendBeanResponse.getData();
                                if (!StringUtils.isListEmpty(recommendBeanList)) {

                                    HomePageModel homePageRecommend = new HomePageModel();
                                    homePageRecommend.styleId = "RECOMMEND";
                                    homePageRecommend.recommendBeanList = recommendBeanList;

                                    homePageRecommend.moduleTitle = "首页金刚位";
                                    homePageRecommend.moreStyleId = "NONE";

                                    data.add(homePageRecommend);
                                }


                                // Final order is banner, recommendation grid, played games, then
                                // the server's modules in their own order.
                                if (!TextUtils.isEmpty(playedGameModule.styleId)) {
                                    data.add(playedGameModule);
                                }
                                data.addAll(homePageRes.moduleList);
                            }

                            return data;
                        }
                    }).observeOn(AndroidSchedulers.mainThread());
        } else {
            // Logged out: no recommended-games request, and banners are requested without a token.
            return Observable.zip(requestHomePage(),
                    requestBanners((String) null),
                    requestHomeRecommends(),
                    new Function3<HiResponse<GetHomePageRes>, HiResponse<List<NewBannerRes>>, HiResponse<List<RecommendBean>>, List<HomePageModel>>() {

                        @Override
                        public List<HomePageModel> apply(HiResponse<GetHomePageRes> getHomePageRespHiResponse, HiResponse<List<NewBannerRes>> newBannerResponse, HiResponse<List<RecommendBean>> recommendBeanResponse) {
                            List<HomePageModel> data = new ArrayList<>();
                            GetHomePageRes homePageRes = getHomePageRespHiResponse.getData();
                            if (homePageRes != null) {
                                homePageRes.moduleList = filterSupportedStyles(homePageRes.moduleList);
                            }

                            //banner top6 banner
                            if (!StringUtils.isListEmpty(newBannerResponse.getData())) {

                                HomePageModel bannerModule = new HomePageModel();
                                bannerModule.styleId = "BANNER_TOP6";
                                bannerModule.bannerInfo = newBannerResponse.getData();
                                bannerModule.moduleTitle = "首页banner";
                                bannerModule.moreStyleId = "NONE";

                                data.add(bannerModule);
                            }

                            //金刚位
                            List<RecommendBean> recommendBeanList = recommendBeanResponse.getData();
                            if (!StringUtils.isListEmpty(recommendBeanList)) {

                                HomePageModel homePageRecommend = new HomePageModel();
                                homePageRecommend.styleId = "RECOMMEND";
                                homePageRecommend.recommendBeanList = recommendBeanList;

                                homePageRecommend.moduleTitle = "首页金刚位";
                                homePageRecommend.moreStyleId = "NONE";

                                data.add(homePageRecommend);
                            }


                            // Unlike the token branch, banners and recommendations are kept even
                            // when the layout is missing.
                            if (homePageRes != null) {
                                data.addAll(homePageRes.moduleList);
                            }
                            return data;
                        }
                    }).observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * 请求猜你喜欢的游戏
     */
    public final Observable<HiResponse<Result<GameInfo>>> requestRecommendedGames(String token) {
        // Page 1 with 9 entries, with the recommend flag set; loadHomePage uses this as the
        // played-games module data.
        PlayGameReq playGameReq = new PlayGameReq();
        playGameReq.setToken(token);
        playGameReq.setPageNum(1);
        playGameReq.setPageSize(9);
        playGameReq.setCanRecommend(true);
        return AppGameNetClient.INSTANCE.getService(PortalService.class)
                .playGame(playGameReq).subscribeOn(Schedulers.io());
    }

    public final Observable<HiResponse<List<RecommendBean>>> requestHomeRecommends() {

        GetHomeAllRecommendsReq recommendsReq = new GetHomeAllRecommendsReq();
        return AppGameNetClient.INSTANCE.getService(PortalService.class)
                .getGameHomeRecommends(recommendsReq).subscribeOn(Schedulers.io());
    }

    public final Observable<HiResponse<List<NewBannerRes>>> requestBanners(String token) {
        // The token is set only when present, so the logged-out branch sends the request without
        // one.
        NewBannerReq request = new NewBannerReq("AC_BANNER");
        if (token != null) {
            request.setToken(token);
        }
        return AppGameNetClient.INSTANCE.getService(PortalService.class)
                .queryBannerContent(request).subscribeOn(Schedulers.io());
    }

    public final Observable<HiResponse<GetHomePageRes>> requestHomePage() {

        GetHomePageReq request = new GetHomePageReq();
        request.pageId = "Android_App_Home";
        return AppGameNetClient.INSTANCE.getService(PortalService.class)
                .getGameHomePage(request).subscribeOn(Schedulers.io());
    }


    /**
     * Returns a new list in input order holding only items whose styleId is in the set; null or
     * empty input gives an empty list, and items with a null styleId are dropped. Example: styles
     * ONE_LINE, XYZ, R2C3 give ONE_LINE, R2C3.
     */
    public final List<HomePageModel> filterSupportedStyles(List<HomePageModel> list) {

        List<HomePageModel> data = new ArrayList<>();
        Set<String> supported = new HashSet<>();
        supported.add("ONE_LINE");
        supported.add("GUESS_FAVORITE");
        supported.add("G_R2C3");
        supported.add("R2C5");
        supported.add("R2C3");
        supported.add("BANNER_TOP6");
        supported.add("R3C1");
        supported.add("NOTIFY");
        supported.add("R3CX");
        supported.add("PLAYED");
        supported.add("MATRIX");
        if (!StringUtils.isListEmpty(list)) {

            for (HomePageModel item : list) {
                if (supported.contains(item.styleId)) {
                    data.add(item);
                }
            }
        }
        return data;
    }


}
