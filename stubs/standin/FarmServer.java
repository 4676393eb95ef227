/*
 * Stand-in server: the endpoints of the farm systems (X6) of the three companies: account
 * verification and login, the phone registration of an account. See StandInServer.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class FarmServer {
    private final StandInServer store;

    FarmServer(final StandInServer store) {
        this.store = store;
        store.route("X6UserLogin.ashx", p -> "Verify".equals(p.get("Action")) ? verify(p) : login(p));
        store.route("X6UserManage.ashx", this::unbind);
        store.route("Dairycow_Inventory_FarmStart.ashx", this::startStocktake);
        store.route("DropDowntable.ashx", this::dropDown);
        store.route("Dairycow_Inventory_GroupStart.ashx", this::startPen);
        store.route("Dairycow_Inventory_Group_Upload.ashx", this::upload);
        store.route("Dairycow_Inventory_Report.ashx", this::report);
        store.route("ReportData.ashx", this::reportFile);
        store.route("InventoryReport.ashx", p -> reportTable(p.get("DIFarm_Id")));
        store.route("GetMobileInfor.ashx", p -> mobileInfo(p, false));
        store.route("UpdateMobilePhone.ashx", p -> mobileInfo(p, true));
    }

    private Map<String, Object> account(Map<String, String> p) throws Exception {
        return store.one("SELECT * FROM x6_user u JOIN x6_farm f ON u.Farm_Id = f.Farm_Id"
                + " WHERE u.UserName = ? AND u.UserPwd = ?", p.get("UserName"), p.get("UserPwd"));
    }

    private static void putFarm(Map<String, Object> reply, Map<String, Object> user) {
        for (String key : new String[] {"IsChild", "FarmName", "FarmCode", "Farm_Id", "UserFarmRoleId", "UserFarmRoleName"}) {
            reply.put(key, String.valueOf(user.get(key)));
        }
    }

    /** Checks an account before it is bound and hands out its bind key. */
    private Object verify(Map<String, String> p) throws Exception {
        Map<String, Object> user = account(p);
        if (user == null) {
            return StandInServer.result("0", "用户名或密码错误");
        }
        Map<String, Object> reply = StandInServer.result("1", "验证成功");
        reply.put("BindKey", user.get("BindKey"));
        putFarm(reply, user);
        return reply;
    }

    /**
     * Logs a bound account in: a session key for the farm on success; Result_Id 1 with a key for
     * the phone registration when the account's phone is not registered yet; Result_Id 0 else.
     */
    private Object login(Map<String, String> p) throws Exception {
        Map<String, Object> user = account(p);
        Map<String, Object> reply;
        if (user == null || !String.valueOf(user.get("BindKey")).equals(p.get("BindKey"))) {
            reply = StandInServer.result("0", user == null ? "用户名或密码错误" : "绑定信息无效");
            reply.put("Result_Id", "0");
            return reply;
        }
        String logKey = UUID.randomUUID().toString().replace("-", "") + "_" + user.get("X6User_Id");
        store.update("INSERT INTO x6_session (LogKey, X6User_Id, Farm_Id) VALUES (?, ?, ?)",
                logKey, user.get("X6User_Id"), user.get("Farm_Id"));
        if (!Boolean.TRUE.equals(user.get("PhoneBound"))) {
            reply = StandInServer.result("0", "该账号的手机未认定");
            reply.put("Result_Id", "1");
        } else {
            reply = StandInServer.result("1", "登录成功");
            putFarm(reply, user);
        }
        reply.put("LogKey", logKey);
        return reply;
    }

    /** The farm of a session key given by login, or null. */
    Object farm(String logKey) throws Exception {
        Map<String, Object> session = store.one("SELECT Farm_Id FROM x6_session WHERE LogKey = ?", logKey);
        return session == null ? null : session.get("Farm_Id");
    }

    /** Opens the farm's stocktake, or goes on with the one still open. */
    private Object startStocktake(Map<String, String> p) throws Exception {
        Map<String, Object> reply;
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        Object farm = farm(p.get("Logkey"));
        if (farm == null || !String.valueOf(farm).equals(p.get("Farm_Id"))) {
            reply = StandInServer.result("0", "登录已失效");
            result.put("Result_ID", "0");
            result.put("Result_Info", "登录已失效，请重新选择牧场");
        } else {
            Map<String, Object> open = store.one("SELECT * FROM di_farm WHERE Farm_Id = ? AND NOT Closed", farm);
            if (open == null) {
                store.update("INSERT INTO di_farm (Farm_Id, DIFarm_Date, Creater, Closed) VALUES (?, CURRENT_TIMESTAMP, ?, FALSE)",
                        farm, p.get("Creater"));
                open = store.one("SELECT * FROM di_farm WHERE Farm_Id = ? AND NOT Closed", farm);
            }
            reply = StandInServer.result("1", "成功");
            result.put("DIFarm_Id", String.valueOf(open.get("DIFarm_Id")));
            result.put("Result_ID", "1");
            result.put("Result_Info", "盘点已开始");
        }
        reply.put("Result", result);
        return reply;
    }

    /** Drop-down lists of the farm: 791 its pens, 788 its workers, narrowed by the search key. */
    private Object dropDown(Map<String, String> p) throws Exception {
        Object farm = farm(p.get("Logkey"));
        String key = "%" + (p.get("SearchKey") == null ? "" : p.get("SearchKey")) + "%";
        if ("791".equals(p.get("Dropdown_Id"))) {
            return StandInServer.text(store.query("SELECT Group_Code, Group_Id, Group_Name, Group_Type FROM pen"
                    + " WHERE Farm_Id = ? AND Group_Name LIKE ? ORDER BY Group_Code", farm, key));
        }
        if ("788".equals(p.get("Dropdown_Id"))) {
            return StandInServer.text(store.query("SELECT Worker_Id, PinYinCode, Worker_Code, Worker, WorkType_Id, WorkType"
                    + " FROM worker WHERE Farm_Id = ? AND (Worker LIKE ? OR PinYinCode LIKE ?) ORDER BY Worker_Code",
                    farm, key, key));
        }
        return new ArrayList<Object>();
    }

    /** The open stocktake of the farm of a session key, or null. */
    private Map<String, Object> stocktake(String logKey) throws Exception {
        return store.one("SELECT * FROM di_farm WHERE Farm_Id = ? AND NOT Closed", farm(logKey));
    }

    /** Starts the stocktake of one pen: the pen's cows, none checked yet. */
    private Object startPen(Map<String, String> p) throws Exception {
        Map<String, Object> stocktake = stocktake(p.get("Logkey"));
        if (stocktake == null || !String.valueOf(stocktake.get("DIFarm_Id")).equals(p.get("DIFarm_Id"))) {
            return StandInServer.result("0", "没有进行中的盘点");
        }
        Map<String, Object> pen = store.one("SELECT * FROM pen WHERE Group_Id = ? AND Farm_Id = ?",
                p.get("Group_Id"), stocktake.get("Farm_Id"));
        if (pen == null) {
            return StandInServer.result("0", "栋舍不存在");
        }
        store.update("INSERT INTO di_group (DIFarm_Id, Group_Id, Group_Name, Uploaded) VALUES (?, ?, ?, FALSE)",
                stocktake.get("DIFarm_Id"), pen.get("Group_Id"), pen.get("Group_Name"));
        List<Map<String, Object>> cows = store.query("SELECT EarNum, '0' AS Check_Status_Id, '0' AS Cow_Tag_Id,"
                + " '' AS Cow_Tag_Info, '0' AS Cow_repeat_Num, TypeError AS Cow_Type_Error, '1' AS Data_Source"
                + " FROM cow WHERE Group_Id = ? ORDER BY EarNum", pen.get("Group_Id"));
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("Result_ID", "1");
        result.put("Result_Info", "开始盘点");
        result.put("DIGroup_ID", String.valueOf(store.one("SELECT MAX(DIGroup_ID) AS id FROM di_group").get("id")));
        result.put("RefrenceNum", String.valueOf(cows.size()));
        Map<String, Object> reply = StandInServer.result("1", "成功");
        reply.put("Result", result);
        reply.put("DIGrouplist", StandInServer.text(cows));
        return reply;
    }

    /** Keeps the result of one pen: the header in Info and every row of infoList. */
    private Object upload(Map<String, String> p) throws Exception {
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        Map<String, Object> stocktake = stocktake(p.get("Logkey"));
        JsonObject info = JsonParser.parseString(p.get("Info")).getAsJsonArray().get(0).getAsJsonObject();
        if (stocktake == null || !String.valueOf(stocktake.get("DIFarm_Id")).equals(info.get("DIFarm_Id").getAsString())) {
            reply.put("Result_ID", "0");
            reply.put("Msg", "没有进行中的盘点");
            return reply;
        }
        Map<String, Object> group = store.one("SELECT MAX(DIGroup_ID) AS id FROM di_group WHERE DIFarm_Id = ? AND Group_Id = ?",
                stocktake.get("DIFarm_Id"), info.get("Group_ID").getAsString());
        store.update("UPDATE di_group SET Status_ID = ?, StatusName = ?, Worker1 = ?, Worker2 = ?, Uploaded = TRUE"
                        + " WHERE DIGroup_ID = ?", info.get("Status_ID").getAsString(), info.get("StatusName").getAsString(),
                info.get("Worker1").getAsString(), info.get("Worker2").getAsString(), group.get("id"));
        store.update("DELETE FROM di_cow WHERE DIGroup_ID = ?", group.get("id"));
        JsonArray rows = JsonParser.parseString(p.get("infoList")).getAsJsonArray();
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            store.update("INSERT INTO di_cow (DIGroup_ID, EarNum, Check_Status_Id, Cow_Tag_Id, Cow_Tag_Info, Cow_Repeat_Num,"
                            + " Cow_Type_Error, Data_Source) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", group.get("id"),
                    row.get("EarNum").getAsString(), row.get("Check_Status_Id").getAsString(),
                    row.get("Cow_Tag_Id").getAsString(), row.get("Cow_Tag_Info").getAsString(),
                    Integer.parseInt(row.get("Cow_Repeat_Num").getAsString()), row.get("Cow_Type_Error").getAsString(),
                    row.get("Data_Source").getAsString());
        }
        reply.put("Result_ID", "1");
        reply.put("Msg", "上传成功，共" + rows.size() + "条");
        return reply;
    }

    private long count(String sql, Object... args) throws Exception {
        Object n = store.one(sql, args).get("n");
        return n == null ? 0 : ((Number) n).longValue();
    }

    private static Map<String, Object> item(String type, String name, long number, String units, String explanation) {
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        item.put("ItemType", type);
        item.put("ItemName", name);
        item.put("Number", String.valueOf(number));
        item.put("Units", units);
        item.put("Explaination", explanation);
        return item;
    }

    /** The farm's stocktake counted from its pens, its cows and what the uploads hold. */
    private Object report(Map<String, String> p) throws Exception {
        Map<String, Object> stocktake = stocktake(p.get("Logkey"));
        if (stocktake == null) {
            return StandInServer.result("0", "没有进行中的盘点");
        }
        Object farm = stocktake.get("Farm_Id");
        Object id = stocktake.get("DIFarm_Id");
        String uploaded = " FROM di_cow c JOIN di_group g ON c.DIGroup_ID = g.DIGroup_ID WHERE g.Uploaded AND g.DIFarm_Id = ?";
        long pens = count("SELECT COUNT(*) AS n FROM pen WHERE Farm_Id = ?", farm);
        long checkedPens = count("SELECT COUNT(DISTINCT Group_Id) AS n FROM di_group WHERE Uploaded AND DIFarm_Id = ?", id);
        long cows = count("SELECT COUNT(*) AS n FROM cow WHERE Farm_Id = ?", farm);
        long distinct = count("SELECT COUNT(DISTINCT EarNum) AS n" + uploaded + " AND Check_Status_Id = '1' AND Cow_Tag_Id = '0'", id);
        long repeats = count("SELECT SUM(Cow_Repeat_Num) AS n" + uploaded, id);
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("SysGroupNum", pens);
        result.put("DIFarm_Date", String.valueOf(stocktake.get("DIFarm_Date")).replaceAll("\\.\\d+$", ""));
        result.put("GroupCheckedNum", checkedPens);
        result.put("GroupUnCheckedNum", pens - checkedPens);
        result.put("GroupReportNum", count("SELECT COUNT(*) AS n FROM di_group WHERE Uploaded AND DIFarm_Id = ?", id));
        result.put("CowCheckedNum", count("SELECT COUNT(*) AS n" + uploaded + " AND Check_Status_Id = '1'", id) + repeats);
        result.put("CowCheckedNumDistinct", distinct);
        result.put("SysCowNum", cows);
        result.put("Result_ID", "1");
        result.put("Result_Info", "统计成功");
        List<Object> items = new ArrayList<Object>();
        items.add(item("1", "应盘牛只", cows, "头", "牧场在群牛只"));
        items.add(item("1", "已盘牛只", distinct, "头", "盘到的在群牛只"));
        items.add(item("1", "未盘牛只", cows - distinct, "头", "尚未盘到的在群牛只"));
        items.add(item("2", "重复盘点", repeats, "次", "重复录入的次数"));
        items.add(item("2", "重复牛只", count("SELECT COUNT(*) AS n" + uploaded + " AND Cow_Repeat_Num > 0", id), "头", "录入了不止一次的牛只"));
        items.add(item("3", "混入牛只", count("SELECT COUNT(*) AS n" + uploaded + " AND Cow_Tag_Id = '1'", id), "头", "不属于该栋舍的牛只"));
        items.add(item("3", "无号牛", count("SELECT COUNT(*) AS n" + uploaded + " AND Cow_Tag_Id = '3'", id), "头", "没有耳号的牛只"));
        result.put("Report_Info", items);
        Map<String, Object> reply = StandInServer.result("1", "成功");
        reply.put("Result", result);
        return reply;
    }

    /** Where the report of the farm's open stocktake can be downloaded. */
    private Object reportFile(Map<String, String> p) throws Exception {
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        Map<String, Object> stocktake = store.one("SELECT * FROM di_farm WHERE Farm_Id = ? AND NOT Closed", p.get("Farm_Id"));
        reply.put("isSuccess", stocktake == null ? "0" : "1");
        if (stocktake != null) {
            reply.put("Path", "http://reports.example/InventoryReport.ashx?DIFarm_Id=" + stocktake.get("DIFarm_Id"));
        }
        return reply;
    }

    /** The report as a table (CSV): one row per cow of the uploaded pens. */
    private Object reportTable(String stocktakeId) throws Exception {
        StringBuilder csv = new StringBuilder("Group_Name,EarNum,Check_Status_Id,Cow_Tag_Info,Cow_Repeat_Num\n");
        for (Map<String, Object> row : store.query("SELECT g.Group_Name, c.EarNum, c.Check_Status_Id, c.Cow_Tag_Info,"
                + " c.Cow_Repeat_Num FROM di_cow c JOIN di_group g ON c.DIGroup_ID = g.DIGroup_ID"
                + " WHERE g.Uploaded AND g.DIFarm_Id = ? ORDER BY g.Group_Name, c.EarNum", stocktakeId)) {
            csv.append(row.get("Group_Name")).append(',').append(row.get("EarNum")).append(',')
                    .append(row.get("Check_Status_Id")).append(',').append(row.get("Cow_Tag_Info")).append(',')
                    .append(row.get("Cow_Repeat_Num")).append('\n');
        }
        return new StandInServer.Text(csv.toString());
    }

    private Object unbind(Map<String, String> p) throws Exception {
        if (account(p) == null) {
            return StandInServer.result("0", "用户名或密码错误");
        }
        return StandInServer.result("1", "解绑成功");
    }

    /**
     * Keeps the phone information posted; UpdateMobilePhone also registers the phone for the account
     * (UserID, else the account of the session key), which needs the account and the phone number.
     */
    private Object mobileInfo(Map<String, String> p, boolean register) throws Exception {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("Result", result);
        Object user = p.get("UserID");
        if (user == null) {
            Map<String, Object> session = store.one("SELECT X6User_Id FROM x6_session WHERE LogKey = ?", p.get("Logkey"));
            user = session == null ? null : session.get("X6User_Id");
        }
        if (register && store.one("SELECT * FROM x6_user WHERE X6User_Id = ?", user) == null) {
            result.put("IsSuccess", "0");
            result.put("Msg", "账号不存在");
            return reply;
        }
        if (register && (p.get("PhoneNumber") == null || p.get("PhoneNumber").isEmpty())) {
            result.put("IsSuccess", "0");
            result.put("Msg", "手机号不能为空");
            return reply;
        }
        store.update("INSERT INTO mobile_info (UserID, PhoneNumber, MobileType, MobileMac, MobileIMEI, MobileSIM,"
                        + " NetworkOperator, SIMCode, LoginIP, Creator, Registered) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                user, p.get("PhoneNumber"), p.get("MobileType"), p.get("MobileMac"), p.get("MobileIMEI"),
                p.get("MobileSIM"), p.get("NetworkOperator"), p.get("SIMCode"), p.get("LoginIP"), p.get("Creator"), register);
        if (register) {
            store.update("UPDATE x6_user SET PhoneBound = TRUE WHERE X6User_Id = ?", user);
        }
        result.put("IsSuccess", "1");
        result.put("Msg", "保存成功");
        return reply;
    }
}
