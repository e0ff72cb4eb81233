/*
 * Shows a one-line teaser for the most recent of three items: the latest notice, article and
 * course. Tapping it opens that item's page in a WebViewActivity. getData fires three single-entry
 * requests through the presenters that init attached. Each completion callback, and each error
 * other than browseAdd, feeds one object into a ParallelRequestUtils. Its response callback turns
 * the collected results into HotEntity items, sorts them newest first and renders the first. That
 * item is kept in mFirstHot for onClick, which also records a browse for notices. getData must
 * have created mParallel before any completion callback arrives.
 */
package com.dalvavan.customerView;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.ArticleEntity;
import com.dalvavan.mvp.entity.HotEntity;
import com.dalvavan.mvp.entity.NoticeEntity;
import com.dalvavan.mvp.entity.ProductEntity;
import com.dalvavan.mvp.interactor.impl.ArticleInteractorImpl;
import com.dalvavan.mvp.interactor.impl.BrowseAddInteractorImpl;
import com.dalvavan.mvp.interactor.impl.NoticeInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ProductInteractorImpl;
import com.dalvavan.mvp.presenter.impl.ArticlePresenterImpl;
import com.dalvavan.mvp.presenter.impl.BrowseAddPresenterImpl;
import com.dalvavan.mvp.presenter.impl.NoticePresenterImpl;
import com.dalvavan.mvp.presenter.impl.ProductPresenterImpl;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.view.ArticleView;
import com.dalvavan.mvp.view.BrowseAddView;
import com.dalvavan.mvp.view.NoticeView;
import com.dalvavan.mvp.view.ProductView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.ParallelRequestUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HotBar extends LinearLayout implements NoticeView, ArticleView, ProductView, BrowseAddView {
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    @BindView(R.id.tv_1)
    TextView mText1;
    @BindView(R.id.tv_2)
    TextView mText2;

    private Context context;

    /**
     * Replaced by each getData call, so every refresh collects its responses into a fresh
     * instance.
     */
    private ParallelRequestUtils mParallel;
    private NoticePresenterImpl mNoticePresenterImpl;
    private ArticlePresenterImpl mArticlePresenterImpl;
    private ProductPresenterImpl mProductPresenterImpl;
    private BrowseAddPresenterImpl mBrowseAddPresenterImpl;

    /**
     * The item currently shown in the bar; it stays null until some round yields an item, and
     * onClick ignores taps while it is null.
     */
    private HotEntity mFirstHot;

    public HotBar(Context context) {
        this(context, null);
    }

    public HotBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_hot_bar, this);
        this.context = context;
        ButterKnife.bind(this);
        // Presenters are created and attached once per view here, before getData can issue
        // requests through them.
        init();
    }

    private void init() {
        // Attaching this view makes each presenter report back through the Completed methods and
        // showErrorMsg below.
        mNoticePresenterImpl = new NoticePresenterImpl(new NoticeInteractorImpl());
        mNoticePresenterImpl.attachView(this);
        mArticlePresenterImpl = new ArticlePresenterImpl(new ArticleInteractorImpl());
        mArticlePresenterImpl.attachView(this);
        mProductPresenterImpl = new ProductPresenterImpl(new ProductInteractorImpl());
        mProductPresenterImpl.attachView(this);
        mBrowseAddPresenterImpl = new BrowseAddPresenterImpl(new BrowseAddInteractorImpl());
        mBrowseAddPresenterImpl.attachView(this);
    }

    public void getData() {
        mParallel = new ParallelRequestUtils();
        // Three matches the three requests fired at the end of this method; each reports back
        // through one setResponse call, from its completion callback or from showErrorMsg.
        mParallel.setCount(3);
        mParallel.setResponseCallBack(new ParallelRequestUtils.ParallelResponseCallBack() {
            @Override
            public void onResponse(ArrayList<Object> arr) {
                // The list holds entities for successful requests and plain Object placeholders
                // for null or failed ones. A placeholder matches none of the instanceof branches
                // below, so it is silently skipped.
                if (arr != null && arr.size() > 0) {
                    ArrayList<HotEntity> result = new ArrayList<>();
                    for (int i = 0; i < arr.size(); i ++) {
                        Object obj = arr.get(i);
                        HotEntity temp = new HotEntity();
                        if (obj instanceof NoticeEntity) {
                            NoticeEntity notice = (NoticeEntity) obj;
                            // Only the first list item of each response is used; a missing or
                            // empty list drops that source rather than adding a blank entry.
                            if (notice.getData() == null || notice.getData().getList() == null || notice.getData().getList().size() <= 0) continue;
                            NoticeEntity.DataEntity.List noticeListItem = notice.getData().getList().get(0);
                            temp.setType("notice");
                            // compareTime drives the sort: push time for notices, publish date for
                            // articles, creation time for courses.
                            temp.setCompareTime(noticeListItem.getPushTime());
                            temp.setTitle(noticeListItem.getTitle());
                            temp.setSubTitle(noticeListItem.getSiteName());
                            temp.setId(noticeListItem.getId());
                            result.add(temp);
                        } else if (obj instanceof ArticleEntity) {
                            ArticleEntity article = (ArticleEntity) obj;
                            if (article.getData() == null || article.getData().getList() == null || article.getData().getList().size() <= 0) continue;
                            ArticleEntity.DataEntity.List articleListItem = article.getData().getList().get(0);
                            temp.setType("article");
                            temp.setCompareTime(articleListItem.getPublishDate());
                            temp.setTitle(articleListItem.getArticleTitle());
                            temp.setSaveType(articleListItem.getSaveType());
                            temp.setUrl(articleListItem.getUrl());
                            temp.setId(articleListItem.getId());
                            result.add(temp);
                        } else if (obj instanceof ProductEntity) {
                            ProductEntity product = (ProductEntity) obj;
                            // Product data is a plain list, not wrapped in a list field like the
                            // notice and article data.
                            if (product.getData() == null || product.getData().size() <= 0) continue;
                            ProductEntity.DataEntity productItem = product.getData().get(0);
                            temp.setType("course");
                            temp.setCompareTime(productItem.getCreateTime());
                            temp.setTitle(productItem.getOpenCourseName());
                            temp.setProductId(productItem.getProductId());
                            temp.setUserProductId(productItem.getUserProductId());
                            result.add(temp);
                        }
                    }
                    // newest entry first
                    Collections.sort(result, new Comparator<HotEntity>() {
                        @Override
                        public int compare(HotEntity o1, HotEntity o2) {
                            // Example: a notice with compareTime 200 and an article with 300 give
                            // compare(notice, article) = 1, so the article sorts ahead and is
                            // shown.
                            if (o1.getCompareTime() > o2.getCompareTime()) {
                                return -1;
                            }
                            return 1;
                        }
                    });
                    // Every source may be empty or failed, leaving nothing to show; in that case
                    // the bar keeps whatever it displayed before.
                    if (result.size() > 0) {
                        mFirstHot = result.get(0);
                        // The type strings are exactly the three set in the loop above, so one of
                        // the cases always matches.
                        switch (mFirstHot.getType()) {
                            case "notice":
                                mText1.setText(mFirstHot.getTitle());
                                // The notice title is capped at 150dp so the " · site name" suffix
                                // in mText2 stays visible beside it.
                                mText1.setMaxWidth((int) DimenUtil.dp2px(150));
                                mText2.setText(" · " + mFirstHot.getSubTitle());
                                mText2.setVisibility(VISIBLE);
                                VdsAgent.onSetViewVisibility((View) mText2, VISIBLE);
                                break;
                            case "article":
                            case "course":
                                mText1.setText(mFirstHot.getTitle());
                                // Articles and courses have no subtitle, so the title may span the
                                // screen width minus 48dp and mText2 is hidden.
                                mText1.setMaxWidth((int) (DimenUtil.getScreenWidth() - DimenUtil.dp2px(48)));
                                mText2.setVisibility(GONE);
                                VdsAgent.onSetViewVisibility((View) mText2, GONE);
                                break;
                        }
                    }
                }
            }
        });
        // Call order does not decide what is shown; results are collected as they arrive and the
        // sort above picks the item.
        getArticle();
        getNotice();
        getProduct();
    }

    @Override
    public void hideProgress(String reqType) {}

    @Override
    public void showProgress(String reqType) {}

    @Override
    public void getArticleCompleted(ArticleEntity response) {
        // A null response is replaced by a placeholder so the round still counts it, while the
        // parse loop skips it.
        mParallel.setResponse(response != null ? response : new Object());
    }

    @Override
    public void getNoticeCompleted(NoticeEntity response) {
        // Same placeholder rule as for articles.
        mParallel.setResponse(response != null ? response : new Object());
    }

    @Override
    public void getProductCompleted(ProductEntity response) {
        // Same placeholder rule as for articles.
        mParallel.setResponse(response != null ? response : new Object());
    }

    @Override
    public void showErrorMsg(String reqType, String errorMsg) {
        // The message is toasted for every request type, including the click-time browse record.
        ToastUtils.showShortSafe(errorMsg);
        // browseAdd is the request sent from onClick, not one of the three counted ones, so its
        // failure must not feed mParallel. The null check covers errors that arrive before getData
        // has ever run.
        if (mParallel != null && !"browseAdd".equals(reqType)) {
            mParallel.setResponse(new Object());
        }
    }

    @Override
    public void browseAddCompleted(BaseErrorEntity response) {

    }

    private void getArticle() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("pageNum", 1);
        // One entry is enough, since only the first list item of each response is read.
        requestMap.put("pageSize", 1);
        requestMap.put("searchKey", "");
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String jsonStr = new Gson().toJson(requestMap);
        RequestBody body = RequestBody.create(mediaType, jsonStr);
        mArticlePresenterImpl.getArticle(body);
    }

    private void getNotice() {
        Map<String, Object> params = new HashMap<>();
        // Notices come sorted by push_time descending with pageSize 1, so the single item returned
        // is the most recently pushed.
        params.put("sortColumn", "push_time");
        params.put("sortType", "desc");
        params.put("pageNum", 1);
        params.put("pageSize", 1);
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("isPush", 1);
        requestMap.put("keyword", "");
        requestMap.put("noticeType", "10");
        requestMap.put("showType", 1);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // Of the two maps, params goes separately to getNotice, and only requestMap becomes the
        // JSON body.
        String jsonStr = new Gson().toJson(requestMap);
        RequestBody body = RequestBody.create(mediaType, jsonStr);
        mNoticePresenterImpl.getNotice(params, body);
    }

    private void getProduct() {
        Map<String, Object> requestMap = new HashMap<>();
        // Product paging starts at index 0, unlike the pageNum of 1 used by the other two
        // requests.
        requestMap.put("CurrentPageIndex", 0);
        requestMap.put("PageSize", 1);
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("HasLearned", 0);
        parameter.put("IsExchange", 0);
        parameter.put("OpenCourseName", "");
        parameter.put("ProductCategoryId", "0");
        // Filters are nested, so the body looks like
        // {"CurrentPageIndex":0,"PageSize":1,"Parameter":{...}}.
        requestMap.put("Parameter", parameter);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String jsonStr = new Gson().toJson(requestMap);
        RequestBody body = RequestBody.create(mediaType, jsonStr);
        mProductPresenterImpl.getProduct(body);
    }

    @OnClick(R.id.ll_container)
    public void onClick(View v) {
        // The tap is reported to VdsAgent before it is handled.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.ll_container) {
            if (mFirstHot == null) {
                return;
            }
            // This host serves notice pages and in-house article pages; course pages use a
            // separate H5 base looked up by code.
            String host = NetWorkConfigUtil.getBaseUrlByHostName("tms");
            Intent intent = new Intent(context, WebViewActivity.class);
            switch (mFirstHot.getType()) {
                case "notice":
                    Map<String, Object> params = new HashMap<>();
                    // A notice tap records a browse with browseType 2 and then opens the page
                    // without waiting; a failed record only shows a toast, because showErrorMsg
                    // skips mParallel for browseAdd.
                    params.put("browseId", mFirstHot.getId());
                    params.put("browseType", 2);
                    MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                    String jsonStr = new Gson().toJson(params);
                    RequestBody body = RequestBody.create(mediaType, jsonStr);
                    mBrowseAddPresenterImpl.browseAdd(body);
                    intent.putExtra("title", context.getString(R.string.notice_detail));
                    intent.putExtra("url", host + "/new-site/global-notice?id=" + mFirstHot.getId() + "&isPublic=1&showHeader=1");
                    context.startActivity(intent);
                    break;
                case "article":
                    // Articles with saveType 2 carry their own url, to which showHeader=1 is
                    // appended. Other articles are opened by id on the host's article-detail page.
                    if (mFirstHot.getSaveType() == 2) {
                        String url = mFirstHot.getUrl();
                        Map<String, Object> obj = new HashMap<>();
                        obj.put("showHeader", "1");
                        String finalUrl = AppUtils.appendParams(url, obj);
                        intent.putExtra("title", context.getString(R.string.article_detail));
                        intent.putExtra("url", finalUrl);
                    } else {
                        intent.putExtra("title", context.getString(R.string.article_detail));
                        intent.putExtra("url", host + "/index/article-detail?id=" + mFirstHot.getId() + "&from=home&showHeader=1");
                    }
                    context.startActivity(intent);
                    break;
                case "course":
                    // The url is the H5 base for code 3015 followed by productId and userProductId
                    // as path segments, e.g. ids 12 and 34 give base/12/34; no title extra is set
                    // here.
                    intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3015) + "/" + mFirstHot.getProductId() + "/" + mFirstHot.getUserProductId());
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
