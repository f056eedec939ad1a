/*
 * Callback interface that receives the data of a successful response, typed by O.
 */
package app.api.callback;

public interface ApiSuccessCallback<O> extends ApiCallback {

    void onApiSuccess(O data);
}
