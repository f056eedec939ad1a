/*
 * Callback that receives a group's position and its HomePageGroupBean when the group is clicked.
 */
package app.home.module;

import com.dravarix.game.yiju.net.response.HomePageGroupBean;

public interface GroupClickListener {
    void onGroupClicked(int position, HomePageGroupBean group);
}
