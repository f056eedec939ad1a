/*
 * OkHttp event listener that stamps the current time into a shared per-request ProbeEventEntity at
 * each call phase, for ApmHttpCallListener to turn into durations. callStart creates the entry,
 * and every later callback only updates an existing one. callEnd and callFailed set the entry to
 * expire ten seconds later. A background handler thread sweeps expired entries once a minute, and
 * removeCall drops one at once. All instances share the map and the cleaner.
 */
package com.cytavel.apm.matrix.listener;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.cytavel.apm.matrix.bean.ProbeEventEntity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Invocation;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stamps wall-clock times for OkHttp call events into a static map. The key is the hash code of
 * the request's Invocation tag, and ApmHttpCallListener reads entries back the same way. Requests without
 * that tag are never tracked.
 */
public class ProbeEventListener extends EventListener {
    public static final String TAG = "apmhttpdev";
    /**
     * callEnd and callFailed set the invalid time to now plus 10 000 ms. With sweeps 60 s apart,
     * an entry finished at time t is removed somewhere between t+10 s and roughly t+70 s.
     */
    public static final long DURATION_TO_INVALID = 10 * 1000L;  //数据有效期
    /**
     * Each sweep schedules the next one this many milliseconds later, so sweeping continues for
     * the life of the process.
     */
    public static final long DURATION_TO_CLEAN = 60 * 1000L;  //清理任务的执行间隔
    /**
     * Only messages with this what value trigger a sweep; the handler ignores all others.
     */
    public static final int MSG_DO_CLEAN = 9527;  //删除数据

    /**
     * The map is written from OkHttp callback threads and scanned from the cleaner thread.
     * ConcurrentHashMap allows this without locking, and its iterators tolerate concurrent
     * removal.
     */
    public static ConcurrentHashMap<Integer, ProbeEventEntity> callMap = new ConcurrentHashMap<>(); //存储 probe entity

    public static HandlerThread handlerThread;  //抓取过期数据的线程
    /**
     * Bound to handlerThread's looper, so every sweep runs on that thread rather than on the
     * thread that posts it.
     */
    public static Handler cleaner;

    static {
        // This block runs once, when the class is initialized, so all instances share one thread
        // and handler.
        handlerThread = new HandlerThread("apm-network-monitor-cleaner-thread");
        handlerThread.start();
        cleaner = new Handler(handlerThread.getLooper())
        {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_DO_CLEAN)
                {
                    // A first pass gathers the expired keys and a second removes them. An invalid
                    // time at or before now counts as expired.
                    List<Integer> remove = new ArrayList<>();
                    long now = System.currentTimeMillis();
                    for (Map.Entry<Integer, ProbeEventEntity> entry: callMap.entrySet())
                    {
                        if (entry.getValue().getInvalidTime() <= now)
                        {
                            remove.add(entry.getKey());
                        }
                    }
                    for (Integer key: remove)
                    {
                        callMap.remove(key);
                    }
                    // Clearing any pending sweep before posting the next keeps a single one
                    // queued, so repeated messages cannot multiply the sweeps.
                    removeMessages(MSG_DO_CLEAN);
                    sendEmptyMessageDelayed(MSG_DO_CLEAN, DURATION_TO_CLEAN);
                }
            }
        };
        // The first sweep is scheduled the same way, one interval after class initialization.
        cleaner.removeMessages(MSG_DO_CLEAN);
        cleaner.sendEmptyMessageDelayed(MSG_DO_CLEAN, DURATION_TO_CLEAN);
    }

    public static ProbeEventListener create(){
        return new ProbeEventListener();
    }

    /**
     * Formats every entry on its own line between braces, relying on the value's toString.
     */
    public static String printMap(ConcurrentHashMap<Integer, ?> map)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("{\n");
        for (Map.Entry<Integer, ?> entry: map.entrySet())
        {
            sb.append("call, key: ").append(entry.getKey()).append(", value: ").append(entry.getValue()).append("\n");
        }
        sb.append("\n}");
        return sb.toString();
    }

    /**
     * Returns null when no entry exists for the key.
     */
    public static ProbeEventEntity getEventEntity(Integer callHashCode)
    {
        return callMap.get(callHashCode);
    }

    /**
     * Follows a null-safe chain from Call to Request to Invocation tag, and each overload returns
     * null at a missing link. Every callback below relies on this to skip untracked calls.
     */
    public static ProbeEventEntity getEventEntity(Call call)
    {
        if (call == null)
        {
            return null;
        }
        return getEventEntity(call.request());
    }

    public static ProbeEventEntity getEventEntity(Request request)
    {
        if (request == null)
        {
            return null;
        }
        // Requests without an Invocation tag have no entry and return null.
        Invocation callTag = request.tag(Invocation.class);
        if (callTag == null)
        {
            return null;
        }
        return getEventEntity(callTag.hashCode());
    }

    /**
     * Frees an entry before its expiry. Null calls and calls without a tag are ignored.
     */
    public static void removeCall(Call call)
    {
        if (call == null)
        {
            return;
        }
        Invocation callTag = call.request().tag(Invocation.class);
        if (callTag == null)
        {
            return;
        }
        if (callMap.containsKey(callTag.hashCode()))
        {
            callMap.remove(callTag.hashCode());
        }
    }

    @Override
    public void callStart(Call call) {
        // Only requests carrying an Invocation tag get an entry. A new entity replaces any
        // existing one under the same key, which discards its earlier stamps.
        Invocation callTag = call.request().tag(Invocation.class);
        if (callTag == null)
        {
            return;
        }
        ProbeEventEntity entity = new ProbeEventEntity();
        entity.setCallStart(System.currentTimeMillis());
        callMap.put(callTag.hashCode(), entity);
    }

    @Override
    public void callEnd(Call call) {
        // After this the cleaner may remove the entry, but only once ten seconds have passed.
        ProbeEventEntity entity = getEventEntity(call);
        if (entity != null)
        {
            entity.setCallEnd(System.currentTimeMillis());
            entity.setInvalidTime(System.currentTimeMillis() + DURATION_TO_INVALID);
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        // Failed calls expire the same way as finished ones, so their partial timings stay
        // readable for the same window.
        ProbeEventEntity entity = getEventEntity(call);
        if (entity != null)
        {
            entity.setCallFailed(System.currentTimeMillis());
            entity.setInvalidTime(System.currentTimeMillis() + DURATION_TO_INVALID);
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        ProbeEventEntity entity = getEventEntity(call);
        if (entity != null)
        {
            entity.setDnsStart(System.currentTimeMillis());
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        ProbeEventEntity entity = getEventEntity(call);
        if (entity != null)
        {
            entity.setDnsEnd(System.currentTimeMillis());
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        ProbeEventEntity entity = getEventEntity(call);
        if (entity != null)
        {
            entity.setConnectStart(System.currentTimeMillis());
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        ProbeEventEntity entity = getEventEntity(call);
        if (entity != null)
        {
            entity.setConnectEnd(System.currentTimeMillis());
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        ProbeEventEntity entity = getEventEntity(call);
        if (entity != null)
        {
            entity.setConnectFailed(System.currentTimeMillis());
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        ProbeEventEntity entity = getEventEntity(call);
        if (entity != null)
        {
            entity.setConnectAcquired(System.currentTimeMillis());
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        ProbeEventEntity entity = getEventEntity(call);
        if (entity != null)
        {
            entity.setConnectionReleased(System.currentTimeMillis());
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        ProbeEventEntity entity = getEventEntity(call);
        if (entity != null)
        {
            entity.setRequestHeadersStart(System.currentTimeMillis());
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        ProbeEventEntity entity = getEventEntity(call);
        if (entity != null)
        {
            entity.setRequestHeadersEnd(System.currentTimeMillis());
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        ProbeEventEntity entity = getEventEntity(call);
        if (entity != null)
        {
            entity.setRequestBodyStart(System.currentTimeMillis());
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        ProbeEventEntity entity = getEventEntity(call);
        if (entity != null)
        {
            entity.setRequestBodyEnd(System.currentTimeMillis());
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        ProbeEventEntity entity = getEventEntity(call);
        if (entity != null)
        {
            entity.setResponseHeadersStart(System.currentTimeMillis());
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        ProbeEventEntity entity = getEventEntity(call);
        if (entity != null)
        {
            entity.setResponseHeadersEnd(System.currentTimeMillis());
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        ProbeEventEntity entity = getEventEntity(call);
        if (entity != null)
        {
            entity.setResponseBodyStart(System.currentTimeMillis());
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        ProbeEventEntity entity = getEventEntity(call);
        if (entity != null)
        {
            entity.setResponseBodyEnd(System.currentTimeMillis());
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        ProbeEventEntity entity = getEventEntity(call);
        if (entity != null)
        {
            entity.setSecureConnectStart(System.currentTimeMillis());
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        ProbeEventEntity entity = getEventEntity(call);
        if (entity != null)
        {
            entity.setSecureConnectEnd(System.currentTimeMillis());
        }
    }
}
