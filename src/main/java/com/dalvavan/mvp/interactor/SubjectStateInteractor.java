/*
 * Fetches a subject's state by id and dictionary entries by oid, both delivered as T.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface SubjectStateInteractor<T> {

    Subscription getSubjectState(RequestCallBack<T> callBack, String subjectId);
    Subscription getDictionaryEntryListByOid(RequestCallBack<T> callBack, String oid);
}
