/*
 * Serves the H5 pages the app opens in its web view. page sends the login path to login, otherwise
 * picks the longest PAGES key that equals the path or prefixes it before a slash, and renders its
 * title, the path, any leftover path and the query parameters, each passed through esc; an unknown
 * path gives null. login on POST runs Routes.login and, on success, embeds the loginSuccess
 * message as a JavaScript string literal (toJson applied twice) for postMessage; a Fail redraws
 * the form with its message.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the maker's H5 web front end: a plain page per NetWorkConfigUtil.getH5UrlByCode path (and the
 * fixed paths the app builds itself) naming the page and its parameters, and a plain login form that checks
 * the account against the store and hands the token to the app through window.ReactNativeWebView.postMessage
 * ({"action":"loginSuccess","data":{"token":...}}), as WebViewFragment reads it.
 */
class Pages {

    /** getH5UrlByCode(3001): the login page. */
    static final String LOGIN = "/zm-h5/login";

    private static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("/ecollege-h5/courseList", "课程列表");
        PAGES.put("/ecollege-h5/campaign", "优惠活动");
        PAGES.put("/ecollege-h5/vipCard", "会员卡");
        PAGES.put("/ecollege-h5/myCourse", "我的课程");
        PAGES.put("/ecollege-h5/myInvoice", "我的发票");
        PAGES.put("/ecollege-h5/shoppingCart", "购物车");
        PAGES.put("/ecollege-h5/myCertificate", "我的证书");
        PAGES.put("/ecollege-h5/recentStudy", "最近学习");
        PAGES.put("/ecollege-h5/myOrder", "我的订单");
        PAGES.put("/ecollege-h5/myVoucher", "我的优惠券");
        PAGES.put("/ecollege-h5/freeLive", "免费直播");
        PAGES.put("/ecollege-h5/orderDetail", "订单详情");
        PAGES.put("/star-h5/starMembers", "星球成员");
        PAGES.put("/zm-h5/home", "智盟首页");
        PAGES.put("/zm-h5/projectShare", "项目分享");
        PAGES.put("/zm-h5/crcCenter", "CRC 中心");
        PAGES.put("/zm-h5/fission", "邀请有礼");
        PAGES.put("/star-h5/qaDetail", "问答详情");
        PAGES.put("/ecollege-h5/ticketUseMethod", "优惠券使用方法");
        PAGES.put("/zm-h5/approveStar", "星球审批");
        PAGES.put("/zm-h5/apply", "申请");
        PAGES.put("/ecollege-h5/logistics", "物流信息");
        PAGES.put("/zm-h5/subjectForm", "患者表单");
        PAGES.put("/ecollege-h5/live", "直播");
        PAGES.put("/ecollege-h5/courseDetail", "课程详情");
        PAGES.put("/star-h5/topic", "话题");
        PAGES.put("/zm-h5/lifeDiaryForm", "生活日记表单");
        PAGES.put("/zm-h5/lifeDiary", "生活日记");
        PAGES.put("/zm-h5/remark", "标注");
        PAGES.put("/site-center-app/institution", "机构详情");
        PAGES.put("/zm-h5/applyPioneer", "申请先锋");
        PAGES.put("/star-h5/starSetting", "星球设置");
        PAGES.put("/zm-h5/appDownload", "App 下载");
        PAGES.put("/zm-h5/subjectDetail", "患者详情");
        PAGES.put("/zm-h5/approveSubject", "患者审批");
        PAGES.put("/zm-h5/approveDeviation", "偏离审批");
        PAGES.put("/smsapp/home", "临床试验平台");
        PAGES.put("/tools-h5/translate", "文献翻译");
        PAGES.put("/smsapp/scheduleCalendar", "访视日历");
        PAGES.put("/smsapp/visitDetail", "访视详情");
        // paths the app builds on the "tms" host itself
        PAGES.put("/app-tools-h5/privacyPolicy", "隐私政策");
        PAGES.put("/ad-zm", "招募先锋");
        PAGES.put("/supplier-enroll", "供应商报名");
        PAGES.put("/site-center-app/centerDetail", "中心详情");
    }

    static String page(StubServer.Req r) {
        if (r.path.equals(LOGIN)) return login(r);
        String best = null;
        for (String p : PAGES.keySet()) {
            if ((r.path.equals(p) || r.path.startsWith(p + "/")) && (best == null || p.length() > best.length())) best = p;
        }
        if (best == null) return null;
        StringBuilder sb = new StringBuilder();
        sb.append("<h1>").append(esc(PAGES.get(best))).append("</h1><p>").append(esc(r.path)).append("</p><ul>");
        String rest = r.path.substring(best.length());
        if (!rest.isEmpty()) sb.append("<li>path: ").append(esc(rest)).append("</li>");
        for (Map.Entry<String, String> e : r.query.entrySet()) {
            sb.append("<li>").append(esc(e.getKey())).append(": ").append(esc(e.getValue())).append("</li>");
        }
        return html(PAGES.get(best), sb.append("</ul>").toString());
    }

    /** GET: the form. POST: checks the account; on success posts loginSuccess with the token to the app. */
    static String login(StubServer.Req r) {
        String error = "";
        if ("POST".equals(r.method)) {
            try {
                JsonObject d = Routes.login(r).getAsJsonObject();
                JsonObject msg = new JsonObject();
                msg.addProperty("action", "loginSuccess");
                JsonObject data = new JsonObject();
                data.addProperty("token", d.get("token").getAsString());
                msg.add("data", data);
                String json = StubServer.GSON.toJson(StubServer.GSON.toJson(msg));
                return html("登录", "<p id=\"result\">登录成功</p><script>window.ReactNativeWebView.postMessage(" + json + ");</script>");
            } catch (Api.Fail f) {
                error = "<p id=\"error\">" + esc(f.getMessage()) + "</p>";
            }
        }
        return html("登录", "<h1>登录</h1>" + error + "<form method=\"post\" action=\"" + LOGIN + "\">"
                + "<p>手机号 <input name=\"mobile\" type=\"tel\"></p>"
                + "<p>密码 <input name=\"password\" type=\"password\"></p>"
                + "<p><button type=\"submit\">登录</button></p></form>");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
