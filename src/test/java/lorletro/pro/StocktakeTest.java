/*
 * Tests the cow stocktake against data that server holds in SQL tables: picking a pen, checking
 * ear numbers against its cows, naming executors, uploading and the report. Every test except the
 * pen-list one calls openStocktake first, which opens a di_farm row and points
 * APIContants.DI_FarmId at it. Screens are built one at a time, so each result a screen sets is
 * handed to the screen below it with receiveResult, using the intent that started it. The
 * ear-number screen returns 222 and the table picker returns 123.
 */
package lorletro.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import lorletro.pro.activity.CheckCow.CheckCow2Activity;
import lorletro.pro.activity.CheckCow.CheckCowActivity;
import lorletro.pro.activity.CheckCow.GroupSelectActivity;
import lorletro.pro.activity.CheckCow.SelectWorkerActivity;
import lorletro.pro.activity.other.TableActivity;
import lorletro.pro.activity.report.ReportActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.widget.MyProgress;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StocktakeTest extends AppTestBase {

    private void openStocktake() throws Exception {
        farmSession("x6user01");
        server.update("INSERT INTO di_farm (Farm_Id, DIFarm_Date, Creater, Closed) VALUES (101, CURRENT_TIMESTAMP, 'x', FALSE)");
        // Reads the new id back as the largest DIFarm_Id, which is the inserted row only while
        // nothing else writes to di_farm.
        APIContants.DI_FarmId = String.valueOf(server.one("SELECT MAX(DIFarm_Id) AS id FROM di_farm").get("id"));
    }

    private CheckCowActivity pen(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckCowActivity.class);
        intent.putExtra("Group_id", id);
        intent.putExtra("Group_name", name);
        CheckCowActivity screen = start(CheckCowActivity.class, intent);
        // The tests treat this alert_tips dialog as the sign that the pen's cows have loaded; its
        // message holds their count (6 for pen 1). The dialog is left open for the caller to
        // answer.
        waitForDialog(string(R.string.alert_tips));
        return screen;
    }

    private static void check(CheckCow2Activity screen, String earNum) {
        // Same path as a tap on bt_check; the checking test shows that Enter on the field does the
        // same.
        type(screen, R.id.et_earnum, earNum);
        click(screen, R.id.bt_check);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void theFarmStocktakeListsThePensAndAPenOpensItsCheck() throws Exception {
        farmSession("x6user01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSelectActivity.class);
        intent.putExtra("field_type", "Group_Name");
        GroupSelectActivity pens = start(GroupSelectActivity.class, intent);
        ListView list = pens.findViewById(R.id.lvEdit);
        // There are four pens in all. The search for 泌乳 keeps two, and the second of those is pen
        // 2.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        type(pens, R.id.groupname_EtSearchKey, "泌乳");
        click(pens, R.id.groupname_search);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        shadowOf(list).performItemClick(1);
        Intent open = next(pens);
        assertOpened(CheckCowActivity.class, open);
        assertEquals("2", open.getStringExtra("Group_id"));
        assertEquals("泌乳二舍", open.getStringExtra("Group_name"));
        // Picking a pen finishes the list, so the check screen replaces it.
        assertTrue(pens.isFinishing());
    }

    @Test
    public void aPenLoadsItsCowsAndCountsThemAsUnchecked() throws Exception {
        openStocktake();
        CheckCowActivity screen = pen("1", "泌乳一舍");
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("6"));
        // Pen 1 has six cows and none is checked yet, so system and unchecked both read 6.
        // Executor 1 is already filled in before anyone types.
        assertEquals("6", text(screen, R.id.num_system));
        assertEquals("0", text(screen, R.id.num_yipan));
        assertEquals("6", text(screen, R.id.num_weipan));
        assertEquals("张三", text(screen, R.id.checkcow_executor1));
        // The positive button of the load dialog is what opens the ear-number screen.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertOpened(CheckCow2Activity.class, next(screen));
    }

    @Test
    public void checkingEarNumbersMarksRepeatsMixedInAndUntaggedCowsAndTheCountersFollow() throws Exception {
        openStocktake();
        CheckCowActivity pen = pen("1", "泌乳一舍");
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent toCheck = next(pen);
        CheckCow2Activity screen = start(CheckCow2Activity.class, toCheck);
        RecyclerView unchecked = screen.findViewById(R.id.rv_weipan);
        assertEquals(6, count(unchecked));

        EditText earNum = screen.findViewById(R.id.et_earnum);
        earNum.setText("1001");
        // Enter on the field checks the cow like the button does. 1001 is in the pen, so unchecked
        // drops from 6 to 5 and no warning dialog appears.
        earNum.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        earNum.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
        assertEquals(5, count(unchecked));
        assertNotEquals(string(R.string.warnning), String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));

        // A second 1001 is a repeat and brings the warning dialog.
        check(screen, "1001");
        press(waitForDialog(string(R.string.warnning)), DialogInterface.BUTTON_POSITIVE);
        ((CheckBox) screen.findViewById(R.id.cb_warnning)).setChecked(true);
        // With cb_warnning ticked, these checks go on without waiting for or answering any dialog:
        // the repeat, the mixed-in 9999 and two empty ear numbers.
        check(screen, "1001");
        check(screen, "9999");
        check(screen, "");
        check(screen, "");
        ((CheckBox) screen.findViewById(R.id.cb_warnning)).setChecked(false);
        // Unticked again, the mixed-in 8888 brings a warning whose message ends with the ear
        // number. Unchecked stays at 5, since none of these is a pen cow.
        check(screen, "8888");
        AlertDialog mixed = waitForDialog(string(R.string.warnning));
        assertTrue(shadowOf(mixed).getMessage().toString().endsWith("8888"));
        press(mixed, DialogInterface.BUTTON_POSITIVE);
        assertEquals(5, count(unchecked));
        screen.onBackPressed();
        // 222 is the result that the pen screen takes as coming back from checking.
        assertEquals(222, shadowOf(screen).getResultCode());

        shadowOf(pen).receiveResult(toCheck, 222, null);
        RecyclerView checked = pen.findViewById(R.id.checkcow_list);
        // Seven checks in all (1001 three times, 9999, 8888 and two empty) give 7 checked, 5
        // unchecked, 2 mixed in, 2 untagged and 3 repeats. The list still has only 5 rows, because
        // the three 1001 checks share one row.
        assertEquals(5, count(checked));
        assertEquals("7", text(pen, R.id.num_yipan));
        assertEquals("5", text(pen, R.id.num_weipan));
        assertEquals("2", text(pen, R.id.num_duopan));
        assertEquals("2", text(pen, R.id.num_wuhao));
        assertEquals("3", text(pen, R.id.num_chongfu));

        // Each untagged cow is its own row; undoing one leaves the other.
        card(checked, 2).performClick();
        // Confirming the undo on row 2, an untagged cow, takes untagged from 2 to 1.
        press(waitForDialog(string(R.string.alert_tips)), DialogInterface.BUTTON_POSITIVE);
        assertEquals("1", text(pen, R.id.num_wuhao));

        card(checked, 0).performClick();
        press(waitForDialog(string(R.string.alert_tips)), DialogInterface.BUTTON_POSITIVE);
        // Row 0 holds 1001, so undoing it takes repeats from 3 to 2.
        assertEquals("2", text(pen, R.id.num_chongfu));
        card(checked, 1).performLongClick();
        // A long press asks for the same confirmation. Undoing the mixed-in cow in row 1 takes
        // mixed in from 2 to 1, and the list ends at 3 rows.
        press(waitForDialog(string(R.string.alert_tips)), DialogInterface.BUTTON_POSITIVE);
        assertEquals(3, count(checked));
        assertEquals("1", text(pen, R.id.num_duopan));
    }

    @Test
    public void aRecycledCheckedCardDropsTheWarningOfTheCowBefore() throws Exception {
        openStocktake();
        // TypeError '1' on 1002 gives its checked row the warnning_hunqun icon, while 1001 has
        // none.
        server.update("UPDATE cow SET TypeError = '1' WHERE EarNum = '1002'");
        CheckCowActivity pen = pen("1", "泌乳一舍");
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent toCheck = next(pen);
        CheckCow2Activity screen = start(CheckCow2Activity.class, toCheck);
        check(screen, "1001");
        check(screen, "1002");
        shadowOf(pen).receiveResult(toCheck, 222, null);
        RecyclerView checked = pen.findViewById(R.id.checkcow_list);
        assertNotNull(((ImageView) card(checked, 1).findViewById(R.id.warnning_hunqun)).getDrawable());
        RecyclerView.ViewHolder holder = checked.findViewHolderForAdapterPosition(1);
        // Binding position 0 (1001) into the holder that showed 1002 must clear the icon, or a
        // reused row would keep the previous cow's warning.
        checked.getAdapter().bindViewHolder(holder, 0);
        assertNull(((ImageView) holder.itemView.findViewById(R.id.warnning_hunqun)).getDrawable());
    }

    @Test
    public void aPenWhoseCowsCannotBeReadCanStillBeCheckedAndUploaded() throws Exception {
        openStocktake();
        // From here every server reply is empty, so the cows cannot be read and the screen shows
        // net_data_error instead of the load dialog.
        answerEveryRequestWith("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckCowActivity.class);
        intent.putExtra("Group_id", "1");
        intent.putExtra("Group_name", "泌乳一舍");
        CheckCowActivity pen = start(CheckCowActivity.class, intent);
        waitForToast(string(R.string.net_data_error));
        // fab opens the ear-number screen even with no cows loaded.
        click(pen, R.id.fab);
        Intent toCheck = next(pen);
        assertOpened(CheckCow2Activity.class, toCheck);
        shadowOf(pen).receiveResult(toCheck, 222, null);
        assertEquals(0, count(pen.findViewById(R.id.checkcow_list)));
        // Clears the toast left over from loading, so the next wait needs a toast from the upload
        // itself.
        ShadowToast.reset();
        click(pen, R.id.titleLayout_tv_right);
        waitForToast(string(R.string.net_data_error));
        // The failed upload still finishes the pen screen.
        assertTrue(pen.isFinishing());
    }

    @Test
    public void theExecutorsArePickedFromTheFarmsWorkers() throws Exception {
        openStocktake();
        CheckCowActivity pen = pen("1", "泌乳一舍");
        click(pen, R.id.ib_edit);
        Intent toSelect = next(pen);
        SelectWorkerActivity select = start(SelectWorkerActivity.class, toSelect);
        // ib_edit opens the worker screen, with 张三 already set as leader.
        assertEquals("张三", text(select, R.id.tv_select_leader));
        click(select, R.id.ll_panter);
        Intent toTable = next(select);
        // The partner picker lists workers under field type bsc_Scorer: 12 of them, one of which
        // matches 王.
        assertEquals("bsc_Scorer", toTable.getStringExtra("field_type"));

        TableActivity table = start(TableActivity.class, toTable);
        ListView workers = table.findViewById(R.id.lvEdit);
        waitUntil(() -> workers.getAdapter() != null && workers.getAdapter().getCount() == 12);
        type(table, R.id.groupname_EtSearchKey, "王");
        click(table, R.id.groupname_search);
        waitUntil(() -> workers.getAdapter().getCount() == 1);
        shadowOf(workers).performItemClick(0);
        // Picking a worker sets result 123 with the pick in its intent, and the worker screen then
        // shows it as partner.
        assertEquals(123, shadowOf(table).getResultCode());
        shadowOf(select).receiveResult(toTable, 123, shadowOf(table).getResultIntent());
        assertEquals("王五", text(select, R.id.tv_select_partner));

        click(select, R.id.bt_select_save);
        // Saving hands the worker screen's result to the pen screen, whose executor 2 takes the
        // partner.
        shadowOf(pen).receiveResult(toSelect, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("王五", text(pen, R.id.checkcow_executor2));
    }

    @Test
    public void uploadNeedsAnExecutorAndStoresEveryRowOfThePen() throws Exception {
        openStocktake();
        CheckCowActivity pen = pen("1", "泌乳一舍");
        // The negative button closes the load dialog without opening the ear-number screen.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        type(pen, R.id.checkcow_executor1, "");
        click(pen, R.id.titleLayout_tv_right);
        // An empty executor 1 stops the upload with a toast.
        waitForToast(string(R.string.fill_in_the_executor));

        type(pen, R.id.checkcow_executor1, "张三");
        click(pen, R.id.titleLayout_tv_right);
        waitForToast("上传成功，共6条");
        assertTrue(pen.isFinishing());
        // The upload stores all six cows of pen 1, checked or not, under an uploaded di_group row
        // with 张三 as Worker1.
        assertEquals(6, rows("SELECT * FROM di_cow c JOIN di_group g ON c.DIGroup_ID = g.DIGroup_ID"
                + " WHERE g.Uploaded AND g.Worker1 = '张三' AND g.Group_Id = 1").size());
    }

    @Test
    public void theReportCountsTheUploadsAndOffersItsFile() throws Exception {
        openStocktake();
        server.update("INSERT INTO di_group (DIFarm_Id, Group_Id, Group_Name, Worker1, Uploaded) VALUES (?, 1, '泌乳一舍', '张三', TRUE)",
                APIContants.DI_FarmId);
        Object id = server.one("SELECT MAX(DIGroup_ID) AS id FROM di_group").get("id");
        server.update("INSERT INTO di_cow VALUES (?, '1001', '1', '0', '栋舍中存在', 2, '0', '1'),"
                + " (?, '1002', '1', '0', '栋舍中存在', 0, '0', '1'), (?, '1003', '0', '0', '', 0, '0', '1'),"
                + " (?, '9999', '1', '1', '混入', 0, '0', '1')", id, id, id, id);
        ReportActivity report = start(ReportActivity.class);
        // The report loads asynchronously, so its first figure is awaited and the others are read
        // once it shows.
        waitUntil(() -> text(report, R.id.report_system).equals("4"));
        assertEquals("1", text(report, R.id.report_yipan));
        assertEquals("3", text(report, R.id.report_weipan));
        assertEquals("5", text(report, R.id.report_leiji));
        assertEquals("1", text(report, R.id.report_commit_num));
        MyProgress progress = report.findViewById(R.id.myprogress);
        assertEquals(15, progress.getMax());
        assertEquals(2, progress.getProgress());
        assertEquals(6, ((RecyclerView) report.findViewById(R.id.report_list)).getAdapter().getItemCount());

        // The right title button offers the report through an ACTION_VIEW intent. The test fetches
        // that URL itself and finds the 9999 row under its pen's name.
        click(report, R.id.titleLayout_tv_right);
        waitUntil(() -> shadowOf(report).peekNextStartedActivity() != null);
        Intent view = next(report);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        OkHttpClient client = new OkHttpClient();
        String csv = client.newCall(new Request.Builder().url(view.getData().toString()).build()).execute().body().string();
        assertTrue(csv.contains("泌乳一舍,9999,1,混入,0"));

        // With every reply empty, the report shows net_data_error.
        answerEveryRequestWith("");
        start(ReportActivity.class);
        waitForToast(string(R.string.net_data_error));
    }
}
