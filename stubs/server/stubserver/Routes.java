package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static stubserver.Api.*;

/**
 * Stand-in for the backend's routing: the table of handlers, one per path of RWService (/api/{API_TYPE}/{method})
 * and of MdmService. Collections are named after what they hold (accounts, projects, subjects, posts...).
 */
class Routes {

    static void register() {
        // ---- accounts, login, roles ----
        on("/api/accountLoginCreate/accountLoginCreate", Routes::login);
        on("/api/thirdCodeLogin/thirdCodeLogin", r -> {
            JsonObject a = db().find("accounts", "unionId", r.str("unionId", "unionid"));
            if (a == null && r.str("accountId") != null && r.str("unionId", "unionid") != null) {
                // binding a new WeChat login to the account the user proved by SMS code (ThirdBindActivity)
                a = db().find("accounts", "accountId", r.str("accountId"));
                if (a != null) a.addProperty("unionId", r.str("unionId", "unionid"));
            }
            if (a == null || (r.str("accountId") != null && !matches(a.get("accountId"), r.str("accountId")))) {
                throw new Fail("1001", "微信账号未绑定");
            }
            JsonObject o = accountOf(a.get("accountId").getAsString());
            o.addProperty("token", newSession(a.get("accountId").getAsString()));
            return o;
        });
        on("/api/getAccountInfoByToken/getAccountInfo", r -> {
            if (!r.token.isEmpty() && r.accountId() == null) return obj("tokenStatus", "kick"); // a token no longer signed in
            JsonObject o = accountOf(me(r));
            o.addProperty("tokenStatus", "normal");
            return o;
        });
        on("/api/getAccountInfoByToken/getAccountById", r -> accountOf(r.str("accountId")));
        on("/api/getAccountInfoByUnionId/getAccountInfoByUnionId", r -> {
            JsonObject a = db().find("accounts", "unionId", r.str("unionId"));
            return a == null ? JsonNull.INSTANCE : accountOf(a.get("accountId").getAsString()); // not bound yet: no account
        });
        on("/api/getAccountInfoWithMobile/getAccountInfoWithMobile", r -> arrOf(accountsIn(column(db().where("accounts", "mobile", r.str("mobile", "phone")), "accountId"))));
        on("/api/getListAccountByPhone/getAccountList", r -> {
            JsonObject code = db().find("verifyCodes", "target", r.str("mobile", "phone"));
            if (code == null || !code.get("code").getAsString().equals(r.str("pincodeValue"))) throw new Fail("1005", "验证码错误");
            return accountsByMobile(r);
        });
        on("/api/getMobile/getMobile", r -> {
            JsonObject a = db().find("accounts", "accountId", me(r));
            return obj("mobile", a.get("mobile").getAsString());
        });
        on("/api/getAccountRole/getAccountRole", r -> {
            JsonObject o = db().find("accountRoles", "accountId", me(r));
            return o == null ? obj("isOperate", 0) : o.deepCopy(); // an account without roles: no role DTOs
        });
        on("/api/checkAccountRoles/checkAccountRoles", r -> new JsonPrimitive(db().find("accountRoles", "accountId", me(r)) != null));
        on("/api/getAccountOwner/getAccountOwner", r -> {
            for (JsonObject o : db().where("accountRoles", "accountId", r.str("accountId"))) return o.deepCopy();
            throw new Fail("404", "数据不存在");
        });
        on("/api/getAccountProperty/getAccountProperty", r -> accountOf(r.str("accountId")));
        on("/api/getAccountPreference/getAccountPreference", mine("preferences"));
        on("/api/setIdentity/setIdentity", r -> {
            JsonObject a = db().find("accounts", "accountId", me(r));
            a.addProperty("identityId", r.str("identityId", "accountId"));
            return null;
        });
        on("/api/getHuanxinAccountsByAccountIds/getHuanxinAccountsByAccountIds", r -> {
            List<String> ids = new ArrayList<>();
            JsonElement b = r.body.isJsonObject() && r.body.getAsJsonObject().has("accountIds") ? r.body.getAsJsonObject().get("accountIds") : r.body;
            if (b.isJsonArray()) for (JsonElement e : b.getAsJsonArray()) ids.add(e.getAsString());
            return arrOf(accountsIn(ids));
        });
        on("/api/queryUserHeadImageById/queryUserHeadImageById", r -> obj("imageUrl", accountOf(me(r)).get("fileUrl")));
        on("/api/updateBackgroundImage/updateBackgroundImage", r -> patchMe(r, "backgroundImageUrl"));
        on("/api/updatePersonalProfile/updatePersonalProfile", r -> patchMe(r, "personalProfile"));
        on("/api/getPersonInfoByAccountId/getPersonInfo", r -> accountOf(r.str("accountId")));
        on("/api/showPersonalHome/getPersonHome", r -> personHome(r.str("accountId") == null ? me(r) : r.str("accountId"), r.accountId()));
        on("/api/currentStarUser/getCurrentStarUser", r -> personHome(me(r), me(r)));
        on("/api/selectEnvironment/selectEnvironment", r -> {
            List<JsonObject> t = own("tenants", r);
            if (t.isEmpty()) throw new Fail("404", "没有可用的租户");
            return obj("tenantId", t.get(0).get("tenantId"), "userId", t.get(0).get("userId"));
        });
        on("/api/listTenantAndSofts/listTenantAndSofts", r -> arrOf(own("tenants", r)));
        on("/api/ccpListTenantAndSofts/ccpListTenantAndSofts", r -> arrOf(own("tenants", r)));
        on("/api/getApplicationList/getApplicationList", arr("applications"));
        on("/api/getSiteAppMenu/getSiteMenu", r -> {
            JsonObject d = new JsonObject();
            for (JsonObject o : filter("siteMenus", r)) {
                String g = o.get("group").getAsString();
                if (!d.has(g)) d.add(g, new JsonArray());
                d.getAsJsonArray(g).add(o.deepCopy());
            }
            return d;
        });
        on("/api/getPreferenceList/getPreferenceList", arr("preferenceList"));
        on("/api/getPreferenceAppList/getPreferenceAppList", r -> {
            JsonObject pref = db().find("preferences", "accountId", me(r));
            return strings(pref == null ? new ArrayList<>() : db().where("preferenceApps", "preferenceId", pref.get("preferenceId").getAsString()), "appId");
        });
        on("/api/getPreferenceCourseCategoryList/getPreferenceCategory", r -> strings(filter("courseCategories", r), "id"));
        on("/api/pageScriptConfig/pageScriptConfig", arr("pageScripts"));
        on("/api/offlineAppList/getOfflineAppList", page("offlineApps", "list"));
        on("/api/offlineAppVersionList/getOfflineAppVersionList", page("offlineAppVersions", "list"));
        on("/api/showNorms/showNorms", r -> {
            JsonObject a = db().find("accounts", "accountId", me(r));
            // data: empty until the account has accepted the norms (the app then shows them)
            return a.has("normsAccepted") && a.get("normsAccepted").getAsBoolean() ? new JsonPrimitive("1") : JsonNull.INSTANCE;
        });
        on("/api/lifeDiaryIsAgree/lifeDiaryIsAgree", r -> new JsonPrimitive(!db().where("lifeDiaryAgree", "accountId", me(r)).isEmpty()));
        on("/api/lifeDiaryAgree/lifeDiaryAgree", r -> {
            db().upsert("lifeDiaryAgree", "accountId", obj("accountId", me(r), "agreeTime", System.currentTimeMillis()));
            return null;
        });
        on("/api/saveSuggestion/saveSuggestion", save("suggestions", "id"));
        on("/api/appeal/appeal", save("appeals", "id"));
        upper("/api/fissionSharing/sharing", r -> { // the code typed is an inviter's fissionCode (six characters): the caller's inviter
            JsonObject inviter = db().find("accounts", "fissionCode", r.str("fissionCode"));
            if (inviter == null) throw new Fail("404", "邀请码无效");
            if (matches(inviter.get("accountId"), me(r))) throw new Fail("400", "不能填写自己的邀请码");
            db().upsert("sharings", "accountId", obj("accountId", me(r), "fissionCode", r.str("fissionCode"), "inviterAccountId", inviter.get("accountId"),
                    "createTime", System.currentTimeMillis()));
            return null;
        });
        on("/api/saveSearchLog/saveSearchLog", save("searchLogs", "id"));
        on("/api/testUrl/testUrl", r -> {
            String url = r.str("url");
            if (url == null || !url.startsWith("http")) throw new Fail("400", "无效的地址");
            // a crc-zm code names an enrolment (?id=); data = that id while no CRC is bound to it, else ""
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[?&]id=([^&]+)").matcher(url);
            if (!m.find() || db().find("enrolls", "id", m.group(1)) == null) throw new Fail("404", "数据不存在");
            return new JsonPrimitive(db().find("crcBinds", "subjectProjectEnrollId", m.group(1)) == null ? m.group(1) : "");
        });

        // ---- follow / fans ----
        on("/api/follow/follow", rel("follows", "followAccountId", "accountId", true));
        on("/api/cancelFollow/cancelFollow", rel("follows", "followAccountId", "accountId", false));
        on("/api/followList/followList", r -> followTypes(pageData("list", accountsIn(column(db().where("follows", "accountId", who(r)), "followAccountId")), r), r));
        on("/api/followList/beFollowList", r -> followTypes(pageData("list", accountsIn(column(db().where("follows", "followAccountId", who(r)), "accountId")), r), r));
        on("/api/followAndBefollowList/followAndBefollowList", r -> {
            String id = me(r);
            return obj("followList", arrOf(accountsIn(column(db().where("follows", "accountId", id), "followAccountId"))),
                    "beFollowList", arrOf(accountsIn(column(db().where("follows", "followAccountId", id), "accountId"))));
        });

        // ---- projects, institutions, matching ----
        on("/api/searchProjectForLocation/getProjectList", Routes::projects);
        on("/api/searchProjectForLocation/getMatchProjectList", Routes::matchProjects);
        on("/api/zmProjectList/zmProjectList", page("projects", "list"));
        on("/api/favoriteProjectList/getFavoriteProjectList", r -> {
            List<String> ids = column(db().where("favorites", "accountId", me(r)), "projectId");
            List<JsonObject> out = new ArrayList<>();
            for (String id : ids) {
                JsonObject p = db().find("projects", "projectId", id);
                if (p != null) out.add(p);
            }
            return arrOf(out);
        });
        on("/api/getFavorite/getFavorite", r -> {
            String ids = r.str("ids");
            String meId = me(r);
            JsonObject a = new JsonObject();
            for (String id : ids == null ? new String[0] : ids.split(",")) {
                boolean on = false;
                for (JsonObject f : db().where("favorites", "accountId", meId)) on |= matches(f.get("projectId"), id);
                a.addProperty(id, on ? 1 : 0);
            }
            return a;
        });
        on("/api/getProjectCombinationInfo/getProjectCombinationInfo", Routes::projectComb);
        on("/api/queryAllProjectAlias/queryAllProjectAlias", r -> {
            JsonObject a = new JsonObject();
            for (JsonObject p : db().rows("projects")) a.add(p.get("projectId").getAsString(), obj("aliasName", p.get("alias")));
            return a;
        });
        on("/api/blankProject/getBlankProject", r -> db().upsert("projects", "projectId", obj("projectName", "", "ownerAccountId", me(r))).get("projectId"));
        on("/api/getSupplierForm/getSupplierForm", r -> db().config("supplierFormId"));
        on("/api/linkProject/linkProject", save("projectLinks", "id"));
        // research centres whose name holds institutionName, each as {institutionMap: {id, institutionName, provinceName, cityName, ...}}
        on("/api/searchInstitution/searchInstitution", r -> {
            String name = r.str("institutionName");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject i : db().rows("institutions")) {
                if (name != null && !i.get("institutionName").getAsString().contains(name)) continue;
                out.add(obj("institutionMap", obj("id", i.get("institutionId"), "institutionName", i.get("institutionName"),
                        "logoUrl", i.get("logoUrl"), "provinceName", i.get("institutionProvinceName"), "cityName", i.get("institutionCityName"),
                        "levelCode", i.get("institutionLevelName"), "favoriteStatus", 0)));
            }
            return pageData("list", out, r);
        });
        on("/api/searchProjectInstitutionList/searchProjectInstitutionList", r -> { // the project's sites, by the keyword
            JsonObject p = db().find("projects", "projectId", r.str("projectId"));
            String kw = r.str("keyword");
            List<JsonObject> out = new ArrayList<>();
            if (p != null && p.has("institutionList")) {
                for (JsonElement e : p.getAsJsonArray("institutionList")) {
                    if (kw == null || e.toString().contains(kw)) out.add(e.getAsJsonObject());
                }
            }
            return pageData("list", out, r);
        });
        on("/api/queryMatchProjectById/queryMatchProjectById", r -> { // id = the match (enrolment) id: the rule groups of its project
            JsonObject e = db().find("enrolls", "id", r.str("id"));
            return arrOf(e == null ? new ArrayList<>() : db().where("matchRules", "projectId", e.get("projectId").getAsString()));
        });
        on("/api/matchDetail/matchDetail", Routes::matchDetail);
        // every template: the callers pick theirs out of the list by type (2 = fast-match hint, 3 = pioneer signing notice)
        on("/api/fastMatchTemplate/getFastMatchTemplate", r -> arrOf(db().rows("matchTemplates")));
        on("/api/filterResultShow/filterResultShow", arr("filterResults"));
        on("/api/filterSelectData/filterSelectData", cfg("filterSelectData"));
        on("/api/queryMainRuleConfig/queryMainRuleConfig", cfg("mainRuleConfig"));
        on("/api/zmTag/getZmTag", r -> "3".equals(r.str("type")) ? materialTypes() : arr("zmTags").call(r)); // type 3: the material types
        on("/api/testTagList/getDictEntryListByCode", r -> arrOf(db().where("dictEntries", "dictionaryId", r.str("type"))));
        on("/api/selectTagList/selectTagList", r -> { // the disease tags as one tag group
            JsonObject g = obj("id", "DISEASE", "name", "疾病");
            g.add("children", arrOf(db().rows("zmTags")));
            JsonArray a = new JsonArray();
            a.add(g);
            return a;
        });
        on("/api/cityList/getCityList", arr("cities"));
        on("/api/cityList/getAllCityList", arr("cities"));
        on("/api/area/getCountry", r -> arrOf(db().where("areas", "parentId", "0")));
        on("/api/area/getProvinces", r -> arrOf(db().where("areas", "parentId", r.str("id"))));
        on("/api/area/getCities", r -> arrOf(db().where("areas", "parentId", r.str("id"))));
        on("/api/textDetail/textDetail", one("textDetails", "formId", "formId"));
        on("/api/materialDescList/materialDescList", r -> { // the tag tree: root -> group -> the material tags
            JsonObject group = obj("tagId", "MATERIAL", "tagName", "所需资料");
            group.add("children", arrOf(db().rows("materialTags")));
            JsonObject root = obj("tagId", "ROOT", "tagName", "资料");
            JsonArray groups = new JsonArray();
            groups.add(group);
            root.add("children", groups);
            JsonArray a = new JsonArray();
            a.add(root);
            return a;
        });
        on("/api/mdmDictByOid/mdmDictByOid", r -> arrOf(db().where("dictEntries", "dictionaryId", r.str("dcoOid"))));
        on("/api/querySubjectState/querySubjectState", r -> arrOf(db().where("dictEntries", "dictionaryId", r.str("oid"))));
        on("/api/querySubjectState/getDictionaryEntryListByOid", r -> arrOf(db().where("dictEntries", "dictionaryId", r.str("oid"))));

        // ---- pioneers, suppliers, amounts ----
        on("/api/getPioneerInfoByAccountId/getPioneerInfo", mine("pioneers"));
        on("/api/pioneerAccountInfo/getByAccountId", one("pioneers", "accountId", "accountId"));
        on("/api/pioneerAccountInfo/getDetailById", one("pioneers", "id", "id"));
        on("/api/checkPioneerOne/checkPioneerOne", mine("pioneers"));
        on("/api/queryPioneerAuthInfo/pioneerAuth", r -> obj("authList", arrOf(db().where("pioneerAuths", "accountId", me(r)))));
        on("/api/myPioneerList/myPioneerList", page("pioneers", "list"));
        on("/api/amountList/amountList", r -> { // the pioneer's expected earnings on the project, one per subject node
            JsonArray out = new JsonArray();
            for (JsonObject a : filter("amounts", r)) out.add(obj("settlementAmount", a.get("amount"), "subjectStatusName", a.get("nodeName")));
            return out;
        });
        on("/api/supplierAmount/getSupplierAmount", r -> {
            double sum = 0;
            String node = null;
            for (JsonObject a : filter("amounts", r)) {
                sum += a.get("amount").getAsDouble();
                if (a.has("nodeName")) node = a.get("nodeName").getAsString();
            }
            return obj("settlementAmount", String.valueOf(sum), "nodeName", node);
        });
        // a pioneer's earnings: settlements (settlementStatus 0 = unsettled, 1 = settled) filtered by pioneerId and status
        on("/api/settlementList/settlementList", page("settlements", "list"));
        on("/api/totalAmount/totalAmount", r -> {
            double finished = 0, prepare = 0;
            for (JsonObject a : db().where("settlements", "pioneerId", r.str("pioneerId"))) {
                double v = a.get("settlementAmount").getAsDouble();
                if (a.get("settlementStatus").getAsInt() == 1) finished += v;
                else prepare += v;
            }
            return obj("finishedTotalAmount", finished, "prepareTotalAmount", prepare, "settlementTotalAmount", finished + prepare);
        });
        on("/api/supplierMemberList/supplierMemberList", arr("supplierMembers"));
        on("/api/supplierNumber/supplierNumber", Routes::subjectNumbers);
        on("/api/supplierNumber/listSubjectMangeNum", r -> counts(shared(r))); // the partner's counts: over the list shareListSubject gives
        on("/api/supplierSubjectList/supplierSubject", page("subjects", "list"));
        on("/api/queryMsgList/queryMsgList", r -> { // the rows the message tab's zm entry counts
            List<JsonObject> zm = zmMessages(r);
            return pageData("list", zm == null ? new ArrayList<>() : zm, r);
        });
        on("/api/saveLocal/saveLocal", r -> acceptInvitation(r, false));
        on("/api/saveLocal/saveLocalSubject", r -> acceptInvitation(r, true));

        // ---- subjects (patients), files, remarks ----
        on("/api/listSubject/listSubject", Routes::listSubject);
        on("/api/listSubject/shareListSubject", r -> pageData("list", shared(r), r));
        on("/api/listSubjectItem/listSubjectItem", arr("subjectItems"));
        on("/api/listSubjectItem/shareListSubjectItem", arr("subjectItems"));
        on("/api/listSubjectProject/listSubjectProject", r -> arrOf(db().where("enrolls", "subjectId", r.str("subjectItemId"))));
        on("/api/getSubjectIdWithAccount/getSubjectInfo", mine("subjects"));
        on("/api/subjectListByEnrollAccountId/getSubjectListByEnrollAccountId", r -> arrOf(db().where("subjects", "enrollAccountId", r.str("enrollAccountId"))));
        on("/api/subjectDetailAndProject/subjectDetailAndProject", r -> {
            JsonObject s = db().find("subjects", "subjectId", r.str("subjectId"));
            if (s == null) throw new Fail("404", "数据不存在");
            JsonArray sex = new JsonArray();
            sex.add(s.get("subjectSex"));
            JsonObject base = obj("name", s.get("subjectName"), "age", s.get("age"), "sex", sex, "status_update_time", s.get("createTime"));
            List<JsonObject> enrolls = db().where("enrolls", "subjectId", r.str("subjectId"));
            return obj("subjectData", obj("formData", obj("baseGroup", base, "disease_info", obj("disease", s.get("disease")))),
                    // projectData: the subject's latest enrolment (one object: projectName, institutionName), else null
                    "projectData", enrolls.isEmpty() ? null : enrolls.get(enrolls.size() - 1).deepCopy(),
                    "state", s.get("subjectStateCode"), "statusDesc", s.get("statusDesc"));
        });
        on("/api/subjectForProject/subjectForProject", page("enrolls", "list"));
        on("/api/findEnrollRecordList/getEnrollRecorder", r -> arrOf(db().where("enrollRecords", "subjectTrialPlanid", r.str("subjectTrialPlanid"))));
        on("/api/getProgressList/getProgressList", r -> arrOf(db().where("enrollRecords", "subjectId", r.str("subjectId"))));
        on("/api/treatmentList/treatmentList", r -> arrOf(db().where("treatments", "subjectId", r.str("subjectId"))));
        on("/api/findSubjectOwnerWechatUrlBySubjectIdV2/getSubjectWeChatOwner", one("subjectOwners", "subjectId", "subjectId"));
        on("/api/subjectIntendedLocation/subjectIntendedLocation", r -> arrOf(db().where("intendedLocations", "subjectId", r.str("subjectId"))));
        on("/api/getEnableSubjectEnrollForm/getEnableSubjectEnrollForm", cfg("subjectEnrollForm"));
        on("/api/queryVirtualSubjectPage/queryVirtualSubjectPage", page("virtualSubjects", "list"));
        on("/api/subjectFileListV2/subjectFileList", r -> arrOf(db().where("subjectFiles", "subjectId", r.str("subjectId"))));
        on("/api/subjectFileList/subjectFileList2", Routes::filesByTag);
        on("/api/subjectFileList/subjectFileListPost", Routes::filesByTag);
        on("/api/queryOcrAndNlpInfo/queryOcrAndNlpInfo", Routes::ocr);
        coded("/api/remarkList/remarkList", page("remarks", "list"));
        on("/api/subjectRemarkList/subjectRemarkList", r -> {
            JsonObject d = pageData("list", filter("remarks", r), r);
            for (JsonElement e : d.getAsJsonArray("list")) {
                JsonObject o = e.getAsJsonObject();
                o.add("replyList", arrOf(db().where("remarkReplies", "subjectRemarkId", o.get("id").getAsString())));
            }
            return d;
        });
        upper("/api/remarkSave/saveRemark", save("remarks", "id"));
        on("/api/downloadFile/downloadFile", r -> fileUrl(r.str("docId")));
        on("/api/downloadWord/downloadWord", r -> fileUrl(r.str("docId")));
        // the caller's to-do tasks of one businessCategory whose status is in the comma list, newest first; pageNum counts from 1 (0 = first page)
        on("/api/taskList/getTaskList", r -> {
            String category = r.str("businessCategory"), status = r.str("status");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : db().where("tasks", "userId", me(r))) {
                if (category != null && !category.isEmpty() && !matches(t.get("businessCategory"), category)) continue;
                if (status != null && !status.isEmpty() && !java.util.Arrays.asList(status.split(",")).contains(t.get("status").getAsString())) continue;
                out.add(t);
            }
            out.sort((a, b) -> Long.compare(b.get("assignTime").getAsLong(), a.get("assignTime").getAsLong()));
            int size = num(r, 10, "pageSize"), from = Math.max(0, num(r, 1, "pageNum") - 1) * size;
            JsonArray a = new JsonArray();
            for (int i = from; i < Math.min(out.size(), from + size); i++) a.add(out.get(i).deepCopy());
            return obj("rows", a, "total", out.size());
        });

        // ---- groups and chat ----
        upper("/api/addGroupMember/addGroupMember", r -> {
            JsonObject g = group(r);
            addMember(g, me(r));
            return null;
        });
        upper("/api/deleteGroup/deleteGroup", r -> {
            JsonObject g = group(r);
            db().coll("groups").remove(g);
            return null;
        });
        upper("/api/synchronsize/synchronize", r -> { // the group as the IM server has it now: name, owner, members
            JsonObject g = group(r);
            String[] im = imGroup(g.get("hxGroupId").getAsString());
            if (im != null) {
                g.addProperty("groupName", im[0]);
                g.addProperty("ownerAccountId", im[1]);
                g.add("members", new JsonArray());
                for (int i = 1; i < im.length; i++) addMember(g, im[i]);
            }
            return g.deepCopy();
        });
        upper("/api/updateGroup/updateGroup", save("groups", "hxGroupId"));
        upper("/api/listByHxGroupId/listByHxGroupId", r -> { // HxGroupEntity is an UpperBaseEntity (Code, Data)
            JsonArray out = new JsonArray();
            JsonElement ids = r.params().get("hxGroupIdList");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject g = db().find("groups", "hxGroupId", id.getAsString());
                    if (g == null) continue;
                    JsonObject o = g.deepCopy();
                    o.remove("members");
                    if (!o.has("sponsorAccountId")) o.add("sponsorAccountId", g.get("ownerAccountId")); // the account that made the group
                    List<JsonObject> msgs = db().where("chatMessages", "hxGroupId", id.getAsString());
                    for (JsonObject m : msgs) {
                        if (!o.has("msgTime") || m.get("msgTime").getAsLong() > o.get("msgTime").getAsLong()) {
                            o.add("msgTime", m.get("msgTime"));
                            o.add("chatMessage", m.get("content"));
                        }
                    }
                    out.add(o);
                }
            }
            return out;
        });
        upper("/api/sendCustomNoticeMessage/sendCustomNoticeMessage", save("chatMessages", "id"));
        coded("/api/chatMessageList/chatMessageList", r -> {
            // the group's messages older than msgId (all when absent), newest first
            JsonObject from = db().find("chatMessages", "msgId", r.str("msgId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : db().where("chatMessages", "hxGroupId", r.str("hxGroupId"))) {
                if (from == null || m.get("msgTime").getAsLong() < from.get("msgTime").getAsLong()) out.add(m);
            }
            out.sort((a, b) -> Long.compare(b.get("msgTime").getAsLong(), a.get("msgTime").getAsLong()));
            return obj("list", pageOf(out, r));
        });
        upper("/api/zmConsultQuery/zmConsultQuery", r -> consultGroup(r, "consult", false));
        upper("/api/zmConsultQuery/zmConsult", r -> consultGroup(r, "consult", true));
        upper("/api/zmConsultQuery/zmPioneerQuery", r -> consultGroup(r, "pioneer", false));
        upper("/api/zmConsultQuery/zmPioneerGroupCreate", r -> consultGroup(r, "pioneer", true));
        upper("/api/zmConsultQuery/zmSupplierQuery", r -> consultGroup(r, "supplier", false));
        upper("/api/zmConsultQuery/zmSupplierGroupCreate", r -> consultGroup(r, "supplier", true));

        // ---- Q&A, stars, comments ----
        on("/api/dynamicList/getDynamicList", r -> {
            // a user's page (dynamicAccountId): that user's posts, the ones pinned to the top first
            String who = r.str("dynamicAccountId");
            if (who == null) return pageData("list", postsFor(filter("posts", r), r), r);
            List<JsonObject> rows = new ArrayList<>(db().where("posts", "accountId", who));
            rows.sort((a, b) -> Integer.compare(b.has("isPersonalTop") ? b.get("isPersonalTop").getAsInt() : 0,
                    a.has("isPersonalTop") ? a.get("isPersonalTop").getAsInt() : 0));
            return pageData("list", postsFor(rows, r), r);
        });
        on("/api/dynamicList/getDynamicListInStar", r -> pageData("list", postsFor(filter("posts", r), r), r));
        // a project's Q&A: only posts asked on that project (seed posts carry no projectId)
        on("/api/dynamicList/qaZmList", r -> pageData("list", postsFor(db().where("posts", "projectId", r.str("projectId")), r), r));
        on("/api/dynamicList/topicDetail", r -> {
            // a topic's posts: those tagged with it (topicList), whatever their other fields
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : db().rows("posts")) {
                boolean tagged = matches(p.get("topicId"), r.str("topicId"));
                if (p.has("topicList") && p.get("topicList").isJsonArray())
                    for (JsonElement t : p.getAsJsonArray("topicList")) tagged |= t.isJsonObject() && matches(t.getAsJsonObject().get("topicId"), r.str("topicId"));
                if (tagged) rows.add(p);
            }
            return pageData("list", postsFor(rows, r), r);
        });
        on("/api/askQuestionInfo/askQuestionInfo", r -> {
            JsonObject p = r.params();
            JsonObject star = db().find("stars", "starBodyId", r.str("starBodyId"));
            return obj("projectId", p.get("projectId"), "starBodyId", r.str("starBodyId"),
                    "starBodyName", star == null ? null : star.get("starBodyName"), "topicList", arrOf(filter("topics", r)));
        });
        on("/api/topicList/getTopicList", page("topics", "list"));
        on("/api/deleteQa/deleteQa", r -> {
            JsonObject p = db().find("posts", "id", r.str("postsId", "id"));
            if (p == null) throw new Fail("404", "数据不存在");
            if (!matches(p.get("accountId"), me(r))) throw new Fail("403", "无权删除");
            db().coll("posts").remove(p);
            db().remove("comments", "postsId", r.str("postsId", "id"));
            return null;
        });
        on("/api/deleteQa/deleteComment", r -> {
            JsonObject c = db().find("comments", "id", r.str("postsCommentId", "commentId", "id"));
            if (c == null) throw new Fail("404", "数据不存在");
            if (!matches(c.get("accountId"), me(r))) throw new Fail("403", "无权删除");
            db().coll("comments").remove(c);
            bump(c.get("postsId").getAsString(), "commentQuantity", -1);
            return null;
        });
        on("/api/commentList/commentList", r -> {
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject c : db().where("comments", "postsId", r.str("postsId"))) if (!c.has("parentId") || c.get("parentId").isJsonNull()) top.add(c);
            return obj("postsCommentCount", db().where("comments", "postsId", r.str("postsId")).size(),
                    "postsCommentList", obj("list", likes(pageOf(top, r), r)));
        });
        on("/api/replyList/replyList", r -> {
            JsonObject d = pageData("list", db().where("comments", "parentId", r.str("commentId", "parentId")), r);
            likes(d.getAsJsonArray("list"), r);
            return d;
        });
        on("/api/commentPublish/commentPublish", r -> {
            String meId = me(r);
            checkText(r.str("content"));
            JsonObject c = r.params();
            c.addProperty("accountId", meId);
            c.addProperty("nickName", accountOf(meId).get("nickName").getAsString());
            c.addProperty("createTime", System.currentTimeMillis());
            db().upsert("comments", "id", c);
            bump(r.str("postsId"), "commentQuantity", 1);
            return null;
        });
        on("/api/feature/featured", r -> flag(starOwned(r), "isFeatured", true));
        on("/api/feature/cancelFeatured", r -> flag(starOwned(r), "isFeatured", false));
        on("/api/feature/removeFeatured", r -> {
            // taken out of the star: no longer listed in it
            JsonObject p = db().find("posts", "id", starOwned(r).str("postsId", "id"));
            p.add("starBodyId", JsonNull.INSTANCE);
            p.add("starBodyName", JsonNull.INSTANCE);
            p.addProperty("isFeatured", 0);
            return null;
        });
        on("/api/personalTop/personalTop", r -> flag(r, "isPersonalTop", true));
        on("/api/personalTop/cancelPersonalTop", r -> flag(r, "isPersonalTop", false));
        on("/api/reportStarUser/reportStarUser", save("reports", "id"));
        on("/api/reportStarUser/reportContent", save("reports", "id"));
        on("/api/resolution/resolution", r -> {
            String url = r.str("url", "link");
            if (url == null) throw new Fail("400", "缺少链接");
            JsonObject l = db().find("links", "linkUrl", url);
            return l != null ? l.deepCopy() : obj("linkUrl", url, "linkTitle", url, "linkType", 5);
        });
        on("/api/allStar/getAllStar", r -> {
            // each star with the caller's join state and its member count
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : filter("stars", r)) out.add(starFor(s, r));
            return pageData("list", out, r);
        });
        on("/api/allStar/getUserStar", r -> {
            List<JsonObject> out = new ArrayList<>();
            String user = r.str("parameters") != null ? r.str("parameters") : who(r); // AllStarActivity sends the user as "parameters"
            for (String id : column(db().where("starMembers", "accountId", user), "starBodyId")) {
                JsonObject s = db().find("stars", "starBodyId", id);
                if (s != null) out.add(starFor(s, r));
            }
            return pageData("list", out, r);
        });
        on("/api/starBodyList/starBodyList", page("stars", "list"));
        on("/api/joinStar/starJoin", rel("starMembers", "starBodyId", "starBodyId", true));
        on("/api/starAccountList/starAccountList", r -> pageData("list",
                accountsIn(column(db().where("starMembers", "starBodyId", r.str("starBodyId")), "accountId")), r));
        on("/api/videoApproveQuery/videoApproveQuery", r -> {
            // the review of the caller's latest video post (moderation is not rebuilt: the status the store holds, else 0); no video post: status 0
            JsonObject o = obj("videoReviewStatus", 0);
            for (JsonObject p : db().where("posts", "accountId", me(r))) {
                JsonElement v = p.get("starVideoList");
                if (v == null || !v.isJsonArray() || v.getAsJsonArray().size() == 0) continue;
                JsonObject video = v.getAsJsonArray().get(0).getAsJsonObject();
                o = obj("postsId", p.get("id"), "videoUrl", video.get("videoUrl"), "videoCoverUrl", video.get("videoCoverUrl"),
                        "videoReviewStatus", p.has("videoReviewStatus") ? p.get("videoReviewStatus") : new JsonPrimitive(0));
            }
            return o;
        });
        on("/api/detectContent/detectText", r -> checkText(r.str("content", "text")));
        on("/api/detectContent/detectPicture", r -> checkText(r.str("imageUrl", "url", "fileUrl")));
        on("/api/translate/translation", Routes::translate);

        // ---- messages ----
        on("/api/messageList/messageList", r -> { // the interactions; accountId of a message: who acted, whom the caller may follow
            JsonObject d = pageData("list", inbox(r, false), r);
            for (JsonElement e : d.getAsJsonArray("list")) e.getAsJsonObject().addProperty("followType", followType(me(r), field(e.getAsJsonObject(), "accountId")));
            return d;
        });
        on("/api/getMessageInfo/getMessageInfo", r -> { // the system notices, read once listed
            List<JsonObject> mine = inbox(r, true);
            for (JsonObject m : mine) m.addProperty("readStatus", 1);
            return pageData("list", mine, r);
        });
        on("/api/unreadCount/unReadCount", r -> new JsonPrimitive(unread(r)));
        on("/api/unreadQuantity/unreadQuantity", r -> obj("total", unread(r)));
        on("/api/hasUnreadMessageInfo/hasUnreadMessageInfo", r -> { // the message tab's entries: unread count, latest time and text
            JsonObject role = db().find("accountRoles", "accountId", me(r));
            List<JsonObject> zm = zmMessages(r);
            boolean pioneer = role != null && role.has("pioneerBaseInfoDTO") && !role.get("pioneerBaseInfoDTO").isJsonNull();
            // the recruitment entry opens the supplier's messages (supplier), those on the partner's subjects (partner),
            // the pioneer's subject-zm tasks (pioneer), else the to-do dashboard of all the caller's tasks (operations)
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject t : db().where("tasks", "userId", me(r))) if (!pioneer || matches(t.get("businessCategory"), "subject-zm")) tasks.add(t);
            return obj("system", latest(inbox(r, true), "readStatus", 1, "createTime", "content"),
                    "zm", zm != null ? latest(zm, "appReadFlag", 1, "createTime", "content") : latest(tasks, "status", 2, "assignTime", "title"),
                    "project", latest(db().rows("projectMessages"), "isRead", 1, "createTime", "title"));
        });
        on("/api/queryNoticeList/getNotice", page("notices", "list"));
        on("/api/getAdByCode/getAdByCode", arr("ads"));
        on("/api/searchPublishedChannelArticle/getArticle", page("articles", "list"));

        // ---- courses, lives, marketing ----
        // courses of a category (productCategoryId) or whose name holds openCourseName; currentPageIndex counts from 0
        total("/api/appManageGetTopModel/getClassList", "totalCount", r -> {
            String cat = r.str("productCategoryId"), name = r.str("openCourseName");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db().rows("courses")) {
                if (cat != null && !cat.isEmpty() && !matches(c.get("categoryId"), cat)) continue;
                if (name != null && !name.isEmpty() && !c.get("openCourseName").getAsString().contains(name)) continue;
                out.add(c);
            }
            int size = num(r, 10, "pageSize"), from = num(r, 0, "currentPageIndex") * size;
            JsonArray a = new JsonArray();
            for (int i = from; i < Math.min(out.size(), from + size); i++) a.add(out.get(i).deepCopy());
            return obj("list", a, "total", out.size());
        });
        total("/api/getLectureProductInfo/getLectureProductInfo", "totalCount", r -> pageData("list", db().where("courses", "lecturerId", r.str("lectureId")), r));
        on("/api/getOpenCourseDetail/getOpenCourseDetail", one("courses", "productId", "productId"));
        on("/api/appManageLoadProductCategory/getAllCategory", arr("courseCategories"));
        on("/api/getTopPopLectureInfo/getHotTeacher", r -> {
            List<JsonObject> all = db().rows("lecturers");
            return arrOf(all.subList(0, Math.min(all.size(), num(r, all.size(), "size"))));
        });
        on("/api/browseHistory/getBrowseHistory", r -> pageData("list", own("browseHistory", r), r));
        on("/api/getLiveList/getLiveList", arr("lives"));
        on("/api/searchLiveList/searchLiveList", page("lives", "rows"));
        on("/api/getLiveDetail/getLiveDetail", one("lives", "recordId", "recordId"));
        on("/api/getMarketingCampaignIdForPreference/getMarketingCampaign", r -> {
            List<JsonObject> c = db().rows("campaigns");
            return c.isEmpty() ? JsonNull.INSTANCE : c.get(0).get("id");
        });
        on("/api/getMarketingCampaignDetailForUser/getMarketingCampaignDetail", one("campaigns", "id", "id"));

        // ---- MdmService ----
        on("/api/mdm-service/formValueRender/getFormValueDraftWithDefinition", r -> {
            JsonObject f = db().find("mdmForms", "formId", r.str("formId"));
            if (f == null) f = db().find("mdmForms", "formCode", r.str("formCode"));
            if (f == null && !db().rows("mdmForms").isEmpty()) f = db().rows("mdmForms").get(0);
            if (f == null) throw new Fail("404", "表单不存在");
            JsonObject o = f.deepCopy();
            // value.data.formData {itemId: {itemValueId, value}}: the saved form value (its data.formData), the subject's own fields over it
            JsonObject v = db().find("mdmFormValues", "id", r.str("formValueId", "id"));
            JsonObject formData = v != null && v.has("data") ? v.getAsJsonObject("data").getAsJsonObject("formData").deepCopy() : new JsonObject();
            JsonObject s = db().find("subjects", "formValueId", r.str("formValueId"));
            if (s != null) {
                for (JsonElement g : f.getAsJsonObject("mdmFormV3DTO").getAsJsonArray("groups")) {
                    for (JsonElement it : g.getAsJsonObject().getAsJsonArray("items")) {
                        String val = field(s, field(it.getAsJsonObject(), "fieldCode"));
                        JsonArray a = new JsonArray();
                        if (!val.isEmpty()) a.add(val);
                        if (!val.isEmpty() || !formData.has(field(it.getAsJsonObject(), "itemId"))) formData.add(field(it.getAsJsonObject(), "itemId"), obj("itemValueId", null, "value", a));
                    }
                }
            }
            o.add("value", obj("data", obj("formData", formData)));
            return o;
        });
        on("/api/mdm-service/formValueRender/saveFormValueById", save("mdmFormValues", "id"));
        on("/api/dictionary-service/dictionaryService/getDictionaryEntryListByDictionaryId",
                r -> arrOf(db().where("dictEntries", "dictionaryId", r.str("dictionaryId"))));
        on("/api/subject-zm-service/supplier/subject/add", r -> {
            checkPatient(r);
            JsonElement id = save("subjects", "subjectId").call(r);
            // the saved form value's items (data.formData {itemId: {value}}) onto the subject's fields; a new patient
            JsonObject s = db().find("subjects", "subjectId", id.getAsString()), v = db().find("mdmFormValues", "id", r.str("formValueId"));
            toFields(s, v == null || !v.has("data") ? null : v.getAsJsonObject("data").getAsJsonObject("formData"), "itemId");
            s.addProperty("subjectStateCode", "new");
            s.addProperty("statusCode", "new");
            s.addProperty("statusDesc", "新患者");
            s.addProperty("statusCodeName", "新患者");
            s.addProperty("updateTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())); // read as "yyyy-MM-dd", as the seed's
            JsonObject member = db().find("supplierMembers", "id", r.str("supplierMemberId")); // the name of the subject's member
            if (member != null) s.add("memberName", member.get("memberName"));
            JsonElement provinces = r.params().get("provinceList"); // the chosen provinces (with their cities): the intended locations
            if (provinces != null && provinces.isJsonArray()) {
                for (JsonElement e : provinces.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.add("subjectId", id);
                    db().coll("intendedLocations").add(o);
                }
            }
            return obj("subjectId", id);
        });
        on("/api/subject-zm-service/enrollHelper/saveBaseSubjectInfo", r -> {
            save("subjects", "subjectId").call(r);
            // oidValueMap {itemOid: value}: each form item's value onto the subject's field
            toFields(db().find("subjects", "subjectId", r.str("subjectId")), r.params().getAsJsonObject("oidValueMap"), "itemOid");
            return null;
        });
        on("/api/subject-zm-service/patient/checkPatient", r -> {
            checkPatient(r);
            return null;
        });
        on("/api/subject-zm-service/subjectIntendedLocation/query", r -> arrOf(db().where("intendedLocations", "subjectId", r.str("subjectId"))));
        on("/api/subject-zm-service/subjectIntendedLocation/save", r -> {
            String id = r.str("subjectId");
            db().remove("intendedLocations", "subjectId", id);
            JsonObject p = r.params();
            if (p.has("cityList") && p.get("cityList").isJsonArray()) {
                for (JsonElement e : p.getAsJsonArray("cityList")) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("subjectId", id);
                    db().coll("intendedLocations").add(o);
                }
            }
            return null;
        });
        on("/api/mdm-service/regularType/getRegularTypesAndRegulars", arr("regularTypes"));
        registerMore();
    }

    static void registerMore() {
        // ---- account and settings ----
        on("/api/acceptCommunityNorms/acceptNorms", r -> {
            db().find("accounts", "accountId", me(r)).addProperty("normsAccepted", true);
            return null;
        });
        on("/api/firstLoginAppTime/firstLoginApp", r -> {
            JsonObject a = db().find("accounts", "accountId", me(r));
            if (!a.has("firstLoginAppTime")) a.addProperty("firstLoginAppTime", System.currentTimeMillis());
            return null;
        });
        on("/api/generateVerificationCode/generateVerification", r -> {
            String target = r.str("target", "mobile");
            if (target == null) throw new Fail("400", "缺少手机号");
            // Every target gets the fixed code 123456 and nothing is sent, unlike the real
            // backend, which must deliver the code to the phone for the user to type it.
            // getAccountList and cancelAccountInfo check the typed pincodeValue against this
            // stored code.
            db().upsert("verifyCodes", "target", obj("target", target, "code", "123456"));
            return null;
        });
        // the app sends MD5 hex of the old and new password (accountPswd, accountPswdNew); the new one is kept as its MD5
        on("/api/modifyPassword/modifyPassword", r -> {
            JsonObject a = db().find("accounts", "accountId", me(r));
            String old = r.str("accountPswd");
            String now = r.str("accountPswdNew");
            if (old == null || !samePassword(a, old, true)) throw new Fail("1002", "原密码错误");
            if (now == null || now.isEmpty()) throw new Fail("1004", "新密码不符合密码策略");
            a.addProperty("password", now);
            return null;
        });
        on("/api/pwdStrategy/getPwdStrategy", cfg("pwdStrategy"));
        on("/api/cancelAccount/cancelAccountInfo", r -> {
            String id = me(r);
            JsonObject code = db().find("verifyCodes", "target", r.str("mobile"));
            if (code == null || !code.get("code").getAsString().equals(r.str("pincodeValue"))) throw new Fail("1005", "验证码错误");
            db().find("accounts", "accountId", id).addProperty("disabled", true);
            db().remove("sessions", "accountId", id);
            return null;
        });
        on("/api/updateNickName/updateNickName", r -> patchMe(r, "nickName"));
        on("/api/updateInfo/updateInfo", r -> patchAll(r));
        on("/api/updatePersonInfo/updatePersonInfo", r -> patchAll(r));
        on("/api/uploadUserHeadImage/uploadUserHeadImage", r -> patchMe(r, "fileUrl"));
        on("/api/updateLecturePhotoUrl/updateLecturePhotoUrl", r -> {
            JsonObject l = db().find("lecturers", "lecturerId", r.str("lectureId"));
            if (l == null) throw new Fail("404", "讲师不存在");
            l.addProperty("photoUrl", r.str("photoUrl", "fileUrl"));
            return null;
        });
        on("/api/identityFlag/getIdentityFlag", r -> new JsonPrimitive(accountOf(me(r)).has("identityId")));
        on("/api/identityList/getIdentityList", arr("identities"));
        on("/api/bindAccountPreference/bindAccountPreference", r -> {
            db().upsert("preferences", "accountId", obj("accountId", me(r), "preferenceId", r.str("accountPreferenceId")));
            return null;
        });
        on("/api/getDocConfigDetail/getDocConfigDetail", r -> {
            for (JsonObject d : db().where("docConfigs", "type", r.str("type"))) if (matches(d.get("appId"), r.str("appId"))) return d.deepCopy();
            throw new Fail("404", "数据不存在");
        });
        on("/api/saveAccountConfirm/saveAccountConfirm", r -> {
            db().coll("accountConfirms").add(obj("accountId", me(r), "docId", r.str("docId"), "type", r.str("type")));
            return null;
        });
        on("/api/productCheckVersion/productCheckVersion", cfg("version"));
        on("/api/productCheckVersion/testCheckVersion", cfg("version"));
        on("/api/updateDownLoadCount/updateDownloadCount", r -> {
            JsonObject v = db().db.getAsJsonObject("config").getAsJsonObject("version");
            v.addProperty("downloadCount", (v.has("downloadCount") ? v.get("downloadCount").getAsInt() : 0) + 1);
            return null;
        });
        on("/api/memberShip/getMemberShip", mine("memberships"));
        on("/api/appealVerify/appealVerify", r -> {
            for (JsonObject a : db().where("appeals", "accountId", me(r))) {
                if (matches(a.get("bizId"), r.str("bizId"))) throw new Fail("1002", "您已申诉，请等待处理结果"); // one appeal per notice
            }
            return JsonNull.INSTANCE;
        });
        on("/api/isForbiddenWord/isForbiddenWord", r -> new JsonPrimitive(!db().where("forbiddenAccounts", "accountId", r.str("accountId")).isEmpty()));
        on("/api/fileUpload/uploadFile", r -> {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(r.raw);
            String name = m.find() ? m.group(1) : "file";
            // the file part's bytes: after its headers, up to the next boundary (the body read one char per byte)
            String latin = new String(r.bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
            int from = latin.indexOf("\r\n\r\n", latin.indexOf("filename=")) + 4;
            int to = latin.indexOf("\r\n" + latin.substring(0, latin.indexOf("\r\n")), from);
            byte[] bytes = java.util.Arrays.copyOfRange(r.bytes, from, Math.max(from, to));
            JsonObject f = db().upsert("uploads", "id", obj("fileName", name, "fileSize", String.valueOf(bytes.length),
                    "fileType", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : ""));
            String path = "/files/" + f.get("id").getAsString() + "/" + name;
            db().files.put(path, bytes);
            f.addProperty("previewUrl", StubServer.base() + path);
            return f.deepCopy();
        });

        // ---- subjects, remarks, files, virtual subjects ----
        on("/api/addSubjectRemark/addSubjectRemark", r -> byCaller(r, "remarks"));
        on("/api/addSubjectRemark/updateSubjectRemark", r -> edited(r, "remarks"));
        on("/api/addSubjectRemark/deleteSubjectRemark", del("remarks", "id", "id"));
        on("/api/addSubjectRemark/addSubjectReply", r -> byCaller(r, "remarkReplies"));
        on("/api/addSubjectRemark/updateSubjectReply", r -> edited(r, "remarkReplies"));
        on("/api/addSubjectRemark/deleteSubjectReply", del("remarkReplies", "id", "id"));
        on("/api/addVirtualSubject/addVirtualSubject", save("virtualSubjects", "subjectId"));
        on("/api/addVirtualSubject/updateVirtualSubject", save("virtualSubjects", "subjectId"));
        on("/api/addVirtualSubject/deleteVirtualSubject", del("virtualSubjects", "subjectId", "projectId")); // the query "projectId" carries the subjectId
        on("/api/addVirtualSubject/afterUpdateVirtualTime", r -> {
            JsonObject v = db().find("virtualSubjects", "subjectId", r.str("subjectId"));
            if (v == null) throw new Fail("404", "数据不存在");
            v.addProperty("updateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())); // read as "yyyy-MM-dd HH:mm"
            return null;
        });
        on("/api/batchSaveSubjectProject/batchSaveSubject", r -> { // body: [{subjectId, projectId, projectName, institution...}]
            if (r.body.isJsonArray()) {
                for (JsonElement p : r.body.getAsJsonArray()) {
                    JsonObject e = p.getAsJsonObject().deepCopy();
                    e.addProperty("id", db().newId("E"));
                    e.addProperty("subjectItemId", e.get("id").getAsString());
                    e.addProperty("subjectStateCode", "new");
                    db().coll("enrolls").add(e);
                }
            }
            return null;
        });
        on("/api/bindSubjectProjectEnrollCrcBind/bindCrc", save("crcBinds", "id"));
        on("/api/queryBaseSubjectById/queryBaseSubject", r -> { // the subject with its form fields as oidValueMap {oid: {value}}
            JsonObject o = one("subjects", "subjectId", "subjectid").call(r).getAsJsonObject();
            o.add("oidValueMap", obj("name", obj("value", field(o, "subjectName")), "age", obj("value", field(o, "age")),
                    "phone_num", obj("value", field(o, "mobile")), "disease", obj("value", field(o, "disease"))));
            o.addProperty("hasFileNum", db().where("subjectFiles", "subjectId", r.str("subjectid")).size());
            return o;
        });
        on("/api/subjectFileBatchSave/subjectFileBatch", r -> { // body: [{subjectId, fileId, fileName, ...}] (or {fileList, subjectId})
            JsonElement list = r.body.isJsonArray() ? r.body : r.params().get("fileList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement f : list.getAsJsonArray()) {
                    JsonObject o = f.getAsJsonObject().deepCopy();
                    if (!o.has("subjectId")) o.addProperty("subjectId", r.str("subjectId"));
                    if (!o.has("createTime")) o.addProperty("createTime", System.currentTimeMillis());
                    db().upsert("subjectFiles", "id", o); // the record's own id (edit and delete go by it)
                }
            }
            return null;
        });
        on("/api/subjectFileUpdate/subjectFileUpdate", save("subjectFiles", "id")); // the app sends the file record's id
        on("/api/subjectFileDelete/subjectFileDelete", del("subjectFiles", "id", "fileId")); // the query "fileId" carries the record's id
        on("/api/saveFileToForm/saveFileToForm", save("formFiles", "id"));
        on("/api/projectSubjectList/getProjectSubjectList", r -> { // my subjects enrolled in the project of the notice
            JsonObject m = db().find("projectMessages", "pioneerProjectMsgId", r.str("pioneerProjectMsgId"));
            if (m == null) throw new Fail("404", "数据不存在");
            List<String> mine = column(db().where("subjects", "accountId", me(r)), "subjectId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : db().where("enrolls", "projectId", m.get("projectId").getAsString())) {
                if (mine.contains(e.get("subjectId").getAsString())) out.add(e);
            }
            return pageData("list", out, r);
        });
        on("/api/updateTaskStatus/updateTaskStatus", r -> { // the task id comes as the query "userId"
            JsonObject t = db().find("tasks", "id", r.str("userId", "id"));
            if (t == null) throw new Fail("404", "数据不存在");
            t.addProperty("status", num(r, 2, "status"));
            return null;
        });
        on("/api/updateTaskStatus/updateTaskStatusSupplier", r -> { // a supplier message (id) read in the app
            JsonObject m = db().find("supplierMessages", "id", r.str("id"));
            if (m == null) throw new Fail("404", "数据不存在");
            m.addProperty("appReadFlag", 1);
            return null;
        });

        // ---- projects ----
        on("/api/saveFavorite/saveFavorite", r -> {
            String id = r.str("businessId", "projectId");
            rel("favorites", "projectId", "businessId", true).call(r);
            return new JsonPrimitive(id);
        });
        on("/api/saveFavorite/deleteFavorite", rel("favorites", "projectId", "businessId", false));
        on("/api/getProjectMatch/getProjectMatch", r -> {
            // the app hands the subject id in the tabNo query parameter
            for (JsonObject e : db().where("enrolls", "projectId", r.str("projectId"))) if (matches(e.get("subjectId"), r.str("subjectId", "tabNo"))) return e.deepCopy();
            return JsonNull.INSTANCE;
        });
        on("/api/updateMatchProject/updateMatchProject", save("enrolls", "id"));
        on("/api/projectMsgList/getProjectMsgList", page("projectMessages", "list"));
        on("/api/projectMsgDetail/getProjectMsgDetail", r -> { // opening a notice reads it
            JsonObject m = db().find("projectMessages", "id", r.str("id"));
            if (m == null) throw new Fail("404", "数据不存在");
            m.addProperty("isRead", 1);
            return m.deepCopy();
        });
        on("/api/getProjectTagAccountList/getProjectTagAccountList", r -> arrOf(own("projectTagAccounts", r)));
        on("/api/getProjectTagMap/getProjectTagMap", r -> {
            // tags grouped by the initial letter of their name
            JsonObject m = new JsonObject();
            for (JsonObject t : db().rows("zmTags")) {
                String k = t.get("initial").getAsString();
                if (!m.has(k)) m.add(k, new JsonArray());
                m.getAsJsonArray(k).add(obj("tagId", t.get("id"), "tagName", t.get("name")));
            }
            return m;
        });
        on("/api/resetProjectTagAccount/resetProjectTag", r -> { // body: the chosen tag ids, which replace the account's tags
            String meId = me(r);
            db().remove("projectTagAccounts", "accountId", meId);
            if (r.body.isJsonArray()) for (JsonElement t : r.body.getAsJsonArray()) db().coll("projectTagAccounts").add(obj("accountId", meId, "tagId", t.getAsString()));
            return null;
        });
        on("/api/pioneerConfigGroup/getPioneerGroupAuth", r -> {
            JsonObject p = db().find("pioneers", "accountId", me(r));
            JsonArray out = new JsonArray();
            if (p != null) out.add(obj("id", p.get("groupId"), "authDTOList", arrOf(db().where("pioneerAuths", "accountId", me(r)))));
            return out;
        });
        on("/api/shareWithOther/shareWithOther", r -> {
            JsonObject inv = db().find("inviteCodes", "inviteCode", r.str("inviteCode"));
            if (inv == null) throw new Fail("404", "邀请码无效");
            inv.addProperty("usedBy", me(r));
            return null;
        });
        on("/api/fissionCode/getFissionCode", r -> obj("fissionCode", accountOf(me(r)).get("fissionCode")));

        // ---- Q&A, stars ----
        on("/api/publish/publish", r -> {
            String meId = me(r);
            checkText(r.str("content"));
            JsonObject p = r.params();
            p.addProperty("accountId", meId);
            p.addProperty("nickName", accountOf(meId).get("nickName").getAsString());
            p.addProperty("createTime", System.currentTimeMillis());
            p.addProperty("commentQuantity", 0);
            p.addProperty("thumbsUpQuantity", 0);
            JsonObject star = db().find("stars", "starBodyId", r.str("starBodyId")); // a post in a star carries the star's name
            if (star != null) p.add("starBodyName", star.get("starBodyName"));
            p.addProperty("shareQuantity", 0);
            JsonObject saved = db().upsert("posts", "id", p);
            saved.addProperty("postsId", saved.get("id").getAsString());
            return saved.get("id");
        });
        on("/api/publish/edit", r -> {
            JsonObject p = db().find("posts", "id", r.str("postsId", "id"));
            if (p == null) throw new Fail("404", "数据不存在");
            if (!matches(p.get("accountId"), me(r))) throw new Fail("403", "无权编辑");
            checkText(r.str("content"));
            for (java.util.Map.Entry<String, JsonElement> e : r.params().entrySet()) if (!e.getKey().equals("id")) p.add(e.getKey(), e.getValue());
            return null;
        });
        on("/api/qaDetail/getQaDetail", r -> {
            JsonObject p = db().find("posts", "id", r.str("postsId"));
            if (p == null) throw new Fail("404", "帖子不存在"); // the lists drop a row on this message
            return postFor(p, r.accountId());
        });
        on("/api/thumbsUp/thumbsUp", r -> { // a post (postsId / id) or a comment or reply (postsCommentId)
            String param = r.str("postsCommentId") != null ? "postsCommentId" : r.str("postsId") != null ? "postsId" : "id";
            String field = param.equals("id") ? "postsId" : param, id = r.str(param);
            JsonObject p = db().find(field.equals("postsId") ? "posts" : "comments", "id", id);
            if (p == null) throw new Fail("404", "数据不存在");
            String meId = me(r);
            boolean had = false;
            for (JsonObject t : db().where("thumbsUps", "accountId", meId)) had |= matches(t.get(field), id);
            rel("thumbsUps", field, param, !had).call(r);
            p.addProperty("thumbsUpQuantity", (p.has("thumbsUpQuantity") ? p.get("thumbsUpQuantity").getAsInt() : 0) + (had ? -1 : 1));
            return null;
        });
        on("/api/pendingList/getPendingList", page("reports", "list"));
        on("/api/starContent/getStarContent", r -> {
            JsonObject s = db().find("stars", "starBodyId", r.str("id"));
            if (s == null) throw new Fail("404", "数据不存在");
            JsonObject o = s.deepCopy();
            boolean joined = false;
            int role = 0;
            for (JsonObject m : db().where("starMembers", "starBodyId", r.str("id"))) {
                joined |= matches(m.get("accountId"), r.accountId());
                if (matches(m.get("accountId"), r.accountId()) && m.has("role")) role = m.get("role").getAsInt();
            }
            o.addProperty("role", role);
            o.addProperty("isJoin", joined ? 1 : 0);
            o.addProperty("starUserNum", db().where("starMembers", "starBodyId", r.str("id")).size());
            o.add("topicList", arrOf(db().where("topics", "starBodyId", r.str("id"))));
            if (!o.has("appList")) o.add("appList", new JsonArray());
            return o;
        });
        on("/api/rankList/getRankList", r -> {
            List<JsonObject> ranked = filter("courses", r);
            ranked.sort((a, b) -> b.get("buyCount").getAsInt() - a.get("buyCount").getAsInt());
            return pageOf(ranked, r);
        });
        upper("/api/accountInfoList/getAccountInfoList", r -> {
            List<String> ids = new ArrayList<>();
            JsonElement b = r.params().get("accountIds");
            if (b != null && b.isJsonArray()) for (JsonElement e : b.getAsJsonArray()) ids.add(e.getAsString());
            return obj("list", arrOf(ids.isEmpty() ? accountsIn(column(db().rows("accounts"), "accountId")) : accountsIn(ids)));
        });
        on("/api/groupUserInfo/getGroupUserInfo", r -> {
            // GroupMemberView asks for the infos of the IM group's member ids (accountIdList)
            JsonElement list = r.params().get("accountIdList");
            if (list != null && list.isJsonArray()) {
                List<String> ids = new ArrayList<>();
                for (JsonElement e : list.getAsJsonArray()) if (!e.isJsonNull()) ids.add(e.getAsString());
                return arrOf(accountsIn(ids));
            }
            JsonObject g = group(r);
            return arrOf(accountsIn(column(toRows(g.getAsJsonArray("members")), "accountId")));
        });
        on("/api/msgMarkList/getMsgMarkList", r -> strings(db().where("msgMarks", "hxGroupId", r.str("hxGroupId")), "msgId"));
        on("/api/readMessageMark/readMessageRemark", r -> {
            for (JsonObject m : db().where("msgMarks", "accountId", me(r))) m.addProperty("read", true);
            return null;
        });

        // ---- courses, coupons, lives ----
        on("/api/categoryList/getCategoryList", r -> {
            List<JsonObject> courses = db().rows("courses");
            JsonArray names = new JsonArray();
            for (JsonObject c : db().rows("courseCategories")) {
                if (!db().where("courses", "categoryId", c.get("id").getAsString()).isEmpty()) names.add(c.get("productCategoryName"));
            }
            return obj("productCount", courses.size(), "productCategoryList", names);
        });
        on("/api/product/getProduct", Routes::products);
        // my training: the caller's course enrolments (courseType 1 open class / 2 company / 3 project, studyStatus 0 unfinished / 1 finished)
        on("/api/trainCourse/getTrainCourse", r -> pageData("list", own("trainCourses", r), r));
        on("/api/historyLiveList/getHistoryLiveList", r -> pageOf(db().where("lives", "liveStatus", "1"), r));
        on("/api/browseAdd/browseAdd", save("browseHistory", "id"));
        on("/api/statClickCount/statClickCount", r -> {
            JsonObject ad = db().find("ads", "id", r.str("bannerId"));
            if (ad == null) throw new Fail("404", "数据不存在");
            ad.addProperty("clickCount", (ad.has("clickCount") ? ad.get("clickCount").getAsInt() : 0) + 1);
            return null;
        });
        on("/api/checkCouponHasReceived/checkCouponHasReceived", r -> {
            for (JsonObject c : db().where("couponReceives", "accountId", me(r))) if (matches(c.get("ticketId"), r.str("ticketId"))) return new JsonPrimitive(true);
            return new JsonPrimitive(false);
        });
        on("/api/receiveCoupon/receiveCoupon", r -> {
            JsonObject t = db().find("coupons", "ticketId", r.str("accountCouponSendId", "ticketId"));
            if (t == null) throw new Fail("404", "优惠券不存在");
            if (!matches(t.get("receiveCode"), r.str("receiveCode"))) throw new Fail("1201", "领取码错误");
            db().upsert("couponReceives", "id", obj("accountId", me(r), "ticketId", t.get("ticketId"), "createTime", System.currentTimeMillis()));
            return null;
        });
        on("/api/accountCouponSendList/getAccountCouponSendList", r -> {
            JsonObject t = db().find("coupons", "ticketId", r.str("ticketId"));
            if (t == null) throw new Fail("404", "优惠券不存在");
            return obj("goodsName", t.get("goodsName"), "sendType", t.get("sendType"), "sendQuantity", t.get("sendQuantity"));
        });
    }

    /** data = the field of each row, as a list of strings */
    static JsonArray strings(List<JsonObject> rows, String field) {
        JsonArray a = new JsonArray();
        for (String v : column(rows, field)) a.add(v);
        return a;
    }

    /** The material types (materialTags) with their sub-types, under one root, as {id, name, children}. */
    static JsonElement materialTypes() {
        JsonArray types = new JsonArray();
        for (JsonObject t : db().rows("materialTags")) {
            JsonArray subs = new JsonArray();
            for (JsonObject c : toRows(t.getAsJsonArray("children"))) subs.add(obj("id", c.get("tagId"), "name", c.get("tagName")));
            types.add(obj("id", t.get("tagId"), "name", t.get("tagName"), "children", subs));
        }
        JsonArray a = new JsonArray();
        a.add(obj("id", "MATERIAL", "name", "资料类型", "children", types));
        return a;
    }

    /** Saves a new remark or reply as written by the caller (operatorAccountId, operatorName) now (updateTime); data = its id. */
    static JsonElement byCaller(StubServer.Req r, String coll) {
        JsonObject p = r.params(), a = accountOf(me(r));
        p.add("accountId", a.get("accountId"));
        p.add("operatorAccountId", a.get("accountId"));
        p.add("operatorName", a.get("nickName"));
        if (!p.has("createTime")) p.addProperty("createTime", System.currentTimeMillis());
        p.addProperty("updateTime", System.currentTimeMillis());
        return db().upsert(coll, "id", p).get("id");
    }

    /** Saves the request's fields onto the remark or reply (id) as edited now (updateTime); data = its id. */
    static JsonElement edited(StubServer.Req r, String coll) {
        JsonObject p = r.params();
        p.addProperty("updateTime", System.currentTimeMillis());
        return db().upsert(coll, "id", p).get("id");
    }

    /** Courses of the request's categories (Parameter.ProductCategoryIds), paged by CurrentPageIndex (from 0) and PageSize. */
    static JsonElement products(StubServer.Req r) {
        JsonObject p = r.params();
        JsonObject par = p.has("Parameter") && p.get("Parameter").isJsonObject() ? p.getAsJsonObject("Parameter") : new JsonObject();
        JsonElement ids = par.get("ProductCategoryIds");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : db().rows("courses")) if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0 || ids.getAsJsonArray().contains(c.get("categoryId"))) out.add(c);
        int size = p.has("PageSize") ? p.get("PageSize").getAsInt() : out.size();
        int from = (p.has("CurrentPageIndex") ? p.get("CurrentPageIndex").getAsInt() : 0) * size;
        return arrOf(out.subList(Math.min(from, out.size()), Math.min(from + size, out.size())));
    }

    static JsonElement patchAll(StubServer.Req r) {
        JsonObject a = db().find("accounts", "accountId", me(r));
        for (java.util.Map.Entry<String, JsonElement> e : r.params().entrySet()) {
            if (!e.getKey().equals("accountId") && !e.getKey().equals("password")) a.add(e.getKey(), e.getValue());
        }
        return null;
    }

    // ---- handlers with their own rules ----

    /** Checks mobile/account + password against the accounts; data = the new token. */
    static JsonElement login(StubServer.Req r) {
        String mobile = r.str("mobile", "account", "loginName", "phone");
        String password = r.str("password", "pincodeValue");
        JsonObject a = db().find("accounts", "mobile", mobile);
        if (a == null) a = db().find("accounts", "loginName", mobile);
        if (a == null || password == null || !samePassword(a, password, false)) {
            throw new Fail("1002", "账号或密码错误");
        }
        if (a.has("disabled") && a.get("disabled").getAsBoolean()) throw new Fail("1003", "账号已停用");
        return obj("token", newSession(a.get("accountId").getAsString()), "accountId", a.get("accountId"));
    }

    /** The stored password is plain (seed) or the MD5 hex set by modifyPassword; given is plain or (hashed) MD5 hex. */
    static boolean samePassword(JsonObject account, String given, boolean hashed) {
        String stored = account.get("password").getAsString();
        return hashed ? given.equals(stored) || given.equals(md5(stored)) : given.equals(stored) || md5(given).equals(stored);
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String newSession(String accountId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db().coll("sessions").add(obj("token", token, "accountId", accountId));
        return token;
    }

    static JsonElement accountsByMobile(StubServer.Req r) {
        String mobile = r.str("mobile", "phone");
        List<JsonObject> out = accountsIn(column(db().where("accounts", "mobile", mobile), "accountId"));
        return obj("accountDTOs", arrOf(out));
    }

    static String who(StubServer.Req r) {
        String id = r.str("accountId");
        return id != null ? id : me(r);
    }

    /** followType of other as viewer sees it: 0 none, 1 viewer follows other, 2 other follows viewer, 3 both. */
    static int followType(String viewer, String other) {
        boolean mine = false, theirs = false;
        for (JsonObject f : db().where("follows", "accountId", viewer)) mine |= matches(f.get("followAccountId"), other);
        for (JsonObject f : db().where("follows", "accountId", other)) theirs |= matches(f.get("followAccountId"), viewer);
        return (mine ? 1 : 0) + (theirs ? 2 : 0);
    }

    /** A page of accounts, each with the caller's followType. */
    static JsonObject followTypes(JsonObject page, StubServer.Req r) {
        for (JsonElement e : page.getAsJsonArray("list")) e.getAsJsonObject().addProperty("followType", followType(me(r), field(e.getAsJsonObject(), "accountId")));
        return page;
    }

    static JsonElement patchMe(StubServer.Req r, String field) {
        JsonObject a = db().find("accounts", "accountId", me(r));
        JsonObject p = r.params();
        if (!p.has(field)) throw new Fail("400", "缺少参数 " + field);
        a.add(field, p.get(field));
        return null;
    }

    static JsonElement personHome(String accountId, String viewer) {
        JsonObject o = accountOf(accountId);
        boolean followed = false;
        if (viewer != null) for (JsonObject f : db().where("follows", "accountId", viewer)) followed |= matches(f.get("followAccountId"), accountId);
        JsonArray stars = new JsonArray(); // the stars the user owns (the card labels each "星主")
        List<JsonObject> joined = db().where("starMembers", "accountId", accountId);
        for (JsonObject m : joined) {
            JsonObject s = db().find("stars", "starBodyId", m.get("starBodyId").getAsString());
            if (s != null && m.has("role") && m.get("role").getAsInt() == 1) stars.add(s.deepCopy());
        }
        JsonObject lecturer = db().find("lecturers", "accountId", accountId); // a lecturer's lessons are asked for by this id, and the card edits its lecturer photo
        o.add("lecturerId", lecturer == null ? JsonNull.INSTANCE : lecturer.get("lecturerId"));
        o.add("extraInfo", obj("joinStarNum", joined.size(), "starBodyList", stars,
                "fansNum", db().where("follows", "followAccountId", accountId).size(),
                "accountFollowNum", db().where("follows", "accountId", accountId).size(),
                "followType", followed ? 1 : 0, "fileUrl", o.get("fileUrl"),
                "thumbsUpNum", o.has("thumbsUpNum") ? o.get("thumbsUpNum") : new JsonPrimitive(0)));
        // the profile card's info bar (gender, place, birthday, schooling) reads these from baseInfo
        o.add("baseInfo", obj("id", accountId, "accountId", accountId, "identityId", o.get("identityId"),
                "gender", o.get("gender"), "location", o.get("location"), "birth", o.get("birth"), "graduated", o.get("graduated"),
                "showIdentity", o.has("showIdentity") ? o.get("showIdentity") : new JsonPrimitive(0),
                "showGraduated", o.has("showGraduated") ? o.get("showGraduated") : new JsonPrimitive(0)));
        return o;
    }

    /** A pioneer's patients (pioneerId: whose list, else the caller's), by search text and the searchDTOList conditions. */
    static JsonElement listSubject(StubServer.Req r) {
        JsonObject pioneer = db().find("pioneers", "id", r.str("pioneerId"));
        String owner = pioneer != null ? pioneer.get("accountId").getAsString() : me(r);
        String text = r.str("searchContent"), range = r.str("authorizationRange"); // range 0 = all, else only the patients that came in by it (1 = 项目推荐)
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : db().where("subjects", "enrollAccountId", owner)) {
            if (range != null && !"0".equals(range) && !matches(s.get("authorizationRange"), range)) continue;
            if (text != null && !(field(s, "subjectName").contains(text) || field(s, "mobile").contains(text) || field(s, "disease").contains(text))) continue;
            if (searched(s, r)) out.add(withValues(s));
        }
        return pageData("list", out, r);
    }

    static String field(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
    }

    /** The list's form items (subjectItems: itemId, itemOid, field of the subject row) as valueModelMap {itemId: {value, formattedValue}}. */
    static JsonObject withValues(JsonObject s) {
        JsonObject o = s.deepCopy();
        JsonObject map = new JsonObject();
        for (JsonObject item : db().rows("subjectItems")) {
            String v = field(s, item.get("field").getAsString());
            String oid = item.get("itemOid").getAsString();
            String shown = "patient_sex".equals(oid) ? ("1".equals(v) ? "男" : "2".equals(v) ? "女" : "")
                    : "patient_status".equals(oid) ? field(s, "statusDesc") : v;
            JsonArray value = new JsonArray();
            if (!v.isEmpty()) value.add(v);
            map.add(item.get("itemId").getAsString(), obj("value", value, "formattedValue", shown));
        }
        o.add("valueModelMap", map);
        return o;
    }

    /** searchDTOList: searchType 2 = the item's field is one of the values, 3 = its date lies between the two times (ms). */
    static boolean searched(JsonObject s, StubServer.Req r) {
        JsonElement list = r.params().get("searchDTOList");
        if (list == null || !list.isJsonArray()) return true;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject dto = e.getAsJsonObject();
            JsonObject item = db().find("subjectItems", "itemOid", field(dto, "itemOid"));
            if (item == null || !dto.has("value")) continue;
            String v = field(s, item.get("field").getAsString());
            JsonArray values = dto.getAsJsonArray("value");
            if ("3".equals(field(dto, "searchType")) && values.size() == 2) {
                if (v.isEmpty()) return false;
                long t = java.time.LocalDate.parse(v.substring(0, 10)).atStartOfDay(java.time.ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
                if (t < values.get(0).getAsLong() || t > values.get(1).getAsLong()) return false;
            } else if (!values.contains(new JsonPrimitive(v))) {
                return false;
            }
        }
        return true;
    }

    /** The project catalogue: the keyword, the selected tags (any), stages (dict code -> stage) and cities or whole provinces (any), paged. */
    static JsonElement projects(StubServer.Req r) {
        JsonObject p = r.params();
        String kw = r.str("participleSearchKeyword");
        List<String> stages = new ArrayList<>();
        for (String code : strs(p, "testStageIdList")) {
            JsonObject e = db().find("dictEntries", "code", code);
            if (e != null) stages.add(e.get("value").getAsString());
        }
        List<String> cities = new ArrayList<>();
        if (p.has("provinceDTOList") && p.get("provinceDTOList").isJsonArray()) {
            for (JsonElement prov : p.getAsJsonArray("provinceDTOList")) {
                JsonElement cl = prov.getAsJsonObject().get("cityList");
                if (cl != null && cl.isJsonArray()) for (JsonElement c : cl.getAsJsonArray()) cities.add(c.getAsJsonObject().get("cityId").getAsString());
                if (cl == null || !cl.isJsonArray() || cl.getAsJsonArray().size() == 0) { // a whole province: all its cities
                    for (JsonObject pr : db().where("cities", "provinceId", field(prov.getAsJsonObject(), "provinceId"))) cities.addAll(column(toRows(pr.getAsJsonArray("cityList")), "cityId"));
                }
            }
        }
        List<String> tags = strs(p, "selectTagIdList");
        tags.addAll(strs(p, "diseaseTagIdList"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db().rows("projects")) {
            if (kw != null && !o.get("projectName").getAsString().contains(kw)) continue;
            if (!tags.isEmpty() && !anyIn(o.get("tagIds"), tags)) continue;
            if (!stages.isEmpty() && !stages.contains(o.get("stage").getAsString())) continue;
            if (!cities.isEmpty() && !anyIn(o.get("cityIds"), cities)) continue;
            out.add(o);
        }
        return pageData("list", out, r);
    }

    static List<String> strs(JsonObject p, String key) {
        List<String> out = new ArrayList<>();
        if (p.has(key) && p.get(key).isJsonArray()) for (JsonElement e : p.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    static boolean anyIn(JsonElement field, List<String> values) {
        for (String v : values) if (matches(field, v)) return true;
        return false;
    }

    /** A project's detail: its base info, sites, tags and principal investigator; with a subject, its enrolment in it. */
    static JsonElement projectComb(StubServer.Req r) {
        JsonObject p = db().find("projects", "projectId", r.str("projectId"));
        if (p == null) throw new Fail("404", "数据不存在");
        JsonObject base = obj("id", p.get("projectId"), "projectName", p.get("projectName"), "serialNo", p.get("serialNo"),
                "projectPicUrl", p.get("projectPicUrl"), "color", p.get("color"), "projectStatus", p.get("projectStatus"),
                "testTageName", p.get("testTageName"), "remainingQuota", p.get("remainingQuota"));
        JsonObject o = obj("projectBaseInfo", base, "institutionList", p.get("institutionList"),
                "selectTagNameList", p.get("selectTagNameList"), "diseaseTagNameList", p.get("diseaseTagNameList"));
        JsonArray sites = p.getAsJsonArray("institutionList");
        if (sites != null && sites.size() > 0) {
            JsonObject site = sites.get(0).getAsJsonObject();
            o.add("mainResearcher", obj("id", site.get("researcherId"), "researcherName", site.get("primeResearcherName"),
                    "institutionName", site.get("institutionName"), "institutionLevelName", site.get("institutionLevelName")));
        }
        String subjectId = r.str("subjectId");
        for (JsonObject e : db().where("enrolls", "subjectId", subjectId)) {
            if (!matches(e.get("projectId"), p.get("projectId").getAsString())) continue;
            o.addProperty("enrollFlag", true);
            o.add("projectMatch", obj("id", e.get("id")));
        }
        return o;
    }

    /** Plain matching from the store (the real matching engine is not rebuilt): projects sharing a tag or city with the subject. */
    static JsonElement matchProjects(StubServer.Req r) {
        JsonObject s = db().find("subjects", "subjectId", r.str("subjectId"));
        if (s == null) return pageData("list", filter("projects", r), r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db().rows("projects")) {
            if (shares(p.get("tagIds"), s.get("tagIds")) || shares(p.get("cityIds"), s.get("cityIds"))) out.add(p);
        }
        return pageData("list", out, r);
    }

    /** Plain matching from the store: for each project the subject (id) is enrolled in, the texts of the project's rules. */
    static JsonElement matchDetail(StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject e : db().where("enrolls", "subjectId", r.str("id"))) {
            String projectId = e.get("projectId").getAsString();
            out.add(obj("projectId", projectId, "matchDetailDesc", String.join("；", column(db().where("matchRules", "projectId", projectId), "text"))));
        }
        return out;
    }

    static boolean shares(JsonElement a, JsonElement b) {
        if (a == null || b == null || !a.isJsonArray() || !b.isJsonArray()) return false;
        for (JsonElement x : a.getAsJsonArray()) if (b.getAsJsonArray().contains(x)) return true;
        return false;
    }

    /** Server-side OCR/NLP is not rebuilt: answers the text kept with the file in the store. */
    static JsonElement ocr(StubServer.Req r) {
        for (JsonObject f : db().where("subjectFiles", "subjectId", r.str("subjectId"))) {
            if (matches(f.get("fileId"), r.str("fileId"))) {
                return obj("subjectId", r.str("subjectId"), "fileId", r.str("fileId"),
                        "ocrText", f.has("ocrText") ? f.get("ocrText") : new JsonPrimitive(""),
                        "nlpText", f.has("nlpText") ? f.get("nlpText") : new JsonPrimitive(""));
            }
        }
        throw new Fail("404", "文件不存在");
    }

    /** Content moderation is not rebuilt: refuses text that holds a word of config.forbiddenWords. */
    static JsonElement checkText(String text) {
        JsonElement words = db().config("forbiddenWords");
        if (text != null && words != null) {
            for (JsonElement w : words.getAsJsonArray()) {
                if (text.contains(w.getAsString())) throw new Fail("4001", "内容包含违规词：" + w.getAsString());
            }
        }
        return null;
    }

    /** Machine translation is not rebuilt: answers from the glossary in the store, else the text itself. */
    static JsonElement translate(StubServer.Req r) {
        // language english (English to Chinese): glossary target -> source; else (chinese, auto): source -> target
        String text = r.str("content", "text");
        boolean english = "english".equals(r.str("language"));
        JsonObject g = db().find("glossary", english ? "target" : "source", text);
        return obj("source", text, "target", g == null ? text : g.get(english ? "source" : "target").getAsString());
    }

    static JsonElement filesByTag(StubServer.Req r) {
        List<JsonObject> files = filter("subjectFiles", r);
        JsonArray out = new JsonArray();
        for (JsonObject t : db().rows("materialTags")) {
            JsonArray list = new JsonArray(), notClear = new JsonArray(), noDate = new JsonArray();
            for (JsonObject f : files) {
                if (!matches(f.get("materialTagId"), t.get("tagId").getAsString())) continue;
                list.add(f.deepCopy());
                if (matches(f.get("isClear"), "0")) notClear.add(f.deepCopy());
                if (!f.has("detectionTime")) noDate.add(f.deepCopy());
            }
            JsonObject o = t.deepCopy();
            o.add("fileList", list);
            o.add("notClearList", notClear);
            o.add("noDateList", noDate);
            out.add(o);
        }
        return out;
    }

    static JsonElement fileUrl(String id) {
        JsonObject f = db().find("subjectFiles", "fileId", id);
        if (f == null) throw new Fail("404", "文件不存在");
        String url = f.get("fileUrl").getAsString();
        return new JsonPrimitive(url.startsWith("/") ? StubServer.base() + url : url); // an absolute URL on the stand-in
    }

    /** The subjects shared with the partner, by approve status and keyword. */
    static List<JsonObject> shared(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db().where("subjects", "partnerId", r.str("partnerId"))) {
            if ((r.str("approveStatus") == null || matches(o.get("approveStatus"), r.str("approveStatus")))
                    && (r.str("search") == null || o.toString().contains(r.str("search"))) && searched(o, r)) out.add(withValues(o));
        }
        return out;
    }

    static JsonElement subjectNumbers(StubServer.Req r) {
        return counts(filter("subjects", r));
    }

    /** Per state code and "total". */
    static JsonElement counts(List<JsonObject> subjects) {
        JsonObject counts = new JsonObject();
        for (JsonObject s : subjects) {
            String st = s.has("subjectStateCode") ? s.get("subjectStateCode").getAsString() : "";
            counts.addProperty(st, counts.has(st) ? counts.get(st).getAsInt() + 1 : 1);
        }
        counts.addProperty("total", subjects.size());
        return counts;
    }

    static JsonElement acceptInvitation(StubServer.Req r, boolean subject) {
        JsonObject inv = db().find("invitations", "supplierInvitationId", r.str("supplierInvitationId"));
        if (inv == null) throw new Fail("404", "邀请不存在");
        if (inv.has("expireTime") && inv.get("expireTime").getAsLong() < System.currentTimeMillis()) throw new Fail("410", "邀请已过期");
        inv.addProperty(subject ? "subjectSaved" : "saved", true);
        inv.addProperty("acceptAccountId", me(r));
        return null;
    }

    /** The backend makes the chat groups on the IM server (the chat SDK stand-in, when it is in this JVM). */
    static void tellImServer() {
        try {
            com.hyphenate.chat.EMGroupManager.setDirectory(new com.hyphenate.chat.EMGroupManager.Directory() {
                public String[] describe(String groupId) {
                    JsonObject g = db().find("groups", "hxGroupId", groupId);
                    if (g == null) return null;
                    List<String> d = new ArrayList<>();
                    d.add(g.has("groupName") && !g.get("groupName").isJsonNull() ? g.get("groupName").getAsString() : groupId);
                    d.add(g.has("ownerAccountId") && !g.get("ownerAccountId").isJsonNull() ? g.get("ownerAccountId").getAsString() : null);
                    d.addAll(column(toRows(g.getAsJsonArray("members")), "accountId"));
                    return d.toArray(new String[0]);
                }

                public List<String> groupsOf(String user) {
                    List<String> ids = new ArrayList<>();
                    for (JsonObject g : db().rows("groups")) {
                        if (column(toRows(g.getAsJsonArray("members")), "accountId").contains(user)) ids.add(g.get("hxGroupId").getAsString());
                    }
                    return ids;
                }
            });
        } catch (LinkageError e) {
            // run on its own, without the app's classes
        }
    }

    /** {name, owner, member...} of the group as the IM server (the chat SDK stand-in, when it is in this JVM) has it now, or null. */
    static String[] imGroup(String groupId) {
        List<String> d = new ArrayList<>();
        try {
            // read as it is: a lookup (asyncGetGroupFromServer) would add the caller back while this row still lists them
            com.hyphenate.chat.EMGroup g = com.hyphenate.chat.EMClient.getInstance().groupManager().getGroup(groupId);
            if (g != null) {
                d.add(g.getGroupName());
                d.add(g.getOwner());
                d.addAll(g.getMembers());
            }
        } catch (LinkageError e) {
            // run on its own, without the app's classes
        }
        return d.isEmpty() ? null : d.toArray(new String[0]);
    }

    static JsonObject group(StubServer.Req r) {
        JsonObject g = db().find("groups", "hxGroupId", r.str("hxGroupId"));
        if (g == null) throw new Fail("404", "群组不存在");
        return g;
    }

    static void addMember(JsonObject g, String accountId) {
        if (!g.has("members")) g.add("members", new JsonArray());
        for (JsonElement m : g.getAsJsonArray("members")) if (matches(m.getAsJsonObject().get("accountId"), accountId)) return;
        g.getAsJsonArray("members").add(obj("accountId", accountId));
    }

    static List<JsonObject> toRows(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    /** Finds the chat group of this kind for the caller and the request's subject/project/pioneer; create makes it when missing. */
    static JsonElement consultGroup(StubServer.Req r, String kind, boolean create) {
        String meId = me(r);
        String target = r.str("subjectId", "projectId", "pioneerId", "supplierId", "accountId");
        if (target == null && "pioneer".equals(kind)) { // the pioneer's own group: asked for by token alone
            JsonObject p = db().find("pioneers", "accountId", meId);
            if (p != null) target = p.get("pioneerId").getAsString();
        }
        JsonObject row = db().find("pioneer".equals(kind) ? "pioneers" : "supplierMembers", "accountId", meId); // its ownerAccountId: the caller's counterpart
        for (JsonObject g : db().where("groups", "kind", kind)) {
            if (target == null ? field(g, "targetId").isEmpty() && row != null && matches(g.get("ownerAccountId"), field(row, "ownerAccountId")) : matches(g.get("targetId"), target)) { // no target (a supplier's): the caller's group with its counterpart
                for (JsonElement m : g.getAsJsonArray("members")) {
                    if (matches(m.getAsJsonObject().get("accountId"), meId)) return obj("hxGroupId", g.get("hxGroupId"), "ownerAccountId", g.get("ownerAccountId"));
                }
            }
        }
        if (!create) { // none yet: the counterpart to make it with
            return obj("hxGroupId", null, "ownerAccountId", row == null ? null : row.get("ownerAccountId"));
        }
        String owner = r.str("ownerAccountId") != null ? r.str("ownerAccountId") : meId;
        JsonObject g = db().upsert("groups", "hxGroupId", obj("kind", kind, "targetId", target, "ownerAccountId", owner, "members", new JsonArray()));
        addMember(g, meId);
        addMember(g, owner);
        g.addProperty("groupName", String.join("、", column(accountsIn(column(toRows(g.getAsJsonArray("members")), "accountId")), "nickName"))); // named after its members
        return obj("hxGroupId", g.get("hxGroupId"), "ownerAccountId", owner);
    }

    /** A post as the viewer sees it: whether the viewer liked it and follows its author. */
    static JsonObject postFor(JsonObject p, String viewer) {
        JsonObject o = p.deepCopy();
        boolean liked = false, followed = false;
        if (viewer != null) {
            for (JsonObject t : db().where("thumbsUps", "accountId", viewer)) liked |= matches(t.get("postsId"), o.get("id").getAsString());
            for (JsonObject f : db().where("follows", "accountId", viewer)) followed |= matches(f.get("followAccountId"), o.get("accountId").getAsString());
        }
        o.addProperty("isThumbsUp", liked ? 1 : 0);
        o.addProperty("followType", followed ? 1 : 0);
        return o;
    }

    /** Comments or replies as the caller sees them: whether the caller liked each. */
    static JsonArray likes(JsonArray rows, StubServer.Req r) {
        for (JsonElement e : rows) {
            boolean liked = false;
            for (JsonObject t : db().where("thumbsUps", "accountId", r.accountId())) liked |= matches(t.get("postsCommentId"), field(e.getAsJsonObject(), "id"));
            e.getAsJsonObject().addProperty("isThumbsUp", liked ? 1 : 0);
        }
        return rows;
    }

    static List<JsonObject> postsFor(List<JsonObject> rows, StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) out.add(postFor(p, r.accountId()));
        return out;
    }

    /** A star as the caller sees it: the caller's join state and its member count. */
    static JsonObject starFor(JsonObject s, StubServer.Req r) {
        JsonObject o = s.deepCopy();
        boolean joined = false;
        for (JsonObject m : db().where("starMembers", "starBodyId", s.get("starBodyId").getAsString())) joined |= matches(m.get("accountId"), r.accountId() == null ? "" : r.accountId());
        o.addProperty("isJoin", joined ? 1 : 0);
        o.addProperty("starUserNum", db().where("starMembers", "starBodyId", s.get("starBodyId").getAsString()).size());
        return o;
    }

    /** The request, when its post lies in a star that the caller owns (starMembers role 1). */
    static StubServer.Req starOwned(StubServer.Req r) {
        JsonObject p = db().find("posts", "id", r.str("postsId", "id"));
        if (p == null) throw new Fail("404", "帖子不存在");
        String star = p.has("starBodyId") && !p.get("starBodyId").isJsonNull() ? p.get("starBodyId").getAsString() : null;
        for (JsonObject m : db().where("starMembers", "accountId", me(r))) {
            if (star != null && matches(m.get("starBodyId"), star) && m.has("role") && m.get("role").getAsInt() == 1) return r;
        }
        throw new Fail("403", "仅星主可操作");
    }

    static JsonElement flag(StubServer.Req r, String field, boolean on) {
        JsonObject p = db().find("posts", "id", r.str("postsId", "id"));
        if (p == null) throw new Fail("404", "数据不存在");
        p.addProperty(field, on ? 1 : 0);
        return null;
    }

    static void bump(String postsId, String field, int d) {
        JsonObject p = db().find("posts", "id", postsId);
        if (p != null) p.addProperty(field, (p.has(field) ? p.get(field).getAsInt() : 0) + d);
    }

    /** The caller's messages (receiveAccountId) of one kind: system notices (no accountId) or interactions (accountId names who acted). */
    static List<JsonObject> inbox(StubServer.Req r, boolean system) {
        String id = me(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : filter("messages", r)) if (matches(m.get("receiveAccountId"), id) && field(m, "accountId").isEmpty() == system) out.add(m);
        return out;
    }

    /** Unread system notices: the count of the message tab and its system entry (the interactions are listed on the tab itself). */
    static int unread(StubServer.Req r) {
        int n = 0;
        for (JsonObject m : inbox(r, true)) if (!m.has("readStatus") || m.get("readStatus").getAsInt() == 0) n++;
        return n;
    }

    /** The caller's supplier messages: its supplier's (supplier), those on its partners' subjects (partner), null with neither role. */
    static List<JsonObject> zmMessages(StubServer.Req r) {
        JsonObject role = db().find("accountRoles", "accountId", me(r));
        JsonElement supplier = role == null || !role.has("supplierMemberDTO") || role.get("supplierMemberDTO").isJsonNull()
                ? null : role.getAsJsonObject("supplierMemberDTO").get("supplierId");
        if (supplier != null) return db().where("supplierMessages", "supplierId", supplier.getAsString());
        List<String> partners = role == null || !role.has("partnerFolderPersonList") ? new ArrayList<>() : column(toRows(role.getAsJsonArray("partnerFolderPersonList")), "partnerId");
        List<JsonObject> shared = new ArrayList<>();
        for (JsonObject m : db().rows("supplierMessages")) {
            JsonObject s = db().find("subjects", "subjectId", field(m, "subjectId"));
            if (s != null && partners.contains(field(s, "partnerId"))) shared.add(m);
        }
        return partners.isEmpty() ? null : shared;
    }

    /** {count: rows whose readField is not readValue, time and text of the latest row} */
    static JsonObject latest(List<JsonObject> rows, String readField, int readValue, String timeField, String textField) {
        int n = 0;
        JsonObject last = null;
        for (JsonObject m : rows) {
            if (!m.has(readField) || m.get(readField).getAsInt() != readValue) n++;
            if (last == null || m.get(timeField).getAsLong() > last.get(timeField).getAsLong()) last = m;
        }
        return obj("count", n, "time", last == null ? 0 : last.get(timeField).getAsLong(), "content", last == null ? "" : last.get(textField).getAsString());
    }

    /** Each form item's value (in values under the item's key: the value, or {value}) onto the subject's field named by the item's fieldCode; a list gives its first. */
    static void toFields(JsonObject s, JsonObject values, String key) {
        for (JsonObject f : db().rows("mdmForms")) {
            for (JsonElement g : f.getAsJsonObject("mdmFormV3DTO").getAsJsonArray("groups")) {
                for (JsonElement it : g.getAsJsonObject().getAsJsonArray("items")) {
                    JsonElement v = values == null ? null : values.get(field(it.getAsJsonObject(), key));
                    if (v != null && v.isJsonObject()) v = v.getAsJsonObject().get("value");
                    if (v != null && !v.isJsonNull()) s.add(field(it.getAsJsonObject(), "fieldCode"), v.isJsonArray() && v.getAsJsonArray().size() > 0 ? v.getAsJsonArray().get(0) : v);
                }
            }
        }
    }

    static void checkPatient(StubServer.Req r) {
        String mobile = r.str("mobile", "phone");
        if (mobile != null && db().find("subjects", "mobile", mobile) != null && r.str("subjectId") == null) {
            throw new Fail("1101", "该患者已存在");
        }
    }
}
