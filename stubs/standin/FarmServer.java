/*
 * Stand-in server: the endpoints of the farm systems (X6) of the three companies: account
 * verification and login, the phone registration of an account. See StandInServer.
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class FarmServer {
    private final StandInServer store;

    FarmServer(final StandInServer store) {
        this.store = store;
        store.route("X6UserLogin.ashx", new StandInServer.Endpoint() {
            public Object answer(Map<String, String> p) throws Exception {
                return "Verify".equals(p.get("Action")) ? verify(p) : login(p);
            }
        });
        store.route("X6UserManage.ashx", new StandInServer.Endpoint() {
            public Object answer(Map<String, String> p) throws Exception {
                return unbind(p);
            }
        });
        store.route("Dairycow_Inventory_FarmStart.ashx", new StandInServer.Endpoint() {
            public Object answer(Map<String, String> p) throws Exception {
                return startStocktake(p);
            }
        });
        store.route("GetMobileInfor.ashx", new StandInServer.Endpoint() {
            public Object answer(Map<String, String> p) throws Exception {
                return mobileInfo(p, false);
            }
        });
        store.route("UpdateMobilePhone.ashx", new StandInServer.Endpoint() {
            public Object answer(Map<String, String> p) throws Exception {
                return mobileInfo(p, true);
            }
        });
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

    private Object unbind(Map<String, String> p) throws Exception {
        if (account(p) == null) {
            return StandInServer.result("0", "用户名或密码错误");
        }
        return StandInServer.result("1", "解绑成功");
    }

    /**
     * Keeps the phone information posted for an account; UpdateMobilePhone also registers the
     * phone for it, which needs the phone number.
     */
    private Object mobileInfo(Map<String, String> p, boolean register) throws Exception {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("Result", result);
        if (store.one("SELECT * FROM x6_user WHERE X6User_Id = ?", p.get("UserID")) == null) {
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
                p.get("UserID"), p.get("PhoneNumber"), p.get("MobileType"), p.get("MobileMac"), p.get("MobileIMEI"),
                p.get("MobileSIM"), p.get("NetworkOperator"), p.get("SIMCode"), p.get("LoginIP"), p.get("Creator"), register);
        if (register) {
            store.update("UPDATE x6_user SET PhoneBound = TRUE WHERE X6User_Id = ?", p.get("UserID"));
        }
        result.put("IsSuccess", "1");
        result.put("Msg", "保存成功");
        return reply;
    }
}
