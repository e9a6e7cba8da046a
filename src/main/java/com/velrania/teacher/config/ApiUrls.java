/*
 * Holds only string constants: BASE_URL, copied from ServerUrls.webBaseUrl, and one endpoint per
 * field, made by appending a relative path to it. The paths are joined with no separator, so
 * BASE_URL has to end with a slash for the results to be well-formed. Every value is fixed when
 * the class is first initialised. The blocks below mostly follow the first segment of the path,
 * with exceptions noted where they occur.
 */
package com.velrania.teacher.config;

/**
 * 接口地址：每个接口是服务器地址 BASE_URL 上的一个路径。
 */
public class ApiUrls {

    /**
     * Read once when the class is initialised; every constant below is built from this copy, so
     * later changes to the source field do not reach them.
     */
    public static final String BASE_URL = ServerUrls.webBaseUrl;

    // 令牌与登录
    public static final String APP_SECRET_URL = BASE_URL + "token/appSecret";
    /**
     * Together with APP_SECRET_URL these make three token/ paths; the five login/ paths follow.
     */
    public static final String ACCESS_TOKEN_URL = BASE_URL + "token/accessToken";
    public static final String TOKEN_REFRESH_URL = BASE_URL + "token/signRefresh";
    public static final String BY_TEACHER_LOGIN_URL = BASE_URL + "login/teacherLogin";
    public static final String LOGOUT_URL = BASE_URL + "login/logout";
    public static final String CHECK_ACCOUNT_URL = BASE_URL + "login/checkAccount";
    public static final String DEPARTMENT_DATA_URL = BASE_URL + "login/schoolSearch";
    /**
     * Each field is public static final and read directly by callers, so changing a path string
     * here changes the request target for every caller at once.
     */
    public static final String TEACHER_INFO_CHECK_URL = BASE_URL + "login/teacherInfoCheck";

    // 首页、工作台、个人中心
    public static final String OPEN_PUSH_URL = BASE_URL + "home/miniProgramOpen";
    /**
     * Seven home/ paths run from OPEN_PUSH_URL to ALUMNI_INFO_URL; the user/, scan/, feed/, ad/
     * and buried/ paths follow in that order.
     */
    public static final String VERSION_BY_TEACHER_URL = BASE_URL + "home/teacherVersion";
    public static final String REG_DEVICE_TOKENS_URL = BASE_URL + "home/deviceTokens";
    public static final String MENU_SETTING_URL = BASE_URL + "home/menuSetting";
    public static final String BANNER_LIST_URL = BASE_URL + "home/bannerList";
    public static final String BANNER_DETAIL_URL = BASE_URL + "home/bannerDetail";
    public static final String ALUMNI_INFO_URL = BASE_URL + "home/schoolJoined";
    /**
     * Six fields use user/, but PERSONAL_INFO_ALT_URL repeats this value, so only five of them are
     * distinct.
     */
    public static final String PERSONAL_INFO_URL = BASE_URL + "user/personalInfo";
    /** 与 PERSONAL_INFO_URL 是同一个接口（UnfollowUserRequest 与 FollowUserRequest 同参同果） */
    public static final String PERSONAL_INFO_ALT_URL = PERSONAL_INFO_URL;
    public static final String PERSONAL_INFO_QIYU_URL = BASE_URL + "user/qiyuInfo";
    public static final String EDIT_INFO_URL = BASE_URL + "user/editInfo";
    public static final String DYNAMIC_GET_URL = BASE_URL + "user/dynamicList";
    public static final String USER_PRAISE_URL = BASE_URL + "user/praise";
    /**
     * The three scan/ paths.
     */
    public static final String SCAN_CODE_OVER_URL = BASE_URL + "scan/codeOver";
    public static final String SCAN_CODE_CANCEL_URL = BASE_URL + "scan/codeCancel";
    public static final String SCAN_CODE_LOGIN_SUCCESS_URL = BASE_URL + "scan/codeLogin";
    /**
     * The three feed/ and four ad/ paths come next; a field name does not always match the last
     * segment of its path (this one points at feed/typeList), so trace requests by value.
     */
    public static final String BANGDI_LIST_URL = BASE_URL + "feed/typeList";
    public static final String INDEX_OPTION_URL = BASE_URL + "feed/indexOption";
    public static final String TOPIC_LIST_URL = BASE_URL + "feed/topicList";
    public static final String ADVERTISEMENT_LIST_URL = BASE_URL + "ad/startList";
    public static final String ADVERTISEMENT_GET_LIST_URL = BASE_URL + "ad/feedList";
    public static final String ADVERTISEMENT_INFO_URL = BASE_URL + "ad/info";
    public static final String ADVERTISEMENT_VIEW_URL = BASE_URL + "ad/view";
    /**
     * The two buried/ paths close this block.
     */
    public static final String APP_START_URL = BASE_URL + "buried/appStart";
    public static final String APP_QUIT_URL = BASE_URL + "buried/appQuit";

    // 网页
    public static final String REGISTER_PROTOCOL_URL = BASE_URL + "RegisterProtocol";
    /**
     * These page paths have no segment before the page name, so they resolve directly under
     * BASE_URL, next to the API paths.
     */
    public static final String PLATFORM_AGREEMENT_URL = BASE_URL + "PlatformAgreement";
    public static final String INSURANCE_NOTICE_URL = BASE_URL + "InsuranceNotice";
    public static final String PUNCH_IN_HELP_URL = BASE_URL + "PunchInHelp";
    public static final String PUNCH_IN_PROBLEM_URL = BASE_URL + "PunchInProblem";

    // 设置与账号安全
    public static final String CHANGE_PSW_URL = BASE_URL + "set/changePassword";
    /**
     * Counting CHANGE_PSW_URL, this block has six set/ paths; safe/ starts at BIND_SAFE_PHONE_URL.
     */
    public static final String ROLE_SWITCH_URL = BASE_URL + "set/roleSwitch";
    public static final String ROLE_TYPE_LIST_URL = BASE_URL + "set/roleTypeList";
    public static final String MESSAGE_PUSH_GET_URL = BASE_URL + "set/messagePushGet";
    public static final String MESSAGE_PUSH_URL = BASE_URL + "set/messagePushSave";
    public static final String MOBILE_TOKEN_URL = BASE_URL + "set/configString";
    /**
     * Twelve safe/ paths follow, up to GET_AUTHENTICATION_URL.
     */
    public static final String BIND_SAFE_PHONE_URL = BASE_URL + "safe/bindPhone";
    public static final String BIND_EMAIL_URL = BASE_URL + "safe/bindEmail";
    public static final String SAFE_MOBILE_SEND_URL = BASE_URL + "safe/mobileCodeSend";
    public static final String SAFE_MAIL_SEND_URL = BASE_URL + "safe/mailCodeSend";
    public static final String SAFE_MOBILE_CODE_SEND_URL = BASE_URL + "safe/findPwdMobileCode";
    public static final String SAFE_EMAIL_CODE_SEND_URL = BASE_URL + "safe/findPwdEmailCode";
    public static final String MOBILE_CHECK_URL = BASE_URL + "safe/findPwdMobileCheck";
    public static final String FIND_PWD_SUCCESS_MOBILE_URL = BASE_URL + "safe/findPwdByMobile";
    public static final String FIND_PWD_SUCCESS_EMAIL_URL = BASE_URL + "safe/findPwdByEmail";
    public static final String APPEAL_MOBILE_CODE_SEND_URL = BASE_URL + "safe/appealMobileCode";
    public static final String AUTHENTICATION_CHECK_URL = BASE_URL + "safe/appealCheck";
    public static final String GET_AUTHENTICATION_URL = BASE_URL + "safe/appealColleagues";
    // 旧版找回密码、绑定手机与功能介绍（com.velrania.user）
    public static final String FIND_PWD_MOBILE_CODE_URL = BASE_URL + "safe/findPwdCodeByMobile";
    /**
     * This block mixes segments: four safe/ paths, then one login/ path and one set/ path.
     */
    public static final String FIND_PWD_MAIL_URL = BASE_URL + "safe/findPwdMail";
    public static final String RESET_PWD_BY_MOBILE_URL = BASE_URL + "safe/resetPwdByMobile";
    public static final String VERIFY_PASSWORD_URL = BASE_URL + "safe/verifyPassword";
    public static final String BINDING_MOBILE_LOGIN_URL = BASE_URL + "login/bindingMobileLogin";
    public static final String DESCRIPTION_XYB_URL = BASE_URL + "set/descriptionXyb";

    // 公共数据
    public static final String ADDRESS_LIST_URL = BASE_URL + "common/addressList";
    /**
     * All five entries in this block use the common/ segment.
     */
    public static final String ADDRESS_LIST_NEW_URL = BASE_URL + "common/addressTree";
    public static final String MAJOR_LIST_URL = BASE_URL + "common/organizationList";
    public static final String INDUSTRY_LIST_URL = BASE_URL + "common/industryList";
    public static final String PLAN_LIST_URL = BASE_URL + "common/planList";

    // 注册审核
    public static final String LOAD_SIGN_UP_INFO_URL = BASE_URL + "signUp/list";
    /**
     * Ten signUp/ paths; the capital U is part of each path string.
     */
    public static final String LOAD_APPLY_SUMMARY_POST_URL = BASE_URL + "signUp/applyDetail";
    public static final String DOUBLE_CHOICE_DETAIL_URL = BASE_URL + "signUp/doubleChoiceDetail";
    public static final String LOAD_OPERATION_RECORD_URL = BASE_URL + "signUp/operationRecord";
    public static final String AUDIT_SIGN_UP_URL = BASE_URL + "signUp/audit";
    public static final String MANAGER_DEPARTMENT_LIST_URL = BASE_URL + "signUp/departmentList";
    public static final String SCHOOL_TERM_URL = BASE_URL + "signUp/schoolTerm";
    public static final String SCHOOL_YEAR_URL = BASE_URL + "signUp/schoolYear";
    public static final String SCHOOL_PLAN_URL = BASE_URL + "signUp/schoolPlan";
    public static final String PRACTICE_PLAN_LOAD_URL = BASE_URL + "signUp/practicePlan";

    // 博文与批阅
    public static final String MARKING_LIST_URL = BASE_URL + "blog/markingList";
    /**
     * Twelve blog/ paths, from MARKING_LIST_URL to PRAISE_LIST_URL.
     */
    public static final String PRACTICE_BLOG_REVIEW_URL = BASE_URL + "blog/reviewSubmit";
    public static final String PRACTICE_BLOG_REVIEW_UPDATE_URL = BASE_URL + "blog/reviewComment";
    public static final String BLOG_SCREEN_LIST_URL = BASE_URL + "blog/screenList";
    public static final String BLOG_SCREEN_PLAN_LIST_URL = BASE_URL + "blog/screenPlanList";
    public static final String PROJECT_LIST_BY_PLAN_URL = BASE_URL + "blog/projectListByPlan";
    public static final String BLOG_DETAIL_URL = BASE_URL + "blog/detail";
    public static final String BLOG_COMMENT_LIST_URL = BASE_URL + "blog/commentList";
    public static final String BLOG_COMMENT_ACT_URL = BASE_URL + "blog/commentAdd";
    public static final String BLOG_COMMENT_REPLY_URL = BASE_URL + "blog/commentReply";
    public static final String HISTORY_BLOG_LIST_URL = BASE_URL + "blog/historyList";
    public static final String PRAISE_LIST_URL = BASE_URL + "blog/praiseList";

    // 我的实习生
    public static final String LOAD_STUDENTS_JOIN_URL = BASE_URL + "student/joinList";
    /**
     * Sixteen student/ paths. From here on several names lack the _URL suffix, but they are built
     * the same way as the rest.
     */
    public static final String MY_STUDENT_LIST = BASE_URL + "student/myList";
    public static final String MY_STUDENT_PLAN_LIST = BASE_URL + "student/planList";
    public static final String MY_STUDENT_SEARCH = BASE_URL + "student/search";
    public static final String MY_STUDENT_TERM = BASE_URL + "student/termList";
    public static final String STUDENT_IDS_PAGE = BASE_URL + "student/idsPageList";
    public static final String STUDENT_IDS_PAGE_LOAD = BASE_URL + "student/idsPageLoad";
    public static final String STUDENT_PROJECT_DETAIL = BASE_URL + "student/projectDetail";
    public static final String STUDENT_PROJECT_INFO = BASE_URL + "student/projectInfo";
    public static final String PLAN_DETAIL_BY_STUDENT = BASE_URL + "student/planDetailByStudent";
    public static final String PLAN_DETAIL_LIST = BASE_URL + "student/planDetailList";
    public static final String PUSH_ONE_STUDENT_URL = BASE_URL + "student/remindOne";
    public static final String PUSH_NO_JOIN_URL = BASE_URL + "student/remindNotJoined";
    public static final String UNACTIVATE_COUNT = BASE_URL + "student/unactivatedCount";
    public static final String UNJOIN_COUNT = BASE_URL + "student/notJoinedCount";
    public static final String TRAINEE_PLAN_LIST_URL = BASE_URL + "student/traineePlanList";

    // 实践评价
    public static final String PRACTICE_EVALUATE_LOAD_URL = BASE_URL + "evaluate/list";
    /**
     * The three evaluate/ paths.
     */
    public static final String PRACTICE_EVALUATE_DETAIL_URL = BASE_URL + "evaluate/studentDetail";
    public static final String PRACTICE_EVALUATE_ETS_URL = BASE_URL + "evaluate/companyDetail";

    // 签到与考勤
    public static final String CLOCK_POST_URL = BASE_URL + "clock/punchIn";
    /**
     * Nine clock/ paths, up to VIRTUAL_POSITIONING_URL.
     */
    public static final String CLOCK_POST_ONE_CLICK_URL = BASE_URL + "clock/oneClickPunchIn";
    public static final String CLOCK_DETAIL_URL = BASE_URL + "clock/detail";
    public static final String CLOCK_PLAN_LIST_URL = BASE_URL + "clock/planList";
    public static final String DEFAULT_TRAINEE_URL = BASE_URL + "clock/currentPlan";
    public static final String ONE_CLICK_TRAINEE_LIST_URL = BASE_URL + "clock/otherPlans";
    public static final String CLOCK_HISTORY_URL = BASE_URL + "clock/history";
    public static final String CLOCK_HISTORY_BY_TEACHER_URL = BASE_URL + "clock/teacherHistory";
    public static final String VIRTUAL_POSITIONING_URL = BASE_URL + "clock/virtualSoftware";
    /**
     * This field and the three after it use attendance/, not clock/.
     */
    public static final String CLOCK_LIST_URL = BASE_URL + "attendance/studentList";
    public static final String TALLY_DATA_URL = BASE_URL + "attendance/tally";
    public static final String STATISTIC_DEFAULT_TRAINEE_URL = BASE_URL + "attendance/defaultPlan";
    public static final String STATISTIC_PLAN_LIST_URL = BASE_URL + "attendance/planList";

    // 公告
    public static final String ANNOUNCEMENT_LIST_URL = BASE_URL + "notice/list";
    /**
     * Four notice/ paths; ANNOUNCEMENT_PAGE_URL and ANNOUNCEMENT_INFO_URL further down use msg/
     * instead.
     */
    public static final String ANNOUNCEMENT_DETAIL_URL = BASE_URL + "notice/detail";
    public static final String ANNOUNCEMENT_PUBLISH_URL = BASE_URL + "notice/publish";
    public static final String ANNOUNCEMENT_DELETE_URL = BASE_URL + "notice/delete";

    // 保险
    public static final String INSURANCE_INFO_URL = BASE_URL + "insurance/info";
    /**
     * Two insurance/ paths; the next block uses the same segment.
     */
    public static final String INSURANCE_TEACHER_DETAIL_URL = BASE_URL + "insurance/teacherDetail";
    // 实习险投保（旧版 com.velrania.user 的投保页面）
    public static final String INSURANCE_GOODS_DETAIL_URL = BASE_URL + "insurance/goodsDetail";
    /**
     * Counting INSURANCE_GOODS_DETAIL_URL, this block has ten insurance/ paths, ending at
     * INSURANCE_CLAUSE_LIST_URL.
     */
    public static final String INSURANCE_AMOUNT_LIST_URL = BASE_URL + "insurance/amountList";
    public static final String INSURANCE_SETTING_URL = BASE_URL + "insurance/setting";
    public static final String INSURANCE_PERSON_LIST_URL = BASE_URL + "insurance/personList";
    public static final String INSURANCE_PERSON_SAVE_URL = BASE_URL + "insurance/personSave";
    public static final String INSURANCE_ORDER_SUBMIT_URL = BASE_URL + "insurance/orderSubmit";
    public static final String INSURANCE_ORDER_PAY_URL = BASE_URL + "insurance/orderPay";
    public static final String INSURANCE_ORDER_LIST_URL = BASE_URL + "insurance/orderList";
    public static final String INSURANCE_ORDER_DETAIL_URL = BASE_URL + "insurance/orderDetail";
    public static final String INSURANCE_CLAUSE_LIST_URL = BASE_URL + "insurance/clauseList";

    // 消息与联系人
    public static final String XYB_NOTICE_LIST_URL = BASE_URL + "msg/systemList";
    /**
     * Nine msg/ paths run to CHANGE_GROUP_NAME_URL; from CONTACTS_URL on, the block uses contact/.
     */
    public static final String NOTICE_LIST_URL = BASE_URL + "msg/infoList";
    public static final String NEW_INFO_URL = BASE_URL + "msg/unreadStatus";
    public static final String UPDATE_READ_URL = BASE_URL + "msg/updateRead";
    public static final String STUDENT_NEWS_CONFIRM_URL = BASE_URL + "msg/announcementConfirm";
    public static final String IM_SYNCHRO_TEXT_URL = BASE_URL + "msg/imSynchro";
    public static final String CREATE_HUANX_URL = BASE_URL + "msg/hxCreate";
    public static final String HUANX_GET_URL = BASE_URL + "msg/hxUser";
    public static final String CHANGE_GROUP_NAME_URL = BASE_URL + "msg/groupRename";
    /**
     * The nine contact/ paths.
     */
    public static final String CONTACTS_URL = BASE_URL + "contact/home";
    public static final String SUGGESTION_LIST_URL = BASE_URL + "contact/suggestionList";
    public static final String GET_KLASS_URL = BASE_URL + "contact/classList";
    public static final String GET_KLASS_STUDENT_URL = BASE_URL + "contact/classStudentList";
    public static final String SEARCH_FRIEND_URL = BASE_URL + "contact/searchFriend";
    public static final String FOLLOW_LIST_URL = BASE_URL + "contact/followList";
    public static final String BLACK_LIST_URL = BASE_URL + "contact/blackList";
    public static final String CHANGE_FOLLOW_STATE_URL = BASE_URL + "contact/followState";
    public static final String CHANGE_BLACK_STATE_URL = BASE_URL + "contact/blackState";

    // 话题与邀请
    public static final String QUESTION_INFO_URL = BASE_URL + "topic/info";
    /**
     * Counting QUESTION_INFO_URL, there are ten topic/ paths up to COMMENT_DELETE_URL.
     */
    public static final String QUESTION_SUBMIT_URL = BASE_URL + "topic/submit";
    public static final String QUESTION_ANSWER_URL = BASE_URL + "topic/answerSubmit";
    public static final String HISTORY_QUESTION_LIST_URL = BASE_URL + "topic/historyList";
    public static final String REPLY_LIST_URL = BASE_URL + "topic/replyList";
    public static final String REPLY_ANSWER_URL = BASE_URL + "topic/replyAnswer";
    public static final String REPLY_DELETE_URL = BASE_URL + "topic/replyDelete";
    public static final String ANSWER_COMMENT_URL = BASE_URL + "topic/answerComment";
    public static final String COMMENT_LIST_URL = BASE_URL + "topic/commentList";
    public static final String COMMENT_DELETE_URL = BASE_URL + "topic/commentDelete";
    /**
     * The six invite/ paths start here.
     */
    public static final String INVITE_URL = BASE_URL + "invite/submit";
    public static final String INVITER_LIST_URL = BASE_URL + "invite/inviterList";
    public static final String INVITER_SEARCH_URL = BASE_URL + "invite/inviterSearch";
    public static final String CONGENIAL_LIST_URL = BASE_URL + "invite/congenialList";
    public static final String TOPIC_INVITER_LIST_URL = BASE_URL + "invite/topicInviters";
    public static final String TOPIC_INVITE_LIST_URL = BASE_URL + "invite/receivedList";

    // 举报
    public static final String REPORT_OPTIONS_URL = BASE_URL + "report/options";
    /**
     * The two report/ paths.
     */
    public static final String REPORT_ACT_URL = BASE_URL + "report/submit";

    // 帮助中心与反馈
    public static final String COMMON_PROBLEM_URL = BASE_URL + "help/commonProblems";
    /**
     * Nine help/ paths, up to UNREAD_REPLY_COUNT_URL.
     */
    public static final String PROBLEM_TYPE_URL = BASE_URL + "help/problemTypes";
    public static final String PROBLEM_LIST_URL = BASE_URL + "help/problemList";
    public static final String PROBLEM_DETAIL_URL = BASE_URL + "help/problemDetail";
    public static final String RESOLVED_PROBLEM_URL = BASE_URL + "help/problemUseful";
    public static final String SAVE_ONLINE_PROBLEM_URL = BASE_URL + "help/feedbackSave";
    public static final String LOAD_ONLINE_PROBLEM_URL = BASE_URL + "help/feedbackList";
    public static final String UPDATE_REPLY_STATUS_URL = BASE_URL + "help/feedbackResolved";
    public static final String UNREAD_REPLY_COUNT_URL = BASE_URL + "help/feedbackUnreadCount";
    /**
     * From here to the end, ten paths use msg/ rather than help/.
     */
    public static final String CONVERSATION_LIST_URL = BASE_URL + "msg/conversationList";
    public static final String ANNOUNCEMENT_PAGE_URL = BASE_URL + "msg/announcementList";
    public static final String ANNOUNCEMENT_INFO_URL = BASE_URL + "msg/announcementDetail";
    public static final String SYSTEM_MSG_DETAIL_URL = BASE_URL + "msg/systemDetail";
    public static final String PRACTICE_MSG_LIST_URL = BASE_URL + "msg/practiceList";
    public static final String HX_GROUP_LIST_URL = BASE_URL + "msg/groupList";
    public static final String HX_GROUP_MEMBER_URL = BASE_URL + "msg/groupMembers";
    public static final String TEACHER_MSG_LIST_URL = BASE_URL + "msg/teacherReminders";
    public static final String TEACHER_MSG_PY_LIST_URL = BASE_URL + "msg/blogReviewReminders";
    public static final String MESSAGE_UNREAD_COUNT_URL = BASE_URL + "msg/unreadCount";
}
