package pay.cashier;

import android.content.Context;

import app.pay.state.PayState;
import app.pay.state.PayStateHolder;

/**
 * Entry of the cashier (pay) module: it keeps the host's PayState, where the pay flows find the
 * Retrofit client, the merchant and the app ids.
 */
public class CashierLauncher {

    public static void start(Context context, PayState state) {
        PayStateHolder.set(state);
    }
}
