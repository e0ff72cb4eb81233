/*
 * Runs post actions for a question-and-answer list from outside any one screen. Like, share,
 * follow and delete each build a presenter with an inline view callback and send a request. On
 * success, each calls update, which reloads that post and refreshes its row in the caller's list
 * and adapter. A single static loading dialog is shared by these calls: like, follow and delete
 * show it first, and update or the error callback dismisses it. When the adapter is null, update
 * instead posts a refresh event for a detail screen. The helper also opens a user's home page and
 * stores whether the current user is an admin.
 */
package com.dalvavan.mvp.entity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.event.RefreshQaDetailEvent;
import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.mvp.entity.QaDetailEntity;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.interactor.impl.CurrentStarUserInteractorImpl;
import com.dalvavan.mvp.interactor.impl.DeleteQaInteractorImpl;
import com.dalvavan.mvp.interactor.impl.FollowInteractorImpl;
import com.dalvavan.mvp.interactor.impl.QaDetailInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ShareWithOtherInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ThumbsUpInteractorImpl;
import com.dalvavan.mvp.presenter.impl.CurrentStarUserPresenterImpl;
import com.dalvavan.mvp.presenter.impl.DeleteQaPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FollowPresenterImpl;
import com.dalvavan.mvp.presenter.impl.QaDetailPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ShareWithOtherPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ThumbsUpPresenterImpl;
import com.dalvavan.mvp.ui.activity.mine.UserHomeActivity;
import com.dalvavan.mvp.ui.adapter.QaListAdapter;
import com.dalvavan.mvp.view.CurrentStarUserView;
import com.dalvavan.mvp.view.DeleteQaView;
import com.dalvavan.mvp.view.FollowView;
import com.dalvavan.mvp.view.QaDetailView;
import com.dalvavan.mvp.view.ShareWithOtherView;
import com.dalvavan.mvp.view.ThumbsUpView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.HtmlUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TmToast;
import com.dalvavan.utils.ToastUtils;
import com.umeng.UMShare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class QaHelper {
    /**
     * Shared across every helper call and all screens. It is created on the first show with that
     * call's context and set back to null on dismiss, so a later show builds a new one for the new
     * screen.
     */
    public static DialogUtils mLoadDialog;

    /**
     * i indexes dataSource. The item is read once here and captured, so the update after success
     * looks up the post by id rather than by position.
     */
    public static void zan(List<QaEntity.DataEntity.List> dataSource, int i,
                           RecyclerView.Adapter adapter, Context context) {
        showLoadingDialog(context);
        QaEntity.DataEntity.List entity = dataSource.get(i);
        ThumbsUpPresenterImpl thumbsUpPresenter = new ThumbsUpPresenterImpl(new ThumbsUpInteractorImpl());
        thumbsUpPresenter.attachView(new ThumbsUpView() {
            @Override
            public void thumbsUpCompleted(BaseErrorEntity data) {
                update(entity.getId(), dataSource, adapter, context);
            }

            @Override
            public void showProgress(String reqTag) {
            }

            @Override
            public void hideProgress(String reqTag) {

            }

            @Override
            public void showErrorMsg(String reqTag, String msg) {
                // On failure update is never reached, so the dialog must be dismissed here or it
                // stays on screen.
                dismissLoadingDialog(context);
                ToastUtils.showShortSafe(msg);
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("beAccountId", entity.getAccountId());
        params.put("postsId", entity.getId());
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        thumbsUpPresenter.thumbsUp(body);
    }


    /**
     * Opens the share board and, without waiting for the user to pick a target, reports the share
     * to the server. context must be an Activity because of the cast below.
     */
    public static void share(List<QaEntity.DataEntity.List> dataSource, int i, QaListAdapter adapter, Context context) {
        QaEntity.DataEntity.List data = dataSource.get(i);
        String shareContent = HtmlUtils.getTextFromHtml(data.getContent());
        String questionAndAnswer = context.getString(R.string.qa_detail);
        // A post of type 2 gets the dynamic_detail string as its title; any other type gets the
        // qa_detail string.
        String questionAndAnswerDynamic = data.getType() == 2 ? context.getString(R.string
                .dynamic_detail) : questionAndAnswer;
        // The page address comes from configuration code 3007, with the post id appended as a
        // parameter.
        String h5Url = NetWorkConfigUtil.getH5UrlByCode(3007);
        HashMap<String, Object> params = new HashMap<>();
        params.put("postsId", data.getId());
        h5Url = AppUtils.appendParams(h5Url, params);//加url参数
        // These two values are passed to the share board unchanged.
        ArrayList<Double> listShare = new ArrayList<>();
        listShare.add(2.0);
        listShare.add(3.0);
        UMShare.shareboardWithCopy((Activity) context, shareContent, "",
                h5Url, questionAndAnswerDynamic, listShare, null);


        HashMap<String, Object> shareParams = new HashMap<>();
        shareParams.put("beAccountId", dataSource.get(i).getAccountId());
        shareParams.put("postsId", dataSource.get(i).getId());
        ShareWithOtherPresenterImpl shareWithOtherPresenter = new ShareWithOtherPresenterImpl(new ShareWithOtherInteractorImpl());
        shareWithOtherPresenter.attachView(new ShareWithOtherView() {
            @Override
            public void shareWithOtherCompleted(BaseErrorEntity e) {
                update(data.getId(), dataSource, adapter, context);
            }

            @Override
            public void showProgress(String reqTag) {
            }

            @Override
            public void hideProgress(String reqTag) {

            }

            // Errors from the share report are ignored, and no loading dialog is shown for it.
            @Override
            public void showErrorMsg(String reqTag, String msg) {
            }
        });
        Gson gson = new Gson();
        String strEntity = gson.toJson(shareParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        shareWithOtherPresenter.shareWithOther(body);
    }

    /**
     * Reloads post id and merges it into dataSource, then dismisses the shared dialog on each
     * path. With a null adapter no request is made; only a refresh event is posted, for a detail
     * screen to reload itself.
     */
    public static void update(final String id, List<QaEntity.DataEntity.List> dataSource, RecyclerView.Adapter adapter, Context context) {
        if (adapter == null) {
            dismissLoadingDialog(context);
            //如果在问题详情里返回的adapter为null，需要通知详情页刷新
            RxBus.getInstance().post(new RefreshQaDetailEvent());
            return;
        }
        QaDetailPresenterImpl qaDetailPresenter = new QaDetailPresenterImpl(new QaDetailInteractorImpl());
        qaDetailPresenter.attachView(new QaDetailView() {
            @Override
            public void showProgress(String reqTag) {
            }

            @Override
            public void hideProgress(String reqTag) {

            }

            @Override
            public void showErrorMsg(String reqTag, String msg) {
                // Only this exact error message removes the row; any other error just dismisses
                // the dialog and leaves the list unchanged.
                if ("帖子不存在".equals(msg)) {
                    for (int j = 0; j < dataSource.size(); j++) {
                        if (id.equals(dataSource.get(j).getId())) {
                            // Rows are removed only for QaListAdapter. With another adapter type
                            // nothing is removed and the loop keeps scanning.
                            if (adapter instanceof QaListAdapter) {//自行处理
                                // Converts the list index to an adapter position. With a header at
                                // position 0, each row sits one lower, so j = 2 maps to position
                                // 3; without a header it maps to 2.
                                int position = ((QaListAdapter) adapter).isHeader(0) ? j + 1 : j;

                                //移除此项
                                dataSource.remove(j);
                                adapter.notifyItemRemoved(position);
                                // Rebinds the rows after the removed one. With 5 items and j = 2,
                                // the size is 4 after removal, so 4 - 2 = 2 rows from position are
                                // refreshed.
                                adapter.notifyItemRangeChanged(position, dataSource.size() - j);
                                break;
                            }
                        }
                    }
                }
                dismissLoadingDialog(context);
            }

            @Override
            public void getQaDetailCompleted(QaDetailEntity data) {
                int j = 0;
                for (; j < dataSource.size(); j++) {
                    if (id.equals(dataSource.get(j).getId())) {
                        // A changed follow state applies to the poster, not just this post. Every
                        // row by the same account gets the new followType and the whole list is
                        // redrawn; otherwise only this one row is replaced.
                        if (dataSource.get(j).getFollowType() != data.getData().getFollowType()) {
                            //因为关注了同一人下的其他同名帖子，所以刷新所有发帖人为这个人的项
                            dataSource.set(j, data.getData());
                            for (int i = 0; i < dataSource.size(); i++) {
                                if (dataSource.get(i).getAccountId().equals(data.getData().getAccountId())) {
                                    dataSource.get(i).setFollowType(data.getData().getFollowType());
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            dataSource.set(j, data.getData());
                            // The single-row refresh happens only for QaListAdapter, using the
                            // same header offset as above. For other adapters the data changes
                            // without any notify call.
                            if (adapter instanceof QaListAdapter) {//自行处理
                                int position = ((QaListAdapter) adapter).isHeader(0) ? j + 1 : j;
                                adapter.notifyItemChanged(position);
                            }
                        }
                        break;
                    }
                }
                // Also reached when no row has the id, so the dialog still closes.
                dismissLoadingDialog(context);
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("postsId", id);
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        qaDetailPresenter.getQaDetail(body);
    }

    /**
     * Uses the same JSON encoding the other methods build inline: the map becomes a JSON object
     * sent as UTF-8 application/json.
     */
    public static RequestBody createRequestBody(HashMap<String, Object> params) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Reuses the existing dialog if one is set, even one created for an earlier context, and
     * creates a new one only when the field is null.
     */
    public static void showLoadingDialog(Context context) {
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    /**
     * Skips the dismiss call when the Activity is already destroyed but still clears the field.
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public static void dismissLoadingDialog(Context context) {
        if (mLoadDialog != null) {
            if (!(((Activity) context).isDestroyed())) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }

    /**
     * Starts the user home screen with accountId passed as an Intent extra.
     */
    public static void goToUser(Context activity, String accountId) {
        Intent intent = new Intent(activity, UserHomeActivity.class);
        intent.putExtra("accountId", accountId);
        activity.startActivity(intent);
    }

    /**
     * Follows the poster of the item at position. Unlike like and delete, the account id is passed
     * straight to follow rather than as a JSON body.
     */
    public static void focus(List<QaEntity.DataEntity.List> dataSource, int position, RecyclerView.Adapter adapter, Context context) {
        showLoadingDialog(context);
        QaEntity.DataEntity.List entity = dataSource.get(position);
        FollowPresenterImpl followPresenter = new FollowPresenterImpl(new FollowInteractorImpl());
        followPresenter.attachView(new FollowView() {
            @Override
            public void followCompleted(BaseErrorEntity data) {
                TmToast.showSuccess(context, context.getString(R.string.focus_success));
                update(entity.getId(), dataSource, adapter, context);
            }

            @Override
            public void showProgress(String reqTag) {
            }

            @Override
            public void hideProgress(String reqTag) {
            }

            @Override
            public void showErrorMsg(String reqTag, String msg) {
                dismissLoadingDialog(context);
                ToastUtils.showShortSafe(msg);
            }
        });
        followPresenter.follow(entity.getAccountId());
    }

    /**
     * Deletes the post, then calls update for it. The row is removed from the list only if that
     * reload fails with the message update matches; a successful reload would just replace the
     * row.
     */
    public static void delete(List<QaEntity.DataEntity.List> dataSource, int position, QaListAdapter adapter, Context context) {
        showLoadingDialog(context);
        QaEntity.DataEntity.List data = dataSource.get(position);
        DeleteQaPresenterImpl deleteQaPresenter = new DeleteQaPresenterImpl(new DeleteQaInteractorImpl());
        deleteQaPresenter.attachView(new DeleteQaView() {
            @Override
            public void showProgress(String reqTag) {
            }

            @Override
            public void hideProgress(String reqTag) {
            }

            @Override
            public void showErrorMsg(String reqTag, String msg) {
                dismissLoadingDialog(context);
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void deleteQaCompleted(BaseErrorEntity d) {
                TmToast.showSuccess(context, context.getString(R.string.delete_success));
                update(data.getId(), dataSource, adapter, context);
            }
        });
        // beforeRequest runs on the presenter before deleteQa is sent, a step the other actions
        // here do not take.
        deleteQaPresenter.beforeRequest();
        HashMap<String, Object> params = new HashMap<>();
        params.put("postsId", data.getId());
        deleteQaPresenter.deleteQa(createRequestBody(params));
    }


    /**
     * Fetches the current user and records admin status in preferences under key_is_admin. Role 1
     * stores true and any other role stores false, while a null result leaves the stored value
     * unchanged.
     */
    public static void getAuth(Context context) {
        CurrentStarUserPresenterImpl currentStarUserPresenter = new CurrentStarUserPresenterImpl(new CurrentStarUserInteractorImpl());
        currentStarUserPresenter.attachView(new CurrentStarUserView() {
            @Override
            public void getCurrentStarUserCompleted(PersonHomeEntity data) {
                //用户权限 1 管理员
                if (data != null) {
                    if (data.getData().getRole() == 1) {
                        PreferenceUtils.setPrefBoolean(context, "key_is_admin", true);
                    } else {
                        PreferenceUtils.setPrefBoolean(context, "key_is_admin", false);
                    }
                }
            }

            @Override
            public void showProgress(String reqTag) {
            }

            @Override
            public void hideProgress(String reqTag) {

            }

            @Override
            public void showErrorMsg(String reqTag, String msg) {
                // Defaults to non-admin on failure, so a failed fetch never leaves an earlier true
                // in place.
                PreferenceUtils.setPrefBoolean(context, "key_is_admin", false);
            }
        });
        currentStarUserPresenter.getCurrentStarUser();
    }
}
