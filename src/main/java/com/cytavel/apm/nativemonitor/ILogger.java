/*
 * A verbose logging sink taking a tag and a message.
 */
package com.cytavel.apm.nativemonitor;

public interface ILogger {
    void v(String tag, String msg);
}
