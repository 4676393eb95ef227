/*
 * Stand-in server: the milking hall's local server (GetMilkData.ashx: halls, pens, shifts, the
 * pens of each shift, the AI's milk records and their corrections) and the farm system's milk
 * entry without AI (X6MilkData.ashx). See StandInServer.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HallServer {
    private static final String RECORD = "SELECT DM_Id, MilkDate, NaiTingName, NaiTing_Id, Group_Id, GroupName, Season, LoadNum,"
            + " Position, COALESCE(EarNum, '') AS EarNum, COALESCE(Milk1, '') AS Milk1, COALESCE(Milk2, '') AS Milk2,"
            + " COALESCE(Milk3, '') AS Milk3, COALESCE(EarNumAI, '') AS EarNumAI, COALESCE(MilkAI1, '') AS MilkAI1,"
            + " COALESCE(Img, '') AS Img FROM milk_record";
    private final StandInServer store;
    private final FarmServer farms;

    HallServer(final StandInServer store, FarmServer farms) {
        this.store = store;
        this.farms = farms;
        store.route("GetMilkData.ashx", this::hall);
        store.route("X6MilkData.ashx", this::entry);
    }

    private Object hall(Map<String, String> p) throws Exception {
        String action = p.get("action");
        if ("GetMilkHall".equals(action)) {
            Map<String, Object> reply = StandInServer.result("1", "成功");
            reply.put("MilkHallInfo", StandInServer.text(store.query("SELECT * FROM milk_hall ORDER BY id")));
            return reply;
        }
        if ("GetGroup".equals(action)) {
            Map<String, Object> reply = StandInServer.result("1", "成功");
            reply.put("Json", StandInServer.text(store.query("SELECT Group_Id, Group_Name FROM pen"
                    + " WHERE Farm_Id IN (SELECT FarmID FROM milk_hall) ORDER BY Group_Code")));
            return reply;
        }
        if ("UpData".equals(action)) {
            int count = store.update("UPDATE milk_record SET EarNum = ?, Milk1 = ?, Milk2 = ?, Milk3 = ? WHERE DM_Id = ?",
                    p.get("EarNum"), p.get("Milk1"), p.get("Milk2"), p.get("Milk3"), p.get("DM_Id"));
            return count == 0 ? StandInServer.result("0", "记录不存在") : StandInServer.result("1", "修改成功");
        }
        String hall = p.get("NaiTingId");
        if (store.one("SELECT * FROM milk_hall WHERE id = ?", hall) == null) {
            return StandInServer.result("0", "奶厅不存在");
        }
        if ("GetState".equals(action)) {
            Map<String, Object> shift = store.one("SELECT id, milkhallid, FORMATDATETIME(milkdate, 'yyyy-MM-dd HH:mm:ss') AS milkdate,"
                    + " season, FORMATDATETIME(startTime, 'yyyy-MM-dd HH:mm:ss') AS startTime,"
                    + " FORMATDATETIME(endTime, 'yyyy-MM-dd HH:mm:ss') AS endTime FROM milk_shift WHERE milkhallid = ?"
                    + " ORDER BY id DESC LIMIT 1", hall);
            Map<String, Object> reply = StandInServer.result("1", "成功");
            reply.put("Json", shift == null ? new LinkedHashMap<String, Object>() : StandInServer.text(shift));
            return reply;
        }
        Map<String, Object> open = store.one("SELECT * FROM milk_shift WHERE milkhallid = ? AND endTime IS NULL", hall);
        if ("Start".equals(action)) {
            if (open != null) {
                return StandInServer.result("0", "第" + open.get("season") + "班次正在作业");
            }
            store.update("INSERT INTO milk_shift (milkhallid, milkdate, season, startTime) VALUES (?, ?, ?, CURRENT_TIMESTAMP)",
                    hall, p.get("MilkDate"), p.get("Season"));
            return StandInServer.result("1", "班次已开始");
        }
        if ("End".equals(action)) {
            if (open == null) {
                return StandInServer.result("0", "没有正在作业的班次");
            }
            store.update("UPDATE milk_shift SET endTime = CURRENT_TIMESTAMP WHERE id = ?", open.get("id"));
            return StandInServer.result("1", "班次已结束");
        }
        if ("GetSeasonByDay".equals(action)) {
            List<Object> seasons = new ArrayList<Object>();
            for (int season = 1; season <= 4; season++) {
                List<Map<String, Object>> groups = store.query("SELECT groupid, groupname FROM season_group"
                        + " WHERE NaiTingId = ? AND Season = ? ORDER BY Ord", hall, String.valueOf(season));
                Map<String, Object> item = new LinkedHashMap<String, Object>();
                item.put("Season", String.valueOf(season));
                item.put("SeasonGroupList", groups.isEmpty() ? null : StandInServer.text(groups));
                seasons.add(item);
            }
            Map<String, Object> reply = StandInServer.result("1", "成功");
            reply.put("Json", seasons);
            return reply;
        }
        if ("GetSeasonInfo".equals(action)) {
            Map<String, Object> reply = StandInServer.result("1", "成功");
            reply.put("Json", StandInServer.text(store.query("SELECT groupid, groupname FROM season_group"
                    + " WHERE NaiTingId = ? AND Season = ? ORDER BY Ord", hall, p.get("Season"))));
            return reply;
        }
        if ("SetSeasonInfo".equals(action)) {
            store.update("DELETE FROM season_group WHERE NaiTingId = ? AND Season = ?", hall, p.get("Season"));
            int order = 0;
            for (JsonElement element : JsonParser.parseString(p.get("SeasonJson")).getAsJsonArray()) {
                JsonObject group = element.getAsJsonObject();
                store.update("INSERT INTO season_group VALUES (?, ?, ?, ?, ?)", hall, p.get("Season"), ++order,
                        group.get("groupid").getAsString(), group.get("groupname").getAsString());
            }
            return StandInServer.result("1", "保存成功");
        }
        if ("zhuanpanAI".equals(action)) {
            return aiRecords(p, hall);
        }
        return StandInServer.result("0", "未知操作");
    }

    /**
     * A record of the shift (the first one for position 0) with the records of its batch; Result_Id
     * -1 when there is none.
     */
    private Object aiRecords(Map<String, String> p, String hall) throws Exception {
        String shift = " WHERE NaiTing_Id = ? AND MilkDate = ? AND Season = ?";
        Map<String, Object> record = "0".equals(p.get("Position"))
                ? store.one(RECORD + shift + " ORDER BY LoadNum, Position LIMIT 1", hall, p.get("MilkDate"), p.get("Season"))
                : store.one(RECORD + shift + " AND LoadNum = ? AND Position = ?", hall, p.get("MilkDate"), p.get("Season"),
                        p.get("LoadNum"), p.get("Position"));
        Map<String, Object> reply = StandInServer.result("1", "成功");
        if (record == null) {
            reply.put("Result_Id", "-1");
            reply.put("Result_Name", "已无数据");
            return reply;
        }
        reply.put("Result_Id", "1");
        reply.put("Result_Name", "成功");
        reply.put("CurrentLoadNum", String.valueOf(record.get("LoadNum")));
        reply.put("CurrentPosition", String.valueOf(record.get("Position")));
        reply.put("MilkDataList", StandInServer.text(record));
        reply.put("StatusList", StandInServer.text(store.query(RECORD + shift + " AND LoadNum = ? ORDER BY Position",
                hall, p.get("MilkDate"), p.get("Season"), record.get("LoadNum"))));
        return reply;
    }

    /**
     * Milk entry without AI: keeps what was typed for the stall left (Position, LoadNum) and
     * answers with the record of the stall moved to (OutPosition, OutLoadNum; the same stall when
     * OutPosition is 0); Result_Id 1 with it, 3 when that stall has none yet.
     */
    private Object entry(Map<String, String> p) throws Exception {
        Object farm = farms.farm(p.get("Logkey"));
        if (farm == null) {
            return StandInServer.result("0", "登录已失效");
        }
        String slot = " WHERE Farm_Id = ? AND MilkDate = ? AND Season = ? AND NaiTingName = ? AND LoadNum = ? AND Position = ?";
        boolean moving = !"0".equals(p.get("OutPosition"));
        String typed = p.get("EarNum") + p.get("Milk1") + p.get("Milk2") + p.get("Milk3");
        if (moving && !typed.isEmpty()) {
            Object[] key = {farm, p.get("MilkDate"), p.get("Season"), p.get("NaiTingName"), p.get("LoadNum"), p.get("Position")};
            if (store.one("SELECT * FROM milk_record" + slot, key) == null) {
                store.update("INSERT INTO milk_record (Farm_Id, MilkDate, Season, NaiTingName, LoadNum, Position, Group_Id, Action)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", farm, p.get("MilkDate"), p.get("Season"), p.get("NaiTingName"),
                        p.get("LoadNum"), p.get("Position"), p.get("Group_Id"), p.get("Action"));
            }
            store.update("UPDATE milk_record SET EarNum = ?, Milk1 = ?, Milk2 = ?, Milk3 = ?" + slot, p.get("EarNum"),
                    p.get("Milk1"), p.get("Milk2"), p.get("Milk3"), farm, p.get("MilkDate"), p.get("Season"),
                    p.get("NaiTingName"), p.get("LoadNum"), p.get("Position"));
        }
        Map<String, Object> record = store.one(RECORD + slot, farm, p.get("MilkDate"), p.get("Season"), p.get("NaiTingName"),
                moving ? p.get("OutLoadNum") : p.get("LoadNum"), moving ? p.get("OutPosition") : p.get("Position"));
        Map<String, Object> reply = StandInServer.result("1", "成功");
        reply.put("Result_Id", record == null ? "3" : "1");
        reply.put("Result_Info", record == null ? "该位置没有记录" : "查找成功");
        List<Object> list = new ArrayList<Object>();
        if (record != null) {
            list.add(StandInServer.text(record));
        }
        reply.put("MilkDataList", list);
        return reply;
    }
}
