/*
 * Library-only callback the share handlers run when a share cannot proceed.
 */
package callback;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ShareFinishListener {

    void onShareFinished();
}
