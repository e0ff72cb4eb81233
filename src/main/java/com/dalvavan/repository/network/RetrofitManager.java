/*
 * Keeps one RWService-backed manager per request tag in a static map, reusing it until the
 * configured API host URL differs from the one it was built with. Each public method hands its
 * arguments unchanged to an RWService method and returns that Observable without subscribing to
 * it, so timing, threading and error handling rest with the caller. A manager kept by a caller
 * stays bound to the base URL it was built for, so fetching one through getInstance for each
 * request is what picks up a host switch.
 */
package com.dalvavan.repository.network;

import com.dalvavan.utils.NetWorkConfigUtil;
import com.tm.tmnetwork.repository.network.RWService;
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
import rx.Observable;

/**
 * App 接口请求：getInstance(API_TYPE) 取得实例（接口地址变了会重建），每个接口一个方法，经 RWService 发出。
 * OkHttpClient 与请求头（token、租户 id）同 com.tm.tmnetwork 的 RetrofitManager。
 */
public class RetrofitManager {

    /**
     * Keyed by the apiType tag given to getInstance; it is read and written only inside
     * synchronized(sInstances), since HashMap itself is not thread-safe, and entries are
     * overwritten but never removed.
     */
    private static final HashMap<String, RetrofitManager> sInstances = new HashMap<>();

    /**
     * The base URL this instance was built for; getInstance compares it with the currently
     * configured URL to decide whether to rebuild.
     */
    private final String mBaseUrl;

    /**
     * Created once in the constructor for mBaseUrl and never reassigned; every forwarding method
     * below calls through it.
     */
    private final RWService mRWService;

    /**
     * Private, so instances come only from getInstance; the service comes from the network
     * library's RetrofitManager.create for the given base URL.
     */
    private RetrofitManager(String baseUrl) {
        mBaseUrl = baseUrl;
        mRWService = com.tm.tmnetwork.repository.network.RetrofitManager.create(baseUrl, RWService.class);
    }

    /**
     * Returns the cached manager for apiType while its base URL still matches the configured one,
     * otherwise builds and stores a new one. Example: getInstance("subject") caches M1 for URL A;
     * after the configured host becomes B, the next getInstance("subject") sees A differs from B,
     * builds M2 for B and overwrites the entry, while managers under other tags are rebuilt only
     * on their own next call.
     */
    public static RetrofitManager getInstance(String apiType) {
        // Looked up on every call so a host change takes effect without restarting; it is resolved
        // from NetWorkConfigUtil's HOST_API entry.
        String baseUrl = NetWorkConfigUtil.getBaseUrlByHostName(NetWorkConfigUtil.HOST_API);
        synchronized (sInstances) {
            RetrofitManager manager = sInstances.get(apiType);
            // Null means this tag has not been used yet; a different URL means the host changed
            // after the cached manager was built.
            if (manager == null || !manager.mBaseUrl.equals(baseUrl)) {
                manager = new RetrofitManager(baseUrl);
                sInstances.put(apiType, manager);
            }
            // Returned from inside the lock; the caller then uses it unlocked, which holds because
            // both instance fields are final and set in the constructor.
            return manager;
        }
    }

    /**
     * Takes no arguments; the Observable from RWService is handed back unsubscribed, so no work
     * starts inside this method.
     */
    public Observable<BaseErrorEntity> acceptNorms() {
        return mRWService.acceptNorms();
    }

    /**
     * Passes the caller-built body through untouched; the result is LoginSuccessEntity, unlike the
     * base entities most write calls return.
     */
    public Observable<LoginSuccessEntity> accountLoginCreate(RequestBody requestBody) {
        return mRWService.accountLoginCreate(requestBody);
    }

    /**
     * Forwards the group id string as given; the result comes back as UpperBaseEntity rather than
     * BaseErrorEntity.
     */
    public Observable<UpperBaseEntity> addGroupMember(String hxGroupId) {
        return mRWService.addGroupMember(hxGroupId);
    }

    /**
     * The body is forwarded unchanged, so its JSON content is fixed entirely by the caller.
     */
    public Observable<BaseErrorEntity> addSubjectRemark(RequestBody requestBody) {
        return mRWService.addSubjectRemark(requestBody);
    }

    /**
     * Same plain forwarding as addSubjectRemark, aimed at RWService.addSubjectReply.
     */
    public Observable<BaseErrorEntity> addSubjectReply(RequestBody requestBody) {
        return mRWService.addSubjectReply(requestBody);
    }

    /**
     * Forwards the body and returns RWService's Observable with no retry, mapping or error
     * handling added.
     */
    public Observable<BaseErrorEntity> addVirtualSubject(RequestBody requestBody) {
        return mRWService.addVirtualSubject(requestBody);
    }

    /**
     * The parameter is a String despite its name and is passed as is, not wrapped in a
     * RequestBody.
     */
    public Observable<BaseErrorEntity> afterUpdateVirtualTime(String requestBody) {
        return mRWService.afterUpdateVirtualTime(requestBody);
    }

    /**
     * Passes pioneerId then projectId in that order; swapping them would send each id in the
     * other's slot.
     */
    public Observable<AmountListEntity> amountList(String pioneerId, String projectId) {
        return mRWService.amountList(pioneerId, projectId);
    }

    /**
     * Forwards the caller-built JSON body untouched.
     */
    public Observable<BaseErrorEntity> appeal(RequestBody json) {
        return mRWService.appeal(json);
    }

    /**
     * The body is passed untouched; the result type is AppealVerifyEntity.
     */
    public Observable<AppealVerifyEntity> appealVerify(RequestBody body) {
        return mRWService.appealVerify(body);
    }

    /**
     * Forwards the body unchanged; the result is AskQuestionInfoEntity.
     */
    public Observable<AskQuestionInfoEntity> askQuestionInfo(RequestBody body) {
        return mRWService.askQuestionInfo(body);
    }

    /**
     * The whole batch travels in one caller-built body.
     */
    public Observable<BaseErrorEntity> batchSaveSubject(RequestBody params) {
        return mRWService.batchSaveSubject(params);
    }

    /**
     * Returns FollowEntity like followList; only the RWService method differs.
     */
    public Observable<FollowEntity> beFollowList(RequestBody requestBody) {
        return mRWService.beFollowList(requestBody);
    }

    /**
     * Forwards the single preference id string unchanged.
     */
    public Observable<BaseErrorEntity> bindAccountPreference(String accountPreferenceId) {
        return mRWService.bindAccountPreference(accountPreferenceId);
    }

    /**
     * Takes a map instead of a body; how its entries are placed in the request is up to
     * RWService.bindCrc.
     */
    public Observable<BaseErrorEntity> bindCrc(HashMap<String, Object> input) {
        return mRWService.bindCrc(input);
    }

    /**
     * Forwards the body unchanged to RWService.browseAdd.
     */
    public Observable<BaseErrorEntity> browseAdd(RequestBody body) {
        return mRWService.browseAdd(body);
    }

    /**
     * Forwards the body unchanged to RWService.cancelAccountInfo.
     */
    public Observable<BaseErrorEntity> cancelAccountInfo(RequestBody body) {
        return mRWService.cancelAccountInfo(body);
    }

    /**
     * featured and removeFeatured use separate RWService methods with the same RequestBody
     * parameter.
     */
    public Observable<BaseErrorEntity> cancelFeatured(RequestBody requestBody) {
        return mRWService.cancelFeatured(requestBody);
    }

    /**
     * Mirror of follow: same accountId argument, separate RWService method.
     */
    public Observable<BaseErrorEntity> cancelFollow(String accountId) {
        return mRWService.cancelFollow(accountId);
    }

    /**
     * Pairs with personalTop; both take a caller-built body.
     */
    public Observable<BaseErrorEntity> cancelPersonalTop(RequestBody body) {
        return mRWService.cancelPersonalTop(body);
    }

    /**
     * Returns TenantListEntity like listTenantAndSofts, through a separate RWService method.
     */
    public Observable<TenantListEntity> ccpListTenantAndSofts() {
        return mRWService.ccpListTenantAndSofts();
    }

    /**
     * Its result, RoamEntity, comes from the easeui model package, not the app's entity package.
     */
    public Observable<RoamEntity> chatMessageList(RequestBody body) {
        return mRWService.chatMessageList(body);
    }

    /**
     * Takes no arguments; the Observable is returned unsubscribed.
     */
    public Observable<CheckAccountRolesEntity> checkAccountRoles() {
        return mRWService.checkAccountRoles();
    }

    /**
     * Forwards the ticket id string unchanged.
     */
    public Observable<CheckCouponHasReceivedEntity> checkCouponHasReceived(String ticketId) {
        return mRWService.checkCouponHasReceived(ticketId);
    }

    /**
     * The body goes through untouched; the result is PioneerOneEntity.
     */
    public Observable<PioneerOneEntity> checkPioneerOne(RequestBody body) {
        return mRWService.checkPioneerOne(body);
    }

    /**
     * Forwards the caller's query body unchanged.
     */
    public Observable<CommentListEntity> commentList(RequestBody body) {
        return mRWService.commentList(body);
    }

    /**
     * Forwards the body unchanged to RWService.commentPublish.
     */
    public Observable<BaseErrorEntity> commentPublish(RequestBody body) {
        return mRWService.commentPublish(body);
    }

    /**
     * The comment to delete can be named only inside the body, as no other argument is taken.
     */
    public Observable<BaseErrorEntity> deleteComment(RequestBody body) {
        return mRWService.deleteComment(body);
    }

    /**
     * Unlike saveFavorite, which takes a body, this takes just the businessId string.
     */
    public Observable<BaseErrorEntity> deleteFavorite(String businessId) {
        return mRWService.deleteFavorite(businessId);
    }

    /**
     * Forwards the group id; the result is UpperBaseEntity.
     */
    public Observable<UpperBaseEntity> deleteGroup(String hxGroupId) {
        return mRWService.deleteGroup(hxGroupId);
    }

    /**
     * The body is the only argument, so it carries whatever identifies the entry.
     */
    public Observable<BaseErrorEntity> deleteQa(RequestBody body) {
        return mRWService.deleteQa(body);
    }

    /**
     * Takes the remark id alone, while addSubjectRemark and updateSubjectRemark take full bodies.
     */
    public Observable<BaseErrorEntity> deleteSubjectRemark(String id) {
        return mRWService.deleteSubjectRemark(id);
    }

    /**
     * Takes the reply id alone, like deleteSubjectRemark.
     */
    public Observable<BaseErrorEntity> deleteSubjectReply(String id) {
        return mRWService.deleteSubjectReply(id);
    }

    /**
     * Takes a projectId string, not a subject id, and forwards it unchanged.
     */
    public Observable<BaseErrorEntity> deleteVirtualSubject(String projectId) {
        return mRWService.deleteVirtualSubject(projectId);
    }

    /**
     * Forwards the caller-built body unchanged.
     */
    public Observable<BaseErrorEntity> detectPicture(RequestBody body) {
        return mRWService.detectPicture(body);
    }

    /**
     * Same forwarding as detectPicture, to RWService.detectText.
     */
    public Observable<BaseErrorEntity> detectText(RequestBody body) {
        return mRWService.detectText(body);
    }

    /**
     * Forwards planId, docId and the int action in that order; action is passed on without any
     * range check.
     */
    public Observable<DownloadFileEntity> downloadFile(String planId, String docId, int action) {
        return mRWService.downloadFile(planId, docId, action);
    }

    /**
     * Forwards the docId string unchanged.
     */
    public Observable<DownloadWordEntity> downloadWord(String docId) {
        return mRWService.downloadWord(docId);
    }

    /**
     * The body is forwarded untouched to RWService.edit.
     */
    public Observable<BaseErrorEntity> edit(RequestBody requestBody) {
        return mRWService.edit(requestBody);
    }

    /**
     * The counterpart cancelFeatured and removeFeatured calls take the same kind of body.
     */
    public Observable<BaseErrorEntity> featured(RequestBody requestBody) {
        return mRWService.featured(requestBody);
    }

    /**
     * Takes no arguments; the Observable is returned unsubscribed.
     */
    public Observable<FilterResultEntity> filterResultShow() {
        return mRWService.filterResultShow();
    }

    /**
     * Takes no arguments and returns RWService's Observable directly.
     */
    public Observable<FilterSelectDataEntity> filterSelectData() {
        return mRWService.filterSelectData();
    }

    /**
     * Forwards the accountId string unchanged.
     */
    public Observable<BaseErrorEntity> firstLoginApp(String accountId) {
        return mRWService.firstLoginApp(accountId);
    }

    /**
     * Forwards accountId; cancelFollow undoes this through its own RWService method.
     */
    public Observable<BaseErrorEntity> follow(String accountId) {
        return mRWService.follow(accountId);
    }

    /**
     * Takes no arguments; the result is FollowBeFollowEntity, not the FollowEntity of the two list
     * calls.
     */
    public Observable<FollowBeFollowEntity> followAndBefollowList() {
        return mRWService.followAndBefollowList();
    }

    /**
     * Shares FollowEntity with beFollowList.
     */
    public Observable<FollowEntity> followList(RequestBody requestBody) {
        return mRWService.followList(requestBody);
    }

    /**
     * Forwards the caller-built body unchanged.
     */
    public Observable<BaseErrorEntity> generateVerification(RequestBody body) {
        return mRWService.generateVerification(body);
    }

    /**
     * AccountInfoEntity also comes back from getAccountInfo, getAccountInfoByUnionId and
     * thirdCodeLogin.
     */
    public Observable<AccountInfoEntity> getAccountById(String accountId) {
        return mRWService.getAccountById(accountId);
    }

    /**
     * Forwards the ticket id string unchanged.
     */
    public Observable<AccountCouponSendListEntity> getAccountCouponSendList(String ticketId) {
        return mRWService.getAccountCouponSendList(ticketId);
    }

    /**
     * Takes no account id, unlike getAccountById.
     */
    public Observable<AccountInfoEntity> getAccountInfo() {
        return mRWService.getAccountInfo();
    }

    /**
     * Forwards unionId then targetAppId in that order.
     */
    public Observable<AccountInfoEntity> getAccountInfoByUnionId(String unionId, String targetAppId) {
        return mRWService.getAccountInfoByUnionId(unionId, targetAppId);
    }

    /**
     * The result type is GroupMemberListEntity, not an account-info entity.
     */
    public Observable<GroupMemberListEntity> getAccountInfoList(RequestBody body) {
        return mRWService.getAccountInfoList(body);
    }

    /**
     * The body goes through untouched; the result is AccountListMobileEntity.
     */
    public Observable<AccountListMobileEntity> getAccountInfoWithMobile(RequestBody requestBody) {
        return mRWService.getAccountInfoWithMobile(requestBody);
    }

    /**
     * Forwards the body; the result is AccountListEntity.
     */
    public Observable<AccountListEntity> getAccountList(RequestBody requestBody) {
        return mRWService.getAccountList(requestBody);
    }

    /**
     * Forwards accountId and the int roleType unchanged; roleType gets no range check here.
     */
    public Observable<AccountOwnerEntity> getAccountOwner(String accountId, int roleType) {
        return mRWService.getAccountOwner(accountId, roleType);
    }

    /**
     * Takes no arguments; returns AccountPreferenceEntity.
     */
    public Observable<AccountPreferenceEntity> getAccountPreference() {
        return mRWService.getAccountPreference();
    }

    /**
     * Forwards the accountId string unchanged.
     */
    public Observable<AccountPropertyEntity> getAccountProperty(String accountId) {
        return mRWService.getAccountProperty(accountId);
    }

    /**
     * Takes no arguments; returns AccountRoleEntity from the trialnet entity package.
     */
    public Observable<AccountRoleEntity> getAccountRole() {
        return mRWService.getAccountRole();
    }

    /**
     * Takes a map instead of a body; its entries are placed into the request by
     * RWService.getAdByCode.
     */
    public Observable<AdEntity> getAdByCode(HashMap<String, Object> input) {
        return mRWService.getAdByCode(input);
    }

    /**
     * Forwards the JSON body unchanged.
     */
    public Observable<AllCategoryEntity> getAllCategory(RequestBody json) {
        return mRWService.getAllCategory(json);
    }

    /**
     * Both this and getCityList return CityListEntity through distinct RWService methods.
     */
    public Observable<CityListEntity> getAllCityList() {
        return mRWService.getAllCityList();
    }

    /**
     * Returns AllStarEntity, the same type as getUserStar.
     */
    public Observable<AllStarEntity> getAllStar(RequestBody json) {
        return mRWService.getAllStar(json);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<ApplicationListEntity> getApplicationList(RequestBody body) {
        return mRWService.getApplicationList(body);
    }

    /**
     * Forwards the body unchanged; the result is ArticleEntity.
     */
    public Observable<ArticleEntity> getArticle(RequestBody body) {
        return mRWService.getArticle(body);
    }

    /**
     * Takes no arguments; returns BlankProjectIdEntity, the same type as getSupplierForm.
     */
    public Observable<BlankProjectIdEntity> getBlankProject() {
        return mRWService.getBlankProject();
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<BrowseHistoryEntity> getBrowseHistory(RequestBody body) {
        return mRWService.getBrowseHistory(body);
    }

    /**
     * Returns PioneerAccountInfoEntity, the same type as getDetailById, which takes a different
     * id.
     */
    public Observable<PioneerAccountInfoEntity> getByAccountId(String accountId) {
        return mRWService.getByAccountId(accountId);
    }

    /**
     * Forwards the vipCardId string unchanged.
     */
    public Observable<CategoryListEntity> getCategoryList(String vipCardId) {
        return mRWService.getCategoryList(vipCardId);
    }

    /**
     * getCountry, getProvinces and getCities all return AreaEntity; the latter two take an id
     * string.
     */
    public Observable<AreaEntity> getCities(String id) {
        return mRWService.getCities(id);
    }

    /**
     * Takes no arguments, like getAllCityList, yet calls a separate RWService method.
     */
    public Observable<CityListEntity> getCityList() {
        return mRWService.getCityList();
    }

    /**
     * Returns ClassListEntity, the same type as getLectureProductInfo.
     */
    public Observable<ClassListEntity> getClassList(RequestBody body) {
        return mRWService.getClassList(body);
    }

    /**
     * The only AreaEntity call without an id argument.
     */
    public Observable<AreaEntity> getCountry() {
        return mRWService.getCountry();
    }

    /**
     * Returns PersonHomeEntity like getPersonHome, but takes no body.
     */
    public Observable<PersonHomeEntity> getCurrentStarUser() {
        return mRWService.getCurrentStarUser();
    }

    /**
     * Forwards the id string; same result type as getByAccountId.
     */
    public Observable<PioneerAccountInfoEntity> getDetailById(String id) {
        return mRWService.getDetailById(id);
    }

    /**
     * Forwards the type string; the result is TestTagListEntity.
     */
    public Observable<TestTagListEntity> getDictEntryListByCode(String type) {
        return mRWService.getDictEntryListByCode(type);
    }

    /**
     * Returns SubjectStateEntity, as querySubjectState does, and also takes an oid string.
     */
    public Observable<SubjectStateEntity> getDictionaryEntryListByOid(String oid) {
        return mRWService.getDictionaryEntryListByOid(oid);
    }

    /**
     * Forwards type then appId in that order.
     */
    public Observable<DocConfigDetailEntity> getDocConfigDetail(String type, String appId) {
        return mRWService.getDocConfigDetail(type, appId);
    }

    /**
     * QaEntity also comes back from getDynamicListInStar, qaZmList and topicDetail.
     */
    public Observable<QaEntity> getDynamicList(RequestBody requestBody) {
        return mRWService.getDynamicList(requestBody);
    }

    /**
     * Same body and result types as getDynamicList, through its own RWService method.
     */
    public Observable<QaEntity> getDynamicListInStar(RequestBody requestBody) {
        return mRWService.getDynamicListInStar(requestBody);
    }

    /**
     * Takes no arguments; returns SubjectEnrollFormEntity.
     */
    public Observable<SubjectEnrollFormEntity> getEnableSubjectEnrollForm() {
        return mRWService.getEnableSubjectEnrollForm();
    }

    /**
     * Forwards the plan id string unchanged.
     */
    public Observable<EnrollRecorderEntity> getEnrollRecorder(String subjectTrialPlanid) {
        return mRWService.getEnrollRecorder(subjectTrialPlanid);
    }

    /**
     * Forwards the int type without range checking.
     */
    public Observable<FastMatchTemplateEntity> getFastMatchTemplate(int type) {
        return mRWService.getFastMatchTemplate(type);
    }

    /**
     * The ids arrive as one string; joining several ids is left to the caller.
     */
    public Observable<FavoriteEntity> getFavorite(String ids) {
        return mRWService.getFavorite(ids);
    }

    /**
     * Forwards pioneerId then supplierId in that order.
     */
    public Observable<FavoriteListEntity> getFavoriteProjectList(String pioneerId, String supplierId) {
        return mRWService.getFavoriteProjectList(pioneerId, supplierId);
    }

    /**
     * Forwards the platform string unchanged.
     */
    public Observable<FissionCodeEntity> getFissionCode(String platform) {
        return mRWService.getFissionCode(platform);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<GroupUserInfoEntity> getGroupUserInfo(RequestBody body) {
        return mRWService.getGroupUserInfo(body);
    }

    /**
     * pageNum is forwarded with no bounds check, so zero or negative pages go out as given.
     */
    public Observable<HistoryLiveListEntity> getHistoryLiveList(int pageNum) {
        return mRWService.getHistoryLiveList(pageNum);
    }

    /**
     * size is forwarded unchecked; zero or negative values reach RWService as given.
     */
    public Observable<HotTeacherEntity> getHotTeacher(int size) {
        return mRWService.getHotTeacher(size);
    }

    /**
     * The account ids travel inside one caller-built body.
     */
    public Observable<HuanXinAccountEntity> getHuanxinAccountsByAccountIds(RequestBody accountIds) {
        return mRWService.getHuanxinAccountsByAccountIds(accountIds);
    }

    /**
     * Takes no arguments; returns IdentityFlagEntity.
     */
    public Observable<IdentityFlagEntity> getIdentityFlag() {
        return mRWService.getIdentityFlag();
    }

    /**
     * Takes no arguments; returns IdentityListEntity.
     */
    public Observable<IdentityListEntity> getIdentityList() {
        return mRWService.getIdentityList();
    }

    /**
     * Shares ClassListEntity with getClassList.
     */
    public Observable<ClassListEntity> getLectureProductInfo(RequestBody requestBody) {
        return mRWService.getLectureProductInfo(requestBody);
    }

    /**
     * Forwards the recordId string unchanged.
     */
    public Observable<LiveDetailEntity> getLiveDetail(String recordId) {
        return mRWService.getLiveDetail(recordId);
    }

    /**
     * Takes no arguments; returns LiveListEntity.
     */
    public Observable<LiveListEntity> getLiveList() {
        return mRWService.getLiveList();
    }

    /**
     * Takes no arguments; returns MarketingCampaignEntity.
     */
    public Observable<MarketingCampaignEntity> getMarketingCampaign() {
        return mRWService.getMarketingCampaign();
    }

    /**
     * Forwards the id string unchanged.
     */
    public Observable<MarketingCampaignDetailEntity> getMarketingCampaignDetail(String id) {
        return mRWService.getMarketingCampaignDetail(id);
    }

    /**
     * Returns ProjectListEntity like getProjectList, through a separate RWService method.
     */
    public Observable<ProjectListEntity> getMatchProjectList(RequestBody jsonBody) {
        return mRWService.getMatchProjectList(jsonBody);
    }

    /**
     * Takes no arguments; returns MemberShipEntity.
     */
    public Observable<MemberShipEntity> getMemberShip() {
        return mRWService.getMemberShip();
    }

    /**
     * The result is SystemMessageEntity, not the MessageEntity of messageList.
     */
    public Observable<SystemMessageEntity> getMessageInfo(RequestBody body) {
        return mRWService.getMessageInfo(body);
    }

    /**
     * Forwards the caller's userInfo body unchanged.
     */
    public Observable<GetMobileEntity> getMobile(RequestBody userInfo) {
        return mRWService.getMobile(userInfo);
    }

    /**
     * Forwards the group id string unchanged.
     */
    public Observable<MarkListEntity> getMsgMarkList(String hxGroupId) {
        return mRWService.getMsgMarkList(hxGroupId);
    }

    /**
     * The only method here that takes both a map and a body; both are forwarded in that order.
     */
    public Observable<NoticeEntity> getNotice(HashMap<String, Object> params, RequestBody rb) {
        return mRWService.getNotice(params, rb);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<OfflineAppListEntity> getOfflineAppList(RequestBody body) {
        return mRWService.getOfflineAppList(body);
    }

    /**
     * Forwards the body unchanged; the result is OfflineAppVersionListEntity.
     */
    public Observable<OfflineAppVersionListEntity> getOfflineAppVersionList(RequestBody body) {
        return mRWService.getOfflineAppVersionList(body);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<OpenCourseDetailEntity> getOpenCourseDetail(RequestBody body) {
        return mRWService.getOpenCourseDetail(body);
    }

    /**
     * The result type is StarReportEntity.
     */
    public Observable<StarReportEntity> getPendingList(RequestBody body) {
        return mRWService.getPendingList(body);
    }

    /**
     * Takes a body, while getCurrentStarUser returns the same type with no arguments.
     */
    public Observable<PersonHomeEntity> getPersonHome(RequestBody body) {
        return mRWService.getPersonHome(body);
    }

    /**
     * Forwards the accountId string unchanged.
     */
    public Observable<PersonInfoEntity> getPersonInfo(String accountId) {
        return mRWService.getPersonInfo(accountId);
    }

    /**
     * Takes no arguments; returns PioneerConfigGroupEntity.
     */
    public Observable<PioneerConfigGroupEntity> getPioneerGroupAuth() {
        return mRWService.getPioneerGroupAuth();
    }

    /**
     * Takes no arguments; returns PioneerEntity.
     */
    public Observable<PioneerEntity> getPioneerInfo() {
        return mRWService.getPioneerInfo();
    }

    /**
     * Takes no arguments; returns PreferenceAppEntity.
     */
    public Observable<PreferenceAppEntity> getPreferenceAppList() {
        return mRWService.getPreferenceAppList();
    }

    /**
     * Forwards the preferenceId string unchanged.
     */
    public Observable<PreferenceCategoryEntity> getPreferenceCategory(String preferenceId) {
        return mRWService.getPreferenceCategory(preferenceId);
    }

    /**
     * Takes no arguments; returns PreferenceListEntity.
     */
    public Observable<PreferenceListEntity> getPreferenceList() {
        return mRWService.getPreferenceList();
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<ProductEntity> getProduct(RequestBody body) {
        return mRWService.getProduct(body);
    }

    /**
     * Forwards the subjectId string unchanged.
     */
    public Observable<ProgressListEntity> getProgressList(String subjectId) {
        return mRWService.getProgressList(subjectId);
    }

    /**
     * Forwards projectId then subjectId in that order.
     */
    public Observable<ProjectCombEntity> getProjectCombinationInfo(String projectId, String subjectId) {
        return mRWService.getProjectCombinationInfo(projectId, subjectId);
    }

    /**
     * Shares ProjectListEntity with getMatchProjectList.
     */
    public Observable<ProjectListEntity> getProjectList(RequestBody jsonBody) {
        return mRWService.getProjectList(jsonBody);
    }

    /**
     * tabNo is a String, not an int, and is forwarded as is after projectId.
     */
    public Observable<ProjectMatchReqEntity> getProjectMatch(String projectId, String tabNo) {
        return mRWService.getProjectMatch(projectId, tabNo);
    }

    /**
     * Forwards the id string unchanged.
     */
    public Observable<ProjectMsgDetailEntity> getProjectMsgDetail(String id) {
        return mRWService.getProjectMsgDetail(id);
    }

    /**
     * Forwards the params body unchanged.
     */
    public Observable<ProjectMsgListEntity> getProjectMsgList(RequestBody params) {
        return mRWService.getProjectMsgList(params);
    }

    /**
     * The result is ProjectChangedSubjectListEntity.
     */
    public Observable<ProjectChangedSubjectListEntity> getProjectSubjectList(RequestBody params) {
        return mRWService.getProjectSubjectList(params);
    }

    /**
     * Takes no arguments; returns ProjectTagAccountEntity.
     */
    public Observable<ProjectTagAccountEntity> getProjectTagAccountList() {
        return mRWService.getProjectTagAccountList();
    }

    /**
     * Takes no arguments; returns ProjectTagMapEntity.
     */
    public Observable<ProjectTagMapEntity> getProjectTagMap() {
        return mRWService.getProjectTagMap();
    }

    /**
     * Forwards the id string; shares AreaEntity with getCountry and getCities.
     */
    public Observable<AreaEntity> getProvinces(String id) {
        return mRWService.getProvinces(id);
    }

    /**
     * Forwards the accountId string unchanged.
     */
    public Observable<PwdStrategyEntity> getPwdStrategy(String accountId) {
        return mRWService.getPwdStrategy(accountId);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<QaDetailEntity> getQaDetail(RequestBody body) {
        return mRWService.getQaDetail(body);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<RankListEntity> getRankList(RequestBody body) {
        return mRWService.getRankList(body);
    }

    /**
     * Forwards the body unchanged; the result is SiteMenuEntity.
     */
    public Observable<SiteMenuEntity> getSiteMenu(RequestBody requestBody) {
        return mRWService.getSiteMenu(requestBody);
    }

    /**
     * Forwards the id string unchanged.
     */
    public Observable<StarContentEntity> getStarContent(String id) {
        return mRWService.getStarContent(id);
    }

    /**
     * Takes no arguments; returns SubjectEntity.
     */
    public Observable<SubjectEntity> getSubjectInfo() {
        return mRWService.getSubjectInfo();
    }

    /**
     * Forwards the enrollAccountId string unchanged.
     */
    public Observable<SubjectListByEnrollEntity> getSubjectListByEnrollAccountId(String enrollAccountId) {
        return mRWService.getSubjectListByEnrollAccountId(enrollAccountId);
    }

    /**
     * Forwards the subjectId string unchanged.
     */
    public Observable<SubjectWeChatOwnerEntity> getSubjectWeChatOwner(String subjectId) {
        return mRWService.getSubjectWeChatOwner(subjectId);
    }

    /**
     * Forwards supplierId then projectId; amountList takes a pioneerId in the first slot instead.
     */
    public Observable<SupplierAmountEntity> getSupplierAmount(String supplierId, String projectId) {
        return mRWService.getSupplierAmount(supplierId, projectId);
    }

    /**
     * Takes no arguments; shares BlankProjectIdEntity with getBlankProject.
     */
    public Observable<BlankProjectIdEntity> getSupplierForm() {
        return mRWService.getSupplierForm();
    }

    /**
     * Takes a map; RWService.getTaskList decides how its entries are sent.
     */
    public Observable<TaskListEntity> getTaskList(HashMap<String, Object> input) {
        return mRWService.getTaskList(input);
    }

    /**
     * Forwards the body unchanged despite the bodyMap name.
     */
    public Observable<TopicListEntity> getTopicList(RequestBody bodyMap) {
        return mRWService.getTopicList(bodyMap);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<TrainCourseEntity> getTrainCourse(RequestBody body) {
        return mRWService.getTrainCourse(body);
    }

    /**
     * Shares AllStarEntity with getAllStar.
     */
    public Observable<AllStarEntity> getUserStar(RequestBody json) {
        return mRWService.getUserStar(json);
    }

    /**
     * Forwards the int type without range checking.
     */
    public Observable<ZmTagEntity> getZmTag(int type) {
        return mRWService.getZmTag(type);
    }

    /**
     * Takes no arguments; returns HasUnreadMessageEntity.
     */
    public Observable<HasUnreadMessageEntity> hasUnreadMessageInfo() {
        return mRWService.hasUnreadMessageInfo();
    }

    /**
     * Forwards the accountId string unchanged.
     */
    public Observable<IsForbiddenWordEntity> isForbiddenWord(String accountId) {
        return mRWService.isForbiddenWord(accountId);
    }

    /**
     * Takes no arguments, like lifeDiaryIsAgree, but returns BaseErrorEntity.
     */
    public Observable<BaseErrorEntity> lifeDiaryAgree() {
        return mRWService.lifeDiaryAgree();
    }

    /**
     * Takes no arguments; returns LifeDiaryIsAgreeEntity.
     */
    public Observable<LifeDiaryIsAgreeEntity> lifeDiaryIsAgree() {
        return mRWService.lifeDiaryIsAgree();
    }

    /**
     * Forwards the body; the result is UpperBaseEntity.
     */
    public Observable<UpperBaseEntity> linkProject(RequestBody requestBody) {
        return mRWService.linkProject(requestBody);
    }

    /**
     * The group id travels inside a RequestBody here, unlike the String hxGroupId of other group
     * calls.
     */
    public Observable<HxGroupEntity> listByHxGroupId(RequestBody groupId) {
        return mRWService.listByHxGroupId(groupId);
    }

    /**
     * Returns SubjectListEntity, the same type as shareListSubject.
     */
    public Observable<SubjectListEntity> listSubject(RequestBody requestBody) {
        return mRWService.listSubject(requestBody);
    }

    /**
     * Takes no arguments; shares ListSubjectItemEntity with shareListSubjectItem.
     */
    public Observable<ListSubjectItemEntity> listSubjectItem() {
        return mRWService.listSubjectItem();
    }

    /**
     * Returns SupplierNumberEntity, the same type as supplierNumber.
     */
    public Observable<SupplierNumberEntity> listSubjectMangeNum(RequestBody body) {
        return mRWService.listSubjectMangeNum(body);
    }

    /**
     * Forwards the subjectItemId string unchanged.
     */
    public Observable<EnrollProjectListEntity> listSubjectProject(String subjectItemId) {
        return mRWService.listSubjectProject(subjectItemId);
    }

    /**
     * Takes no arguments; shares TenantListEntity with ccpListTenantAndSofts.
     */
    public Observable<TenantListEntity> listTenantAndSofts() {
        return mRWService.listTenantAndSofts();
    }

    /**
     * Takes a raw String rather than a RequestBody and forwards it as is.
     */
    public Observable<SubjectMatchDetailEntity> matchDetail(String body) {
        return mRWService.matchDetail(body);
    }

    /**
     * Takes no arguments; returns MaterialDescEntity.
     */
    public Observable<MaterialDescEntity> materialDescList() {
        return mRWService.materialDescList();
    }

    /**
     * Forwards the dcoOid string unchanged.
     */
    public Observable<MdmDictEntity> mdmDictByOid(String dcoOid) {
        return mRWService.mdmDictByOid(dcoOid);
    }

    /**
     * Forwards the body; the result is MessageEntity.
     */
    public Observable<MessageEntity> messageList(RequestBody rb) {
        return mRWService.messageList(rb);
    }

    /**
     * Forwards accountId and the body in that order.
     */
    public Observable<BaseErrorEntity> modifyPassword(String accountId, RequestBody body) {
        return mRWService.modifyPassword(accountId, body);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<MyPioneerListEntity> myPioneerList(RequestBody rb) {
        return mRWService.myPioneerList(rb);
    }

    /**
     * Takes no arguments; returns PageConfigEntity.
     */
    public Observable<PageConfigEntity> pageScriptConfig() {
        return mRWService.pageScriptConfig();
    }

    /**
     * Undone by cancelPersonalTop; both take a caller-built body.
     */
    public Observable<BaseErrorEntity> personalTop(RequestBody body) {
        return mRWService.personalTop(body);
    }

    /**
     * Takes no arguments; returns PioneerAuthEntity.
     */
    public Observable<PioneerAuthEntity> pioneerAuth() {
        return mRWService.pioneerAuth();
    }

    /**
     * VersionCheckEntity also comes from testCheckVersion; the caller chooses the endpoint by
     * calling one or the other.
     */
    public Observable<VersionCheckEntity> productCheckVersion() {
        return mRWService.productCheckVersion();
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<BaseErrorEntity> publish(RequestBody requestBody) {
        return mRWService.publish(requestBody);
    }

    /**
     * Shares QaEntity with getDynamicList.
     */
    public Observable<QaEntity> qaZmList(RequestBody requestBody) {
        return mRWService.qaZmList(requestBody);
    }

    /**
     * Takes no arguments; returns ProjectAliasEntity.
     */
    public Observable<ProjectAliasEntity> queryAllProjectAlias() {
        return mRWService.queryAllProjectAlias();
    }

    /**
     * Forwards the subjectid string unchanged.
     */
    public Observable<SubjectBaseInfoEntity> queryBaseSubject(String subjectid) {
        return mRWService.queryBaseSubject(subjectid);
    }

    /**
     * Takes no arguments; returns MainRuleConfigEntity.
     */
    public Observable<MainRuleConfigEntity> queryMainRuleConfig() {
        return mRWService.queryMainRuleConfig();
    }

    /**
     * Forwards the id string unchanged.
     */
    public Observable<MatchProjectEntity> queryMatchProjectById(String id) {
        return mRWService.queryMatchProjectById(id);
    }

    /**
     * Forwards the body; the result is SupplierMsgEntity.
     */
    public Observable<SupplierMsgEntity> queryMsgList(RequestBody requestBody) {
        return mRWService.queryMsgList(requestBody);
    }

    /**
     * Forwards subjectId then fileId in that order.
     */
    public Observable<OcrEntity> queryOcrAndNlpInfo(String subjectId, String fileId) {
        return mRWService.queryOcrAndNlpInfo(subjectId, fileId);
    }

    /**
     * Shares SubjectStateEntity with getDictionaryEntryListByOid.
     */
    public Observable<SubjectStateEntity> querySubjectState(String oid) {
        return mRWService.querySubjectState(oid);
    }

    /**
     * Takes no id argument despite its name.
     */
    public Observable<HeadImageEntity> queryUserHeadImageById() {
        return mRWService.queryUserHeadImageById();
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<VirtualSubjectEntity> queryVirtualSubjectPage(RequestBody body) {
        return mRWService.queryVirtualSubjectPage(body);
    }

    /**
     * Takes no arguments; returns BaseErrorEntity.
     */
    public Observable<BaseErrorEntity> readMessageRemark() {
        return mRWService.readMessageRemark();
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<ReceiveCouponEntity> receiveCoupon(RequestBody body) {
        return mRWService.receiveCoupon(body);
    }

    /**
     * Written fully qualified because subjectRemarkList returns a different RemarkListEntity from
     * the app's entity package; the two types are not interchangeable.
     */
    public Observable<com.hyphenate.easeui.model.RemarkListEntity> remarkList(RequestBody requestBody) {
        return mRWService.remarkList(requestBody);
    }

    /**
     * Same body type as featured and cancelFeatured.
     */
    public Observable<BaseErrorEntity> removeFeatured(RequestBody requestBody) {
        return mRWService.removeFeatured(requestBody);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<ReplyListEntity> replyList(RequestBody requestBody) {
        return mRWService.replyList(requestBody);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<BaseErrorEntity> reportContent(RequestBody requestBody) {
        return mRWService.reportContent(requestBody);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<BaseErrorEntity> reportStarUser(RequestBody requestBody) {
        return mRWService.reportStarUser(requestBody);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<BaseErrorEntity> resetProjectTag(RequestBody requestBody) {
        return mRWService.resetProjectTag(requestBody);
    }

    /**
     * The result is LinkResolutionEntity.
     */
    public Observable<LinkResolutionEntity> resolution(RequestBody requestBody) {
        return mRWService.resolution(requestBody);
    }

    /**
     * Forwards docId then type in that order.
     */
    public Observable<BaseErrorEntity> saveAccountConfirm(String docId, String type) {
        return mRWService.saveAccountConfirm(docId, type);
    }

    /**
     * Takes a full body, while deleteFavorite takes only a businessId.
     */
    public Observable<BaseErrorEntity> saveFavorite(RequestBody body) {
        return mRWService.saveFavorite(body);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<BaseErrorEntity> saveFileToForm(RequestBody requestBody) {
        return mRWService.saveFileToForm(requestBody);
    }

    /**
     * saveLocalSubject takes the same invitation id but calls a different RWService method.
     */
    public Observable<BaseErrorEntity> saveLocal(String supplierInvitationId) {
        return mRWService.saveLocal(supplierInvitationId);
    }

    /**
     * Same argument as saveLocal, through RWService.saveLocalSubject.
     */
    public Observable<BaseErrorEntity> saveLocalSubject(String supplierInvitationId) {
        return mRWService.saveLocalSubject(supplierInvitationId);
    }

    /**
     * The result is UpperBaseEntity.
     */
    public Observable<UpperBaseEntity> saveRemark(RequestBody requestBody) {
        return mRWService.saveRemark(requestBody);
    }

    /**
     * The result is UpperBaseEntity.
     */
    public Observable<UpperBaseEntity> saveSearchLog(RequestBody requestBody) {
        return mRWService.saveSearchLog(requestBody);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<BaseErrorEntity> saveSuggestion(RequestBody requestBody) {
        return mRWService.saveSuggestion(requestBody);
    }

    /**
     * The result is InstitutionEntity, unlike the InstitutionListEntity of
     * searchProjectInstitutionList.
     */
    public Observable<InstitutionEntity> searchInstitution(RequestBody searchInfo) {
        return mRWService.searchInstitution(searchInfo);
    }

    /**
     * Takes a map; RWService.searchLiveList decides how its entries are sent.
     */
    public Observable<SearchLiveListEntity> searchLiveList(HashMap<String, Object> map) {
        return mRWService.searchLiveList(map);
    }

    /**
     * The result is InstitutionListEntity from the trialnet entity package.
     */
    public Observable<InstitutionListEntity> searchProjectInstitutionList(RequestBody searchInfo) {
        return mRWService.searchProjectInstitutionList(searchInfo);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<SelectEnvironmentEntity> selectEnvironment(RequestBody requestBody) {
        return mRWService.selectEnvironment(requestBody);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<SelectTagListEntity> selectTagList(RequestBody requestBody) {
        return mRWService.selectTagList(requestBody);
    }

    /**
     * The result is UpperBaseEntity.
     */
    public Observable<UpperBaseEntity> sendCustomNoticeMessage(RequestBody requestBody) {
        return mRWService.sendCustomNoticeMessage(requestBody);
    }

    /**
     * Forwards the accountId string unchanged.
     */
    public Observable<BaseErrorEntity> setIdentity(String accountId) {
        return mRWService.setIdentity(accountId);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<SettlementListEntity> settlementList(RequestBody body) {
        return mRWService.settlementList(body);
    }

    /**
     * Shares SubjectListEntity with listSubject.
     */
    public Observable<SubjectListEntity> shareListSubject(RequestBody requestBody) {
        return mRWService.shareListSubject(requestBody);
    }

    /**
     * Shares ListSubjectItemEntity with listSubjectItem.
     */
    public Observable<ListSubjectItemEntity> shareListSubjectItem() {
        return mRWService.shareListSubjectItem();
    }

    /**
     * Forwards the invite-code body unchanged.
     */
    public Observable<BaseErrorEntity> shareWithOther(RequestBody inviteCodeRb) {
        return mRWService.shareWithOther(inviteCodeRb);
    }

    /**
     * The result is UpperBaseEntity.
     */
    public Observable<UpperBaseEntity> sharing(RequestBody requestBody) {
        return mRWService.sharing(requestBody);
    }

    /**
     * Takes no arguments, like acceptNorms, but returns ShowNormsEntity.
     */
    public Observable<ShowNormsEntity> showNorms() {
        return mRWService.showNorms();
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<StarAccountEntity> starAccountList(RequestBody requestBody) {
        return mRWService.starAccountList(requestBody);
    }

    /**
     * The result is StarBodyEntity.
     */
    public Observable<StarBodyEntity> starBodyList(RequestBody requestBody) {
        return mRWService.starBodyList(requestBody);
    }

    /**
     * Forwards the starBodyId string unchanged.
     */
    public Observable<BaseErrorEntity> starJoin(String starBodyId) {
        return mRWService.starJoin(starBodyId);
    }

    /**
     * Forwards the bannerId string unchanged.
     */
    public Observable<BaseErrorEntity> statClickCount(String bannerId) {
        return mRWService.statClickCount(bannerId);
    }

    /**
     * Forwards the subjectId string unchanged.
     */
    public Observable<SubjectDetailEntity> subjectDetailAndProject(String subjectId) {
        return mRWService.subjectDetailAndProject(subjectId);
    }

    /**
     * Forwards the params body unchanged.
     */
    public Observable<BaseErrorEntity> subjectFileBatch(RequestBody params) {
        return mRWService.subjectFileBatch(params);
    }

    /**
     * Forwards the fileId string unchanged.
     */
    public Observable<BaseErrorEntity> subjectFileDelete(String fileId) {
        return mRWService.subjectFileDelete(fileId);
    }

    /**
     * The one-argument overload returns FileEntity, while the two-argument one below returns
     * SubjectFileListEntity, so the overload chosen changes the result type.
     */
    public Observable<FileEntity> subjectFileList(String subjectId) {
        return mRWService.subjectFileList(subjectId);
    }

    /**
     * Calls RWService.subjectFileList2, not subjectFileList, because the service method names
     * differ from this overload's.
     */
    public Observable<SubjectFileListEntity> subjectFileList(String subjectId, String projectId) {
        return mRWService.subjectFileList2(subjectId, projectId);
    }

    /**
     * Also yields SubjectFileListEntity, taking a body instead of two ids.
     */
    public Observable<SubjectFileListEntity> subjectFileListPost(RequestBody requestBody) {
        return mRWService.subjectFileListPost(requestBody);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<BaseErrorEntity> subjectFileUpdate(RequestBody requestBody) {
        return mRWService.subjectFileUpdate(requestBody);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<SubjectForProjectEntity> subjectForProject(RequestBody requestBody) {
        return mRWService.subjectForProject(requestBody);
    }

    /**
     * Takes a raw String rather than a RequestBody, as matchDetail does.
     */
    public Observable<SubjectIntendedLocationEntity> subjectIntendedLocation(String body) {
        return mRWService.subjectIntendedLocation(body);
    }

    /**
     * Returns the app entity package's RemarkListEntity, written fully qualified to tell it apart
     * from the easeui type that remarkList returns.
     */
    public Observable<com.dalvavan.mvp.entity.RemarkListEntity> subjectRemarkList(RequestBody requestBody) {
        return mRWService.subjectRemarkList(requestBody);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<SupplierMemberListEntity> supplierMemberList(RequestBody body) {
        return mRWService.supplierMemberList(body);
    }

    /**
     * Shares SupplierNumberEntity with listSubjectMangeNum.
     */
    public Observable<SupplierNumberEntity> supplierNumber(RequestBody body) {
        return mRWService.supplierNumber(body);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<SupplierSubjectEntity> supplierSubject(RequestBody body) {
        return mRWService.supplierSubject(body);
    }

    /**
     * Forwards the group id string; the result is UpperBaseEntity.
     */
    public Observable<UpperBaseEntity> synchronize(String hxGroupId) {
        return mRWService.synchronize(hxGroupId);
    }

    /**
     * Same result type as productCheckVersion, through a separate RWService method.
     */
    public Observable<VersionCheckEntity> testCheckVersion() {
        return mRWService.testCheckVersion();
    }

    /**
     * The url string is forwarded as is, with no validation or encoding here.
     */
    public Observable<ZmResultEntity> testUrl(String url) {
        return mRWService.testUrl(url);
    }

    /**
     * Forwards the formId string unchanged.
     */
    public Observable<TextDetailEntity> textDetail(String formId) {
        return mRWService.textDetail(formId);
    }

    /**
     * The parameter is a RequestBody despite the bodyMap name.
     */
    public Observable<AccountInfoEntity> thirdCodeLogin(RequestBody bodyMap) {
        return mRWService.thirdCodeLogin(bodyMap);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<BaseErrorEntity> thumbsUp(RequestBody body) {
        return mRWService.thumbsUp(body);
    }

    /**
     * Shares QaEntity with getDynamicList and qaZmList.
     */
    public Observable<QaEntity> topicDetail(RequestBody requestBody) {
        return mRWService.topicDetail(requestBody);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<TotalAmountEntity> totalAmount(RequestBody bodyMap) {
        return mRWService.totalAmount(bodyMap);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<TranslationEntity> translation(RequestBody bodyMap) {
        return mRWService.translation(bodyMap);
    }

    /**
     * Forwards the subjectId string unchanged.
     */
    public Observable<TreatmentListEntity> treatmentList(String subjectId) {
        return mRWService.treatmentList(subjectId);
    }

    /**
     * Distinct from unreadQuantity, which returns UnreadQuantityEntity.
     */
    public Observable<UnReadCountEntity> unReadCount() {
        return mRWService.unReadCount();
    }

    /**
     * Takes no arguments, like unReadCount, through its own RWService method.
     */
    public Observable<UnreadQuantityEntity> unreadQuantity() {
        return mRWService.unreadQuantity();
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<BaseErrorEntity> updateBackgroundImage(RequestBody body) {
        return mRWService.updateBackgroundImage(body);
    }

    /**
     * Forwards the id string unchanged.
     */
    public Observable<BaseErrorEntity> updateDownloadCount(String id) {
        return mRWService.updateDownloadCount(id);
    }

    /**
     * The result is UpperBaseEntity.
     */
    public Observable<UpperBaseEntity> updateGroup(RequestBody body) {
        return mRWService.updateGroup(body);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<BaseErrorEntity> updateInfo(RequestBody body) {
        return mRWService.updateInfo(body);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<BaseErrorEntity> updateLecturePhotoUrl(RequestBody body) {
        return mRWService.updateLecturePhotoUrl(body);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<BaseErrorEntity> updateMatchProject(RequestBody requestBody) {
        return mRWService.updateMatchProject(requestBody);
    }

    /**
     * The result is UpdateNickNameEntity.
     */
    public Observable<UpdateNickNameEntity> updateNickName(RequestBody body) {
        return mRWService.updateNickName(body);
    }

    /**
     * Takes the PersonInfoEntity.DataEntity object itself rather than a RequestBody; turning it
     * into request data is left to RWService.updatePersonInfo.
     */
    public Observable<BaseErrorEntity> updatePersonInfo(com.dalvavan.mvp.entity.PersonInfoEntity.DataEntity personInfoEntity) {
        return mRWService.updatePersonInfo(personInfoEntity);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<BaseErrorEntity> updatePersonalProfile(RequestBody body) {
        return mRWService.updatePersonalProfile(body);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<BaseErrorEntity> updateSubjectRemark(RequestBody requestBody) {
        return mRWService.updateSubjectRemark(requestBody);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<BaseErrorEntity> updateSubjectReply(RequestBody requestBody) {
        return mRWService.updateSubjectReply(requestBody);
    }

    /**
     * Forwards userId and the body in that order.
     */
    public Observable<BaseErrorEntity> updateTaskStatus(String userId, RequestBody requestBody) {
        return mRWService.updateTaskStatus(userId, requestBody);
    }

    /**
     * Takes only a body, without the userId argument of updateTaskStatus.
     */
    public Observable<BaseErrorEntity> updateTaskStatusSupplier(RequestBody requestBody) {
        return mRWService.updateTaskStatusSupplier(requestBody);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<BaseErrorEntity> updateVirtualSubject(RequestBody requestBody) {
        return mRWService.updateVirtualSubject(requestBody);
    }

    /**
     * The only method taking a multipart part; the caller builds the part.
     */
    public Observable<FileUploadEntity> uploadFile(MultipartBody.Part file) {
        return mRWService.uploadFile(file);
    }

    /**
     * Forwards the body unchanged.
     */
    public Observable<BaseErrorEntity> uploadUserHeadImage(RequestBody requestBody) {
        return mRWService.uploadUserHeadImage(requestBody);
    }

    /**
     * Takes no arguments; returns VideoApproveQueryEntity.
     */
    public Observable<VideoApproveQueryEntity> videoApproveQuery() {
        return mRWService.videoApproveQuery();
    }

    /**
     * zmConsult, zmConsultQuery, zmPioneerGroupCreate, zmPioneerQuery, zmSupplierGroupCreate and
     * zmSupplierQuery all return ZmConsultQueryEntity from separate RWService methods.
     */
    public Observable<ZmConsultQueryEntity> zmConsult(RequestBody body) {
        return mRWService.zmConsult(body);
    }

    /**
     * Same body and result types as zmConsult.
     */
    public Observable<ZmConsultQueryEntity> zmConsultQuery(RequestBody body) {
        return mRWService.zmConsultQuery(body);
    }

    /**
     * Returns ZmConsultQueryEntity, like the other zm calls except zmProjectList.
     */
    public Observable<ZmConsultQueryEntity> zmPioneerGroupCreate(RequestBody body) {
        return mRWService.zmPioneerGroupCreate(body);
    }

    /**
     * Same body and result types as zmConsult.
     */
    public Observable<ZmConsultQueryEntity> zmPioneerQuery(RequestBody body) {
        return mRWService.zmPioneerQuery(body);
    }

    /**
     * The one zm call that returns ZmProjectListEntity.
     */
    public Observable<ZmProjectListEntity> zmProjectList(RequestBody body) {
        return mRWService.zmProjectList(body);
    }

    /**
     * Same body and result types as zmPioneerGroupCreate.
     */
    public Observable<ZmConsultQueryEntity> zmSupplierGroupCreate(RequestBody body) {
        return mRWService.zmSupplierGroupCreate(body);
    }

    /**
     * Same body and result types as zmPioneerQuery.
     */
    public Observable<ZmConsultQueryEntity> zmSupplierQuery(RequestBody body) {
        return mRWService.zmSupplierQuery(body);
    }
}
