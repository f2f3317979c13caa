/*
 * Presents the backend endpoints as RxJava Observables, all going through one lazily built
 * ApiService. Each public method calls the ApiService method of the same purpose, which emits
 * HttpResult<T>, and composes it with the inherited lifts() so callers get Observable<T>.
 * Together, instance() and apiService() give one facade object and one Retrofit-backed service for
 * the whole process.
 */
package com.bratanor.dudu.base.api;

import com.peltara.listmodule.entity.ResultList;
import com.peltara.servicemodule.http.BaseHttpService;
import com.peltara.servicemodule.http.base.HttpParams;
import com.peltara.servicemodule.http.interceptor.HeaderInterceptor;
import com.bratanor.dudu.base.application.MainApplication;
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
import com.bratanor.uilib.UiLibApplication;
import com.bratanor.uilib.bean.Config;

import rx.Observable;

public class ApiFactory extends BaseHttpService {

  /**
   * Volatile, so a thread that sees a non-null value also sees a fully built service, which
   * double-checked locking in apiService needs.
   */
  private static volatile ApiService service;

  /**
   * The holder idiom creates the facade on the first call, and class initialization keeps that
   * creation thread-safe.
   */
  public static ApiFactory instance() {
    return ApiFactory.SingletonHolder.INSTANCE;
  }
  
  /**
   * The service is built once and cached, so the base URL is read only on the first call. The
   * header interceptor is made per request, so each request carries the token() of that moment.
   */
  private static ApiService apiService() {
    // The outer check avoids taking the lock once the service exists. The inner check stops two
    // threads that both saw null from each building a service.
    if (service == null) {
      synchronized (ApiService.class) {
        if (service == null) {
          UiLibApplication application = MainApplication.instance();
          HttpParams httpParams = new HttpParams.Builder(
              UiLibApplication.instance().debugService().apiBaseUrl()
          ).interceptor(
              chain -> new HeaderInterceptor(
                  UiLibApplication.instance().accountService().token(),
                  UiLibApplication.instance().deviceService()
              ).intercept(chain)
          ).build();
          // Whether the device service is in debug mode is passed to getRetrofit when the Retrofit
          // instance is built.
          service = getRetrofit(MainApplication.instance(), httpParams,
              application.deviceService().isDebugMode()).create(ApiService.class);
        }
      }
    }
    return service;
  }
  
  public Observable<Config> config() {
    return apiService().getConfig().compose(this.<Config>lifts());
  }
  
  /**
   * nextId is sent as the "start" query parameter, so passing the previous page's next id fetches
   * the following page. forceRefresh is passed through unchanged.
   */
  public Observable<HomeContent> getTabItem(int channel, int nextId, boolean forceRefresh) {
    return apiService().getTabItem(channel, nextId, forceRefresh).compose(this.<HomeContent>lifts());
  }
  
  public Observable<ResultList<Tab>> getTabList() {
    return apiService().getTabList().compose(this.<ResultList<Tab>>lifts());
  }
  
  public Observable<Detail> getDetail(long id) {
    return apiService().getDetail(id).compose(this.<Detail>lifts());
  }
  
  /**
   * collect sends tid as a POST form field, and unCollect sends the same id as a DELETE query
   * parameter.
   */
  public Observable<Result> collect(long tid) {
    return apiService().collect(tid).compose(this.<Result>lifts());
  }
  
  public Observable<Result> unCollect(long tid) {
    return apiService().unCollect(tid).compose(this.<Result>lifts());
  }
  
  public Observable<HotwordResult> getHotwordsV2() {
    return apiService().getHotwordsV2().compose(this.<HotwordResult>lifts());
  }
  
  /**
   * needAd is an int sent as given, and this method does not check its value.
   */
  public Observable<ResultList<ListContent>> getSearchList(String hotword, int sort, int nextId,
                                                           int needAd) {
    return apiService().getSearchList(hotword, sort, nextId, needAd)
                       .compose(this.<ResultList<ListContent>>lifts());
  }
  
  /**
   * Same word and sort as getSearchList, but it calls the "more" endpoint and sends no needAd.
   */
  public Observable<ResultList<ListContent>> getMoreSearchList(String hotword, int sort,
                                                               int nextId) {
    return apiService().getMoreSearchList(hotword, sort, nextId)
                       .compose(this.<ResultList<ListContent>>lifts());
  }
  
  public Observable<CategoryResult> getCategoryCommodities(int id, int sort, int nextId) {
    // forceRefresh is always false here, unlike getTabItem, where the caller chooses it.
    return apiService().getCategoryCommodities(id, sort, nextId, false)
                       .compose(this.<CategoryResult>lifts());
  }
  
  public Observable<Column> getColumn(int id) {
    return apiService().getColumn(id).compose(this.<Column>lifts());
  }
  
  public Observable<ResultList<ListContent>> getColumnItems(int id, int nextId) {
    return apiService().getColumnItems(id, nextId).compose(this.<ResultList<ListContent>>lifts());
  }
  
  /**
   * start is the paging position for the favorites list, sent as "start".
   */
  public Observable<ResultList<ListContent>> getCollectItems(int start) {
    return apiService().getCollectItems(start).compose(this.<ResultList<ListContent>>lifts());
  }
  
  /**
   * The code returned by getLoginIdentifyCode is meant to be passed here together with the same
   * phone.
   */
  public Observable<User> login(String phone, String code) {
    return apiService().login(phone, code).compose(this.<User>lifts());
  }
  
  public Observable<String> getLoginIdentifyCode(String phone) {
    return apiService().getLoginIdentifyCode(phone).compose(this.<String>lifts());
  }
  public Observable<ImageLink> homeGuide() {
    return apiService().homeGuide().compose(this.<ImageLink>lifts());
  }
  
  public Observable<Result> uploadPhone(String phone) {
    return apiService().uploadPhone(phone).compose(this.<Result>lifts());
  }

  private static class SingletonHolder {
    private static final ApiFactory INSTANCE = new ApiFactory();
  }

}
