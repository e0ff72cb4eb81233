/*
 * Shows a course-browsing screen built from views that load their own content: a carousel, a
 * class-type bar, offers, teachers, three ranking lists and recommendations, plus three square
 * shortcut cards and a search icon. initViews runs once the views are bound and sets up
 * pull-to-refresh, status bar padding and card sizes before the first load. getData is the single
 * reload path, called on first show, on each pull-down refresh and from refreshPage, and it only
 * tells each child view to fetch or configure itself. Clicks from the cards and the search icon
 * all land in onClick, which picks a destination by view ID.
 */
package com.dalvavan.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.carousel.Carousel;
import com.dalvavan.customerView.hotTeacher.HotTeacherView;
import com.dalvavan.customerView.openClassType.OpenClassTypeBar;
import com.dalvavan.customerView.preferentialActivity.PreferentialView;
import com.dalvavan.customerView.ranking.RankingView;
import com.dalvavan.customerView.recommend.RecommendView;
import com.dalvavan.mvp.ui.activity.mine.TrainHomeActivity;
import com.dalvavan.mvp.ui.activity.openclass.CourseSearchActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.NetWorkConfigUtil;

public class OpenClassFragment extends BaseFragment {

    @BindView(R.id.carousel)
    Carousel mCarousel;
    @BindView(R.id.open_class_type_bar)
    OpenClassTypeBar mClassTypeBar;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    @BindView(R.id.preferential)
    PreferentialView mPreferentialView;
    @BindView(R.id.hotTeacher)
    HotTeacherView mHotTeacherView;
    @BindView(R.id.rv_new)
    RankingView mRvNew;
    @BindView(R.id.rv_hot)
    RankingView mRvHot;
    @BindView(R.id.rv_fine)
    RankingView mRvFine;
    @BindView(R.id.recommend)
    RecommendView mRecommendView;
    @BindView(R.id.iv_three_card_1)
    ImageView mThreeCard1;
    @BindView(R.id.iv_three_card_2)
    ImageView mThreeCard2;
    @BindView(R.id.iv_three_card_3)
    ImageView mThreeCard3;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;


    /**
     * Shared handler for the four listed IDs; views not listed here never reach it.
     */
    @OnClick({R.id.iv_three_card_1, R.id.iv_three_card_2, R.id.iv_three_card_3, R.id.iv_search})
    public void onClick(View view) {
        // Reports the click to the GrowingIO tracking agent before any navigation starts.
        VdsAgent.onClick(this, view);
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_three_card_1:
                intent = new Intent(getActivity(), WebViewActivity.class);
                // The page address comes from NetWorkConfigUtil by numeric code, and only this
                // card also passes a title extra; the second card sends none.
                intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(1014));
                intent.putExtra("title", getActivity().getString(R.string.free_live));
                startActivity(intent);
                break;
            case R.id.iv_three_card_2:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(1005));
                startActivity(intent);
                break;
            case R.id.iv_three_card_3:
                // Navigation waits on the login check, so TrainHomeActivity is started only from
                // the completion callback, not directly from this click.
                AppUtils.checkLogin(getActivity(), new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        Intent intent = new Intent(getActivity(), TrainHomeActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.iv_search:
                startActivity(new Intent(getActivity(), CourseSearchActivity.class));
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_class;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View view) {
        initRefresh();
        initPadding();
        initThreeCard();
        getData();
    }

    private void getData() {
        // The carousel is asked for the content under this key, while the other views fetch with
        // no argument.
        mCarousel.getData("app-choseCourse");
        mClassTypeBar.getData();
        mPreferentialView.getData();
        mHotTeacherView.getData();
        // The three ranking views differ only by the type number they receive here, so swapping
        // the values swaps which list appears where.
        mRvNew.setRankType(3);
        mRvHot.setRankType(2);
        mRvFine.setRankType(1);
        mRecommendView.getData();
    }

    private void initPadding() {
        // Top padding equal to the status bar height keeps the container's content from sitting
        // under the status bar.
        mContainer.setPadding(0, DimenUtil.getStatusBarHeight(), 0, 0);
    }

    private void initThreeCard() {
        // Splits the screen width, less two 15dp and two 10dp gaps, into three equal square cards.
        // For example, a 1080px screen at 3x density gives (1080 - 45 - 45 - 30 - 30) / 3 = 310px
        // per side, and integer division drops any remainder. The casts below require each card's
        // parent to be a LinearLayout.
        int width = (DimenUtil.getScreenWidth() - (int) DimenUtil.dp2px(15) - (int) DimenUtil.dp2px(15) - (int) DimenUtil.dp2px(10) - (int) DimenUtil.dp2px(10)) / 3;
        ((LinearLayout.LayoutParams) mThreeCard1.getLayoutParams()).width = width;
        ((LinearLayout.LayoutParams) mThreeCard1.getLayoutParams()).height = width;
        ((LinearLayout.LayoutParams) mThreeCard2.getLayoutParams()).width = width;
        ((LinearLayout.LayoutParams) mThreeCard2.getLayoutParams()).height = width;
        ((LinearLayout.LayoutParams) mThreeCard3.getLayoutParams()).width = width;
        ((LinearLayout.LayoutParams) mThreeCard3.getLayoutParams()).height = width;
    }

    private void initRefresh() {
        // Only pull-down refresh is enabled; every load-more and pull-up path is turned off, which
        // is why onLoadMore is left empty.
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(false);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(false);
        xRefreshView.disallowInterceptTouchEvent(false);
        xRefreshView.enablePullUpWhenLoadCompleted(false);
        xRefreshView.setPullRefreshEnable(true);
        XRefreshViewHeader xRefreshViewHeader = new XRefreshViewHeader(getActivity());
        xRefreshView.setCustomHeaderView(xRefreshViewHeader);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                getData();
                // stopRefresh is called as soon as getData returns, so the header closes without
                // waiting on whatever the child views load after that call.
                xRefreshView.stopRefresh(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }

        });
    }

    @Override
    protected void refreshPage() {
        // Reloads every section the same way a pull-down does, but without touching the refresh
        // header.
        getData();
    }
}
