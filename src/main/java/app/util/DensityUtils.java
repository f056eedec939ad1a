/*
 * Converts dp to pixels using the context's display density, rounded to nearest; for example, 10
 * dp at density 2.75 gives 28.
 */
package app.util;

import android.content.Context;

public class DensityUtils {

    public static int dpToPx(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return  (int)(dpValue * density + 0.5);
    }
}
