/*
 * Error-level event labelled "error" that carries a stack trace as text, either supplied directly
 * or rendered from a Throwable.
 */
package com.talrelia.ckubt.event;

import java.io.PrintWriter;
import java.io.StringWriter;

public class UBTException extends UBTBaseEvent {

    public String getStackTrace() {
        return stackTrace;
    }

    private String stackTrace;

    @Override
    public String getType() {
        return "error";
    }

    public UBTException(String eventID, String description, String stackTrace) {
        super(eventID, description);
        this.stackTrace = stackTrace;
    }

    /**
     * The id is the cause's toString when a cause exists, else the throwable's class name. The
     * description is the throwable's message, which may be null.
     */
    public UBTException(Throwable throwable) {
        super(throwable.getCause() == null ? throwable.getClass().getName() : throwable.getCause().toString(),
                throwable.getMessage());

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        stackTrace = sw.toString();
    }
}
