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

    private AddressActivity contacts(String user) throws Exception {
        farmSession(user);
        APIContants.authList = new ArrayList<>();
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

    private static RecyclerView list(AddressActivity screen) {
        return ((RefreshRecyclerView) screen.findViewById(R.id.rv_address)).getRecyclerView();
    }

    private static AddressDataActivity open(AddressActivity screen, int position) {
        card(list(screen), position).performClick();
        return start(AddressDataActivity.class, next(screen));
    }

    @Test
    public void theFarmsContactsLoadTenAPageAndOpenWithACall() throws Exception {
        AddressActivity screen = contacts("x6user01");
        assertEquals("示例一牧场", text(screen, R.id.tv_farm_name));
        assertEquals(11, list(screen).getAdapter().getItemCount());
        assertEquals("(场长)", text(card(list(screen), 0), R.id.tv_expert));
        assertEquals("(配种员)", text(card(list(screen), 1), R.id.tv_expert));
        card(list(screen), 10);
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 13);
        card(list(screen), 12);
        waitForToast(string(R.string.no_more));
        ((RefreshRecyclerView) screen.findViewById(R.id.rv_address)).onRefresh();
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 11);

        AddressDataActivity contact = open(screen, 2);
        assertEquals("王五", text(contact, R.id.tv_truename));
        assertEquals("兽医", text(contact, R.id.tv_worktype));
        assertEquals("13800000003", text(contact, R.id.tv_phonenumber));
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
        Intent opened = next(screen);
        AddressDataActivity contact = start(AddressDataActivity.class, opened);

        click(contact, R.id.tv_worker);
        Intent toName = next(contact);
        assertEquals("李四", toName.getStringExtra("data"));
        RemarkFragment name = start(RemarkFragment.class, toName);
        type(name, R.id.et_remark, "李四光");
        click(name, R.id.tv_complete_edit_field);
        waitUntil(() -> shadowOf(name).getResultCode() == 125);
        shadowOf(contact).receiveResult(toName, 125, shadowOf(name).getResultIntent());
        assertEquals("李四光", text(contact, R.id.tv_truename));

        click(contact, R.id.tv_phonenumber);
        Intent toPhone = next(contact);
        RemarkFragment phone = start(RemarkFragment.class, toPhone);
        type(phone, R.id.et_remark, "13900000022");
        click(phone, R.id.tv_complete_edit_field);
        waitUntil(() -> shadowOf(phone).getResultCode() == 126);
        shadowOf(contact).receiveResult(toPhone, 126, shadowOf(phone).getResultIntent());

        click(contact, R.id.tv_worktype);
        Intent toJob = next(contact);
        TableActivity jobs = start(TableActivity.class, toJob);
        waitUntil(() -> ((ListView) jobs.findViewById(R.id.lvEdit)).getAdapter() != null);
        shadowOf((ListView) jobs.findViewById(R.id.lvEdit)).performItemClick(2);
        waitUntil(() -> shadowOf(jobs).getResultCode() == 502);
        shadowOf(contact).receiveResult(toJob, 502, shadowOf(jobs).getResultIntent());
        assertEquals("兽医", text(contact, R.id.tv_worktype));

        click(contact, R.id.tv_userfarmrolename);
        Intent toRole = next(contact);
        TableActivity roles = start(TableActivity.class, toRole);
        waitUntil(() -> ((ListView) roles.findViewById(R.id.lvEdit)).getAdapter() != null);
        shadowOf((ListView) roles.findViewById(R.id.lvEdit)).performItemClick(1);
        waitUntil(() -> shadowOf(roles).getResultCode() == 503);
        shadowOf(contact).receiveResult(toRole, 503, shadowOf(roles).getResultIntent());
        assertEquals("饲养员", text(contact, R.id.tv_userfarmrolename));
        assertNotNull(server.one("SELECT * FROM worker WHERE Worker = '李四光' AND Tel = '13900000022' AND WorkType = '兽医'"
                + " AND UserFarmRoleId = '2' AND UserFarmRoleName = '饲养员'"));

        contact.onBackPressed();
        assertEquals(21, shadowOf(contact).getResultCode());
        shadowOf(screen).receiveResult(opened, 21, null);
        waitUntil(() -> "(饲养员)".equals(text(card(list(screen), 1), R.id.tv_expert)));
    }

    @Test
    public void withoutTheContactsPermissionNothingCanBeChanged() throws Exception {
        AddressActivity screen = contacts("x6user02");
        AddressDataActivity contact = open(screen, 0);
        click(contact, R.id.tv_worker);
        waitForToast(string(R.string.not_have_permission_to_modify));
        contact.onBackPressed();
        assertEquals(22, shadowOf(contact).getResultCode());
    }
}
