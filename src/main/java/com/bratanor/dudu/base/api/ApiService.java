/*
 * Declares the backend endpoints as a Retrofit interface, whose implementation ApiFactory creates
 * and whose relative paths resolve against its base URL. Each method returns
 * Observable<HttpResult<T>>, so the request runs only when the Observable is subscribed, and the
 * payload arrives wrapped in HttpResult. Paged lists share a "start" query parameter that carries
 * the next position.
 */
package com.bratanor.dudu.base.api;

import com.peltara.listmodule.entity.ResultList;
import com.peltara.servicemodule.http.base.HttpResult;
import com.bratanor.dudu.bean.CategoryResult;
import com.bratanor.dudu.bean.Column;
import com.bratanor.dudu.bean.Detail;
import com.bratanor.dudu.bean.HomeContent;
import com.bratanor.dudu.bean.HotwordResult;
import com.bratanor.dudu.bean.ImageLink;
import com.bratanor.dudu.bean.ListContent;
import com.bratanor.dudu.bean.Result;
import com.bratanor.dudu.bean.Tab;
import com.bratanor.dudu.bean.User;
import com.bratanor.uilib.bean.Config;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

  @FormUrlEncoded
  @POST("pf/login")
  Observable<HttpResult<User>> login(@Field("phone") String phone, @Field("code") String code);

  @GET("pf/conf/app")
  Observable<HttpResult<Config>> getConfig();

  /**
   * {id} is replaced with channel, and start and forceRefresh are appended to the query string.
   */
  @GET("pf/channels/{id}")
  Observable<HttpResult<HomeContent>> getTabItem(
      @Path("id") int channel,
      @Query("start") int nextId,
      @Query("forceRefresh") boolean forceRefresh
  );

  @GET("pf/channels")
  Observable<HttpResult<ResultList<Tab>>> getTabList();

  @GET("pf/commodity/{id}/detail")
  Observable<HttpResult<Detail>> getDetail(
      @Path("id") long id
  );

  /**
   * The tid goes in the form body, whereas unCollect sends it in the query string because a DELETE
   * here carries no body.
   */
  @FormUrlEncoded
  @POST("favorites")
  Observable<HttpResult<Result>> collect(
      @Field("tid") long tid
  );

  @DELETE("favorites")
  Observable<HttpResult<Result>> unCollect(
      @Query("tid") long id
  );

  /**
   * A GET request, so the phone number is sent in the URL query string rather than in a body.
   */
  @GET("pf/sms/code")
  Observable<HttpResult<String>> getLoginIdentifyCode(
      @Query("phone") String phone
  );

  @GET("pf/search/discovery")
  Observable<HttpResult<HotwordResult>> getHotwordsV2();

  @GET("pf/search")
  Observable<HttpResult<ResultList<ListContent>>> getSearchList(
      @Query("word") String hotword,
      @Query("sort") int sort,
      @Query("start") int nextId,
      @Query("needAd") int needAd);

  @GET("pf/search/more")
  Observable<HttpResult<ResultList<ListContent>>> getMoreSearchList(
      @Query("word") String hotword,
      @Query("sort") int sort,
      @Query("start") int nextId
  );

  @GET("pf/categories/{id}")
  Observable<HttpResult<CategoryResult>> getCategoryCommodities(
      @Path("id") int id,
      @Query("sort") int sort,
      @Query("start") int nextId,
      @Query("forceRefresh") boolean forceRefresh
  );

  /**
   * Unlike most paths here, column and favorites have no "pf/" prefix.
   */
  @GET("column/{id}")
  Observable<HttpResult<Column>> getColumn(
      @Path("id") int id
  );

  @GET("column/{id}/items")
  Observable<HttpResult<ResultList<ListContent>>> getColumnItems(
      @Path("id") int id,
      @Query("start") int nextId
  );

  @GET("favorites")
  Observable<HttpResult<ResultList<ListContent>>> getCollectItems(
      @Query("start") int nextId
  );

  @GET("pf/rookie/guide")
  Observable<HttpResult<ImageLink>> homeGuide();
  
  /**
   * Form-encoded POST carrying only the phone field.
   */
  @FormUrlEncoded
  @POST("pf/baby/phone")
  Observable<HttpResult<Result>> uploadPhone(
    @Field("phone") String phone
  );
}
