/*
 * Declares the GET requests as Retrofit methods. The @QueryMap entries become query parameters, so
 * the signed map, with its timestamp and sign, travels in the URL. A request goes out when its
 * Observable is subscribed, on the subscribing thread, because ApiClient adds
 * RxJava2CallAdapterFactory.create() without a scheduler. Every body except the category list is
 * read as an ApiResponse, and its isSuccess tells data from a refusal. Paths are relative to the
 * base URL chosen in ApiClient.
 */
package com.galronix.shoppingguide.network;

import com.galronix.shoppingguide.model.NormalGoodsBean;
import com.galronix.shoppingguide.model.RushBuyRoundBean;
import com.galronix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galronix.shoppingguide.page.favorite.bean.CollectListBean;
import com.galronix.shoppingguide.page.index.category.bean.ResponseCategoryProNew;
import com.galronix.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.galronix.shoppingguide.page.index.home.bean.HomeTabBean;
import com.galronix.shoppingguide.page.index.nine.bean.NineHomeBean;
import com.galronix.shoppingguide.page.index.personal.bean.PersonalToolsBean;
import com.galronix.shoppingguide.page.index.personal.bean.SignInStateBean;
import com.galronix.shoppingguide.page.index.personal.bean.UserInfoBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The API server's requests. Each takes the parameters signed by ParamsSigner.
 */
public interface ApiService {
    /**
     * The two share requests answer with a bare string as data.
     */
    @GET("goods/share/qrcode")
    Observable<ApiResponse<String>> getPosterQrCode(@QueryMap Map<String, String> params);

    @GET("goods/share/question")
    Observable<ApiResponse<String>> getShareQuestion(@QueryMap Map<String, String> params);

    @GET("user/collect/list")
    Observable<ApiResponse<CollectListBean>> getCollectList(@QueryMap Map<String, String> params);

    /** Removes the favourites whose ids (joined by commas) are given; answers how many went. */
    @GET("user/collect/delete")
    Observable<ApiResponse<Integer>> deleteCollect(@QueryMap Map<String, String> params);

    /**
     * User info, sign-in state and personal tools are separate requests, each with its own answer
     * type.
     */
    @GET("user/info")
    Observable<ApiResponse<UserInfoBean>> getUserInfo(@QueryMap Map<String, String> params);

    @GET("user/sign/state")
    Observable<ApiResponse<SignInStateBean>> getSignInState(@QueryMap Map<String, String> params);

    @GET("personal/tools")
    Observable<ApiResponse<PersonalToolsBean>> getPersonalTools(@QueryMap Map<String, String> params);

    /** The category list: the request is named by the parameter r ("list/cates"). */
    @GET("index.php")
    Observable<ResponseCategoryProNew> getCategoryList(@QueryMap Map<String, String> params);

    /**
     * The rounds arrive as a list in the data; a round's goods are fetched separately by
     * getRushBuyGoods.
     */
    @GET("ddq/rounds")
    Observable<ApiResponse<List<RushBuyRoundBean>>> getRushBuyRounds(@QueryMap Map<String, String> params);

    @GET("ddq/goods")
    Observable<ApiResponse<DdqNewDataBean>> getRushBuyGoods(@QueryMap Map<String, String> params);

    @GET("nine/home")
    Observable<ApiResponse<NineHomeBean>> getNineHome(@QueryMap Map<String, String> params);

    /**
     * getNineGoods, getNineGather and getPickGoods all answer with plain lists of NormalGoodsBean,
     * the shape the goods cells show.
     */
    @GET("nine/goods")
    Observable<ApiResponse<List<NormalGoodsBean>>> getNineGoods(@QueryMap Map<String, String> params);

    @GET("nine/gather")
    Observable<ApiResponse<List<NormalGoodsBean>>> getNineGather(@QueryMap Map<String, String> params);

    @GET("home/tabs")
    Observable<ApiResponse<List<HomeTabBean>>> getHomeTabs(@QueryMap Map<String, String> params);

    @GET("search/hot")
    Observable<ApiResponse<List<Goods_Search_Hot_New>>> getHotSearch(@QueryMap Map<String, String> params);

    @GET("home/pick/goods")
    Observable<ApiResponse<List<NormalGoodsBean>>> getPickGoods(@QueryMap Map<String, String> params);
}
