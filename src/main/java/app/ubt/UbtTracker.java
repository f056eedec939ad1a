package app.ubt;

import app.ubt.event.DebugEvent;
import app.ubt.event.ErrorEvent;
import app.ubt.event.InfoEvent;

import java.util.Map;

/**
 * Static entry points. A null event or error is ignored, and every other call ends in
 * UbtManager.submit.
 */
public class UbtTracker {

    /**
     * Info events recorded on the main thread are written on the manager's executor.
     */
    public static void recordEvent(String id, String name, Map<String, Object> params) {
        recordEvent(new InfoEvent(id, name, params), false);
    }

    /**
     * 埋一个信息埋点，记录一个事件
     *
     * @param event          信息型审计事件
     * @param addEventCount  为true时以原事件的名称和id新建一个事件再记录
     * @param extraParams    额外的附加参数
     */
    public static void recordEvent(InfoEvent event,
                                   boolean addEventCount, String... extraParams) {
        if (null == event) {
            return;
        }

        if (addEventCount) {
            // The copy is built from name and id only, so params already on the original are not
            // passed to it.
            event = new InfoEvent(event.getName(), event.getId());
        }
        event.putParams(extraParams);


        UbtManager.getInstance().submit(event);
    }

    /**
     * 埋一个调试埋点，记录一个值
     * 已失效
     * @param event      调试型审计事件
     * @param value     值
     * @param extraParams 额外的附加参数
     * @see #recordValue(DebugEvent, double, boolean, String...)
     */
    @Deprecated
    public static void recordValue(DebugEvent event, double value,
                                   String... extraParams) {
        recordValue(event, value, true, extraParams);
    }

    /**
     * 埋一个调试埋点，记录一个值
     * 已失效
     * @param event           调试型审计事件
     * @param value          值
     * @param autoDetect 为true时以原事件的名称和id新建一个事件再记录
     * @param extraParams      额外的附加参数
     */
    @Deprecated
    public static void recordValue(DebugEvent event, double value,
                                   boolean autoDetect, String... extraParams) {
        if (null == event) {
            return;
        }

        if (autoDetect) {
            // As with info events, the copy is built from name and id only.
            event = new DebugEvent(event.getName(), event.getId());
        }
        event.addLegacyValue(value);
        event.putParams(extraParams);


        UbtManager.getInstance().submit(event);
    }

    /**
     * 错误埋点，记录一条异常
     *
     * @param e           error from  {@link Throwable}
     * @param extraParams 额外的附加参数
     */
    public static void recordError(Throwable e,
                                   String... extraParams) {
        if (null == e) {
            return;
        }
        // Any exception while building or submitting the event is swallowed, so this overload
        // never throws to the caller.
        try {
            ErrorEvent event = new ErrorEvent(e);
            recordError(event, false, extraParams);
        } catch (Exception ignored) {
            //ignored
        }
    }

    /**
     * 错误埋点，记录一条异常
     *
     * @param event           ErrorAuditEvent
     * @param autoDetect      为true时以原事件的名称、id和堆栈新建一个事件再记录
     * @param extraParams     额外的附加参数
     */
    public static void recordError(ErrorEvent event, boolean autoDetect, String... extraParams) {
        if (null == event) {
            return;
        }
        if (autoDetect) {
            // The copy carries the name, id and stack trace, but not the original's params.
            event = new ErrorEvent(event.getName(), event.getId(), event.getStackTrace());
        }
        event.putParams(extraParams);

        UbtManager.getInstance().submit(event);
    }
}
