/*
 * Holds a library-restricted intent action string in a mutable static field.
 */
package share;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class ShareConstants {
    public static String RECEIVER_ACTION = "ckshare.action.receiver";
}
