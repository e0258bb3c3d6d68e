/*
 * Declares the POST endpoints of the doctor API as Retrofit methods. Each returns a cold RxJava 2
 * Observable, so nothing is sent until a presenter subscribes. Paths are relative and resolve
 * against the base URL set in HttpManager, and Gson turns each answer into the declared type.
 */
package com.selvanor.doctor.api;

import com.selvanor.doctor.modelbean.AddressBean;
import com.selvanor.doctor.modelbean.DetailsBean;
import com.selvanor.doctor.modelbean.HotBean;
import com.selvanor.doctor.modelbean.UserBean;
import com.selvanor.doctor.modelbean.YSBean;
import com.selvanor.doctor.modelbean.YanzhengmBean;
import com.selvanor.doctor.tools.HomeBean2;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

/**
 * The doctor API; every call posts the presenter's parameter map as a form.
 */
public interface ApiService {

    /** The app config. */
    @FormUrlEncoded
    @POST("config")
    Observable<HomeBean2> getConfig(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("goods_list")
    Observable<HotBean> getHot(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("goods_detail")
    Observable<DetailsBean> getDetails(@FieldMap Map<String, String> map);

    /**
     * The answer must be a top-level JSON array, because Gson reads it straight into a list of
     * YSBean.
     */
    @FormUrlEncoded
    @POST("doctor_list")
    Observable<List<YSBean>> getYS(@FieldMap Map<String, String> map);

    /**
     * Typed as Object, so Gson yields its generic map or list structure and callers must cast or
     * inspect it themselves.
     */
    @FormUrlEncoded
    @POST("zuj")
    Observable<Object> getZuj(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("dingdan")
    Observable<Object> getDingdan(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("address")
    Observable<AddressBean> getAddress(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("address_default")
    Observable<Object> getAddress2(@FieldMap Map<String, String> map);

    /**
     * login and register both answer with the same user shape, so one view callback can handle
     * either.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<UserBean> login(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("register")
    Observable<UserBean> register(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("captcha")
    Observable<YanzhengmBean> getCaptcha(@FieldMap Map<String, String> map);
}
