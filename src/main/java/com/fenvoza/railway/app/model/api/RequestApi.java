/*
 * Declares the server's HTTP endpoints for Retrofit, which generates the implementation from the
 * annotations. Each method maps to one relative path and returns an RxJava 2 Observable of the
 * bean that the response is converted into. Most methods take a Map whose entries become URL query
 * parameters, even for POST, PUT and DELETE. A few put an argument into a path segment. The broke
 * upload sends a multipart body, submitQuestion a form body, and the avatar change a
 * converter-serialized body. The request runs when the Observable is subscribed, and it emits one
 * response.
 */
package com.fenvoza.railway.app.model.api;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.railway.app.model.entity.AppVersionBean;
import com.fenvoza.railway.app.model.entity.BrokeBean;
import com.fenvoza.railway.app.model.entity.BrokeDetailBean;
import com.fenvoza.railway.app.model.entity.CollectListBean;
import com.fenvoza.railway.app.model.entity.CommentBean;
import com.fenvoza.railway.app.model.entity.CommentSupportBean;
import com.fenvoza.railway.app.model.entity.CommonBean;
import com.fenvoza.railway.app.model.entity.CommonUseBean;
import com.fenvoza.railway.app.model.entity.ConvertBean;
import com.fenvoza.railway.app.model.entity.DateSelectionBean;
import com.fenvoza.railway.app.model.entity.ForgetPasswordBean;
import com.fenvoza.railway.app.model.entity.IndexData;
import com.fenvoza.railway.app.model.entity.LeaderMsgDetailBean;
import com.fenvoza.railway.app.model.entity.LeadershipMessageBean;
import com.fenvoza.railway.app.model.entity.LearnGardenBean;
import com.fenvoza.railway.app.model.entity.ListLearnGardenBean;
import com.fenvoza.railway.app.model.entity.LoginRegisterDataBean;
import com.fenvoza.railway.app.model.entity.MsgBean;
import com.fenvoza.railway.app.model.entity.MsgCountBean;
import com.fenvoza.railway.app.model.entity.MyBrowseBean;
import com.fenvoza.railway.app.model.entity.MyMarkBean;
import com.fenvoza.railway.app.model.entity.NewsDetailBean;
import com.fenvoza.railway.app.model.entity.NewsListBean;
import com.fenvoza.railway.app.model.entity.PointListBean;
import com.fenvoza.railway.app.model.entity.ProductDetailBean;
import com.fenvoza.railway.app.model.entity.ProductListBean;
import com.fenvoza.railway.app.model.entity.QuestionBean;
import com.fenvoza.railway.app.model.entity.QuestionResultBean;
import com.fenvoza.railway.app.model.entity.RailwayNewsBean;
import com.fenvoza.railway.app.model.entity.SearchResultBean;
import com.fenvoza.railway.app.model.entity.SeniorManageBean;
import com.fenvoza.railway.app.model.entity.SmsBean;
import com.fenvoza.railway.app.model.entity.SpecailTopicBean;
import com.fenvoza.railway.app.model.entity.StartUpPageBean;
import com.fenvoza.railway.app.model.entity.VideoCenterBean;
import com.fenvoza.railway.app.model.entity.VideoDetailBean;
import com.fenvoza.railway.app.model.entity.WorkerCourseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RequestApi {
    /**
     * 获取启动页配置信息
     *
     * @param datas
     * @return
     */
    @POST("startupPage/data")
    Observable<StartUpPageBean> getStartUpPageData(@QueryMap Map<String, String> datas);

    /**
     * 获取首页的所有信息
     *
     * @param apiToken
     * @return
     */
    @POST("v2/index/data")
    Observable<IndexData> getIndexData(@Query("apiToken") String apiToken);

    /**
     * 获取文化首页的所有信息
     *
     * @param apiToken
     * @return
     */
    @POST("cultural/index")
    Observable<IndexData> getCultureIndexData(@Query("apiToken") String apiToken);

    /**
     * 获取视频中心的视频
     *
     * @param apiToken
     * @return
     */
    @GET("television/video")
    Observable<VideoCenterBean> getTelevisionVideoData(@Query("apiToken") String apiToken);

    /**
     * 根据视频的id获取视频详情
     *
     * @param videoId
     * @param apiToken
     * @return
     */
    @GET("television/video/{id}")
    Observable<VideoDetailBean> getVideoDetailData(@Path("id") String videoId, @Query("apiToken") String apiToken);

    /**
     * 获取专题专栏
     *
     * @param datas
     * @return
     */
    @POST("special/list")
    Observable<SpecailTopicBean> getSpecialTopicData(@QueryMap Map<String, String> datas);

    /**
     * 获取专题专栏的子专辑
     *
     * @param datas
     * @return
     */
    @POST("special/detailList")
    Observable<SpecailTopicBean> getSpecialSubTopicData(@QueryMap Map<String, String> datas);

    /**
     * 获取新闻列表数据
     *
     * @param datas
     * @return
     */
    @GET("apiArticle")
    Observable<NewsListBean> getNewsListDatas(@QueryMap Map<String, String> datas);

    /**
     * 获取新闻详情页面的数据
     *
     * @param datas
     * @return
     */
    @GET("apiArticle/{articleid}")
    Observable<NewsDetailBean> getNewsDetailDatas(@Path("articleid") String articleid, @QueryMap Map<String, String> datas);

    /**
     * 获取评论列表的数据
     *
     * @param datas
     * @return
     */
    @GET("users/comment/list")
    Observable<CommentBean> getCommentListData(@QueryMap Map<String, String> datas);

    /**
     * 获取评论详情的数据
     *
     * @param datas
     * @return
     */
    @GET("users/comment/detail")
    Observable<CommentBean> getCommentDetailData(@QueryMap Map<String, String> datas);

    /**
     * 评论点赞
     */
    @POST("users/comment/support")
    Observable<CommentSupportBean> getCommentSupportData(@QueryMap Map<String, String> datas);

    /**
     * 用户添加评论
     */
    @POST("users/comment/add")
    Observable<BaseBean> getAddCommentDatas(@QueryMap Map<String, String> datas);

    /**
     * 添加点赞||取消点赞
     */
    @POST("users/praise/add")
    Observable<BaseBean> getAddLikeDatas(@QueryMap Map<String, String> datas);

    /**
     * 添加||取消收藏
     *
     * @param type
     * @param datas
     * @return
     */
    @POST("users/favorite/{type}")
    Observable<BaseBean> getFavoriteDatas(@Path("type") String type, @QueryMap Map<String, String> datas);

    /**
     * 获取用户登录数据
     */
    @POST("users/sessions")
    Observable<LoginRegisterDataBean> getLoginDatas(@QueryMap Map<String, String> datas);

    /**
     * 获取修改密码数据
     *
     * @param datas
     * @return
     */
    @POST("users/update/password")
    Observable<BaseBean> getChangePasswordData(@QueryMap Map<String, String> datas);

    /**
     * 获取用户注册数据
     */
    @PUT("users/status/{name}")
    Observable<LoginRegisterDataBean> getRegisterDatas(@Path("name") String name, @QueryMap Map<String, String> datas);

    /**
     * 获取我的收藏数据
     */
    @GET("users/favorite/list")
    Observable<CollectListBean> getCollectListData(@QueryMap Map<String, String> datas);

    /**
     * 获取我的积分详情
     *
     * @param datas
     * @return
     */
    @POST("users/score/list")
    Observable<PointListBean> getPointListData(@QueryMap Map<String, String> datas);

    /**
     * 获取我的积分详情-学习园地积分
     *
     * @param datas
     * @return
     */
    @POST("users/learnScore/list")
    Observable<PointListBean> getLearnScoreData(@QueryMap Map<String, String> datas);

    /**
     * 产品列表
     */
    @GET("prizes")
    Observable<ProductListBean> getProductListData(@QueryMap Map<String, String> datas);

    /**
     * 修改收货地址
     *
     * @param username
     * @param datas
     * @return
     */
    @PUT("users/address/{username}")
    Observable<BaseBean> getChangeAddressData(@Path("username") String username, @QueryMap Map<String, String> datas);

    /**
     * Adds one segment to the prizes path used by getProductListData, so id selects a single prize
     * from that list. The map still travels as query parameters next to it.
     */
    @GET("prizes/{id}")
    Observable<ProductDetailBean> getProductDetailData(@Path("id") String id, @QueryMap Map<String, String> datas);

    /**
     * 兑换积分
     *
     * @param datas
     * @return
     */
    @POST("convert")
    Observable<ConvertBean> getOrderDetailData(@QueryMap Map<String, String> datas);

    /**
     * 添加爆料
     *
     * @param datas
     * @param file
     * @return
     */
    @Multipart
    @POST("collecting/spotAdd")
    Observable<BaseBean> getAddBrokeData(@PartMap Map<String, RequestBody> datas, @Part MultipartBody.Part file);

    /**
     * 快讯的列表
     *
     * @param datas
     * @return
     */
    @GET("onlineRead/news")
    Observable<RailwayNewsBean> getRailwayNewsListData(@QueryMap Map<String, String> datas);

    /**
     * 铁路报纸数据
     *
     * @param datas
     * @return
     */
    @GET("onlineRead/railwayNewspaper")
    Observable<RailwayNewsBean> getRailwayNewspaperData(@QueryMap Map<String, String> datas);

    /**
     * 有效期日期选择数据
     *
     * @param datas
     * @return
     */
    @POST("onlineRead/effectiveperiod")
    Observable<DateSelectionBean> getDateSelectionData(@QueryMap Map<String, String> datas);

    /**
     * 搜索关键词列表
     *
     * @param datas
     * @return
     */
    @GET("searchApi")
    Observable<SearchResultBean> getSearchResultData(@QueryMap Map<String, String> datas);

    /**
     * 获取版本信息
     *
     * @param datas
     * @return
     */
    @GET("getAppVersion")
    Observable<AppVersionBean> getAppVersionData(@QueryMap Map<String, String> datas);

    /**
     * Reads from the same collecting resource that getAddBrokeData posts to under
     * collecting/spotAdd. Unlike that multipart upload, this GET sends only query parameters.
     */
    @GET("collecting")
    Observable<BrokeBean> getBrokeListData(@QueryMap Map<String, String> datas);

    /**
     * Returns BrokeDetailBean rather than BrokeBean. id is URL-encoded into the segment after
     * collecting, and the map is added as the query string.
     */
    @GET("collecting/{id}")
    Observable<BrokeDetailBean> getBrokeDetailData(@Path("id") String id, @QueryMap Map<String, String> datas);

    /**
     * 忘记密码
     *
     * @param datas
     * @return
     */
    @POST("users/password")
    Observable<ForgetPasswordBean> getForgetPasswordData(@QueryMap Map<String, String> datas);

    /**
     * 重置密码
     *
     * @param username
     * @param datas
     * @return
     */
    @PUT("users/password/{username}")
    Observable<BaseBean> getResetPasswordData(@Path("username") String username, @QueryMap Map<String, String> datas);

    /**
     * Gets the message list from msgApi. getMsgDetail and getMsgCount below each add one segment
     * to the same prefix, an id or the fixed word msgCount, and all three pass their map as query
     * parameters.
     */
    @GET("msgApi")
    Observable<MsgBean> getMsgData(@QueryMap Map<String, String> datas);

    /**
     * Unlike the other detail calls, this one is parsed into the generic CommonBean, so callers
     * read the message from that shape. msgId is encoded into the segment after msgApi.
     */
    @GET("msgApi/{msgId}")
    Observable<CommonBean> getMsgDetail(@Path("msgId") String msgId, @QueryMap Map<String, String> datas);

    /**
     * 获取短信验证码
     *
     * @param datas
     * @return
     */
    @POST("smscodes")
    Observable<SmsBean> getMobileCode(@QueryMap Map<String, String> datas);

    /**
     * 更换手机号
     *
     * @param datas
     * @return
     */
    @POST("users/bind/mobile")
    Observable<BaseBean> getBindMobileData(@QueryMap Map<String, String> datas);

    /**
     * A GET whose only input is the map, parsed into MsgCountBean. Each emitted response completes
     * the Observable, so every count refresh needs a new subscription.
     */
    @GET("msgApi/msgCount")
    Observable<MsgCountBean> getMsgCount(@QueryMap Map<String, String> datas);

    /**
     * Lists browse records. getDeleteBrowseData pairs with it and sends DELETE to browseRecordsApi
     * with an id segment to remove one record.
     */
    @GET("browseRecordsApi")
    Observable<MyBrowseBean> getBrowseListData(@QueryMap Map<String, String> datas);

    /**
     * The same bookMarkApi path serves three verbs here: GET lists bookmarks, POST adds one, and
     * DELETE with an id segment removes one.
     */
    @GET("bookMarkApi")
    Observable<MyMarkBean> getMarkListData(@QueryMap Map<String, String> datas);

    @POST("bookMarkApi")
    Observable<BaseBean> getAddMarkData(@QueryMap Map<String, String> datas);

    /**
     * Removes one browse record. The id in the path selects it, and the map goes as query
     * parameters.
     */
    @DELETE("browseRecordsApi/{id}")
    Observable<BaseBean> getDeleteBrowseData(@Path("id") String id, @QueryMap Map<String, String> datas);

    /**
     * Removes one bookmark by id, like getDeleteBrowseData. Both are parsed into the shared
     * BaseBean from the http package rather than a bookmark-specific bean.
     */
    @DELETE("bookMarkApi/{id}")
    Observable<BaseBean> getDeleteMarkData(@Path("id") String id, @QueryMap Map<String, String> datas);

    /**
     * 学习园地
     */
    @POST("learnGarden/worker")
    Observable<WorkerCourseBean> getWorkerClass(@QueryMap Map<String, String> datas);

    /**
     * 学习园地
     */
    @POST("learnGarden/index")
    Observable<LearnGardenBean> getLearnGardenHome(@QueryMap Map<String, String> datas);

    /**
     * 学习园地
     */
    @POST("learnGarden/learnCondition/condition")
    Observable<SeniorManageBean> getSeniorManageCondition(@QueryMap Map<String, String> datas);

    /**
     * 学习园地
     */
    @POST("learnGarden/leaveMessage/send")
    Observable<BaseBean> getSeniorManageMsg(@QueryMap Map<String, String> datas);

    /**
     * 学习园地
     */
    @POST("learnGarden/learnCondition/search")
    Observable<SeniorManageBean> getSeniorManageSearch(@QueryMap Map<String, String> datas);

    /**
     * 学习园地-分类-依据列表
     *
     * @param
     * @return
     */
    @GET("apiArticle")
    Observable<ListLearnGardenBean> getListLearnGarden(@QueryMap Map<String, Object> datas);

    /**
     * 学习园地-分类-模拟考试列表
     *
     * @param
     * @return
     */
    @POST("learnGarden/exams")
    Observable<ListLearnGardenBean> getListExams(@QueryMap Map<String, Object> datas);


    /**
     * 学习园地-分类-日常学习小结记录
     *
     * @param
     * @return
     */
    @POST("learnGarden/LearnRecord/add")
    Observable<BaseBean> getLearnRecord(@QueryMap Map<String, String> datas);

    /**
     * 我的头像更换
     *
     * @param
     * @return
     */
    @POST("users/update/logofile")
    Observable<CommonUseBean> getChangeAvatarData(@Body Map<String, String> datas);

    /**
     * 获取领导信箱留言列表
     *
     * @param
     * @return
     */
    @POST("learnGarden/leaveMessage/list")
    Observable<LeadershipMessageBean> getLeadershipMessageData(@QueryMap Map<String, String> datas);


    /**
     * 学习园地-学习秘书
     */
    @POST("learnGarden/center")
    Observable<LearnGardenBean> getLearnSecretary(@QueryMap Map<String, String> datas);

    /**
     * 学习园地-领导留言管理-回复
     */
    @POST("learnGarden/leaveMessage/reply")
    Observable<BaseBean> getLeaderMsgReplyData(@QueryMap Map<String, String> datas);

    /**
     * 学习园地-领导留言管理-详情
     */
    @POST("learnGarden/leaveMessage/detail")
    Observable<LeaderMsgDetailBean> getLeaderMsgDetailData(@QueryMap Map<String, String> datas);

    @FormUrlEncoded
    @POST("learnGarden/exams/submit")
    Observable<QuestionResultBean> submitQuestion(@FieldMap Map<String, Object> datas);

    /**
     * Takes Map<String, Object>, so values of any type are converted to strings before they go
     * into the query. Returns the same QuestionBean as getExamsPaper below.
     */
    @POST("learnGarden/exams/reanswer")
    Observable<QuestionBean> getReanswerData(@QueryMap Map<String, Object> datas);

    /**
     * Shares the learnGarden/exams prefix with getListExams and submitQuestion, and is parsed into
     * QuestionBean like getReanswerData. As with getListExams, its Object values are turned into
     * strings in the query rather than sent as a form body.
     */
    @POST("learnGarden/exams/paper")
    Observable<QuestionBean> getExamsPaper(@QueryMap Map<String, Object> datas);
}
