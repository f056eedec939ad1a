/*
 * Static shortcuts that wrap IDs, descriptions and string tags into UBTDebug, UBTEvent or
 * UBTException objects and pass them to UBTEventRecorder. Overloads that take a caller's object
 * copy it first, keeping only the ID, the description and, for exceptions, the stack trace, so
 * later changes to the caller's object do not reach the record. Overloads that build the object
 * themselves skip the copy. Null objects are ignored. The double value is dropped for events, and
 * only the deprecated debug overloads store it.
 */
package com.talrelia.ckubt;

import com.talrelia.ckubt.event.UBTDebug;
import com.talrelia.ckubt.event.UBTEvent;
import com.talrelia.ckubt.event.UBTException;

import java.util.Map;

public class UBTRecordHelper {

    public static void recordDebug(String debugEventID, String description, String... params) {
        recordDebug(new UBTDebug(debugEventID, description), false, params);
    }

    /**
     * @deprecated 使用 {@link #recordEvent(String, String, String...)} 代替
     */
    @Deprecated
    public static void recordEvent(String eventID, String eventDescription, @SuppressWarnings("unused") double value, String... params) {
        recordEvent(new UBTEvent(eventID, eventDescription), false, params);
    }

    /**
     * Copies the event and records it with the IMMEDIATELY strategy through the deprecated boolean
     * overload, so it is stored locally only if the send fails.
     */
    public static void recordEventImmediately(UBTEvent event, String... params) {
        if (event == null) {
            return;
        }
        UBTEvent ubtEvent = new UBTEvent(event.getEventID(), event.getDescription());
        ubtEvent.addParams(params);
        UBTEventRecorder.getInstance().recordEvent(ubtEvent, true);
    }

    /**
     * Any exception thrown while wrapping or recording the throwable is swallowed, so recording a
     * failure never throws to the caller.
     */
    public static void recordException(Throwable throwable, String... params) {
        if (null == throwable) return;
        try {
            recordException(new UBTException(throwable), false, params);
        } catch (Exception e) {
            // do nothing
        }
    }

    public static void recordDebug(UBTDebug debug, String... params) {
        recordDebug(debug, true, params);
    }

    public static void recordEvent(String eventID, String eventDescription, String... params) {
        recordEvent(new UBTEvent(eventID, eventDescription), false, params);
    }

    public static void recordException(UBTException exception, String... params) {
        recordException(exception, true, params);
    }

    private static void recordDebug(UBTDebug ubtDebug, boolean copy, String... tags) {
        if (ubtDebug == null) {
            return;
        }
        //复制一个新的对象进行发送,以免发送内容取决于外部输入
        if (copy) {
            ubtDebug = new UBTDebug(ubtDebug.getEventID(), ubtDebug.getDescription());
        }
        // With copy false the tags are added to the caller's own object, which changes it.
        ubtDebug.addParams(tags);
        UBTEventRecorder.getInstance().recordDebug(ubtDebug);
    }

    public static void recordException(UBTException exception, boolean copy, String... tags) {
        if (exception == null) {
            return;
        }
        //复制一个新的对象进行发送,以免发送内容取决于外部输入
        if (copy) {
            exception = new UBTException(exception.getEventID(), exception.getDescription(), exception.getStackTrace());
        }
        exception.addParams(tags);
        UBTEventRecorder.getInstance().recordException(exception);
    }

    /**
     * The map goes in through the constructor, and no tags are added.
     */
    public static void recordEvent(String eventID, String eventDescription, Map<String, Object> params) {
        recordEvent(new UBTEvent(eventID, eventDescription, params), false);
    }

    /**
     * @deprecated 使用 {@link #recordDebug(String, String, String...)} 代替
     */
    @Deprecated
    public static void recordDebug(String debugEventID, String description, double value, String... params) {
        recordDebug(new UBTDebug(debugEventID, description), value, false, params);
    }

    /**
     * @deprecated 使用 {@link #recordEvent(String, String, String...)} 代替
     */
    @Deprecated
    public static void recordEvent(UBTEvent ubtEvent, @SuppressWarnings("unused") double value, String... tags) {
        // value is ignored; the event is copied, then recorded with NORMAL strategy.
        recordEvent(ubtEvent, true, tags);
    }

    private static void recordEvent(UBTEvent ubtEvent, boolean copy, String... tags) {
        if (ubtEvent == null) {
            return;
        }
        //复制一个新的对象进行发送,以免发送内容取决于外部输入
        if (copy) {
            ubtEvent = new UBTEvent(ubtEvent.getEventID(), ubtEvent.getDescription());
        }
        ubtEvent.addParams(tags);
        UBTEventRecorder.getInstance().recordEvent(ubtEvent);
    }

    /**
     * @deprecated 使用 {@link #recordDebug(UBTDebug, String...)} 代替
     */
    @Deprecated
    public static void recordDebug(UBTDebug ubtDebug, double value, String... params) {
        recordDebug(ubtDebug, value, true, params);
    }

    /**
     * @deprecated 使用 {@link #recordDebug(String, String, String...)} 代替
     */
    @Deprecated
    public static void recordDebug(UBTDebug ubtDebug, double value, boolean copy, String... tags) {
        if (ubtDebug == null) {
            return;
        }
        //复制一个新的对象进行发送,以免发送内容取决于外部输入
        if (copy) {
            ubtDebug = new UBTDebug(ubtDebug.getEventID(), ubtDebug.getDescription());
        }
        // Only this path sets the value; the non-deprecated debug overloads never call setValue.
        ubtDebug.setValue(value);
        ubtDebug.addParams(tags);
        UBTEventRecorder.getInstance().recordDebug(ubtDebug);
    }

}
