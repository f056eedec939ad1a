package c.p.a.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Checks pay amounts before they go into BigDecimal arithmetic.
 */
public final class AmountUtils {
    private AmountUtils() {
    }

    /**
     * True for a decimal amount above zero, e.g. "0.01" or "10"; false for empty, unparsable or
     * non-positive text.
     */
    public static boolean isValidAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return false;
        }
        try {
            return new BigDecimal(amount.trim()).compareTo(BigDecimal.ZERO) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
