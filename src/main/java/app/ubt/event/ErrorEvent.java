/*
 * Error-level event that carries a stack trace as text, either passed in directly or printed from
 * a Throwable.
 */
package app.ubt.event;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ErrorEvent extends BaseEvent {

    public String stackTrace;

    public String getStackTrace() {
        return stackTrace;
    }

    /**
     * 用异常创建错误事件
     */
    public ErrorEvent(Throwable t) {
        // The name is the cause's toString when there is a cause, otherwise the exception's class
        // name; the id is the message, which may be null.
        super(t.getCause() == null ? t.getClass().getName() : t.getCause().toString(), t.getMessage());
        StringWriter sw = new java.io.StringWriter();
        PrintWriter pw = new java.io.PrintWriter(sw);
        // Printing into a StringWriter captures the whole trace as one string, including any cause
        // chain.
        t.printStackTrace(pw);
        this.stackTrace = sw.toString();
    }

    public ErrorEvent(String name, String id, String stackTrace) {
        super(name, id);
        this.stackTrace = stackTrace;
    }

    @Override
    public String getLevel() {
        return "error";
    }

}
