/*
 * Tests the task screen TqInsertActivity against the DairyCow_Task_CowList table: paging by 30,
 * pen and operation filters picked in TableActivity, and marking ticked tasks done. Expected
 * counts come from OPEN_TODAY: farm 101, today's date, not yet complete, any operation except
 * 定时输精. Row counts include the RecyclerAdapter's footer, so 31 rows means 30 tasks. The count
 * stays 0 until something has loaded.
 */
package lorletro.pro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import cn.lemon.view.RefreshRecyclerView;

import lorletro.pro.activity.other.TableActivity;
import lorletro.pro.activity.tq.TqInsertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TasksTest extends AppTestBase {

    private static final String OPEN_TODAY = "SELECT * FROM DairyCow_Task_CowList WHERE Farm_Id = 101 AND FarmTaskDate = CURRENT_DATE"
            + " AND IfComplete IS NULL AND ProcessOperation <> '定时输精'";

    private TqInsertActivity tasks() throws Exception {
        farmSession("x6user01");
        TqInsertActivity screen = start(TqInsertActivity.class);
        // Returns once the first page has arrived, since before the first addAll the adapter
        // counts 0 rows, footer included.
        waitUntil(() -> rows(screen).getAdapter().getItemCount() > 0);
        return screen;
    }

    private static RecyclerView rows(TqInsertActivity screen) {
        return ((RefreshRecyclerView) screen.findViewById(R.id.rv_tq)).getRecyclerView();
    }

    /** The picker that the screen opened, started, with its rows loaded. */
    private static TableActivity picker(Intent intent, int rows) {
        TableActivity table = start(TableActivity.class, intent);
        ListView list = table.findViewById(R.id.lvEdit);
        // The picker's rows arrive after start, so the expected count is awaited.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return table;
    }

    private static void pick(TqInsertActivity screen, Intent intent, TableActivity table, int position) {
        // Clicking a row sets the picker's result. That result is handed to the task screen
        // together with the intent that opened the picker.
        shadowOf((ListView) table.findViewById(R.id.lvEdit)).performItemClick(position);
        shadowOf(screen).receiveResult(intent, shadowOf(table).getResultCode(), shadowOf(table).getResultIntent());
    }

    @Test
    public void todaysOpenTasksLoadThirtyAPageWithMoreAndRefresh() throws Exception {
        TqInsertActivity screen = tasks();
        assertEquals("40", text(screen, R.id.tv_cow_num));
        // With 40 open tasks, the first page shows 30 plus the footer.
        assertEquals(31, rows(screen).getAdapter().getItemCount());
        assertEquals("注射GnRH", text(card(rows(screen), 0), R.id.item_tq_thread_name));
        // Reaching the footer at position 30 binds it, which posts the load-more action once; the
        // next page adds the last 10.
        card(rows(screen), 30);
        waitUntil(() -> rows(screen).getAdapter().getItemCount() == 41);
        card(rows(screen), 40);
        idle();
        // At the footer again after the last page, it reads 没有更多了 instead of starting another
        // load. idle first lets anything posted run.
        assertEquals("没有更多了", ((android.widget.TextView) card(rows(screen), 40)).getText().toString());

        ((RefreshRecyclerView) screen.findViewById(R.id.rv_tq)).onRefresh();
        // A refresh clears the list and loads the first page again, back to 31 rows.
        waitUntil(() -> rows(screen).getAdapter().getItemCount() == 31);
    }

    @Test
    public void tasksAreFilteredByPenAndOperationAndBackToAll() throws Exception {
        // Twenty more in the first pen: its 40 tasks take two pages.
        server.update("INSERT INTO DairyCow_Task_CowList (Farm_Id, FarmTaskDate, WaringProject_Code, EarNum, Group_Id,"
                + " Group_Name, ProcessOperation) SELECT 101, CURRENT_DATE, 'tqtzN', CAST(2000 + X AS VARCHAR), 1,"
                + " '泌乳一舍', '注射GnRH' FROM SYSTEM_RANGE(1, 20)");
        TqInsertActivity screen = tasks();
        click(screen, R.id.ll_group);
        Intent toPens = next(screen);
        assertEquals("tq_group", toPens.getStringExtra("field_type"));
        // There are two pens to pick from, and the search for 一 keeps only 泌乳一舍.
        TableActivity pens = picker(toPens, 2);
        type(pens, R.id.groupname_EtSearchKey, "一");
        click(pens, R.id.groupname_search);
        waitUntil(() -> ((ListView) pens.findViewById(R.id.lvEdit)).getAdapter().getCount() == 1);
        pick(screen, toPens, pens, 0);
        assertEquals("泌乳一舍", text(screen, R.id.tv_groupname));
        int inPen = rows(OPEN_TODAY + " AND Group_Name = '泌乳一舍'").size();
        waitUntil(() -> text(screen, R.id.tv_cow_num).equals(String.valueOf(inPen)));
        // Load more and a pull to refresh stay within the pen.
        waitUntil(() -> rows(screen).getAdapter().getItemCount() == 31);
        card(rows(screen), 30);
        waitUntil(() -> rows(screen).getAdapter().getItemCount() > 31);
        // The second page brings every remaining task of the pen, so the rows equal the pen's
        // count plus the footer.
        assertEquals(inPen + 1, rows(screen).getAdapter().getItemCount());
        assertEquals(String.valueOf(inPen), text(screen, R.id.tv_cow_num));
        ((RefreshRecyclerView) screen.findViewById(R.id.rv_tq)).onRefresh();
        waitUntil(() -> rows(screen).getAdapter().getItemCount() == 31);
        assertEquals(String.valueOf(inPen), text(screen, R.id.tv_cow_num));

        click(screen, R.id.ll_adjust);
        Intent toOperations = next(screen);
        TableActivity operations = picker(toOperations, 2);
        // Operation row 1 of the two is 注射PG. The pen filter stays, so the counter must match both
        // conditions.
        pick(screen, toOperations, operations, 1);
        assertEquals("注射PG", text(screen, R.id.tv_adjustname));
        int both = rows(OPEN_TODAY + " AND Group_Name = '泌乳一舍' AND ProcessOperation = '注射PG'").size();
        waitUntil(() -> text(screen, R.id.tv_cow_num).equals(String.valueOf(both)));

        click(screen, R.id.ll_group);
        Intent again = next(screen);
        TableActivity allPens = picker(again, 2);
        click(allPens, R.id.titleLayout_tv_right);
        // The pen picker's right title button sends back a result with no data. The screen takes
        // it as all pens (全部栋舍) and keeps the operation filter.
        shadowOf(screen).receiveResult(again, shadowOf(allPens).getResultCode(), null);
        int operation = rows(OPEN_TODAY + " AND ProcessOperation = '注射PG'").size();
        waitUntil(() -> text(screen, R.id.tv_cow_num).equals(String.valueOf(operation)));
        assertEquals("全部栋舍", text(screen, R.id.tv_groupname));
        ((RefreshRecyclerView) screen.findViewById(R.id.rv_tq)).onRefresh();
        // After a refresh the rows equal the operation count plus the footer, so these tasks fit
        // on one page of 30.
        waitUntil(() -> rows(screen).getAdapter().getItemCount() == operation + 1);
        assertEquals(String.valueOf(operation), text(screen, R.id.tv_cow_num));
    }

    @Test
    public void tickedTasksAreMarkedDoneByTheExecutor() throws Exception {
        TqInsertActivity screen = tasks();
        click(screen, R.id.bt_wancheng);
        // Completing with no executor gives a toast.
        waitForToast("请填写执行人!");
        click(screen, R.id.ll_zhixing);
        Intent toWorkers = next(screen);
        assertEquals("tq_zhixing", toWorkers.getStringExtra("field_type"));
        // Of the 12 workers, row 1 is 李四.
        pick(screen, toWorkers, picker(toWorkers, 12), 1);
        assertEquals("李四", text(screen, R.id.tv_zhixing));
        click(screen, R.id.bt_wancheng);
        // With an executor set but nothing ticked, another toast.
        waitForToast("没有选择数据");

        card(rows(screen), 0).findViewById(R.id.cb_checked).performClick();
        card(rows(screen), 1).findViewById(R.id.cb_checked).performClick();
        assertEquals("已选择2项", text(screen, R.id.tv_count));
        click(screen, R.id.bt_wancheng);
        // Two done tasks leave 38 of 40 open. The query below finds both marked complete with 李四
        // as operator.
        waitUntil(() -> text(screen, R.id.tv_cow_num).equals("38"));
        assertEquals(2, rows("SELECT * FROM DairyCow_Task_CowList WHERE IfComplete = 1 AND TQOperator = '李四'").size());

        click(screen, R.id.cb_quan);
        // Ticking all selects only the 30 loaded rows, not all 38 open tasks, so 8 remain.
        assertEquals("已选择30项", text(screen, R.id.tv_count));
        click(screen, R.id.bt_wancheng);
        waitUntil(() -> text(screen, R.id.tv_cow_num).equals("8"));
    }
}
