/*
 * Routes every server call of the app through one shared object. init returns a lazily created
 * single instance whose constructor asks HttpManager for a RequestApi implementation. Each public
 * method forwards its arguments to the matching RequestApi method, passes the resulting stream
 * through RxSchedulers.compose() and subscribes the caller's BaseObserver, which receives the
 * result or the error. Most methods take a ready-made parameter map from the caller. A few build
 * the map themselves from plain arguments and add AppContext.APIToken.
 */
package com.fenvoza.railway.app.model.api;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.android.http.HttpManager;
import com.fenvoza.android.http.RxSchedulers;
import com.fenvoza.railway.app.AppContext;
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Covers every method in the class, including getLearnGardenHome, which carries the same
 * annotation again.
 */
@SuppressWarnings("unchecked")
public class RequestUtils {

    /**
     * Created once in the constructor and shared by every method; all requests of the instance go
     * through this one RequestApi object.
     */
    private RequestApi requestApi;

    /**
     * Holder for the single instance; its static field stays null until the first getInstance call
     * creates the object.
     */
    private static class SingleHolder {
        /**
         * Starts null, is set by getInstance and is never reset.
         */
        private static RequestUtils requestUtils = null;

        public static RequestUtils getInstance() {
            // The first call builds the instance, and each later call returns that same object, so
            // the constructor and its RequestApi setup run on first use only.
            if (requestUtils == null) requestUtils = new RequestUtils();
            return requestUtils;
        }
    }

    /**
     * Only way to reach the instance from outside, since the constructor is private.
     */
    public static RequestUtils init() {
        return SingleHolder.getInstance();
    }

    private RequestUtils() {
        // Turns the RequestApi interface into a working client through HttpManager; this class
        // supplies none of the client's settings, so whatever HttpManager configures applies to
        // every call below.
        requestApi = HttpManager.init().createRetrofit(RequestApi.class);
    }

    /**
     * 发送登录验证码
     */
    public void sendLoginCaptcha(Map<String, String> params, BaseObserver<SmsBean> baseObserver) {
        // Pattern shared by every method: call RequestApi, pass the stream through the
        // RxSchedulers.compose() transformer, then subscribe the observer; subscribing is what
        // starts the stream, and its result or error goes to baseObserver.
        requestApi.getMobileCode(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getLoginDatas(Map<String, String> params, BaseObserver<LoginRegisterDataBean> baseObserver) {
        // The caller's map is handed over as is; unlike the map-building methods below, nothing
        // here adds apiToken, so the caller must put every needed key into params.
        requestApi.getLoginDatas(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getRegisterDatas(String name, Map<String, String> params, BaseObserver<LoginRegisterDataBean> baseObserver) {
        // name is passed apart from params, matching the {name} placeholder of REGISTER.
        requestApi.getRegisterDatas(name, params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getNewsListDatas(Map<String, String> params, BaseObserver<NewsListBean> baseObserver) {
        requestApi.getNewsListDatas(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getNewsDetailDatas(String articleid, Map<String, String> params, BaseObserver<NewsDetailBean> baseObserver) {
        // articleid is passed apart from params, matching the {articleid} placeholder of
        // ARTICLE_DETAIL.
        requestApi.getNewsDetailDatas(articleid, params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getFavoriteDatas(String type, Map<String, String> params, BaseObserver<BaseBean> baseObserver) {
        // type lines up with {type} in FAVORITE; the result is typed only as the general BaseBean,
        // the same type getAddLikeDatas and getBindMobileData deliver.
        requestApi.getFavoriteDatas(type, params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getIndexData(String apiToken, BaseObserver<IndexData> baseObserver) {
        // Takes the token as an argument instead of reading AppContext.APIToken, so the caller
        // chooses which token goes out; getCultureIndexData has the same shape and also yields
        // IndexData.
        requestApi.getIndexData(apiToken).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getMsgData(Map<String, String> params, BaseObserver<MsgBean> baseObserver) {
        requestApi.getMsgData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getMsgDetail(String msgId, Map<String, String> params, BaseObserver<CommonBean> baseObserver) {
        // msgId is kept out of params and lines up with {msgId} in MSGDETAIL.
        requestApi.getMsgDetail(msgId, params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getAddCommnentDatas(Map<String, String> params, BaseObserver<BaseBean> baseObserver) {
        requestApi.getAddCommentDatas(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getCommentDetailData(Map<String, String> params, BaseObserver<CommentBean> baseObserver) {
        requestApi.getCommentDetailData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    /**
     * Detail and list both deliver CommentBean, so one observer type serves both calls.
     */
    public void getCommentListData(Map<String, String> params, BaseObserver<CommentBean> baseObserver) {
        requestApi.getCommentListData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getCommentSupport(Map<String, String> params, BaseObserver<CommentSupportBean> baseObserver) {
        requestApi.getCommentSupportData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getAddLikeDatas(Map<String, String> params, BaseObserver<BaseBean> baseObserver) {
        requestApi.getAddLikeDatas(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    @SuppressWarnings("unchecked")
    public void getLearnGardenHome(String username, String token, BaseObserver<LearnGardenBean> baseObserver) {
        // A fresh map per call keeps parameters from leaking between requests. Keys use the
        // server's names, not the Java ones: the username argument goes under userName.
        // AppContext.APIToken is read at call time, so a token set later is picked up by later
        // calls.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userName", username);
        params.put("apiToken", AppContext.APIToken);
        requestApi.getLearnGardenHome(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    /**
     * Sends exactly the same three keys as getLearnGardenHome; only the RequestApi method and the
     * result bean differ.
     */
    public void getWorkerClass(String username, String token, BaseObserver<WorkerCourseBean> observer) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userName", username);
        params.put("apiToken", AppContext.APIToken);
        requestApi.getWorkerClass(params).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getExamsPaper(String themeID, boolean evalPerson, String token, String userName, BaseObserver<QuestionBean> baseObserver) {
        // The map is typed Object because the values mix types: themeID and the tokens are
        // strings, and evalPerson is a boolean. How each value becomes request text is decided by
        // the RequestApi declaration, not here.
        Map<String, Object> params = new HashMap<>();
        params.put("themeID", themeID);
        params.put("evalPerson", evalPerson);
        params.put("token", token);
        params.put("userName", userName);
        params.put("apiToken", AppContext.APIToken);
        requestApi.getExamsPaper(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    /**
     * Same key set as getExamsPaper minus themeID and evalPerson, with answerID added; the result
     * is again a QuestionBean, so one observer type handles a new paper and a re-answer.
     */
    public void getReanswerPaper(String answerID, String token, String userName, BaseObserver<QuestionBean> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        params.put("answerID", answerID);
        params.put("token", token);
        params.put("userName", userName);
        params.put("apiToken", AppContext.APIToken);
        requestApi.getReanswerData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }


    public void getSeniorManageCondition(String token, BaseObserver<SeniorManageBean> baseObserver) {
        // Sends only apiToken and token; it is the one senior-manage call whose map carries no
        // user name.
        Map<String, String> params = new HashMap<>();
        params.put("apiToken", AppContext.APIToken);
        params.put("token", token);
        requestApi.getSeniorManageCondition(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getSeniorManageSearch(String branchInnerCode, String searchContent, String themeID, String token,
                                      String userName, String pageIndex, String pageSize, BaseObserver<SeniorManageBean> baseObserver) {
        // pageIndex and pageSize arrive as strings from the caller, unlike getListLearnGarden and
        // getListExams, which take an int index and fix the size. Any argument left null is still
        // put into the map, as HashMap accepts null values.
        Map<String, String> params = new HashMap<>();
        params.put("branchInnerCode", branchInnerCode);
        params.put("searchContent", searchContent);
        params.put("themeID", themeID);
        params.put("token", token);
        params.put("userName", userName);
        params.put("apiToken", AppContext.APIToken);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        requestApi.getSeniorManageSearch(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getSeniorManageMsg(String branchInnerCode, String content, String token, String userName, BaseObserver<BaseBean> baseObserver) {
        // Sends the message text under content together with branchInnerCode; the answer is only
        // the general BaseBean.
        Map<String, String> params = new HashMap<>();
        params.put("branchInnerCode", branchInnerCode);
        params.put("content", content);
        params.put("userName", userName);
        params.put("token", token);
        params.put("apiToken", AppContext.APIToken);
        requestApi.getSeniorManageMsg(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void submitQuestion(String themeID, long answerTime, String answers, boolean centerTest, String token, String userName, BaseObserver<QuestionResultBean> baseObserver) {
        // answerTime is a long and centerTest a boolean, stored as boxed values; answers is one
        // string, so any list of answers must already be combined into that string by the caller.
        Map<String, Object> params = new HashMap<>();
        params.put("answerTime", answerTime);
        params.put("themeID", themeID);
        params.put("answers", answers);
        params.put("centerTest", centerTest);
        params.put("userName", userName);
        params.put("token", token);
        params.put("apiToken", AppContext.APIToken);
        requestApi.submitQuestion(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getListLearnGarden(String catalogAlias, String contentType, int pageIndex, String token, String userName, BaseObserver<ListLearnGardenBean> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        params.put("catalogAlias", catalogAlias);
        params.put("contentType", contentType);
        params.put("pageIndex", pageIndex);
        // pageSize is fixed at the string "20" while pageIndex goes in as a boxed int; for example
        // pageIndex 3 sends 3 with size 20, and a different page size means changing this line.
        params.put("pageSize", "20");
        params.put("token", token);
        params.put("userName", userName);
        params.put("apiToken", AppContext.APIToken);
        requestApi.getListLearnGarden(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getListExams(String evalPerson, int pageIndex, String token, String userName, BaseObserver<ListLearnGardenBean> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        // evalPerson is a String here but a boolean in getExamsPaper, so the two calls can send
        // different forms of the same key.
        params.put("evalPerson", evalPerson);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", "20");
        params.put("token", token);
        params.put("userName", userName);
        params.put("apiToken", AppContext.APIToken);
        requestApi.getListExams(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getLearnSecretary(Map<String, String> params, BaseObserver<LearnGardenBean> baseObserver) {
        // Plain pass-through that yields LearnGardenBean, the same bean as getLearnGardenHome, but
        // with a caller-built map.
        requestApi.getLearnSecretary(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getLearnRecord(Map<String, String> params, BaseObserver<BaseBean> baseObserver) {
        requestApi.getLearnRecord(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getPointListData(Map<String, String> params, BaseObserver<PointListBean> baseObserver) {
        requestApi.getPointListData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getProductListData(Map<String, String> params, BaseObserver<ProductListBean> baseObserver) {
        requestApi.getProductListData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getProductDetailData(String id, Map<String, String> params, BaseObserver<ProductDetailBean> baseObserver) {
        // id lines up with {id} in PRODUCTDETAIL and is sent outside params.
        requestApi.getProductDetailData(id, params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getOrderDetailData(Map<String, String> params, BaseObserver<ConvertBean> baseObserver) {
        requestApi.getOrderDetailData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getBindMobileData(Map<String, String> params, BaseObserver<BaseBean> baseObserver) {
        requestApi.getBindMobileData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getCollectListData(Map<String, String> params, BaseObserver<CollectListBean> baseObserver) {
        requestApi.getCollectListData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getBrowseListData(Map<String, String> params, BaseObserver<MyBrowseBean> baseObserver) {
        requestApi.getBrowseListData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getDeleteBrowseData(String id, Map<String, String> params, BaseObserver<BaseBean> baseObserver) {
        // Takes the record id apart from params, matching {id} in DELETEBROWSERECORD;
        // getDeleteMarkData does the same for DELECTMARK.
        requestApi.getDeleteBrowseData(id, params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getMarkListData(Map<String, String> params, BaseObserver<MyMarkBean> baseObserver) {
        requestApi.getMarkListData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getDeleteMarkData(String id, Map<String, String> params, BaseObserver<BaseBean> baseObserver) {
        requestApi.getDeleteMarkData(id, params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getForgetPasswordData(Map<String, String> params, BaseObserver<ForgetPasswordBean> baseObserver) {
        requestApi.getForgetPasswordData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getResetPasswordData(String username, Map<String, String> params, BaseObserver<BaseBean> baseObserver) {
        // username fills {username} of RESETPASSWORD; getChangeAddressData uses the same split for
        // CHANGEADDRESS.
        requestApi.getResetPasswordData(username, params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getSpecialTopicData(Map<String, String> params, BaseObserver<SpecailTopicBean> baseObserver) {
        requestApi.getSpecialTopicData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getChangePasswordData(Map<String, String> params, BaseObserver<BaseBean> baseObserver) {
        requestApi.getChangePasswordData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getChangeAvatarData(Map<String, String> params, BaseObserver<CommonUseBean> baseObserver) {
        requestApi.getChangeAvatarData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getChangeAddressData(String username, Map<String, String> params, BaseObserver<BaseBean> baseObserver) {
        requestApi.getChangeAddressData(username, params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getSearchResultData(Map<String, String> params, BaseObserver<SearchResultBean> baseObserver) {
        requestApi.getSearchResultData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getLearnScoreData(Map<String, String> params, BaseObserver<PointListBean> baseObserver) {
        // Yields PointListBean, the same bean as getPointListData, so the score and points lists
        // share one observer type.
        requestApi.getLearnScoreData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getLeadershipMessageData(Map<String, String> params, BaseObserver<LeadershipMessageBean> baseObserver) {
        requestApi.getLeadershipMessageData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getLeaderMsgDetailData(Map<String, String> params, BaseObserver<LeaderMsgDetailBean> baseObserver) {
        requestApi.getLeaderMsgDetailData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getLeaderMsgReplyData(Map<String, String> params, BaseObserver<BaseBean> baseObserver) {
        requestApi.getLeaderMsgReplyData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getBrokeListData(Map<String, String> params, BaseObserver<BrokeBean> baseObserver) {
        requestApi.getBrokeListData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getBrokeDetailData(String id, Map<String, String> params, BaseObserver<BrokeDetailBean> baseObserver) {
        requestApi.getBrokeDetailData(id, params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getAddBrokeData(Map<String, RequestBody> params, MultipartBody.Part file, BaseObserver<BaseBean> baseObserver) {
        // Multipart upload: the caller must already wrap each text field as a RequestBody, and
        // passes a single file part beside them.
        requestApi.getAddBrokeData(params, file).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getCultureIndexData(String apiToken, BaseObserver<IndexData> baseObserver) {
        // Like getIndexData, the token comes from the caller and the result is IndexData; only the
        // RequestApi method differs.
        requestApi.getCultureIndexData(apiToken).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getRailwayNewspaperData(Map<String, String> params, BaseObserver<RailwayNewsBean> baseObserver) {
        requestApi.getRailwayNewspaperData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getRailwayNewsListData(Map<String, String> params, BaseObserver<RailwayNewsBean> baseObserver) {
        requestApi.getRailwayNewsListData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getTelevisionVideoData(String apiToken, BaseObserver<VideoCenterBean> baseObserver) {
        // The video calls take apiToken as a plain argument rather than in a map;
        // getVideoDetailData adds the video id as its first argument.
        requestApi.getTelevisionVideoData(apiToken).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getVideoDetailData(String videoId, String apiToken, BaseObserver<VideoDetailBean> baseObserver) {
        requestApi.getVideoDetailData(videoId, apiToken).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getMsgCountData(Map<String, String> params, BaseObserver<MsgCountBean> baseObserver) {
        requestApi.getMsgCount(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getAddMarkData(Map<String, String> params, BaseObserver<BaseBean> baseObserver) {
        requestApi.getAddMarkData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getSpecialSubTopicData(Map<String, String> params, BaseObserver<SpecailTopicBean> baseObserver) {
        // Delivers SpecailTopicBean like getSpecialTopicData, so the topic and sub-topic lists
        // share one bean type.
        requestApi.getSpecialSubTopicData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getDateSelectionData(Map<String, String> params, BaseObserver<DateSelectionBean> baseObserver) {
        requestApi.getDateSelectionData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getStartUpPageData(BaseObserver<StartUpPageBean> baseObserver) {
        // Needs nothing from the caller but the observer: the only parameter is
        // AppContext.APIToken, read when the call is made, and no user token is involved.
        Map<String, String> params = new HashMap<>();
        params.put("apiToken", AppContext.APIToken);
        requestApi.getStartUpPageData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }

    public void getAppVersionData(BaseObserver<AppVersionBean> baseObserver) {
        Map<String, String> params = new HashMap<>();
        params.put("apiToken", AppContext.APIToken);
        // The key Platform is capitalised and given the fixed value "Android"; both are sent
        // exactly as written, so changing either changes what the server receives.
        params.put("Platform", "Android");
        requestApi.getAppVersionData(params).compose(RxSchedulers.compose()).subscribe(baseObserver);
    }
}
