// Stand-in for the CCB (建设银行) net-pay SDK's status listener (not served), under the package the code names.
package app.bank.sdk.callback;

import java.util.Map;

public interface PayStatusListener {
    void onSuccess(Map<String, String> result);

    void onFailure(String message);
}
