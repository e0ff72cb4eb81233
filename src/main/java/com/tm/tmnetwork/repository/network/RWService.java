/*
 * Declares the backend endpoints as a Retrofit service interface, and Retrofit generates the
 * implementation at runtime. Each abstract method ties one URL to the arguments that fill the
 * request and to the entity type that the response is parsed into. Callers pass prebuilt okhttp
 * RequestBody objects, single query values or query maps, then subscribe to the returned rx
 * Observable, and Retrofit sends the request only at subscription. Every path starts with '/', so
 * Retrofit keeps only the host of the configured base URL and drops any path on it. No state is
 * held here.
 */
package com.tm.tmnetwork.repository.network;

import com.dalvavan.mvp.entity.AccountCouponSendListEntity;
import com.dalvavan.mvp.entity.AccountInfoEntity;
import com.dalvavan.mvp.entity.AccountListEntity;
import com.dalvavan.mvp.entity.AccountListMobileEntity;
import com.dalvavan.mvp.entity.AccountPreferenceEntity;
import com.dalvavan.mvp.entity.AccountPropertyEntity;
import com.dalvavan.mvp.entity.AdEntity;
import com.dalvavan.mvp.entity.AllCategoryEntity;
import com.dalvavan.mvp.entity.AllStarEntity;
import com.dalvavan.mvp.entity.AppealVerifyEntity;
import com.dalvavan.mvp.entity.ApplicationListEntity;
import com.dalvavan.mvp.entity.AreaEntity;
import com.dalvavan.mvp.entity.ArticleEntity;
import com.dalvavan.mvp.entity.AskQuestionInfoEntity;
import com.dalvavan.mvp.entity.BlankProjectIdEntity;
import com.dalvavan.mvp.entity.BrowseHistoryEntity;
import com.dalvavan.mvp.entity.CategoryListEntity;
import com.dalvavan.mvp.entity.CheckAccountRolesEntity;
import com.dalvavan.mvp.entity.CheckCouponHasReceivedEntity;
import com.dalvavan.mvp.entity.CityListEntity;
import com.dalvavan.mvp.entity.ClassListEntity;
import com.dalvavan.mvp.entity.CommentListEntity;
import com.dalvavan.mvp.entity.DocConfigDetailEntity;
import com.dalvavan.mvp.entity.DownloadFileEntity;
import com.dalvavan.mvp.entity.DownloadWordEntity;
import com.dalvavan.mvp.entity.EnrollRecorderEntity;
import com.dalvavan.mvp.entity.FastMatchTemplateEntity;
import com.dalvavan.mvp.entity.FavoriteEntity;
import com.dalvavan.mvp.entity.FavoriteListEntity;
import com.dalvavan.mvp.entity.FileEntity;
import com.dalvavan.mvp.entity.FileUploadEntity;
import com.dalvavan.mvp.entity.FilterResultEntity;
import com.dalvavan.mvp.entity.FilterSelectDataEntity;
import com.dalvavan.mvp.entity.FissionCodeEntity;
import com.dalvavan.mvp.entity.FollowBeFollowEntity;
import com.dalvavan.mvp.entity.FollowEntity;
import com.dalvavan.mvp.entity.GetMobileEntity;
import com.dalvavan.mvp.entity.GroupMemberListEntity;
import com.dalvavan.mvp.entity.GroupUserInfoEntity;
import com.dalvavan.mvp.entity.HasUnreadMessageEntity;
import com.dalvavan.mvp.entity.HeadImageEntity;
import com.dalvavan.mvp.entity.HistoryLiveListEntity;
import com.dalvavan.mvp.entity.HotTeacherEntity;
import com.dalvavan.mvp.entity.HuanXinAccountEntity;
import com.dalvavan.mvp.entity.HxGroupEntity;
import com.dalvavan.mvp.entity.IdentityFlagEntity;
import com.dalvavan.mvp.entity.IdentityListEntity;
import com.dalvavan.mvp.entity.InstitutionEntity;
import com.dalvavan.mvp.entity.IsForbiddenWordEntity;
import com.dalvavan.mvp.entity.LifeDiaryIsAgreeEntity;
import com.dalvavan.mvp.entity.LinkResolutionEntity;
import com.dalvavan.mvp.entity.ListSubjectItemEntity;
import com.dalvavan.mvp.entity.LiveDetailEntity;
import com.dalvavan.mvp.entity.LiveListEntity;
import com.dalvavan.mvp.entity.MainRuleConfigEntity;
import com.dalvavan.mvp.entity.MarkListEntity;
import com.dalvavan.mvp.entity.MarketingCampaignDetailEntity;
import com.dalvavan.mvp.entity.MarketingCampaignEntity;
import com.dalvavan.mvp.entity.MatchProjectEntity;
import com.dalvavan.mvp.entity.MaterialDescEntity;
import com.dalvavan.mvp.entity.MdmDictEntity;
import com.dalvavan.mvp.entity.MemberShipEntity;
import com.dalvavan.mvp.entity.MessageEntity;
import com.dalvavan.mvp.entity.MyPioneerListEntity;
import com.dalvavan.mvp.entity.NoticeEntity;
import com.dalvavan.mvp.entity.OcrEntity;
import com.dalvavan.mvp.entity.OfflineAppListEntity;
import com.dalvavan.mvp.entity.OfflineAppVersionListEntity;
import com.dalvavan.mvp.entity.OpenCourseDetailEntity;
import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.mvp.entity.PersonInfoEntity;
import com.dalvavan.mvp.entity.PioneerAccountInfoEntity;
import com.dalvavan.mvp.entity.PioneerAuthEntity;
import com.dalvavan.mvp.entity.PioneerConfigGroupEntity;
import com.dalvavan.mvp.entity.PioneerEntity;
import com.dalvavan.mvp.entity.PioneerOneEntity;
import com.dalvavan.mvp.entity.PreferenceAppEntity;
import com.dalvavan.mvp.entity.PreferenceCategoryEntity;
import com.dalvavan.mvp.entity.PreferenceListEntity;
import com.dalvavan.mvp.entity.ProductEntity;
import com.dalvavan.mvp.entity.ProgressListEntity;
import com.dalvavan.mvp.entity.ProjectAliasEntity;
import com.dalvavan.mvp.entity.ProjectChangedSubjectListEntity;
import com.dalvavan.mvp.entity.ProjectMatchReqEntity;
import com.dalvavan.mvp.entity.ProjectMsgDetailEntity;
import com.dalvavan.mvp.entity.ProjectMsgListEntity;
import com.dalvavan.mvp.entity.ProjectTagAccountEntity;
import com.dalvavan.mvp.entity.ProjectTagMapEntity;
import com.dalvavan.mvp.entity.PwdStrategyEntity;
import com.dalvavan.mvp.entity.QaDetailEntity;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.entity.RankListEntity;
import com.dalvavan.mvp.entity.ReceiveCouponEntity;
import com.dalvavan.mvp.entity.ReplyListEntity;
import com.dalvavan.mvp.entity.SearchLiveListEntity;
import com.dalvavan.mvp.entity.SelectEnvironmentEntity;
import com.dalvavan.mvp.entity.SelectTagListEntity;
import com.dalvavan.mvp.entity.SettlementListEntity;
import com.dalvavan.mvp.entity.ShowNormsEntity;
import com.dalvavan.mvp.entity.SiteMenuEntity;
import com.dalvavan.mvp.entity.StarAccountEntity;
import com.dalvavan.mvp.entity.StarBodyEntity;
import com.dalvavan.mvp.entity.StarContentEntity;
import com.dalvavan.mvp.entity.StarReportEntity;
import com.dalvavan.mvp.entity.SubjectDetailEntity;
import com.dalvavan.mvp.entity.SubjectEnrollFormEntity;
import com.dalvavan.mvp.entity.SubjectEntity;
import com.dalvavan.mvp.entity.SubjectForProjectEntity;
import com.dalvavan.mvp.entity.SubjectListByEnrollEntity;
import com.dalvavan.mvp.entity.SubjectListEntity;
import com.dalvavan.mvp.entity.SubjectStateEntity;
import com.dalvavan.mvp.entity.SubjectWeChatOwnerEntity;
import com.dalvavan.mvp.entity.SupplierMsgEntity;
import com.dalvavan.mvp.entity.SystemMessageEntity;
import com.dalvavan.mvp.entity.TaskListEntity;
import com.dalvavan.mvp.entity.TenantListEntity;
import com.dalvavan.mvp.entity.TestTagListEntity;
import com.dalvavan.mvp.entity.TextDetailEntity;
import com.dalvavan.mvp.entity.TopicListEntity;
import com.dalvavan.mvp.entity.TotalAmountEntity;
import com.dalvavan.mvp.entity.TrainCourseEntity;
import com.dalvavan.mvp.entity.TranslationEntity;
import com.dalvavan.mvp.entity.TreatmentListEntity;
import com.dalvavan.mvp.entity.UnReadCountEntity;
import com.dalvavan.mvp.entity.UnreadQuantityEntity;
import com.dalvavan.mvp.entity.UpdateNickNameEntity;
import com.dalvavan.mvp.entity.VersionCheckEntity;
import com.dalvavan.mvp.entity.VideoApproveQueryEntity;
import com.dalvavan.mvp.entity.VirtualSubjectEntity;
import com.dalvavan.mvp.entity.ZmConsultQueryEntity;
import com.dalvavan.mvp.entity.ZmProjectListEntity;
import com.dalvavan.mvp.entity.ZmResultEntity;
import com.dalvavan.mvp.entity.ZmTagEntity;
import com.dalvavan.mvp.entity.actionEntity.LoginSuccessEntity;
import com.hyphenate.easeui.model.RoamEntity;
import com.tm.trialnet.entity.AccountOwnerEntity;
import com.tm.trialnet.entity.AccountRoleEntity;
import com.tm.trialnet.entity.AmountListEntity;
import com.tm.trialnet.entity.EnrollProjectListEntity;
import com.tm.trialnet.entity.InstitutionListEntity;
import com.tm.trialnet.entity.PageConfigEntity;
import com.tm.trialnet.entity.ProjectCombEntity;
import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.entity.SubjectBaseInfoEntity;
import com.tm.trialnet.entity.SubjectFileListEntity;
import com.tm.trialnet.entity.SubjectIntendedLocationEntity;
import com.tm.trialnet.entity.SubjectMatchDetailEntity;
import com.tm.trialnet.entity.SupplierAmountEntity;
import com.tm.trialnet.entity.SupplierMemberListEntity;
import com.tm.trialnet.entity.SupplierNumberEntity;
import com.tm.trialnet.entity.SupplierSubjectEntity;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.tm.trialnet.entity.base.UpperBaseEntity;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * App 接口定义：路径统一为 /api/{API_TYPE}/{方法名}，接口地址见 NetWorkConfigUtil（Const.KEY_API_CONFIG）。
 * 带请求体的为 POST（JSON，文件为 multipart），其余参数作为 query。
 */
public interface RWService {

    /**
     * No parameters, so every call requests exactly this path with no query string.
     */
    @GET("/api/acceptCommunityNorms/acceptNorms")
    Observable<BaseErrorEntity> acceptNorms();

    /**
     * Retrofit passes a RequestBody through unchanged instead of converting it, so the caller must
     * build the body, including its media type. The response is parsed as LoginSuccessEntity,
     * while thirdCodeLogin yields AccountInfoEntity.
     */
    @POST("/api/accountLoginCreate/accountLoginCreate")
    Observable<LoginSuccessEntity> accountLoginCreate(@Body RequestBody requestBody);

    /**
     * The only argument goes into the query string of this POST. For example, addGroupMember("g1")
     * posts to /api/addGroupMember/addGroupMember?hxGroupId=g1. If the argument is null, Retrofit
     * leaves the parameter out. The group calls here (add, delete, synchronize, update) return
     * UpperBaseEntity rather than BaseErrorEntity.
     */
    @POST("/api/addGroupMember/addGroupMember")
    Observable<UpperBaseEntity> addGroupMember(@Query("hxGroupId") String hxGroupId);

    /**
     * Remark and reply calls share the /api/addSubjectRemark/ group. Add and update send a
     * caller-built body, while delete passes only an id query.
     */
    @POST("/api/addSubjectRemark/addSubjectRemark")
    Observable<BaseErrorEntity> addSubjectRemark(@Body RequestBody requestBody);

    @POST("/api/addSubjectRemark/addSubjectReply")
    Observable<BaseErrorEntity> addSubjectReply(@Body RequestBody requestBody);

    /**
     * All virtual-subject calls live under /api/addVirtualSubject/. Add and update take a body,
     * delete takes a projectId, and afterUpdateVirtualTime takes a subjectId.
     */
    @POST("/api/addVirtualSubject/addVirtualSubject")
    Observable<BaseErrorEntity> addVirtualSubject(@Body RequestBody requestBody);

    /**
     * The Java parameter is named requestBody but is sent as the subjectId query value. For
     * example, afterUpdateVirtualTime("s9") posts to .../afterUpdateVirtualTime?subjectId=s9.
     */
    @POST("/api/addVirtualSubject/afterUpdateVirtualTime")
    Observable<BaseErrorEntity> afterUpdateVirtualTime(@Query("subjectId") String requestBody);

    /**
     * The two query values are appended in parameter order. For example, amountList("p1", "x2")
     * requests ?pioneerId=p1&projectId=x2. A null for either one drops only that pair.
     */
    @GET("/api/amountList/amountList")
    Observable<AmountListEntity> amountList(@Query("pioneerId") String pioneerId, @Query("projectId") String projectId);

    @POST("/api/appeal/appeal")
    Observable<BaseErrorEntity> appeal(@Body RequestBody json);

    @POST("/api/appealVerify/appealVerify")
    Observable<AppealVerifyEntity> appealVerify(@Body RequestBody body);

    @POST("/api/askQuestionInfo/askQuestionInfo")
    Observable<AskQuestionInfoEntity> askQuestionInfo(@Body RequestBody body);

    /**
     * The group segment is batchSaveSubjectProject while the last segment is batchSaveSubject. The
     * batch contents travel entirely in the body.
     */
    @POST("/api/batchSaveSubjectProject/batchSaveSubject")
    Observable<BaseErrorEntity> batchSaveSubject(@Body RequestBody params);

    /**
     * Shares /api/followList/ with followList. Both take a body and return FollowEntity, and only
     * the last path segment differs.
     */
    @POST("/api/followList/beFollowList")
    Observable<FollowEntity> beFollowList(@Body RequestBody requestBody);

    /**
     * Although this is a POST, the id goes into the query string, so the request carries
     * ?accountPreferenceId=... and no body argument.
     */
    @POST("/api/bindAccountPreference/bindAccountPreference")
    Observable<BaseErrorEntity> bindAccountPreference(@Query("accountPreferenceId") String accountPreferenceId);

    @POST("/api/bindSubjectProjectEnrollCrcBind/bindCrc")
    Observable<BaseErrorEntity> bindCrc(@QueryMap HashMap<String, Object> input);

    @POST("/api/browseAdd/browseAdd")
    Observable<BaseErrorEntity> browseAdd(@Body RequestBody body);

    @POST("/api/cancelAccount/cancelAccountInfo")
    Observable<BaseErrorEntity> cancelAccountInfo(@Body RequestBody body);

    /**
     * cancelFeatured, featured and removeFeatured all post a body under /api/feature/, and only
     * the last segment selects the operation.
     */
    @POST("/api/feature/cancelFeatured")
    Observable<BaseErrorEntity> cancelFeatured(@Body RequestBody requestBody);

    /**
     * cancelFollow and follow both pass the target account as the accountId query. A null id omits
     * the parameter, so the request then names no account.
     */
    @POST("/api/cancelFollow/cancelFollow")
    Observable<BaseErrorEntity> cancelFollow(@Query("accountId") String accountId);

    /**
     * cancelPersonalTop and personalTop share /api/personalTop/ and both send a caller-built body.
     */
    @POST("/api/personalTop/cancelPersonalTop")
    Observable<BaseErrorEntity> cancelPersonalTop(@Body RequestBody body);

    /**
     * ccpListTenantAndSofts and listTenantAndSofts take no arguments, both parse into
     * TenantListEntity, and differ only in path.
     */
    @GET("/api/ccpListTenantAndSofts/ccpListTenantAndSofts")
    Observable<TenantListEntity> ccpListTenantAndSofts();

    /**
     * The result type RoamEntity comes from the easeui library, so the response JSON is mapped
     * onto that library's model.
     */
    @POST("/api/chatMessageList/chatMessageList")
    Observable<RoamEntity> chatMessageList(@Body RequestBody body);

    @GET("/api/checkAccountRoles/checkAccountRoles")
    Observable<CheckAccountRolesEntity> checkAccountRoles();

    /**
     * Sends the same ticketId query that getAccountCouponSendList uses, but under its own group
     * and result type.
     */
    @GET("/api/checkCouponHasReceived/checkCouponHasReceived")
    Observable<CheckCouponHasReceivedEntity> checkCouponHasReceived(@Query("ticketId") String ticketId);

    @POST("/api/checkPioneerOne/checkPioneerOne")
    Observable<PioneerOneEntity> checkPioneerOne(@Body RequestBody body);

    @POST("/api/commentList/commentList")
    Observable<CommentListEntity> commentList(@Body RequestBody body);

    @POST("/api/commentPublish/commentPublish")
    Observable<BaseErrorEntity> commentPublish(@Body RequestBody body);

    /**
     * This comment-deletion endpoint sits in the /api/deleteQa/ group next to deleteQa, and both
     * post a body.
     */
    @POST("/api/deleteQa/deleteComment")
    Observable<BaseErrorEntity> deleteComment(@Body RequestBody body);

    /**
     * Removing a favorite uses the /api/saveFavorite/ group with only a businessId query, while
     * saveFavorite itself posts a full body.
     */
    @POST("/api/saveFavorite/deleteFavorite")
    Observable<BaseErrorEntity> deleteFavorite(@Query("businessId") String businessId);

    @POST("/api/deleteGroup/deleteGroup")
    Observable<UpperBaseEntity> deleteGroup(@Query("hxGroupId") String hxGroupId);

    @POST("/api/deleteQa/deleteQa")
    Observable<BaseErrorEntity> deleteQa(@Body RequestBody body);

    /**
     * deleteSubjectRemark and deleteSubjectReply each pass a single id query. Only the last path
     * segment decides which kind of record the id refers to.
     */
    @POST("/api/addSubjectRemark/deleteSubjectRemark")
    Observable<BaseErrorEntity> deleteSubjectRemark(@Query("id") String id);

    @POST("/api/addSubjectRemark/deleteSubjectReply")
    Observable<BaseErrorEntity> deleteSubjectReply(@Query("id") String id);

    /**
     * Deletion here is keyed by projectId, unlike afterUpdateVirtualTime, which sends a subjectId.
     */
    @POST("/api/addVirtualSubject/deleteVirtualSubject")
    Observable<BaseErrorEntity> deleteVirtualSubject(@Query("projectId") String projectId);

    /**
     * detectPicture and detectText share /api/detectContent/, both post a body, and both parse
     * into BaseErrorEntity.
     */
    @POST("/api/detectContent/detectPicture")
    Observable<BaseErrorEntity> detectPicture(@Body RequestBody body);

    @POST("/api/detectContent/detectText")
    Observable<BaseErrorEntity> detectText(@Body RequestBody body);

    /**
     * action is a primitive int, so it is always sent; only planId or docId can be dropped by
     * passing null. For example, downloadFile("p", "d", 1) requests ?planId=p&docId=d&action=1.
     */
    @GET("/api/downloadFile/downloadFile")
    Observable<DownloadFileEntity> downloadFile(@Query("planId") String planId, @Query("docId") String docId, @Query("action") int action);

    @GET("/api/downloadWord/downloadWord")
    Observable<DownloadWordEntity> downloadWord(@Query("docId") String docId);

    /**
     * edit and publish share /api/publish/ and both post a caller-built body.
     */
    @POST("/api/publish/edit")
    Observable<BaseErrorEntity> edit(@Body RequestBody requestBody);

    @POST("/api/feature/featured")
    Observable<BaseErrorEntity> featured(@Body RequestBody requestBody);

    @GET("/api/filterResultShow/filterResultShow")
    Observable<FilterResultEntity> filterResultShow();

    @GET("/api/filterSelectData/filterSelectData")
    Observable<FilterSelectDataEntity> filterSelectData();

    @POST("/api/firstLoginAppTime/firstLoginApp")
    Observable<BaseErrorEntity> firstLoginApp(@Query("accountId") String accountId);

    @POST("/api/follow/follow")
    Observable<BaseErrorEntity> follow(@Query("accountId") String accountId);

    @GET("/api/followAndBefollowList/followAndBefollowList")
    Observable<FollowBeFollowEntity> followAndBefollowList();

    @POST("/api/followList/followList")
    Observable<FollowEntity> followList(@Body RequestBody requestBody);

    @POST("/api/generateVerificationCode/generateVerification")
    Observable<BaseErrorEntity> generateVerification(@Body RequestBody body);

    /**
     * getAccountById and getAccountInfo share the /api/getAccountInfoByToken/ group and the
     * AccountInfoEntity result. Only getAccountById names an account, through the accountId query.
     */
    @GET("/api/getAccountInfoByToken/getAccountById")
    Observable<AccountInfoEntity> getAccountById(@Query("accountId") String accountId);

    @GET("/api/accountCouponSendList/getAccountCouponSendList")
    Observable<AccountCouponSendListEntity> getAccountCouponSendList(@Query("ticketId") String ticketId);

    @GET("/api/getAccountInfoByToken/getAccountInfo")
    Observable<AccountInfoEntity> getAccountInfo();

    /**
     * Either value may be null. For example, getAccountInfoByUnionId("u", null) sends only
     * ?unionId=u.
     */
    @GET("/api/getAccountInfoByUnionId/getAccountInfoByUnionId")
    Observable<AccountInfoEntity> getAccountInfoByUnionId(@Query("unionId") String unionId, @Query("targetAppId") String targetAppId);

    /**
     * The result is parsed as GroupMemberListEntity although the path group is accountInfoList.
     */
    @POST("/api/accountInfoList/getAccountInfoList")
    Observable<GroupMemberListEntity> getAccountInfoList(@Body RequestBody body);

    @POST("/api/getAccountInfoWithMobile/getAccountInfoWithMobile")
    Observable<AccountListMobileEntity> getAccountInfoWithMobile(@Body RequestBody requestBody);

    @POST("/api/getListAccountByPhone/getAccountList")
    Observable<AccountListEntity> getAccountList(@Body RequestBody requestBody);

    /**
     * roleType is a primitive and is always sent. A null accountId leaves only ?roleType=... in
     * the URL.
     */
    @GET("/api/getAccountOwner/getAccountOwner")
    Observable<AccountOwnerEntity> getAccountOwner(@Query("accountId") String accountId, @Query("roleType") int roleType);

    @GET("/api/getAccountPreference/getAccountPreference")
    Observable<AccountPreferenceEntity> getAccountPreference();

    @GET("/api/getAccountProperty/getAccountProperty")
    Observable<AccountPropertyEntity> getAccountProperty(@Query("accountId") String accountId);

    @GET("/api/getAccountRole/getAccountRole")
    Observable<AccountRoleEntity> getAccountRole();

    @GET("/api/getAdByCode/getAdByCode")
    Observable<AdEntity> getAdByCode(@QueryMap HashMap<String, Object> input);

    @POST("/api/appManageLoadProductCategory/getAllCategory")
    Observable<AllCategoryEntity> getAllCategory(@Body RequestBody json);

    /**
     * getAllCityList and getCityList share /api/cityList/ and CityListEntity. Neither takes
     * arguments.
     */
    @GET("/api/cityList/getAllCityList")
    Observable<CityListEntity> getAllCityList();

    /**
     * getAllStar and getUserStar share /api/allStar/, both post a body, and both parse into
     * AllStarEntity.
     */
    @POST("/api/allStar/getAllStar")
    Observable<AllStarEntity> getAllStar(@Body RequestBody json);

    @POST("/api/getApplicationList/getApplicationList")
    Observable<ApplicationListEntity> getApplicationList(@Body RequestBody body);

    @POST("/api/searchPublishedChannelArticle/getArticle")
    Observable<ArticleEntity> getArticle(@Body RequestBody body);

    /**
     * getBlankProject and getSupplierForm are argument-less GETs that both parse into
     * BlankProjectIdEntity.
     */
    @GET("/api/blankProject/getBlankProject")
    Observable<BlankProjectIdEntity> getBlankProject();

    @POST("/api/browseHistory/getBrowseHistory")
    Observable<BrowseHistoryEntity> getBrowseHistory(@Body RequestBody body);

    /**
     * getByAccountId and getDetailById share /api/pioneerAccountInfo/ and
     * PioneerAccountInfoEntity. The first looks up by accountId and the second by id.
     */
    @GET("/api/pioneerAccountInfo/getByAccountId")
    Observable<PioneerAccountInfoEntity> getByAccountId(@Query("accountId") String accountId);

    @GET("/api/categoryList/getCategoryList")
    Observable<CategoryListEntity> getCategoryList(@Query("vipCardId") String vipCardId);

    /**
     * getCountry, getProvinces and getCities share /api/area/ and AreaEntity. Only getCountry
     * takes no id query.
     */
    @GET("/api/area/getCities")
    Observable<AreaEntity> getCities(@Query("id") String id);

    @GET("/api/cityList/getCityList")
    Observable<CityListEntity> getCityList();

    @POST("/api/appManageGetTopModel/getClassList")
    Observable<ClassListEntity> getClassList(@Body RequestBody body);

    @GET("/api/area/getCountry")
    Observable<AreaEntity> getCountry();

    @GET("/api/currentStarUser/getCurrentStarUser")
    Observable<PersonHomeEntity> getCurrentStarUser();

    @GET("/api/pioneerAccountInfo/getDetailById")
    Observable<PioneerAccountInfoEntity> getDetailById(@Query("id") String id);

    @GET("/api/testTagList/getDictEntryListByCode")
    Observable<TestTagListEntity> getDictEntryListByCode(@Query("type") String type);

    /**
     * Sits in the querySubjectState group and, like querySubjectState, sends an oid query and
     * parses into SubjectStateEntity.
     */
    @GET("/api/querySubjectState/getDictionaryEntryListByOid")
    Observable<SubjectStateEntity> getDictionaryEntryListByOid(@Query("oid") String oid);

    /**
     * Sends two query pairs in parameter order, for example ?type=t&appId=a. A null for either
     * drops only that pair.
     */
    @GET("/api/getDocConfigDetail/getDocConfigDetail")
    Observable<DocConfigDetailEntity> getDocConfigDetail(@Query("type") String type, @Query("appId") String appId);

    /**
     * getDynamicList, getDynamicListInStar, qaZmList and topicDetail all post a body under
     * /api/dynamicList/ and all parse into QaEntity.
     */
    @POST("/api/dynamicList/getDynamicList")
    Observable<QaEntity> getDynamicList(@Body RequestBody requestBody);

    @POST("/api/dynamicList/getDynamicListInStar")
    Observable<QaEntity> getDynamicListInStar(@Body RequestBody requestBody);

    @GET("/api/getEnableSubjectEnrollForm/getEnableSubjectEnrollForm")
    Observable<SubjectEnrollFormEntity> getEnableSubjectEnrollForm();

    @GET("/api/findEnrollRecordList/getEnrollRecorder")
    Observable<EnrollRecorderEntity> getEnrollRecorder(@Query("subjectTrialPlanid") String subjectTrialPlanid);

    /**
     * type is a primitive int and is always present. For example, getFastMatchTemplate(1) requests
     * ?type=1.
     */
    @GET("/api/fastMatchTemplate/getFastMatchTemplate")
    Observable<FastMatchTemplateEntity> getFastMatchTemplate(@Query("type") int type);

    /**
     * ids is sent as one query value. Several ids must therefore already be joined into this
     * single string by the caller.
     */
    @GET("/api/getFavorite/getFavorite")
    Observable<FavoriteEntity> getFavorite(@Query("ids") String ids);

    /**
     * Sends two optional query values. For example, getFavoriteProjectList("p", null) sends only
     * ?pioneerId=p.
     */
    @GET("/api/favoriteProjectList/getFavoriteProjectList")
    Observable<FavoriteListEntity> getFavoriteProjectList(@Query("pioneerId") String pioneerId, @Query("supplierId") String supplierId);

    @GET("/api/fissionCode/getFissionCode")
    Observable<FissionCodeEntity> getFissionCode(@Query("platform") String platform);

    @POST("/api/groupUserInfo/getGroupUserInfo")
    Observable<GroupUserInfoEntity> getGroupUserInfo(@Body RequestBody body);

    /**
     * pageNum is primitive and always sent, so paging is driven entirely by the caller. For
     * example, getHistoryLiveList(2) requests ?pageNum=2.
     */
    @GET("/api/historyLiveList/getHistoryLiveList")
    Observable<HistoryLiveListEntity> getHistoryLiveList(@Query("pageNum") int pageNum);

    /**
     * size is a primitive int and always sent. For example, getHotTeacher(5) requests ?size=5.
     */
    @GET("/api/getTopPopLectureInfo/getHotTeacher")
    Observable<HotTeacherEntity> getHotTeacher(@Query("size") int size);

    /**
     * The parameter is named accountIds but is an opaque RequestBody, so the caller decides how
     * the ids are encoded in it.
     */
    @POST("/api/getHuanxinAccountsByAccountIds/getHuanxinAccountsByAccountIds")
    Observable<HuanXinAccountEntity> getHuanxinAccountsByAccountIds(@Body RequestBody accountIds);

    @GET("/api/identityFlag/getIdentityFlag")
    Observable<IdentityFlagEntity> getIdentityFlag();

    @GET("/api/identityList/getIdentityList")
    Observable<IdentityListEntity> getIdentityList();

    /**
     * Parsed into ClassListEntity, the same type that getClassList returns.
     */
    @POST("/api/getLectureProductInfo/getLectureProductInfo")
    Observable<ClassListEntity> getLectureProductInfo(@Body RequestBody requestBody);

    @GET("/api/getLiveDetail/getLiveDetail")
    Observable<LiveDetailEntity> getLiveDetail(@Query("recordId") String recordId);

    @GET("/api/getLiveList/getLiveList")
    Observable<LiveListEntity> getLiveList();

    @GET("/api/getMarketingCampaignIdForPreference/getMarketingCampaign")
    Observable<MarketingCampaignEntity> getMarketingCampaign();

    @GET("/api/getMarketingCampaignDetailForUser/getMarketingCampaignDetail")
    Observable<MarketingCampaignDetailEntity> getMarketingCampaignDetail(@Query("id") String id);

    /**
     * getMatchProjectList and getProjectList share /api/searchProjectForLocation/ and
     * ProjectListEntity. ZmSiteAdapter displays that entity's Institution items.
     */
    @POST("/api/searchProjectForLocation/getMatchProjectList")
    Observable<ProjectListEntity> getMatchProjectList(@Body RequestBody jsonBody);

    @GET("/api/memberShip/getMemberShip")
    Observable<MemberShipEntity> getMemberShip();

    @POST("/api/getMessageInfo/getMessageInfo")
    Observable<SystemMessageEntity> getMessageInfo(@Body RequestBody body);

    @POST("/api/getMobile/getMobile")
    Observable<GetMobileEntity> getMobile(@Body RequestBody userInfo);

    @GET("/api/msgMarkList/getMsgMarkList")
    Observable<MarkListEntity> getMsgMarkList(@Query("hxGroupId") String hxGroupId);

    @POST("/api/queryNoticeList/getNotice")
    Observable<NoticeEntity> getNotice(@QueryMap HashMap<String, Object> params, @Body RequestBody rb);

    @POST("/api/offlineAppList/getOfflineAppList")
    Observable<OfflineAppListEntity> getOfflineAppList(@Body RequestBody body);

    @POST("/api/offlineAppVersionList/getOfflineAppVersionList")
    Observable<OfflineAppVersionListEntity> getOfflineAppVersionList(@Body RequestBody body);

    @POST("/api/getOpenCourseDetail/getOpenCourseDetail")
    Observable<OpenCourseDetailEntity> getOpenCourseDetail(@Body RequestBody body);

    @POST("/api/pendingList/getPendingList")
    Observable<StarReportEntity> getPendingList(@Body RequestBody body);

    /**
     * Parsed as PersonHomeEntity, the same type that getCurrentStarUser returns from an
     * argument-less GET.
     */
    @POST("/api/showPersonalHome/getPersonHome")
    Observable<PersonHomeEntity> getPersonHome(@Body RequestBody body);

    @GET("/api/getPersonInfoByAccountId/getPersonInfo")
    Observable<PersonInfoEntity> getPersonInfo(@Query("accountId") String accountId);

    @GET("/api/pioneerConfigGroup/getPioneerGroupAuth")
    Observable<PioneerConfigGroupEntity> getPioneerGroupAuth();

    @GET("/api/getPioneerInfoByAccountId/getPioneerInfo")
    Observable<PioneerEntity> getPioneerInfo();

    @GET("/api/getPreferenceAppList/getPreferenceAppList")
    Observable<PreferenceAppEntity> getPreferenceAppList();

    @GET("/api/getPreferenceCourseCategoryList/getPreferenceCategory")
    Observable<PreferenceCategoryEntity> getPreferenceCategory(@Query("preferenceId") String preferenceId);

    @GET("/api/getPreferenceList/getPreferenceList")
    Observable<PreferenceListEntity> getPreferenceList();

    @POST("/api/product/getProduct")
    Observable<ProductEntity> getProduct(@Body RequestBody body);

    @GET("/api/getProgressList/getProgressList")
    Observable<ProgressListEntity> getProgressList(@Query("subjectId") String subjectId);

    /**
     * Sends two query values in parameter order, for example ?projectId=p&subjectId=s.
     */
    @GET("/api/getProjectCombinationInfo/getProjectCombinationInfo")
    Observable<ProjectCombEntity> getProjectCombinationInfo(@Query("projectId") String projectId, @Query("subjectId") String subjectId);

    @POST("/api/searchProjectForLocation/getProjectList")
    Observable<ProjectListEntity> getProjectList(@Body RequestBody jsonBody);

    /**
     * tabNo is a String here, so it is sent exactly as given, for example ?projectId=p&tabNo=1.
     */
    @GET("/api/getProjectMatch/getProjectMatch")
    Observable<ProjectMatchReqEntity> getProjectMatch(@Query("projectId") String projectId, @Query("tabNo") String tabNo);

    @GET("/api/projectMsgDetail/getProjectMsgDetail")
    Observable<ProjectMsgDetailEntity> getProjectMsgDetail(@Query("id") String id);

    @POST("/api/projectMsgList/getProjectMsgList")
    Observable<ProjectMsgListEntity> getProjectMsgList(@Body RequestBody params);

    @POST("/api/projectSubjectList/getProjectSubjectList")
    Observable<ProjectChangedSubjectListEntity> getProjectSubjectList(@Body RequestBody params);

    @GET("/api/getProjectTagAccountList/getProjectTagAccountList")
    Observable<ProjectTagAccountEntity> getProjectTagAccountList();

    @GET("/api/getProjectTagMap/getProjectTagMap")
    Observable<ProjectTagMapEntity> getProjectTagMap();

    @GET("/api/area/getProvinces")
    Observable<AreaEntity> getProvinces(@Query("id") String id);

    @GET("/api/pwdStrategy/getPwdStrategy")
    Observable<PwdStrategyEntity> getPwdStrategy(@Query("accountId") String accountId);

    @POST("/api/qaDetail/getQaDetail")
    Observable<QaDetailEntity> getQaDetail(@Body RequestBody body);

    @POST("/api/rankList/getRankList")
    Observable<RankListEntity> getRankList(@Body RequestBody body);

    @POST("/api/getSiteAppMenu/getSiteMenu")
    Observable<SiteMenuEntity> getSiteMenu(@Body RequestBody requestBody);

    @GET("/api/starContent/getStarContent")
    Observable<StarContentEntity> getStarContent(@Query("id") String id);

    @GET("/api/getSubjectIdWithAccount/getSubjectInfo")
    Observable<SubjectEntity> getSubjectInfo();

    @GET("/api/subjectListByEnrollAccountId/getSubjectListByEnrollAccountId")
    Observable<SubjectListByEnrollEntity> getSubjectListByEnrollAccountId(@Query("enrollAccountId") String enrollAccountId);

    @GET("/api/findSubjectOwnerWechatUrlBySubjectIdV2/getSubjectWeChatOwner")
    Observable<SubjectWeChatOwnerEntity> getSubjectWeChatOwner(@Query("subjectId") String subjectId);

    /**
     * Sends two query values in parameter order, for example ?supplierId=s&projectId=p. A null
     * drops only that pair.
     */
    @GET("/api/supplierAmount/getSupplierAmount")
    Observable<SupplierAmountEntity> getSupplierAmount(@Query("supplierId") String supplierId, @Query("projectId") String projectId);

    @GET("/api/getSupplierForm/getSupplierForm")
    Observable<BlankProjectIdEntity> getSupplierForm();

    @GET("/api/taskList/getTaskList")
    Observable<TaskListEntity> getTaskList(@QueryMap HashMap<String, Object> input);

    @POST("/api/topicList/getTopicList")
    Observable<TopicListEntity> getTopicList(@Body RequestBody bodyMap);

    @POST("/api/trainCourse/getTrainCourse")
    Observable<TrainCourseEntity> getTrainCourse(@Body RequestBody body);

    @POST("/api/allStar/getUserStar")
    Observable<AllStarEntity> getUserStar(@Body RequestBody json);

    /**
     * type is a primitive int and always sent. For example, getZmTag(2) requests ?type=2.
     */
    @GET("/api/zmTag/getZmTag")
    Observable<ZmTagEntity> getZmTag(@Query("type") int type);

    @GET("/api/hasUnreadMessageInfo/hasUnreadMessageInfo")
    Observable<HasUnreadMessageEntity> hasUnreadMessageInfo();

    @GET("/api/isForbiddenWord/isForbiddenWord")
    Observable<IsForbiddenWordEntity> isForbiddenWord(@Query("accountId") String accountId);

    /**
     * A POST with no arguments at all, so Retrofit sends it with an empty body.
     */
    @POST("/api/lifeDiaryAgree/lifeDiaryAgree")
    Observable<BaseErrorEntity> lifeDiaryAgree();

    @GET("/api/lifeDiaryIsAgree/lifeDiaryIsAgree")
    Observable<LifeDiaryIsAgreeEntity> lifeDiaryIsAgree();

    @POST("/api/linkProject/linkProject")
    Observable<UpperBaseEntity> linkProject(@Body RequestBody requestBody);

    /**
     * The parameter is named groupId but is an opaque RequestBody built by the caller.
     */
    @POST("/api/listByHxGroupId/listByHxGroupId")
    Observable<HxGroupEntity> listByHxGroupId(@Body RequestBody groupId);

    /**
     * listSubject and shareListSubject share /api/listSubject/ and SubjectListEntity.
     * listSubjectItem and shareListSubjectItem are the matching argument-less GETs.
     */
    @POST("/api/listSubject/listSubject")
    Observable<SubjectListEntity> listSubject(@Body RequestBody requestBody);

    @GET("/api/listSubjectItem/listSubjectItem")
    Observable<ListSubjectItemEntity> listSubjectItem();

    /**
     * listSubjectMangeNum and supplierNumber share /api/supplierNumber/, both post a body, and
     * both parse into SupplierNumberEntity.
     */
    @POST("/api/supplierNumber/listSubjectMangeNum")
    Observable<SupplierNumberEntity> listSubjectMangeNum(@Body RequestBody body);

    @GET("/api/listSubjectProject/listSubjectProject")
    Observable<EnrollProjectListEntity> listSubjectProject(@Query("subjectItemId") String subjectItemId);

    @GET("/api/listTenantAndSofts/listTenantAndSofts")
    Observable<TenantListEntity> listTenantAndSofts();

    /**
     * The parameter named body is sent as the id query value. For example, matchDetail("m1")
     * requests /api/matchDetail/matchDetail?id=m1.
     */
    @GET("/api/matchDetail/matchDetail")
    Observable<SubjectMatchDetailEntity> matchDetail(@Query("id") String body);

    @GET("/api/materialDescList/materialDescList")
    Observable<MaterialDescEntity> materialDescList();

    /**
     * The query key is dcoOid, spelled exactly as written, so the request carries ?dcoOid=....
     */
    @GET("/api/mdmDictByOid/mdmDictByOid")
    Observable<MdmDictEntity> mdmDictByOid(@Query("dcoOid") String dcoOid);

    @POST("/api/messageList/messageList")
    Observable<MessageEntity> messageList(@Body RequestBody rb);

    /**
     * Mixes a query value and a body: the account id goes into the URL and everything else into
     * the body. A null accountId removes it from the URL but still posts the body.
     */
    @POST("/api/modifyPassword/modifyPassword")
    Observable<BaseErrorEntity> modifyPassword(@Query("accountId") String accountId, @Body RequestBody body);

    @POST("/api/myPioneerList/myPioneerList")
    Observable<MyPioneerListEntity> myPioneerList(@Body RequestBody rb);

    @GET("/api/pageScriptConfig/pageScriptConfig")
    Observable<PageConfigEntity> pageScriptConfig();

    @POST("/api/personalTop/personalTop")
    Observable<BaseErrorEntity> personalTop(@Body RequestBody body);

    @GET("/api/queryPioneerAuthInfo/pioneerAuth")
    Observable<PioneerAuthEntity> pioneerAuth();

    /**
     * productCheckVersion and testCheckVersion share /api/productCheckVersion/ and
     * VersionCheckEntity, and only the last segment differs.
     */
    @GET("/api/productCheckVersion/productCheckVersion")
    Observable<VersionCheckEntity> productCheckVersion();

    @POST("/api/publish/publish")
    Observable<BaseErrorEntity> publish(@Body RequestBody requestBody);

    @POST("/api/dynamicList/qaZmList")
    Observable<QaEntity> qaZmList(@Body RequestBody requestBody);

    @GET("/api/queryAllProjectAlias/queryAllProjectAlias")
    Observable<ProjectAliasEntity> queryAllProjectAlias();

    /**
     * The query key is all lower case, subjectid, so the request carries ?subjectid=... rather
     * than the subjectId used by most other calls.
     */
    @GET("/api/queryBaseSubjectById/queryBaseSubject")
    Observable<SubjectBaseInfoEntity> queryBaseSubject(@Query("subjectid") String subjectid);

    @GET("/api/queryMainRuleConfig/queryMainRuleConfig")
    Observable<MainRuleConfigEntity> queryMainRuleConfig();

    @GET("/api/queryMatchProjectById/queryMatchProjectById")
    Observable<MatchProjectEntity> queryMatchProjectById(@Query("id") String id);

    @POST("/api/queryMsgList/queryMsgList")
    Observable<SupplierMsgEntity> queryMsgList(@Body RequestBody requestBody);

    /**
     * Sends two query values in parameter order, for example ?subjectId=s&fileId=f.
     */
    @GET("/api/queryOcrAndNlpInfo/queryOcrAndNlpInfo")
    Observable<OcrEntity> queryOcrAndNlpInfo(@Query("subjectId") String subjectId, @Query("fileId") String fileId);

    @GET("/api/querySubjectState/querySubjectState")
    Observable<SubjectStateEntity> querySubjectState(@Query("oid") String oid);

    @GET("/api/queryUserHeadImageById/queryUserHeadImageById")
    Observable<HeadImageEntity> queryUserHeadImageById();

    @POST("/api/queryVirtualSubjectPage/queryVirtualSubjectPage")
    Observable<VirtualSubjectEntity> queryVirtualSubjectPage(@Body RequestBody body);

    /**
     * A POST with no arguments, so Retrofit sends it with an empty body.
     */
    @POST("/api/readMessageMark/readMessageRemark")
    Observable<BaseErrorEntity> readMessageRemark();

    @POST("/api/receiveCoupon/receiveCoupon")
    Observable<ReceiveCouponEntity> receiveCoupon(@Body RequestBody body);

    /**
     * RemarkListEntity exists both in easeui and in com.dalvavan.mvp.entity, so each use is
     * written with its full name. remarkList parses into the easeui type and subjectRemarkList
     * into the other.
     */
    @POST("/api/remarkList/remarkList")
    Observable<com.hyphenate.easeui.model.RemarkListEntity> remarkList(@Body RequestBody requestBody);

    @POST("/api/feature/removeFeatured")
    Observable<BaseErrorEntity> removeFeatured(@Body RequestBody requestBody);

    @POST("/api/replyList/replyList")
    Observable<ReplyListEntity> replyList(@Body RequestBody requestBody);

    /**
     * reportContent and reportStarUser share /api/reportStarUser/ and both post a caller-built
     * body.
     */
    @POST("/api/reportStarUser/reportContent")
    Observable<BaseErrorEntity> reportContent(@Body RequestBody requestBody);

    @POST("/api/reportStarUser/reportStarUser")
    Observable<BaseErrorEntity> reportStarUser(@Body RequestBody requestBody);

    @POST("/api/resetProjectTagAccount/resetProjectTag")
    Observable<BaseErrorEntity> resetProjectTag(@Body RequestBody requestBody);

    @POST("/api/resolution/resolution")
    Observable<LinkResolutionEntity> resolution(@Body RequestBody requestBody);

    /**
     * Both values go into the query string of this POST, for example ?docId=d&type=t, and there is
     * no body argument.
     */
    @POST("/api/saveAccountConfirm/saveAccountConfirm")
    Observable<BaseErrorEntity> saveAccountConfirm(@Query("docId") String docId, @Query("type") String type);

    @POST("/api/saveFavorite/saveFavorite")
    Observable<BaseErrorEntity> saveFavorite(@Body RequestBody body);

    @POST("/api/saveFileToForm/saveFileToForm")
    Observable<BaseErrorEntity> saveFileToForm(@Body RequestBody requestBody);

    /**
     * saveLocal and saveLocalSubject both pass supplierInvitationId as a query value and differ
     * only in the last path segment.
     */
    @POST("/api/saveLocal/saveLocal")
    Observable<BaseErrorEntity> saveLocal(@Query("supplierInvitationId") String supplierInvitationId);

    @POST("/api/saveLocal/saveLocalSubject")
    Observable<BaseErrorEntity> saveLocalSubject(@Query("supplierInvitationId") String supplierInvitationId);

    @POST("/api/remarkSave/saveRemark")
    Observable<UpperBaseEntity> saveRemark(@Body RequestBody requestBody);

    @POST("/api/saveSearchLog/saveSearchLog")
    Observable<UpperBaseEntity> saveSearchLog(@Body RequestBody requestBody);

    @POST("/api/saveSuggestion/saveSuggestion")
    Observable<BaseErrorEntity> saveSuggestion(@Body RequestBody requestBody);

    /**
     * searchInstitution and searchProjectInstitutionList both post a body named searchInfo. They
     * parse into different types: InstitutionEntity and InstitutionListEntity.
     */
    @POST("/api/searchInstitution/searchInstitution")
    Observable<InstitutionEntity> searchInstitution(@Body RequestBody searchInfo);

    @GET("/api/searchLiveList/searchLiveList")
    Observable<SearchLiveListEntity> searchLiveList(@QueryMap HashMap<String, Object> map);

    @POST("/api/searchProjectInstitutionList/searchProjectInstitutionList")
    Observable<InstitutionListEntity> searchProjectInstitutionList(@Body RequestBody searchInfo);

    @POST("/api/selectEnvironment/selectEnvironment")
    Observable<SelectEnvironmentEntity> selectEnvironment(@Body RequestBody requestBody);

    @POST("/api/selectTagList/selectTagList")
    Observable<SelectTagListEntity> selectTagList(@Body RequestBody requestBody);

    @POST("/api/sendCustomNoticeMessage/sendCustomNoticeMessage")
    Observable<UpperBaseEntity> sendCustomNoticeMessage(@Body RequestBody requestBody);

    /**
     * The account id travels as a query value on a POST, for example ?accountId=a. A null omits
     * it.
     */
    @POST("/api/setIdentity/setIdentity")
    Observable<BaseErrorEntity> setIdentity(@Query("accountId") String accountId);

    @POST("/api/settlementList/settlementList")
    Observable<SettlementListEntity> settlementList(@Body RequestBody body);

    @POST("/api/listSubject/shareListSubject")
    Observable<SubjectListEntity> shareListSubject(@Body RequestBody requestBody);

    @GET("/api/listSubjectItem/shareListSubjectItem")
    Observable<ListSubjectItemEntity> shareListSubjectItem();

    @POST("/api/shareWithOther/shareWithOther")
    Observable<BaseErrorEntity> shareWithOther(@Body RequestBody inviteCodeRb);

    @POST("/api/fissionSharing/sharing")
    Observable<UpperBaseEntity> sharing(@Body RequestBody requestBody);

    @GET("/api/showNorms/showNorms")
    Observable<ShowNormsEntity> showNorms();

    @POST("/api/starAccountList/starAccountList")
    Observable<StarAccountEntity> starAccountList(@Body RequestBody requestBody);

    @POST("/api/starBodyList/starBodyList")
    Observable<StarBodyEntity> starBodyList(@Body RequestBody requestBody);

    /**
     * The id goes into the query as starBodyId. The group segment is joinStar while the last
     * segment is starJoin.
     */
    @POST("/api/joinStar/starJoin")
    Observable<BaseErrorEntity> starJoin(@Query("starBodyId") String starBodyId);

    /**
     * The banner id travels as the bannerId query on a POST, and no body is passed.
     */
    @POST("/api/statClickCount/statClickCount")
    Observable<BaseErrorEntity> statClickCount(@Query("bannerId") String bannerId);

    @GET("/api/subjectDetailAndProject/subjectDetailAndProject")
    Observable<SubjectDetailEntity> subjectDetailAndProject(@Query("subjectId") String subjectId);

    /**
     * The group segment is subjectFileBatchSave and the last segment is subjectFileBatch.
     */
    @POST("/api/subjectFileBatchSave/subjectFileBatch")
    Observable<BaseErrorEntity> subjectFileBatch(@Body RequestBody params);

    /**
     * Deletion is keyed only by the fileId query value.
     */
    @POST("/api/subjectFileDelete/subjectFileDelete")
    Observable<BaseErrorEntity> subjectFileDelete(@Query("fileId") String fileId);

    /**
     * subjectFileList and subjectFileList2 live in different groups, subjectFileListV2 and
     * subjectFileList, and parse into different types: FileEntity and SubjectFileListEntity.
     */
    @GET("/api/subjectFileListV2/subjectFileList")
    Observable<FileEntity> subjectFileList(@Query("subjectId") String subjectId);

    /**
     * subjectFileList2 and subjectFileListPost both return SubjectFileListEntity. The first builds
     * the request from two query values and the second from a body.
     */
    @GET("/api/subjectFileList/subjectFileList2")
    Observable<SubjectFileListEntity> subjectFileList2(@Query("subjectId") String subjectId, @Query("projectId") String projectId);

    @POST("/api/subjectFileList/subjectFileListPost")
    Observable<SubjectFileListEntity> subjectFileListPost(@Body RequestBody requestBody);

    @POST("/api/subjectFileUpdate/subjectFileUpdate")
    Observable<BaseErrorEntity> subjectFileUpdate(@Body RequestBody requestBody);

    @POST("/api/subjectForProject/subjectForProject")
    Observable<SubjectForProjectEntity> subjectForProject(@Body RequestBody requestBody);

    /**
     * The parameter named body is sent as the subjectId query value.
     */
    @GET("/api/subjectIntendedLocation/subjectIntendedLocation")
    Observable<SubjectIntendedLocationEntity> subjectIntendedLocation(@Query("subjectId") String body);

    @POST("/api/subjectRemarkList/subjectRemarkList")
    Observable<com.dalvavan.mvp.entity.RemarkListEntity> subjectRemarkList(@Body RequestBody requestBody);

    @POST("/api/supplierMemberList/supplierMemberList")
    Observable<SupplierMemberListEntity> supplierMemberList(@Body RequestBody body);

    @POST("/api/supplierNumber/supplierNumber")
    Observable<SupplierNumberEntity> supplierNumber(@Body RequestBody body);

    @POST("/api/supplierSubjectList/supplierSubject")
    Observable<SupplierSubjectEntity> supplierSubject(@Body RequestBody body);

    /**
     * A POST with only an hxGroupId query. It returns UpperBaseEntity like the other group calls.
     */
    @POST("/api/synchronsize/synchronize")
    Observable<UpperBaseEntity> synchronize(@Query("hxGroupId") String hxGroupId);

    @GET("/api/productCheckVersion/testCheckVersion")
    Observable<VersionCheckEntity> testCheckVersion();

    /**
     * Retrofit percent-encodes the url value as a query component. Characters such as & or =
     * inside it therefore stay part of one url parameter instead of starting new ones.
     */
    @GET("/api/testUrl/testUrl")
    Observable<ZmResultEntity> testUrl(@Query("url") String url);

    @GET("/api/textDetail/textDetail")
    Observable<TextDetailEntity> textDetail(@Query("formId") String formId);

    /**
     * Returns AccountInfoEntity directly, while accountLoginCreate returns LoginSuccessEntity.
     */
    @POST("/api/thirdCodeLogin/thirdCodeLogin")
    Observable<AccountInfoEntity> thirdCodeLogin(@Body RequestBody bodyMap);

    @POST("/api/thumbsUp/thumbsUp")
    Observable<BaseErrorEntity> thumbsUp(@Body RequestBody body);

    @POST("/api/dynamicList/topicDetail")
    Observable<QaEntity> topicDetail(@Body RequestBody requestBody);

    @POST("/api/totalAmount/totalAmount")
    Observable<TotalAmountEntity> totalAmount(@Body RequestBody bodyMap);

    @POST("/api/translate/translation")
    Observable<TranslationEntity> translation(@Body RequestBody bodyMap);

    @GET("/api/treatmentList/treatmentList")
    Observable<TreatmentListEntity> treatmentList(@Query("subjectId") String subjectId);

    /**
     * unReadCount, unreadQuantity and hasUnreadMessageInfo are separate argument-less GETs, each
     * with its own result type.
     */
    @GET("/api/unreadCount/unReadCount")
    Observable<UnReadCountEntity> unReadCount();

    @GET("/api/unreadQuantity/unreadQuantity")
    Observable<UnreadQuantityEntity> unreadQuantity();

    @POST("/api/updateBackgroundImage/updateBackgroundImage")
    Observable<BaseErrorEntity> updateBackgroundImage(@Body RequestBody body);

    /**
     * The id travels in the query string of this POST, for example ?id=i.
     */
    @POST("/api/updateDownLoadCount/updateDownloadCount")
    Observable<BaseErrorEntity> updateDownloadCount(@Query("id") String id);

    @POST("/api/updateGroup/updateGroup")
    Observable<UpperBaseEntity> updateGroup(@Body RequestBody body);

    @POST("/api/updateInfo/updateInfo")
    Observable<BaseErrorEntity> updateInfo(@Body RequestBody body);

    @POST("/api/updateLecturePhotoUrl/updateLecturePhotoUrl")
    Observable<BaseErrorEntity> updateLecturePhotoUrl(@Body RequestBody body);

    @POST("/api/updateMatchProject/updateMatchProject")
    Observable<BaseErrorEntity> updateMatchProject(@Body RequestBody requestBody);

    @POST("/api/updateNickName/updateNickName")
    Observable<UpdateNickNameEntity> updateNickName(@Body RequestBody body);

    /**
     * This is the only body here that is an entity object rather than a ready RequestBody. It is
     * therefore serialized by the converter factory registered on the Retrofit instance.
     */
    @POST("/api/updatePersonInfo/updatePersonInfo")
    Observable<BaseErrorEntity> updatePersonInfo(@Body com.dalvavan.mvp.entity.PersonInfoEntity.DataEntity personInfoEntity);

    @POST("/api/updatePersonalProfile/updatePersonalProfile")
    Observable<BaseErrorEntity> updatePersonalProfile(@Body RequestBody body);

    @POST("/api/addSubjectRemark/updateSubjectRemark")
    Observable<BaseErrorEntity> updateSubjectRemark(@Body RequestBody requestBody);

    @POST("/api/addSubjectRemark/updateSubjectReply")
    Observable<BaseErrorEntity> updateSubjectReply(@Body RequestBody requestBody);

    /**
     * The userId goes into the URL and the rest into the body. updateTaskStatusSupplier sends only
     * a body.
     */
    @POST("/api/updateTaskStatus/updateTaskStatus")
    Observable<BaseErrorEntity> updateTaskStatus(@Query("userId") String userId, @Body RequestBody requestBody);

    @POST("/api/updateTaskStatus/updateTaskStatusSupplier")
    Observable<BaseErrorEntity> updateTaskStatusSupplier(@Body RequestBody requestBody);

    @POST("/api/addVirtualSubject/updateVirtualSubject")
    Observable<BaseErrorEntity> updateVirtualSubject(@Body RequestBody requestBody);

    @Multipart
    @POST("/api/fileUpload/uploadFile")
    Observable<FileUploadEntity> uploadFile(@Part MultipartBody.Part file);

    @POST("/api/uploadUserHeadImage/uploadUserHeadImage")
    Observable<BaseErrorEntity> uploadUserHeadImage(@Body RequestBody requestBody);

    @GET("/api/videoApproveQuery/videoApproveQuery")
    Observable<VideoApproveQueryEntity> videoApproveQuery();

    /**
     * Six calls (zmConsult, zmConsultQuery, zmPioneerGroupCreate, zmPioneerQuery,
     * zmSupplierGroupCreate and zmSupplierQuery) post a body under /api/zmConsultQuery/ and all
     * parse into ZmConsultQueryEntity. The result type alone therefore does not tell them apart.
     */
    @POST("/api/zmConsultQuery/zmConsult")
    Observable<ZmConsultQueryEntity> zmConsult(@Body RequestBody body);

    @POST("/api/zmConsultQuery/zmConsultQuery")
    Observable<ZmConsultQueryEntity> zmConsultQuery(@Body RequestBody body);

    @POST("/api/zmConsultQuery/zmPioneerGroupCreate")
    Observable<ZmConsultQueryEntity> zmPioneerGroupCreate(@Body RequestBody body);

    @POST("/api/zmConsultQuery/zmPioneerQuery")
    Observable<ZmConsultQueryEntity> zmPioneerQuery(@Body RequestBody body);

    /**
     * zmProjectList has its own group and result type, ZmProjectListEntity, separate from the
     * zmConsultQuery calls.
     */
    @POST("/api/zmProjectList/zmProjectList")
    Observable<ZmProjectListEntity> zmProjectList(@Body RequestBody body);

    @POST("/api/zmConsultQuery/zmSupplierGroupCreate")
    Observable<ZmConsultQueryEntity> zmSupplierGroupCreate(@Body RequestBody body);

    @POST("/api/zmConsultQuery/zmSupplierQuery")
    Observable<ZmConsultQueryEntity> zmSupplierQuery(@Body RequestBody body);
}
