/*
 * Declares the backend HTTP endpoints as a Retrofit interface, each returning an RxJava 1
 * Observable that emits the response parsed into an entity class. Every method carries the same
 * TM-Header-Appid header. Every path starts with a slash, so Retrofit resolves it from the host
 * root and ignores any path on the base URL. GET methods take query parameters, while POST methods
 * take a prebuilt RequestBody such as the JSON bodies from MdmCmnUtils.createRequestBody. The
 * network call runs only when the returned Observable is subscribed.
 */
package com.tm.mdm.service;

import com.tm.mdm.entity.CityListEntity;
import com.tm.mdm.entity.MdmAddEntity;
import com.tm.mdm.entity.MdmDictionaryEntity;
import com.tm.mdm.entity.MdmFormValueEntity;
import com.tm.mdm.entity.MdmRegularTypesEntity;
import com.tm.mdm.entity.MdmStringValueEntity;
import com.tm.mdm.entity.base.BaseErrorEntity;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 主数据 Service
 *
 */

public interface MdmService {
    // 获取表单定义 数据
    @GET("/api/mdm-service/formValueRender/getFormValueDraftWithDefinition")
    @Headers("TM-Header-Appid:subject-zm")
    Observable<MdmFormValueEntity> getFormValueDraftWithDefinition(@QueryMap HashMap<String, Object> map);

    /**
     * The saved result comes back as the string in MdmStringValueEntity.data.
     */
    @POST("/api/mdm-service/formValueRender/saveFormValueById")
    @Headers("TM-Header-Appid:subject-zm")
    Observable<MdmStringValueEntity> saveFormValueById(@Body RequestBody body);

    /**
     * Each map entry becomes one query parameter of the request.
     */
    @GET("/api/dictionary-service/dictionaryService/getDictionaryEntryListByDictionaryId")
    @Headers("TM-Header-Appid:subject-zm")
    Observable<MdmDictionaryEntity> getDictionaryEntryListByDictionaryId(@QueryMap HashMap<String, Object> map);

    @POST("/api/subject-zm-service/supplier/subject/add")
    @Headers("TM-Header-Appid:subject-zm")
    Observable<MdmAddEntity> addSupplierSubject(@Body RequestBody body);

    @POST("/api/subject-zm-service/enrollHelper/saveBaseSubjectInfo")
    @Headers("TM-Header-Appid:subject-zm")
    Observable<BaseErrorEntity> saveBaseSubjectInfo(@Body RequestBody body);

    @POST("/api/subject-zm-service/patient/checkPatient")
    @Headers("TM-Header-Appid:subject-zm")
    Observable<BaseErrorEntity> checkPatient(@Body RequestBody body);

    /**
     * A null subjectId is left out of the query rather than sent empty.
     */
    @GET("/api/subject-zm-service/subjectIntendedLocation/query")
    @Headers("TM-Header-Appid:subject-zm")
    Observable<CityListEntity> subjectIntendedLocation(@Query("subjectId") String subjectId);

    @POST("/api/subject-zm-service/subjectIntendedLocation/save")
    @Headers("TM-Header-Appid:subject-zm")
    Observable<BaseErrorEntity> saveSubjectIntendedLocation(@Body RequestBody body);

    @GET("/api/mdm-service/regularType/getRegularTypesAndRegulars")
    @Headers("TM-Header-Appid:subject-zm")
    Observable<MdmRegularTypesEntity> getRegularTypesAndRegulars();
}
