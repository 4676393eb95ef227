/*
 * Stand-in server: the farm systems' (X6) task table, which runs the app's own where, order and
 * column text, the marking of tasks as done, and the farm's contacts with their job and role
 * lists. See StandInServer.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WorkServer {
    /** Columns of a contact that Worker_Info may change. */
    private static final List<String> EDITABLE = Arrays.asList("Worker", "Tel", "WorkType", "UserFarmRoleId", "UserFarmRoleName");
    private final StandInServer store;
    private final FarmServer farms;

    WorkServer(final StandInServer store, FarmServer farms) {
        this.store = store;
        this.farms = farms;
        store.route("GetX6TableManager.ashx", p -> table(p, "*", p.get("OrderBy ")));
        store.route("GetX6TableManagerV2.ashx", p -> table(p, p.get("Column"), p.get("OrderBy")));
        store.route("X6TongQi.ashx", this::complete);
        store.route("Getcombox.ashx", p -> StandInServer.text(store.query(
                "SELECT ID, Name FROM work_type WHERE Dropdown_Id = ? ORDER BY ID", p.get("Dropdown_Id"))));
        store.route("GetFarmUserRole.ashx", p -> StandInServer.text(store.query(
                "SELECT * FROM farm_role WHERE Farm_Id = ? ORDER BY UserRoleId", farms.farm(p.get("Logkey")))));
        store.route("X6FarmContact.ashx", p -> "Modify".equals(p.get("Action")) ? modify(p) : contacts(p));
    }

    /**
     * A page of the farm's rows of the task table (the only table it serves), selected by the
     * app's where text, which may end in a group by, ordered by the app's order text.
     */
    private Object table(Map<String, String> p, String columns, String orderBy) throws Exception {
        Object farm = farms.farm(p.get("Logkey"));
        if (farm == null || !"DairyCow_Task_CowList".equals(p.get("TableName"))) {
            return StandInServer.result("0", "NETWORKERR");
        }
        String select = "SELECT " + columns + " FROM DairyCow_Task_CowList WHERE Farm_Id = ? AND " + p.get("where");
        int size = Integer.parseInt(p.get("PageSize"));
        int page = Math.max(1, Integer.parseInt(p.get("PageIndex")));
        long total = ((Number) store.one("SELECT COUNT(*) AS n FROM (" + select + ")", farm).get("n")).longValue();
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("TotalCount", String.valueOf(total));
        result.put("TotalPageCount", String.valueOf((total + size - 1) / size));
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("Result", result);
        reply.put("List", StandInServer.text(store.query(select + (orderBy == null || orderBy.isEmpty() ? "" : " ORDER BY " + orderBy)
                + " LIMIT ? OFFSET ?", farm, size, (page - 1) * size)));
        return reply;
    }

    /** Marks the tasks of the given ids done by the operator. */
    private Object complete(Map<String, String> p) throws Exception {
        Object farm = farms.farm(p.get("Logkey"));
        if (farm == null) {
            return StandInServer.result("0", "登录已失效");
        }
        int count = 0;
        for (String id : p.get("Warning_Ids").split(",")) {
            count += store.update("UPDATE DairyCow_Task_CowList SET IfComplete = 1, TQOperator = ?"
                    + " WHERE Warning_Id = ? AND Farm_Id = ?", p.get("Operator"), id.trim(), farm);
        }
        return StandInServer.result("1", "已完成" + count + "项");
    }

    /** Changes the fields of one contact that Worker_Info names. */
    private Object modify(Map<String, String> p) throws Exception {
        Object farm = farms.farm(p.get("LogKey"));
        if (farm == null) {
            return StandInServer.result("0", "登录已失效");
        }
        JsonObject info = JsonParser.parseString(p.get("Worker_Info")).getAsJsonArray().get(0).getAsJsonObject();
        for (Map.Entry<String, JsonElement> field : info.entrySet()) {
            if (!EDITABLE.contains(field.getKey())) {
                return StandInServer.result("0", "不能修改" + field.getKey());
            }
        }
        for (Map.Entry<String, JsonElement> field : info.entrySet()) {
            if (store.update("UPDATE worker SET " + field.getKey() + " = ? WHERE Worker_Id = ? AND Farm_Id = ?",
                    field.getValue().getAsString(), p.get("Worker_Id"), farm) == 0) {
                return StandInServer.result("0", "联系人不存在");
            }
        }
        return StandInServer.result("1", "修改成功");
    }

    /** A page of the farm's contacts, with the columns of Column_List that the store has and the account name. */
    private Object contacts(Map<String, String> p) throws Exception {
        Object farm = farms.farm(p.get("LogKey"));
        if (farm == null) {
            return StandInServer.result("0", "登录已失效");
        }
        List<String> known = new ArrayList<String>(store.one("SELECT * FROM worker LIMIT 1").keySet());
        StringBuilder columns = new StringBuilder("UserName");
        for (String column : p.get("Column_List").split(",")) {
            if (known.contains(column.trim()) && !"UserName".equals(column.trim())) {
                columns.append(", ").append(column.trim());
            }
        }
        int size = Integer.parseInt(p.get("PageSize"));
        int page = Math.max(1, Integer.parseInt(p.get("PageIndex")));
        long total = ((Number) store.one("SELECT COUNT(*) AS n FROM worker WHERE Farm_Id = ?", farm).get("n")).longValue();
        Map<String, Object> reply = StandInServer.result("1", "获取成功");
        reply.put("TotalCount", String.valueOf(total));
        reply.put("TotalPageCount", String.valueOf((total + size - 1) / size));
        reply.put("ContactList", StandInServer.text(store.query("SELECT " + columns + " FROM worker WHERE Farm_Id = ?"
                + " ORDER BY Worker_Code LIMIT ? OFFSET ?", farm, size, (page - 1) * size)));
        return reply;
    }
}
