package pay.cashier;

import android.content.Context;

import app.pay.state.PayState;
import app.pay.state.PayStateHolder;

/**
 * Starts the cashier module with the host's pay state (network, app ids, scheme, location).
 */
public final class CashierLauncher {
    private CashierLauncher() {
    }

    public static void start(Context context, PayState state) {
        PayStateHolder.INSTANCE.set(state);
    }
}
