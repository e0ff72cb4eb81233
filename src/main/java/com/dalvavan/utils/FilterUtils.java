/*
 * Sends user text or a list of picture URLs to a content-detection presenter and reports the
 * outcome through a two-method listener. Each call builds its own presenter and interactor and
 * attaches an anonymous view that turns a non-null result into onFilterCompleted and an error
 * message into a toast plus onFilterFailed. It then serializes the parameters to a JSON body and
 * starts detection tagged "text" or "picture".
 */
package com.dalvavan.utils;

import com.google.gson.Gson;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.impl.DetectContentInteractorImpl;
import com.dalvavan.mvp.presenter.impl.DetectContentPresenterImpl;
import com.dalvavan.mvp.view.DetectContentView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FilterUtils {
    public static void textFilter(String text, FilterUtils.onFilterCompletedListener listener) {
        DetectContentPresenterImpl detectContentPresenter = new DetectContentPresenterImpl(new DetectContentInteractorImpl());
        detectContentPresenter.attachView(new DetectContentView() {
            @Override
            public void detectContentCompleted(BaseErrorEntity o) {
                // A null result calls neither listener method, so in that case the caller gets no
                // callback at all.
                if (o != null && null != listener) {
                    listener.onFilterCompleted();
                }
            }

            @Override
            public void showProgress(String reqType) {
            }

            @Override
            public void hideProgress(String reqType) {
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                // The server's message is shown as a toast before the caller learns of the
                // failure, so callers need not show it again.
                ToastUtils.showShortSafe(msg);
                if (null != listener) {
                    listener.onFilterFailed();
                }
            }
        });

        // The request body becomes a one-key JSON object, e.g. text "hello" gives
        // {"text":"hello"}.
        HashMap<String, Object> params = new HashMap<>();
        params.put("text",text);
        RequestBody body = createRequestBody(params);
        detectContentPresenter.detectContent(body,"text");
    }

    public static void pictureFilter(ArrayList<String> pictures, FilterUtils.onFilterCompletedListener listener) {
        // A null or empty list needs no check, so success is reported at once and no presenter or
        // request is created.
        if (null == pictures || pictures.size() == 0) {
            if (null != listener) {
                listener.onFilterCompleted();
            }
            return;
        }
        DetectContentPresenterImpl detectContentPresenter = new DetectContentPresenterImpl(new DetectContentInteractorImpl());
        detectContentPresenter.attachView(new DetectContentView() {
            @Override
            public void detectContentCompleted(BaseErrorEntity o) {
                if (o != null && null != listener) {
                    listener.onFilterCompleted();
                }
            }

            @Override
            public void showProgress(String reqType) {
            }

            @Override
            public void hideProgress(String reqType) {
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                ToastUtils.showShortSafe(msg);
                if (null != listener) {
                    listener.onFilterFailed();
                }
            }
        });

        HashMap<String, Object> params = new HashMap<>();
        // The list serializes as a JSON array, e.g. ["a.jpg","b.jpg"] gives
        // {"picUrls":["a.jpg","b.jpg"]}.
        params.put("picUrls",pictures);

        RequestBody body = createRequestBody(params);

        detectContentPresenter.detectContent(body,"picture");
    }

    /**
     * Default Gson settings are used, and the body is sent with a JSON UTF-8 content type.
     */
    private static RequestBody createRequestBody(HashMap<String, Object> map) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Callers implement both methods. For one filter call, at most one of them runs.
     */
    public interface onFilterCompletedListener {
        void onFilterCompleted();

        void onFilterFailed();
    }
}
