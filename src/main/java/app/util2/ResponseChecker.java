/*
 * A response succeeds only when it is non-null and has code 0, and, if checkData is true, only
 * when its data is also non-null.
 */
package app.util2;

import app.net.base.BaseApiResponse;

public class ResponseChecker {
    public static boolean isSuccess(BaseApiResponse response, boolean checkData) {
        return response != null
            && (response.getCode() == 0)
            && (!checkData || (response.getData() != null));
    }

}
