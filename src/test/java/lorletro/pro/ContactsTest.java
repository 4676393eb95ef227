/*
 * Drives the farm contacts screen against the local test server, once for a role that may edit
 * contacts and once for one that may not. The permission list comes from the role's role_menu rows
 * in the server's store, so what the detail screen allows follows the store. Tapping a row only
 * records the intent it opened, so the tests start that screen themselves. Editor and pick-list
 * results are passed back by hand with receiveResult, using the same intent the contact screen
 * opened.
 */
package lorletro.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import cn.lemon.view.RefreshRecyclerView;

import java.util.ArrayList;

import lorletro.pro.activity.address.AddressActivity;
import lorletro.pro.activity.address.AddressDataActivity;
import lorletro.pro.activity.other.RemarkFragment;
import lorletro.pro.activity.other.TableActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.bean.AuthData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends AppTestBase {

    /**
     * farmSession leaves the permission list null, so it is rebuilt here from the menu ids of the
     * user's role. The method returns only after the first page of contacts has arrived, because
     * that page is loaded asynchronously after setup.
     */
    private AddressActivity contacts(String user) throws Exception {
        farmSession(user);
        APIContants.authList = new ArrayList<>();
        // UserFarmRoleId is the String that farmSession copied from the account row, so the query
        // matches it as a string against role_menu.
        for (java.util.Map<String, Object> menu : rows("SELECT Menu_Id FROM role_menu WHERE UserFarmRoleId = ?",
                APIContants.UserFarmRoleId)) {
            AuthData.AuthListBean bean = new AuthData.AuthListBean();
            bean.setMenu_Id((String) menu.get("Menu_Id"));
            APIContants.authList.add(bean);
        }
        AddressActivity screen = start(AddressActivity.class);
        waitUntil(() -> list(screen).getAdapter().getItemCount() > 0);
        return screen;
    }

    /**
     * The screen's view is a RefreshRecyclerView wrapper; adapter counts and laid-out rows come
     * from the RecyclerView inside it.
     */
    private static RecyclerView list(AddressActivity screen) {
        return ((RefreshRecyclerView) screen.findViewById(R.id.rv_address)).getRecyclerView();
    }

    /**
     * The detail screen is started from the intent that the tapped row recorded, so it gets the
     * same extras the app passed.
     */
    private static AddressDataActivity open(AddressActivity screen, int position) {
        card(list(screen), position).performClick();
        return start(AddressDataActivity.class, next(screen));
    }

    /** Taps the editor's control and hands its result back to the contact once it is stored. */
    private static void finishEdit(AddressDataActivity contact, Intent intent, android.app.Activity editor, int control,
            int result) {
        // The editor sets its result code only once the server has answered, so the code is polled
        // before the result is delivered to the contact screen.
        click(editor, control);
        waitUntil(() -> shadowOf(editor).getResultCode() == result);
        shadowOf(contact).receiveResult(intent, result, shadowOf(editor).getResultIntent());
    }

    /** Picks a row of the job or role list that the contact opened. */
    private static void pick(AddressDataActivity contact, Intent intent, int row, int result) {
        // The list is filled by a server answer, so the click waits until an adapter is present;
        // row is the adapter position.
        TableActivity table = start(TableActivity.class, intent);
        ListView list = table.findViewById(R.id.lvEdit);
        waitUntil(() -> list.getAdapter() != null);
        shadowOf(list).performItemClick(row);
        waitUntil(() -> shadowOf(table).getResultCode() == result);
        shadowOf(contact).receiveResult(intent, result, shadowOf(table).getResultIntent());
    }

    @Test
    public void theFarmsContactsLoadTenAPageAndOpenWithACall() throws Exception {
        AddressActivity screen = contacts("x6user01");
        assertEquals("示例一牧场", text(screen, R.id.tv_farm_name));
        assertEquals(11, list(screen).getAdapter().getItemCount());
        assertEquals("(场长)", text(card(list(screen), 0), R.id.tv_expert));
        assertEquals("(配种员)", text(card(list(screen), 1), R.id.tv_expert));
        // Laying out row 10, the end of the first page, makes the screen load the next page. The
        // count reaching 13 shows that page added two rows.
        card(list(screen), 10);
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 13);
        // Reaching the end again finds no further rows, so the screen shows the no_more toast
        // instead of growing the list.
        card(list(screen), 12);
        waitForToast(string(R.string.no_more));
        ((RefreshRecyclerView) screen.findViewById(R.id.rv_address)).onRefresh();
        // A refresh drops the added page and reloads from the first, which brings the count back
        // to 11.
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 11);

        AddressDataActivity contact = open(screen, 2);
        assertEquals("王五", text(contact, R.id.tv_truename));
        assertEquals("兽医", text(contact, R.id.tv_worktype));
        assertEquals("13800000003", text(contact, R.id.tv_phonenumber));
        // A call is placed only after the confirmation dialog's positive button. The CALL_PHONE
        // permission granted in setup lets the screen fire ACTION_CALL with a tel: URI of the
        // shown number.
        click(contact, R.id.bt_call);
        press(waitForDialog(string(R.string.alert_operation)), DialogInterface.BUTTON_POSITIVE);
        Intent call = next(contact);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000003", call.getDataString());
    }

    @Test
    public void aContactsNamePhoneJobAndRoleAreEditedAndTheListRefreshes() throws Exception {
        AddressActivity screen = contacts("x6user01");
        card(list(screen), 1).performClick();
        // The intent is kept because the list only reloads when the contact's result is later
        // delivered against it.
        Intent opened = next(screen);
        AddressDataActivity contact = start(AddressDataActivity.class, opened);

        click(contact, R.id.tv_worker);
        Intent toName = next(contact);
        // The name editor receives the current name in its "data" extra.
        assertEquals("李四", toName.getStringExtra("data"));
        RemarkFragment name = start(RemarkFragment.class, toName);
        type(name, R.id.et_remark, "李四光");
        finishEdit(contact, toName, name, R.id.tv_complete_edit_field, 125);
        assertEquals("李四光", text(contact, R.id.tv_truename));

        click(contact, R.id.tv_phonenumber);
        Intent toPhone = next(contact);
        RemarkFragment phone = start(RemarkFragment.class, toPhone);
        type(phone, R.id.et_remark, "13900000022");
        finishEdit(contact, toPhone, phone, R.id.tv_complete_edit_field, 126);

        click(contact, R.id.tv_worktype);
        // Row 2 of the job list is picked, and the pick list closes with code 502. The role pick
        // below closes with 503.
        pick(contact, next(contact), 2, 502);
        assertEquals("兽医", text(contact, R.id.tv_worktype));

        click(contact, R.id.tv_userfarmrolename);
        pick(contact, next(contact), 1, 503);
        assertEquals("饲养员", text(contact, R.id.tv_userfarmrolename));
        // One stored row holding all four new values shows that each edit was saved to the server
        // as it finished, not when leaving the screen.
        assertNotNull(server.one("SELECT * FROM worker WHERE Worker = '李四光' AND Tel = '13900000022' AND WorkType = '兽医'"
                + " AND UserFarmRoleId = '2' AND UserFarmRoleName = '饲养员'"));

        // Leaving after edits returns 21. Passing 21 to the list screen makes it reload, and row 1
        // then shows the new role in parentheses.
        contact.onBackPressed();
        assertEquals(21, shadowOf(contact).getResultCode());
        shadowOf(screen).receiveResult(opened, 21, null);
        waitUntil(() -> "(饲养员)".equals(text(card(list(screen), 1), R.id.tv_expert)));
    }

    @Test
    public void withoutTheContactsPermissionNothingCanBeChanged() throws Exception {
        // The role of x6user02 lacks the menu that allows edits, so tapping the name toasts
        // instead of opening the editor. Back then returns 22 rather than 21.
        AddressActivity screen = contacts("x6user02");
        AddressDataActivity contact = open(screen, 0);
        click(contact, R.id.tv_worker);
        waitForToast(string(R.string.not_have_permission_to_modify));
        contact.onBackPressed();
        assertEquals(22, shadowOf(contact).getResultCode());
    }
}
