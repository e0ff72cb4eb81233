/*
 * Shows the first five Q&A posts and handles deleting one of them. If the user is logged in,
 * getData first fetches the current user, stores whether the role is 1 under "key_is_admin", and
 * only then loads the list. A failed user lookup stores false and still loads the list. A login
 * event arriving on RxBus re-runs getData, and a confirmed delete reloads the list through the
 * same getDynamicList path. The delete opens the loading dialog, and the dialog is closed by the
 * list load or by a delete error.
 */
package com.dalvavan.customerView.qaView;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.QaDeletePopWindow;
import com.dalvavan.event.LoginSuccessEvent;
import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.interactor.impl.CurrentStarUserInteractorImpl;
import com.dalvavan.mvp.interactor.impl.DeleteQaInteractorImpl;
import com.dalvavan.mvp.interactor.impl.DynamicListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.CurrentStarUserPresenterImpl;
import com.dalvavan.mvp.presenter.impl.DeleteQaPresenterImpl;
import com.dalvavan.mvp.presenter.impl.DynamicListPresenterImpl;
import com.dalvavan.mvp.ui.adapter.QaListAdapter;
import com.dalvavan.mvp.view.CurrentStarUserView;
import com.dalvavan.mvp.view.DeleteQaView;
import com.dalvavan.mvp.view.DynamicListView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TmToast;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action1;

public class QaListView extends LinearLayout {
    @BindView(R.id.recycler_view)
    RecyclerView mRecycle;
    /**
     * Replaced as a whole by each list response, so it mirrors the last loaded page; the delete
     * handler indexes it with mPosition.
     */
    private ArrayList<QaEntity.DataEntity.List> dataSource = new ArrayList<>();
    private QaListAdapter mAdapter;
    private Context context;
    private LinearLayoutManager layoutManager;
    /**
     * Index into dataSource of the post that the delete menu acts on.
     */
    private int mPosition = 0;

    private QaDeletePopWindow menuWindow;
    // 为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (menuWindow != null) {
                menuWindow.dismiss();
                menuWindow = null;
            }
            switch (v.getId()) {
                case R.id.btn_delete:
                    new AlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.hint))
                            .setMessage(context.getString(R.string.confirm_delete_now))
                            .setCancelable(true)
                            .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    // The post is read when Confirm is pressed, so it uses
                                    // whatever dataSource and mPosition hold at that moment.
                                    QaEntity.DataEntity.List home = dataSource.get(mPosition);
                                    DeleteQaPresenterImpl presenter = new DeleteQaPresenterImpl(new DeleteQaInteractorImpl());
                                    presenter.attachView(new DeleteQaView() {
                                        @Override
                                        public void deleteQaCompleted(BaseErrorEntity data) {
                                            // On success the list is reloaded, and the loading
                                            // dialog opened below is then closed by the list
                                            // callback, not here.
                                            if (data != null) {
                                                TmToast.showSuccess(context, context.getString(R.string.delete_success));
                                                getDynamicList();
                                            }
                                        }

                                        @Override
                                        public void showErrorMsg(String requestType, String message) {
                                            // Errors close the dialog at once, because no reload
                                            // follows.
                                            dismissLoadingDialog();
                                            ToastUtils.showShortSafe(message);
                                        }

                                        @Override
                                        public void showProgress(String requestType) {
                                        }

                                        @Override
                                        public void hideProgress(String requestType) {
                                        }
                                    });

                                    // The dialog is opened before the request is built, so it is
                                    // showing while the delete runs.
                                    showLoadingDialog();
                                    HashMap<String, Object> deleteQaParams = new HashMap<>();
                                    // The body is a JSON object whose only key, postsId, holds the
                                    // selected post's id.
                                    deleteQaParams.put("postsId", home.getId());
                                    presenter.deleteQa(createRequestBody(deleteQaParams));
                                }
                            }).setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                        }
                    }).show();
                    break;
            }
        }
    };

    protected DialogUtils mLoadDialog;
    private Subscription mLoginSubscription;

    public QaListView(Context context) {
        this(context, null);
    }

    public QaListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_qa_list_view, this);
        this.context = context;
        ButterKnife.bind(this);
        // Recycler setup and the login subscription run here; onAttachedToWindow subscribes again
        // if a detach cancelled the subscription.
        initRecycleView();
        subscribeLoginEvent();
    }

    private void subscribeLoginEvent() {
        // A new subscription is made only when none exists or the previous one was cancelled, so
        // attaching the view again does not double the getData calls for each login.
        if (mLoginSubscription == null || mLoginSubscription.isUnsubscribed()) {
            mLoginSubscription = RxBus.getInstance().toObservable(LoginSuccessEvent.class)
                    .subscribe(new Action1<LoginSuccessEvent>() {
                        @Override
                        public void call(LoginSuccessEvent loginSuccessEvent) {
                            getData();
                        }
                    });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscribeLoginEvent();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops login events from reloading a view that is off screen;
        // onAttachedToWindow subscribes again.
        RxBus.cancelSubscription(mLoginSubscription);
    }

    @Override
    protected void detachViewFromParent(View child) {
        super.detachViewFromParent(child);
        RxBus.cancelSubscription(mLoginSubscription);
    }

    private void initRecycleView() {
        mAdapter = new QaListAdapter(dataSource, context);
        layoutManager = new LinearLayoutManager(context);
        mRecycle.setLayoutManager(layoutManager);
        mRecycle.setHasFixedSize(true);
        mRecycle.setNestedScrollingEnabled(false);
        mRecycle.setAdapter(mAdapter);
    }

    /**
     * Does not open the loading dialog itself; it only starts the role lookup or the list load.
     */
    public void getData() {
        if (AppUtils.isLogin()) {
            CurrentStarUserPresenterImpl presenter = new CurrentStarUserPresenterImpl(new CurrentStarUserInteractorImpl());
            presenter.attachView(new CurrentStarUserView() {
                @Override
                public void getCurrentStarUserCompleted(PersonHomeEntity data) {
                    if (data != null) {
                        // Role 1 stores true and any other role stores false; the preference is
                        // written before getDynamicList starts.
                        if (data.getData().getRole() == 1) {
                            PreferenceUtils.setPrefBoolean(context, "key_is_admin", true);
                        } else {
                            PreferenceUtils.setPrefBoolean(context, "key_is_admin", false);
                        }
                        getDynamicList();
                    }
                }

                @Override
                public void showErrorMsg(String requestType, String message) {
                    // A failed lookup is treated as not admin, and the list still loads.
                    PreferenceUtils.setPrefBoolean(context, "key_is_admin", false);
                    getDynamicList();
                }

                @Override
                public void showProgress(String requestType) {

                }

                @Override
                public void hideProgress(String requestType) {
                }
            });
            presenter.getCurrentStarUser();
        } else {
            // Logged-out users skip the role lookup, so the stored admin flag keeps its previous
            // value.
            getDynamicList();
        }
    }

    /**
     * Requests only page 1 with a page size of 5, replacing the current list with each response.
     */
    private void getDynamicList() {
        DynamicListPresenterImpl presenter = new DynamicListPresenterImpl(new DynamicListInteractorImpl());
        presenter.attachView(new DynamicListView() {

            @Override
            public void getDynamicListCompleted(QaEntity data) {
                if (null != data) {
                    // This closes a dialog left open by a delete; when none is open, the null
                    // check in dismissLoadingDialog makes it do nothing.
                    dismissLoadingDialog();
                    // getList must not return null, because its size is read below. For example,
                    // zero posts hide the whole view and three posts show it.
                    dataSource = data.getData().getList();
                    mAdapter.setData(dataSource);
                    if (dataSource.size() == 0) {
                        setVisibility(GONE);
                        VdsAgent.onSetViewVisibility((View) QaListView.this, GONE);
                    } else {
                        setVisibility(VISIBLE);
                        VdsAgent.onSetViewVisibility((View) QaListView.this, VISIBLE);
                    }
                }
            }

            @Override
            public void showErrorMsg(String requestType, String message) {
                // Only the dialog is closed on error; the old list and the view's visibility stay
                // as they were.
                dismissLoadingDialog();
            }

            @Override
            public void showProgress(String requestType) {

            }

            @Override
            public void hideProgress(String requestType) {

            }
        });
        HashMap<String, Object> dynamicListParams = new HashMap<>();
        dynamicListParams.put("pageNum", 1);
        dynamicListParams.put("pageSize", 5);
        presenter.getDynamicList(createRequestBody(dynamicListParams));
    }

    /**
     * Creates the dialog on first use and shows it; the same instance is reused until
     * dismissLoadingDialog clears it.
     */
    protected void showLoadingDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    protected void dismissLoadingDialog() {
        if (mLoadDialog != null) {
            // The cast requires an Activity context. When the Activity is destroyed the dismiss is
            // skipped, but the reference is still dropped, so the next show builds a new dialog.
            if (!((Activity) context).isDestroyed()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }

    /**
     * Serialises the map with Gson and wraps the result as a JSON request body. For the list call
     * this gives an object with pageNum 1 and pageSize 5, with keys in whatever order the HashMap
     * yields.
     */
    protected RequestBody createRequestBody(HashMap<String, Object> map) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
