/*
 * Holds the app's web API endpoints as string constants: one absolute base address and many
 * relative paths grouped by screen under Chinese labels. The relative paths have no leading slash
 * and read as relative to API_BASE_URL. Segments in braces, such as {id} or {username}, are
 * placeholders a caller fills with a value, and several of the same names appear as path arguments
 * of the RequestUtils methods. The class holds no state and no logic.
 */
package com.fenvoza.railway.app.model.api;

/**
 * Silences the inspection that would suggest narrowing the visibility of these members, so every
 * constant stays public.
 */
@SuppressWarnings("WeakerAccess")
public class RequestUrls {

    /**
     * Ends with a slash, so under standard URL resolution a relative path such as users/sessions
     * lands below the base's last segment; a path that started with a slash would drop that
     * segment instead.
     */
    public static final String API_BASE_URL = "http://api.example/app/";

    /**
     * 登录
     */
    public static final String LOIN = "users/sessions";

    /**
     * 注册
     */
    public static final String REGISTER = "users/status/{name}";

    /**
     * 发送验证码
     */
    public static final String SEND_CAPTCHA = "smscodes";

    /**
     * 动态页
     */
    public static final String ARTICLE_LIST = "apiArticle";
    /**
     * Detail paths put the item key in the path rather than in a parameter; {articleid} lines up
     * with the articleid argument of getNewsDetailDatas.
     */
    public static final String ARTICLE_DETAIL = "apiArticle/{articleid}";

    /**
     * 收藏
     */
    public static final String FAVORITE = "users/favorite/{type}";

    /**
     * 积分中心
     */
    public static final String POINTLIST = "users/score/list";

    /**
     * 奖品
     */
    public static final String PRODUCTLIST = "prizes";
    /**
     * {id} lines up with the id argument of getProductDetailData.
     */
    public static final String PRODUCTDETAIL = "prizes/{id}";
    /**
     * Has no placeholder, so whatever identifies the order must travel as request parameters.
     */
    public static final String ORDERDETAIL = "convert";

    /**
     * 学习专员
     */
    public static final String LEARNSECRETARY = "learnGarden/center";

    /**
     * 绑定手机
     */
    public static final String BINDMOBILE = "users/bind/mobile";

    /**
     * 收藏列表
     */
    public static final String COLLECTLIST = "users/favorite/list";

    /**
     * 评论
     */
    public static final String COMMENTDETAIL = "users/comment/detail";
    public static final String COMMENTLIST = "users/comment/list";

    /**
     * 评论点赞
     */
    public static final String COMMNETSUPPORT = "users/comment/support";

    /**
     * 添加评论
     */
    public static final String ADDCOMMENT = "users/comment/add";


    /**
     * 添加点赞
     */
    public static final String ADDLIKE = "users/praise/add";


    /**
     * 忘记密码
     */
    public static final String FORGETPASSWORD = "users/password";

    /**
     * 重置密码
     */
    public static final String RESETPASSWORD = "users/password/{username}";

    /**
     * 专题页
     */
    public static final String SPECIALTOPIC = "special/list";

    /**
     * 专题子栏
     */
    public static final String SPECIALSUBTOPIC = "special/detailList";

    /**
     * 修改密码
     */
    public static final String CHANGEPASSWORD = "users/update/password";

    /**
     * 修改头像
     */
    public static final String CHANGEAVATAR = "users/update/logofile";

    /**
     * 修改地址
     */
    public static final String CHANGEADDRESS = "users/address/{username}";

    /**
     * 搜索结果
     */
    public static final String SEARCHRESULT = "searchApi";

    /**
     * 我的成绩
     */
    public static final String LEARNSOCRE = "users/learnScore/list";

    /**
     * 领导留言
     */
    public static final String LEADERSHIPMESSAGE = "learnGarden/leaveMessage/list";

    /**
     * 领导留言的详情以及回复
     */
    public static final String LEADERSHIPMESSAGEDETAIL = "learnGarden/leaveMessage/detail";
    /**
     * List, detail and reply all sit under learnGarden/leaveMessage, as does the send path of
     * LEARNGARDEN_MEG further down.
     */
    public static final String LEADERSHIPMESSAGERELPY = "learnGarden/leaveMessage/reply";

    /**
     * 大家谈
     */
    public static final String MYBROKE = "collecting";
    /**
     * Same list/item split as ARTICLE_LIST and ARTICLE_DETAIL: collecting for the list,
     * collecting/{id} for one entry.
     */
    public static final String MYBROKEDETAIL = "collecting/{id}";
    /**
     * 添加大家谈
     */
    public static final String ADDBROKE = "collecting/spotAdd";

    /**
     * 视频中心
     */
    public static final String VIDEODETAIL = "television/video/{id}";
    public static final String TELEVISIONVIDEO = "television/video";

    /**
     * 在线阅读-报纸期数
     */
    public static final String RAILWAYNEWSPAPER = "onlineRead/railwayNewspaper";
    public static final String RAILWAYNEWSLIST = "onlineRead/news";

    /**
     * 提示条数
     */
    public static final String MSGCOUNT = "msgApi/msgCount";

    /**
     * 书签列表
     */
    public static final String MARKLIST = "bookMarkApi";

    /**
     * 删除书签
     */
    public static final String DELECTMARK = "bookMarkApi/{id}";

    /**
     * 日期选择
     */
    public static final String DATESELECTION = "onlineRead/effectiveperiod";

    /**
     * 浏览记录
     */
    public static final String DELETEBROWSERECORD = "browseRecordsApi/{id}";
    public static final String BROWSERECORDLIST = "browseRecordsApi";

    /**
     * 消息列表及详情
     */
    public static final String MSG_LIST = "msgApi";
    /**
     * {msgId} lines up with the msgId argument of getMsgDetail.
     */
    public static final String MSGDETAIL = "msgApi/{msgId}";

    /**
     * APP引导页
     */
    public static final String STARTUP_PAGE = "startupPage/data";

    /**
     * AppVersion
     */
    public static final String APP_VERSION = "getAppVersion";

    /**
     * 阅读学习添加记录
     */
    public static final String LEARNRECORD = "learnGarden/LearnRecord/add";

    /**
     * 文化企业首页栏目
     */
    public static final String CULTUREINDEXDATA = "cultural/index";

    /**
     * 主页
     */
    public static final String INDEXDATA = "v2/index/data";

    /**
     * 学习园地
     */
    public static final String LEARNGARDEN_HOME = "learnGarden/index";
    /**
     * The learnGarden paths carry no placeholders, so any user or paging data for them has to
     * travel as parameters.
     */
    public static final String LEARNGARDEN_SEARCH = "learnGarden/learnCondition/search";
    public static final String LEARNGARDEN_CONDITION = "learnGarden/learnCondition/condition";
    public static final String LEARNGARDEN_EXAMS_LIST = "learnGarden/exams";
    public static final String LEARNGARDEN_MEG = "learnGarden/leaveMessage/send";
    public static final String LEARNGARDEN_PAPER = "learnGarden/exams/paper";
    /**
     * Same path string as LEARNRESULT at the end of the class, so both names refer to one
     * endpoint.
     */
    public static final String LEARNGARDEN_SUBMIT = "learnGarden/exams/submit";
    public static final String LEARNGARDEN_REANSWER = "learnGarden/exams/reanswer";

    public static final String LEARNGARDEN_WORKER = "learnGarden/worker";

    /**
     * 学习结果保存
     */
    public static final String LEARNRESULT = "learnGarden/exams/submit";
}
