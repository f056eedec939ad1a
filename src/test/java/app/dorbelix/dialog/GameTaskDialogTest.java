/*
 * Drives the task centre dialog that opens from the mine tab. Backend answers are set through
 * answer, and a token is stored in sp_user_data. Each test adds MinePageFragment to a bare
 * FragmentActivity, clicks the task centre entry and takes the newest dialog from ShadowDialog. It
 * then waits with waitFor until the dialog's RecyclerView has bound the expected rows. Only then
 * does it read row texts and click row buttons.
 */
package app.dorbelix.dialog;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.gamecenter.mine.MinePageFragment;
import app.util.PrefsHelper;

import com.dravarix.game.yiju.activity.ScreensTestBase;
import com.dravarix.lib.dorbelix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Mine → 任务中心: the task centre lists the backend's tasks, and a claim is answered by the backend. */
public class GameTaskDialogTest extends ScreensTestBase {

    @Test
    public void taskCentreListsBackendTasksAndClaimsAReward() throws Exception {
        StringBuilder plan = new StringBuilder();
        // Builds seven sign-plan entries for days 1 to 7, each worth 10; only day 1 gets no
        // leading comma.
        for (int day = 1; day <= 7; day++) plan.append(day > 1 ? "," : "").append("{\"signDay\":").append(day).append(",\"awardNum\":10}");
        // The sign task plus two profit tasks should give three rows, with p1 at row 1 and p2 at
        // row 2.
        answer("gaia.profit.task", "{\"signTask\":{\"signedDays\":0,\"totalSignDays\":0,\"todaySignStatus\":0,\"signPlan\":[" + plan + "]},\"profitTasks\":["
                + "{\"guid\":\"p1\",\"taskName\":\"玩游戏10分钟\",\"completeStatus\":1,\"calType\":1,\"amount\":50,\"remainingTimes\":2,\"totalTimes\":3},"
                + "{\"guid\":\"p2\",\"taskName\":\"添加桌面快捷方式\",\"completeStatus\":0,\"calType\":6,\"amount\":100,\"remainingTimes\":1,\"totalTimes\":1}]}");
        answer("gaia.game.platform.usertask.dailyReceiveAward", "50");
        // Stored before the fragment is created, so the click happens while a session token is
        // present.
        PrefsHelper.open(app(), "sp_user_data").putString("token", "t1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        MinePageFragment mine = new MinePageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        mine.binding.taskCenterView.performClick();
        GameTaskDialog dialog = (GameTaskDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.dialog_rlv_list);
        // Waits for both the adapter count and the bound child views, because text reads rows
        // through getChildAt.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        // The title shows done over total: p1 has 2 of 3 times remaining, so 3 − 2 = 1 gives
        // (1/3); p2 has 1 of 1 remaining, giving (0/1).
        assertEquals("玩游戏10分钟(1/3)", text(list, 1, R.id.adapter_item_title));
        assertEquals("添加桌面快捷方式(0/1)", text(list, 2, R.id.adapter_item_title));
        // p1 has completeStatus 1, and its button is expected to show the claim label 领取.
        assertEquals("领取", text(list, 1, R.id.adapter_item_complete));

        list.getChildAt(1).findViewById(R.id.adapter_item_complete).performClick();
        // The claim action's answer, 50, is expected inside the toast text.
        waitFor(() -> "恭喜您获得50金币".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("恭喜您获得50金币", ShadowToast.getTextOfLatestToast());
        // A claim must leave the dialog open.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void newUserSignWithoutSignTaskMarksTheSubtaskSigned() throws Exception {
        // No signTask at all, only a newUserTask with one type 2 subtask whose processStatus is 0,
        // so a single row is expected.
        answer("gaia.profit.task", "{\"newUserTask\":{\"taskDesc\":\"新手任务\",\"subTasks\":[{\"type\":2,\"processStatus\":0}]},\"profitTasks\":[]}");
        answer("gaia.daily.sign", "{\"goldNum\":10}");
        PrefsHelper.open(app(), "sp_user_data").putString("token", "t1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        MinePageFragment mine = new MinePageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        mine.binding.taskCenterView.performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rlv_list);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("点击签到", text(list, 0, R.id.dialog_new_task_btn_desc2));
        // The second button of the new-user row starts the sign call answered from
        // gaia.daily.sign. The row's label must then change even though no signTask exists.
        list.getChildAt(0).findViewById(R.id.dialog_new_task_btn2).performClick();
        waitFor(() -> "已签到".equals(text(list, 0, R.id.dialog_new_task_btn_desc2)));
        assertEquals("已签到", text(list, 0, R.id.dialog_new_task_btn_desc2));
    }

    /**
     * Reads a TextView inside the child view at a row; a row that has not been laid out makes
     * getChildAt return null and this throws.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
