/*
 * Tests the milking-hall screens against the local server: hall configuration stored in the
 * "singleconfig" preferences, the ordered pens of each shift, starting and ending a shift on the
 * preview, and milk entry per stall with and without AI. configure() writes the preferences
 * directly, so a screen starts already set up. The aiFuzhu value decides whether the preview's
 * edit button opens SingleDetailActivity or LunpanAiActivity. Screens given a "server" extra get a
 * full http URL, while the configuration screen takes host and port only.
 */
package lorletro.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Date;

import lorletro.pro.activity.CheckCow.GroupSelectActivity;
import lorletro.pro.activity.other.TableActivity;
import lorletro.pro.activity.single.BcConfigActivity;
import lorletro.pro.activity.single.BcGroupActivity;
import lorletro.pro.activity.single.LunpanAiActivity;
import lorletro.pro.activity.single.PhotoTestActivity;
import lorletro.pro.activity.single.PreviewSingleActivity;
import lorletro.pro.activity.single.SingleConfigActivity;
import lorletro.pro.activity.single.SingleDetailActivity;
import lorletro.pro.activity.single.SingleMilkActivity;
import lorletro.pro.bean.APIContants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HallTest extends AppTestBase {

    private String hallServer() {
        return "127.0.0.1:" + server.port();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * These are the keys the configuration screen saves on submit. A numsize of 5 is what makes
     * milk entry wrap to a new batch after stall 5.
     */
    private void configure(String aiMode) {
        RuntimeEnvironment.getApplication().getSharedPreferences("singleconfig", Context.MODE_PRIVATE).edit()
                .putString("numsize", "5").putString("naiting", "一号转盘").putString("worktype", "转盘式")
                .putString("server", hallServer()).putString("hallid", "1").putString("aiFuzhu", aiMode).commit();
    }

    /**
     * Gives shift 1 of hall 1 one pen. Submit on the configuration screen is refused until a shift
     * has pens.
     */
    private void seasonGroups() throws Exception {
        server.update("INSERT INTO season_group VALUES (1, '1', 1, '1', '泌乳一舍')");
    }

    /**
     * Waits for at least position + 1 rows, since the list is filled from a server answer after
     * the screen starts.
     */
    private static void pickFromList(android.app.Activity screen, int position) {
        ListView list = screen.findViewById(R.id.lvEdit);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        shadowOf(list).performItemClick(position);
    }

    @Test
    public void theHallIsConfiguredWithItsServerHallPenAndModeAndThePreviewShowsIt() throws Exception {
        seasonGroups();
        // Without a saved configuration, the preview shows a "go to configuration" title and opens
        // the configuration screen itself.
        PreviewSingleActivity preview = start(PreviewSingleActivity.class);
        assertEquals("请前往配置界面", text(preview, R.id.titleLayout_tv_title));
        Intent toConfig = next(preview);
        SingleConfigActivity config = start(SingleConfigActivity.class, toConfig);
        type(config, R.id.et_server, hallServer());

        click(config, R.id.et_naiting);
        Intent toHalls = next(config);
        TableActivity halls = start(TableActivity.class, toHalls);
        pickFromList(halls, 0);
        // The hall list's own result code is forwarded unchanged, so this part does not depend on
        // its value.
        shadowOf(config).receiveResult(toHalls, shadowOf(halls).getResultCode(), shadowOf(halls).getResultIntent());
        assertEquals("一号转盘", text(config, R.id.et_naiting));
        // Picking the hall also fills its stall count from the hall's data.
        assertEquals("5", text(config, R.id.et_num_size));

        click(config, R.id.et_group);
        Intent toPens = next(config);
        GroupSelectActivity pens = start(GroupSelectActivity.class, toPens);
        // Row 1 of the pen list is pen 2, which comes back as groupid "2" in the submit result.
        pickFromList(pens, 1);
        shadowOf(config).receiveResult(toPens, shadowOf(pens).getResultCode(), shadowOf(pens).getResultIntent());
        assertEquals("泌乳二舍", text(config, R.id.et_group));

        click(config, R.id.titleLayout_tv_right);
        assertOpened(PhotoTestActivity.class, next(config));

        type(config, R.id.et_banci, "1");
        ((android.widget.Spinner) config.findViewById(R.id.et_ai_fuzhu)).setSelection(1);
        click(config, R.id.bt_submit);
        // 1002 is set only after every submit check has passed and the configuration is saved.
        waitUntil(() -> shadowOf(config).getResultCode() == 1002);
        SharedPreferences prefs = config.getSharedPreferences("singleconfig", Context.MODE_PRIVATE);
        assertEquals(hallServer(), prefs.getString("server", ""));
        assertEquals("1", prefs.getString("hallid", ""));
        assertEquals("AI辅助", prefs.getString("aiFuzhu", ""));
        assertEquals("2", shadowOf(config).getResultIntent().getStringExtra("groupid"));

        // Delivering 1002 to the preview shows the hall name in the title and the shift number,
        // and shows the AI row because AI mode was chosen.
        shadowOf(preview).receiveResult(toConfig, 1002, shadowOf(config).getResultIntent());
        assertEquals("一号转盘  作业管理", text(preview, R.id.titleLayout_tv_title));
        assertEquals("1", text(preview, R.id.et_banci));
        assertEquals(android.view.View.VISIBLE, preview.findViewById(R.id.ll_ai).getVisibility());
    }

    @Test
    public void submitChecksServerStallsHallCountAndTheShiftsInOrder() throws Exception {
        // Each submit below clears one field to reach the next check in order: server, stall
        // count, hall, a stall count of 0, and then a shift with no pens.
        configure("无AI（注册）");
        SingleConfigActivity config = start(SingleConfigActivity.class);
        type(config, R.id.et_server, "");
        click(config, R.id.bt_submit);
        waitForToast("请填写服务地址");
        type(config, R.id.et_server, hallServer());
        type(config, R.id.et_num_size, "");
        click(config, R.id.bt_submit);
        waitForToast("请填写栏位");
        // "0" fills the stall field so the hall check is reached. Once the hall is filled, the
        // same 0 is refused as a wrong stall count.
        type(config, R.id.et_num_size, "0");
        type(config, R.id.et_naiting, "");
        click(config, R.id.bt_submit);
        waitForToast("请填写奶厅");
        type(config, R.id.et_naiting, "一号转盘");
        click(config, R.id.bt_submit);
        waitForToast("请填写正确栏位");
        type(config, R.id.et_num_size, "5");
        click(config, R.id.bt_submit);
        waitForToast("请点击班次配置前往班次配置界面");
        // While no shift has pens, the result code stays at its default 0.
        assertEquals(0, shadowOf(config).getResultCode());
        // Adding the pen row is enough for the same submit to succeed, with no field changed.
        seasonGroups();
        click(config, R.id.bt_submit);
        waitUntil(() -> shadowOf(config).getResultCode() == 1002);
    }

    @Test
    public void aShiftsPensAreSetInOrderAndShownOnReturn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BcConfigActivity.class);
        intent.putExtra("hallid", "1");
        intent.putExtra("server", "http://" + hallServer() + "/");
        // The controller is kept so the lifecycle can be cycled later to make the list reload.
        ActivityController<BcConfigActivity> controller = Robolectric.buildActivity(BcConfigActivity.class, intent).setup();
        BcConfigActivity shifts = controller.get();
        RecyclerView rows = shifts.findViewById(R.id.rv_bc);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        assertEquals("班次1", text(card(rows, 0), R.id.item_bc_name));
        card(rows, 0).performClick();
        BcGroupActivity pens = start(BcGroupActivity.class, next(shifts));
        // A shift with no pens asks for a pen count first, and a count of 2 makes two empty slots.
        // Submit then refuses while a slot is unfilled.
        AlertDialog count = waitForDialog("栋舍配置");
        type(count, R.id.dialog_et_num, "2");
        count.findViewById(R.id.dialog_bt_ok).performClick();
        idle();
        click(pens, R.id.bt_submit);
        waitForToast("请将该班次的栋舍配置完整");

        RecyclerView slots = pens.findViewById(R.id.rv_group);
        // Slot 0 takes pen-list row 1 and slot 1 takes row 0, so the stored order is the reverse
        // of the pen list. Each pick closes with code 4321.
        for (int slot = 0; slot < 2; slot++) {
            card(slots, slot).performClick();
            Intent toPick = next(pens);
            assertEquals("bcgroup", toPick.getStringExtra("field_type"));
            GroupSelectActivity pick = start(GroupSelectActivity.class, toPick);
            pickFromList(pick, 1 - slot);
            assertEquals(4321, shadowOf(pick).getResultCode());
            shadowOf(pens).receiveResult(toPick, 4321, shadowOf(pick).getResultIntent());
        }
        assertEquals("栋舍名称：泌乳二舍", text(card(slots, 0), R.id.item_bc_group));
        click(pens, R.id.bt_submit);
        waitUntil(pens::isFinishing);
        // Both slots are stored as rows for hall 1 and shift 1 before the screen finishes.
        assertEquals(2, rows("SELECT * FROM season_group WHERE NaiTingId = 1 AND Season = '1'").size());

        // Stopping and restarting the screen reloads the shifts. Row 0 then lists the two pens in
        // slot order, each followed by two spaces.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> text(card(rows, 0), R.id.item_bc_group).equals("栋舍顺序：泌乳二舍  泌乳一舍  "));
    }

    @Test
    public void aHallWithThreeShiftsListsThreeAndItsConfigurationIsSaved() throws Exception {
        // Every request, including those to the typed address, gets this one body. The shifts come
        // back as three, and only shift 3 has a pen.
        int hall = answerEveryRequestWith("{\"IsSuccess\":\"1\",\"Json\":[{\"Season\":\"1\"},{\"Season\":\"2\"},"
                + "{\"Season\":\"3\",\"SeasonGroupList\":[{\"groupid\":\"1\",\"groupname\":\"泌乳一舍\"}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BcConfigActivity.class);
        intent.putExtra("hallid", "1");
        intent.putExtra("server", "http://127.0.0.1:" + hall + "/");
        BcConfigActivity shifts = start(BcConfigActivity.class, intent);
        RecyclerView rows = shifts.findViewById(R.id.rv_bc);
        waitUntil(() -> rows.getAdapter() != null);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Row 2 is shift 3, so its single pen is listed.
        assertEquals("栋舍顺序：泌乳一舍  ", text(card(rows, 2), R.id.item_bc_group));

        configure("无AI（注册）");
        SingleConfigActivity config = start(SingleConfigActivity.class);
        type(config, R.id.et_server, "127.0.0.1:" + hall);
        // The pens of shift 3 in this answer are enough for submit to succeed without any pen row
        // in the store.
        click(config, R.id.bt_submit);
        waitUntil(() -> shadowOf(config).getResultCode() == 1002);
    }

    @Test
    public void anEmptyShiftIsAskedForItsPensAndAnEmptyListIsRefused() throws Exception {
        // Shift 2 has no pens, so the count dialog opens. Cancelling it leaves an empty list,
        // which submit refuses with a different toast than for unfilled slots.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BcGroupActivity.class);
        intent.putExtra("hallid", "1");
        intent.putExtra("server", "http://" + hallServer() + "/");
        intent.putExtra("season", "2");
        BcGroupActivity pens = start(BcGroupActivity.class, intent);
        AlertDialog count = waitForDialog("栋舍配置");
        count.findViewById(R.id.dialog_bt_cancle).performClick();
        idle();
        click(pens, R.id.bt_submit);
        waitForToast("请配置该班次的栋舍顺序");
    }

    @Test
    public void aShiftIsStartedAndEndedAndTheButtonsFollow() throws Exception {
        configure("无AI（注册）");
        PreviewSingleActivity preview = start(PreviewSingleActivity.class);
        // The preview shows a loading dialog while it asks the server. Taps are made only after it
        // closes.
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        waitUntil(() -> !loading.isShowing());
        click(preview, R.id.bt_start);
        waitForToast("请填写班次");
        type(preview, R.id.et_banci, "1");
        click(preview, R.id.bt_start);
        AlertDialog confirm = waitForDialog("提示");
        // The confirmation names today's date as yyyy-MM-dd and the shift number typed.
        assertEquals("您确定要开始" + today() + "的第1班次吗？", shadowOf(confirm).getMessage().toString());
        press(confirm, DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> !text(preview, R.id.tv_start_time).isEmpty());
        assertTrue(text(preview, R.id.tv_start_time).startsWith(today()));
        // Right after the start, the elapsed time reads zero hours and zero minutes.
        assertEquals("0小时0分钟", text(preview, R.id.tv_still_time));
        // While a shift runs, only end is enabled and the shift field cannot take focus.
        assertFalse(preview.findViewById(R.id.bt_start).isEnabled());
        assertTrue(preview.findViewById(R.id.bt_end).isEnabled());
        assertFalse(preview.findViewById(R.id.et_banci).isFocusable());

        click(preview, R.id.bt_end);
        press(waitForDialog("提示"), DialogInterface.BUTTON_POSITIVE);
        // Ending re-enables start, disables edit and clears the shift field. The store's shift row
        // gets an end time.
        waitUntil(() -> preview.findViewById(R.id.bt_start).isEnabled());
        assertFalse(preview.findViewById(R.id.bt_edit).isEnabled());
        assertEquals("", text(preview, R.id.et_banci));
        assertEquals(1, rows("SELECT * FROM milk_shift WHERE season = '1' AND endTime IS NOT NULL").size());
    }

    /**
     * An open shift 1 for hall 1 today makes the preview enable edit. The farm session is there
     * for the entry screen's requests.
     */
    private Intent noAiEntryIntent() throws Exception {
        farmSession("x6user01");
        configure("无AI（注册）");
        server.update("INSERT INTO milk_shift (milkhallid, milkdate, season, startTime) VALUES (1, CURRENT_DATE, '1', CURRENT_TIMESTAMP)");
        PreviewSingleActivity preview = start(PreviewSingleActivity.class);
        waitUntil(() -> preview.findViewById(R.id.bt_edit).isEnabled());
        click(preview, R.id.bt_edit);
        return next(preview);
    }

    private SingleDetailActivity noAiEntry() throws Exception {
        Intent toEntry = noAiEntryIntent();
        assertEquals("1", toEntry.getStringExtra("banci"));
        SingleDetailActivity entry = start(SingleDetailActivity.class, toEntry);
        // The entry screen may finish if its load fails, so the wait also requires that it is
        // still open at stall 1.
        waitUntil(() -> "1".equals(text(entry, R.id.tv_weizhi2)) && !entry.isFinishing());
        return entry;
    }

    @Test
    public void milkEntryWithoutAiSavesEachStallAndShowsItAgainOnReturn() throws Exception {
        SingleDetailActivity entry = noAiEntry();
        // Moving on from stall 1 with nothing typed just goes to stall 2.
        click(entry, R.id.bt_next2);
        waitUntil(() -> "2".equals(text(entry, R.id.tv_weizhi2)));
        type(entry, R.id.et_earnum2, "1002");
        type(entry, R.id.et_milknum, "12");
        type(entry, R.id.et_milknum2, "11");
        type(entry, R.id.et_milknum3, "10");
        // Stall 2's values are saved as the screen moves to stall 3, which opens with empty
        // fields.
        click(entry, R.id.bt_next2);
        waitUntil(() -> "3".equals(text(entry, R.id.tv_weizhi2)));
        assertEquals("", text(entry, R.id.et_earnum2));
        // Going back reloads stall 2's saved values from the server.
        click(entry, R.id.bt_before2);
        waitUntil(() -> "2".equals(text(entry, R.id.tv_weizhi2)));
        assertEquals("1002", text(entry, R.id.et_earnum2));
        assertEquals("12", text(entry, R.id.et_milknum));
        assertEquals("10", text(entry, R.id.et_milknum3));
        assertEquals(1, rows("SELECT * FROM milk_record WHERE NaiTingName = '一号转盘' AND Position = 2 AND EarNum = '1002'"
                + " AND Milk2 = '11'").size());
    }

    @Test
    public void milkEntryMovesOnceForTwoPressesAndAfterARefusedFirstLoad() throws Exception {
        SingleDetailActivity entry = noAiEntry();
        // Two taps are made before any answer arrives. waitForAnswers lets every request finish,
        // and the screen still moves by a single stall.
        entry.findViewById(R.id.bt_next2).performClick();
        entry.findViewById(R.id.bt_next2).performClick();
        waitForAnswers();
        assertEquals("2", text(entry, R.id.tv_weizhi2));

        Intent toEntry = noAiEntryIntent();
        // A key the server does not know makes the first load fail with the login-expired toast.
        APIContants.loginKey = "expired";
        SingleDetailActivity refused = start(SingleDetailActivity.class, toEntry);
        waitForToast("登录已失效");
        // With the session restored, a tap on the first panel's next button still moves that panel
        // to stall 2.
        farmSession("x6user01");
        click(refused, R.id.bt_next1);
        waitUntil(() -> "2".equals(text(refused, R.id.tv_weizhi1)));
    }

    @Test
    public void milkEntryStopsAtTheFirstStallAndWrapsToTheNextBatch() throws Exception {
        SingleDetailActivity entry = noAiEntry();
        click(entry, R.id.bt_before2);
        waitForToast("已经是第一条记录。");
        // numsize is 5, so stalls 2 to 5 are walked. A next from stall 5 wraps to stall 1 of batch
        // 2, and back from there returns to stall 5 of batch 1.
        for (int stall = 2; stall <= 5; stall++) {
            click(entry, R.id.bt_next2);
            final String shown = String.valueOf(stall);
            waitUntil(() -> shown.equals(text(entry, R.id.tv_weizhi2)));
        }
        click(entry, R.id.bt_next2);
        waitUntil(() -> "1".equals(text(entry, R.id.tv_weizhi2)));
        assertEquals("2", text(entry, R.id.tv_pici2));
        click(entry, R.id.bt_before2);
        waitUntil(() -> "5".equals(text(entry, R.id.tv_weizhi2)));
        assertEquals("1", text(entry, R.id.tv_pici2));
    }

    /**
     * Sets AI mode and opens a shift for the given season, so the preview's edit button opens the
     * AI entry screen.
     */
    private LunpanAiActivity aiEntry(String season) throws Exception {
        configure("AI辅助");
        server.update("INSERT INTO milk_shift (milkhallid, milkdate, season, startTime) VALUES (1, CURRENT_DATE, ?, CURRENT_TIMESTAMP)", season);
        PreviewSingleActivity preview = start(PreviewSingleActivity.class);
        waitUntil(() -> preview.findViewById(R.id.bt_edit).isEnabled());
        click(preview, R.id.bt_edit);
        return start(LunpanAiActivity.class, next(preview));
    }

    @Test
    public void milkEntryWithAiShowsTheShiftsRecordsAndStoresACorrection() throws Exception {
        LunpanAiActivity entry = aiEntry("1");
        RecyclerView grid = entry.findViewById(R.id.rv_singleAi);
        // The grid holds one cell per stall, five with the configured numsize.
        waitUntil(() -> grid.getAdapter().getItemCount() == 5);
        click(entry, R.id.bt_before2);
        waitForToast("已是第一条");
        assertEquals("1001", text(entry, R.id.et_earnum2));
        assertEquals("11.5", text(entry, R.id.et_milknum));
        // Cells follow the order of the shift's records from the server, not stall numbers: cell 1
        // is stall 4 and cell 4 is stall 3.
        assertEquals("4", text(card(grid, 1), R.id.lunpan_weizhi));
        assertEquals("3", text(card(grid, 4), R.id.lunpan_weizhi));
        ImageView photo = entry.findViewById(R.id.cow_photo2);
        // The photo arrives after the records, so it is polled until a decoded bitmap is shown.
        waitUntil(() -> photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() != 48);

        // Tapping a cell moves entry to that cell's stall.
        card(grid, 1).performClick();
        waitUntil(() -> "4".equals(text(entry, R.id.tv_weizhi2)));
        assertEquals("1004", text(entry, R.id.et_earnum2));
        type(entry, R.id.et_earnum2, "2004");
        type(entry, R.id.et_milknum, "9");
        // The correction is stored on the server, and the grid cell then shows the new ear number.
        click(entry, R.id.bt_submit_edit);
        waitUntil(() -> rows("SELECT * FROM milk_record WHERE EarNum = '2004' AND Milk1 = '9'").size() == 1);
        waitUntil(() -> "2004".equals(text(card(grid, 1), R.id.lunpan_earnum)));

        click(entry, R.id.bt_next2);
        waitUntil(() -> "5".equals(text(entry, R.id.tv_weizhi2)));
        // A next from the last stall moves to batch 2, whose first record is shown.
        click(entry, R.id.bt_next2);
        waitUntil(() -> "2".equals(text(entry, R.id.tv_pici2)));
        assertEquals("1006", text(entry, R.id.et_earnum2));
    }

    @Test
    public void milkEntryWithAiSaysWhenTheShiftHasNoRecords() throws Exception {
        // The server has no records for shift 3, so the screen reports that there is no data.
        aiEntry("3");
        waitForToast("已无数据！");
    }

    @Test
    public void theOlderStallListHandsAStallToMilkEntry() throws Exception {
        // The stall list builds its rows from the "size" extra, three here. The title's right
        // button leaves the count at three.
        farmSession("x6user01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleMilkActivity.class);
        intent.putExtra("size", "3");
        intent.putExtra("banci", "1");
        SingleMilkActivity list = start(SingleMilkActivity.class, intent);
        RecyclerView stalls = list.findViewById(R.id.rv_singleMike);
        assertEquals(3, stalls.getAdapter().getItemCount());
        assertEquals("位置：2", text(card(stalls, 1), R.id.item_weizhi));
        click(list, R.id.titleLayout_tv_right);
        assertEquals(3, stalls.getAdapter().getItemCount());
        // The tapped position goes to entry as "num", together with every row in "singlelist".
        card(stalls, 1).performClick();
        Intent toEntry = next(list);
        assertEquals(3, toEntry.getParcelableArrayListExtra("singlelist").size());
        assertEquals(1, toEntry.getIntExtra("num", -1));
        SingleDetailActivity entry = start(SingleDetailActivity.class, toEntry);
        waitUntil(() -> "1".equals(text(entry, R.id.tv_weizhi2)));
        assertEquals("1", text(entry, R.id.tv_banci2));
    }
}
