package com.dalvavan.utils;

import java.util.ArrayList;

/**
 * 并行请求汇总：设定请求个数，各请求结果 setResponse 进来，收齐后按到达顺序一次回调。
 */
public class ParallelRequestUtils {

    private int count;
    private final ArrayList<Object> responses = new ArrayList<>();
    private ParallelResponseCallBack responseCallBack;

    public void setCount(int count) {
        this.count = count;
    }

    public void setResponseCallBack(ParallelResponseCallBack responseCallBack) {
        this.responseCallBack = responseCallBack;
    }

    public synchronized void setResponse(Object response) {
        responses.add(response);
        if (responses.size() == count && responseCallBack != null) {
            responseCallBack.onResponse(new ArrayList<>(responses));
        }
    }

    public interface ParallelResponseCallBack {
        void onResponse(ArrayList<Object> responseArr);
    }
}
