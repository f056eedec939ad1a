/*
 * Routes calls from web page script to native service objects: handle resolves a service by its
 * class-map key through a caching factory, then posts the named method's reflective invocation to
 * the main thread. The factory creates, attaches and initialises a service on first use and keeps
 * it in serviceCache for the manager's life. onDestroy drops pending posted calls before
 * destroying each cached service. Activity results go to whichever service last started an
 * activity or was set.
 */
package com.dalbelio.hybrid;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import com.dalbelio.hybrid.control.HybridCode;
import com.dalbelio.hybrid.entity.HyCallEntity;
import com.dalbelio.hybrid.host.HybridHost;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Js服务管理器
 */

public abstract class HybridServiceManager {
    public HybridHost hybridHost;
    public Activity activity;
    public WebView webView;

    /**
     * Bound to the main looper, so every posted service call runs on the UI thread whatever thread
     * called handle.
     */
    public final Handler MainHandler = new Handler(Looper.getMainLooper());

    /**
     * Replaced each time a service starts an activity, so a second launch before the first result
     * arrives sends that earlier result to the newer service.
     */
    public BaseHybridService startActivityService;

    //Hybrid服务的工厂类
    public HybridServiceFactory factory;

    //保存的Hybrid服务的缓存map
    public Map<String, BaseHybridService> serviceCache;

    public HybridServiceManager(Activity activity,HybridHost hybridHost,WebView webView) {
        this.activity = activity;
        this.webView = webView;
        this.hybridHost = hybridHost;
        serviceCache = new HashMap<>();

        factory = new CacheHybridServiceFactory();
    }

    private void invokeHybridServiceMethod(final BaseHybridService service, final String method,
                                                  final String params, final String callbackId,final String h5Url) {

        final JsCallProto callProto = new JsCallProto(params, callbackId);

        // The method table is built once per service class and then served from ServiceInfoCache;
        // an unknown method name is dealt with there, not here.
        ServiceInfoCache.ServiceMethodInfo info = ServiceInfoCache.sInstance.getInfo(service.getClass());
        if (info == null) {
            HybridUtils.HyCallBack(activity,HybridCode.NOTEXIST,callbackId,webView);
            return;
        }

        final ServiceInfoCache.ServiceMethodInfo finalInfo = info;
        // Service and table lookup run on the caller's thread; only the reflective call is
        // deferred, behind any work already queued on the main handler.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                finalInfo.invokeService(method, service, callProto,h5Url);
            }
        });
    }

    private void runOnMainThread(Runnable runnable) {
        MainHandler.post(runnable);
    }


    /**
     * 获取指定名称的Hybrid服务实例
     */
    public BaseHybridService findService(String classMap){
        // Reads the cache only and returns null for a key never requested through getService,
        // which creates on a miss.
        return  serviceCache.get(classMap);
    }

    /**
     * 获取Activity
     */
    public Activity getActivity() {
        return this.activity;
    }

    /**
     * 获取HybridHost
     */
    public HybridHost getHybridHost() {
        return hybridHost;
    }

    /**
     * 获取指定的服务类
     */
    public BaseHybridService getService(String serviceHyName) {
        return factory.getService(serviceHyName);
    }


    public WebView getWebView(){
        return webView;
    }

    /**
     * 处理Hybrid服务请求
     * @param entity 请求参数
     */
    public void handle(HyCallEntity entity,String h5Url) {
        // May create and initialise the service on this thread if not yet cached; null means the
        // inflater could not build it, and the page is answered with NOTEXIST_CLASSMAP.
        BaseHybridService service = getService(entity.getClassMap());

        if(service!=null){
             invokeHybridServiceMethod(service,entity.getMethod(),entity.getParams(),entity.getCallbackId(),h5Url);
        }else {
            HybridUtils.HyCallBack(activity,HybridCode.NOTEXIST_CLASSMAP,entity.getCallbackId(),webView);
        }
    }

    /**
     * 处理onActivityResult
     */
    public void handleOnActivityResult(int requestCode, int resultCode, Intent data){
        if(startActivityService!=null && !startActivityService.isDestroy()){
            startActivityService.onActivityResult(requestCode,resultCode,data);
        }
    }

    public void onDestroy() {
        // A null token removes every pending runnable, so service calls queued but not yet run are
        // dropped before the services are destroyed.
        MainHandler.removeCallbacksAndMessages(null);
        Collection<BaseHybridService> values = serviceCache.values();
        for (BaseHybridService value : values) {
            value.onDestroy();
        }
    }


    /**
     * 设置需要startActivity的HybridService
     * @param startActivityService 占用startActivity的Hybrid服务
     */
    public void setHybridService(BaseHybridService startActivityService){
        this.startActivityService = startActivityService;
    }

    /**
     * 从Hybrid服务中打开Activity
     * @param startActivityService 使用打开Activity的Hybrid服务
     * @param intent Intent数据
     * @param code 请求编码
     */
    public void startActivityFromHybridService(BaseHybridService startActivityService,Intent intent, int code) {

        // Recorded before launching so the later result, arriving through handleOnActivityResult,
        // is routed back to this service.
        this.startActivityService = startActivityService;

        hybridHost.startActivityForResult(intent, code);
    }


    /**
     * 基于缓存的Hybrid服务工厂类
     */
    public class CacheHybridServiceFactory implements HybridServiceFactory{

        private CacheHybridServiceFactory() {}

        @Override
        public BaseHybridService getService(String uri) {
            BaseHybridService service = serviceCache.get(uri);
            if (service == null) {
                HybridServiceInflater hybridServiceInflater = HybridServiceInflater.getInstance();
                service = hybridServiceInflater.createHybridService(uri);
                if(service == null){
                    Log.e("Hybrid","无法创建"+uri+"的实例");
                    return null;
                }
                // The manager is attached before onCreate so the service can use it while
                // initialising; the instance is cached only after onCreate returns, so one that
                // throws there is not kept.
                service.serviceManager = HybridServiceManager.this;
                service.onCreate(HybridServiceManager.this.getHybridHost());
                serviceCache.put(uri, service);
            }
            return service;
        }
    }
}
