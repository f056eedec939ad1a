/*
 * Callback for a click on a list item, given its view and position.
 */
package app.view.listener;

import android.view.View;

public interface ViewItemListener {
    void onItemClick(View v, int position);
}
