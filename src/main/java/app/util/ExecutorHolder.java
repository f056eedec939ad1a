/*
 * Shares one single-thread pool, so submitted tasks run one at a time in submission order.
 */
package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {

    public static ExecutorService executor = Executors.newFixedThreadPool(1);

    public static ExecutorService getExecutor(){
        return executor;
    }

}
