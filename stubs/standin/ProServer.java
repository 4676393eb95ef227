/*
 * Stand-in server: the Pro account server's endpoints (log in, device binding, register, password
 * reset with the stand-in SMS gateway) and the update server's version check. See StandInServer.
 */
package standin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class ProServer {
    private final StandInServer store;
    private final SecureRandom random = new SecureRandom();

    ProServer(final StandInServer store) {
        this.store = store;
        store.route("GetVersionInterface.ashx", this::version);
        store.route("ProUserLogin.ashx", this::login);
        store.route("ProDeviceBind.ashx", this::bindDevice);
        store.route("Vercode.ashx", this::sendCode);
        store.route("ProUserRetrieve.ashx", p -> "PwdReset".equals(p.get("Action")) ? resetPassword(p) : existence(p));
        store.route("ProUserRegister.ashx", this::register);
        store.route("ProUserAction.ashx", this::checkKey);
        store.route("ProUserAuth.ashx", this::menus);
        store.route("ProUserBind.ashx", this::bindings);
    }

    private Object version(Map<String, String> p) throws Exception {
        Map<String, Object> row = store.one("SELECT * FROM app_version WHERE AppName = ?", p.get("AppName"));
        Map<String, Object> version = new LinkedHashMap<String, Object>();
        version.put("IsUpdate", row != null && Boolean.TRUE.equals(row.get("IsUpdate")) ? "true" : "false");
        version.put("APKPath", row == null ? "" : row.get("APKPath"));
        version.put("VersionInfo", row == null ? "" : row.get("VersionInfo"));
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("APPVersion", version);
        return reply;
    }

    private Object login(Map<String, String> p) throws Exception {
        Map<String, Object> user = store.one("SELECT * FROM pro_user WHERE PhoneNumber = ? AND UserPwd = ?",
                p.get("UserNamePro"), p.get("UserPwdPro"));
        if (user == null) {
            return StandInServer.result("0", "用户名或密码错误");
        }
        Object userId = user.get("ProUser_Id");
        String logKey = UUID.randomUUID().toString().replace("-", "") + "_" + userId;
        store.update("INSERT INTO pro_session (LogKeyPro, ProUser_Id) VALUES (?, ?)", logKey, userId);
        boolean knownDevice = store.one("SELECT * FROM pro_device WHERE ProUser_Id = ? AND Device_Id = ?",
                userId, p.get("Device_Id")) != null;
        Map<String, Object> reply = StandInServer.result("1", "登录成功");
        reply.put("Result_Id", knownDevice ? "1" : "6");
        reply.put("Result_Info", knownDevice ? "登录成功" : "新设备登录");
        reply.put("LogKeyPro", logKey);
        Map<String, Object> info = new LinkedHashMap<String, Object>();
        info.put("UserTrueName", user.get("UserTrueName"));
        info.put("PhoneNumber", user.get("PhoneNumber"));
        List<Object> infos = new ArrayList<Object>();
        infos.add(info);
        reply.put("User_Info", infos);
        return reply;
    }

    /** 1 while the key's session is valid, 2 once it has expired, 0 for a key never given. */
    private Object checkKey(Map<String, String> p) throws Exception {
        Map<String, Object> session = store.one("SELECT * FROM pro_session WHERE LogKeyPro = ?", p.get("LogKeyPro"));
        if (session == null) {
            return StandInServer.result("0", "无效的登录信息");
        }
        return Boolean.TRUE.equals(session.get("Valid")) ? StandInServer.result("1", "验证通过")
                : StandInServer.result("2", "登录已失效，请重新登录");
    }

    /** The farm-system accounts bound to Pro users: list (a page of the app's own where), bind, unbind. */
    private Object bindings(Map<String, String> p) throws Exception {
        Object userId = proUser(p.get("LogKeyPro"));
        if (userId == null) {
            return StandInServer.result("2", "登录已失效，请重新登录");
        }
        String action = p.get("Action");
        if ("BindList".equals(action)) {
            String where = p.get("Where");
            String orderBy = p.get("OrderBy");
            String from = " FROM pro_bind" + (where == null || where.isEmpty() ? "" : " WHERE " + where);
            int size = Integer.parseInt(p.get("PageSize"));
            int page = Math.max(1, Integer.parseInt(p.get("PageIndex")));
            long total = ((Number) store.one("SELECT COUNT(*) AS n" + from).get("n")).longValue();
            Map<String, Object> reply = StandInServer.result("1", "获取成功");
            reply.put("TotalCount", String.valueOf(total));
            reply.put("TotalPageCount", String.valueOf((total + size - 1) / size));
            reply.put("List", StandInServer.text(store.query("SELECT *" + from + " ORDER BY "
                    + (orderBy == null || orderBy.isEmpty() ? "ProUserBind_Id" : orderBy)
                    + " LIMIT ? OFFSET ?", size, (page - 1) * size)));
            return reply;
        }
        if ("Bind".equals(action)) {
            if (store.one("SELECT * FROM pro_bind WHERE ProUser_Id = ? AND UserName = ? AND DataSource = ?",
                    userId, p.get("UserName"), p.get("DataSource")) != null) {
                return StandInServer.result("0", "该账号已绑定");
            }
            store.update("INSERT INTO pro_bind (ProUser_Id, BindKey, BindName, BindDate, UserName, UserPwd, IsChild,"
                            + " DataSource, FarmName, FarmCode, Farm_Id, UserFarmRoleId, UserFarmRoleName, Availability)"
                            + " VALUES (?, ?, ?, CURRENT_TIMESTAMP, ?, ?, ?, ?, ?, ?, ?, ?, ?, '1')",
                    userId, p.get("BindKey"), p.get("UserName"), p.get("UserName"), p.get("UserPwd"), p.get("IsChild"),
                    p.get("DataSource"), p.get("FarmName"), p.get("FarmCode"), p.get("Farm_Id"),
                    p.get("UserFarmRoleId"), p.get("UserFarmRoleName"));
            return StandInServer.result("1", "绑定成功");
        }
        if ("Unbind".equals(action)) {
            int count = store.update("DELETE FROM pro_bind WHERE ProUser_Id = ? AND UserName = ? AND DataSource = ?",
                    userId, p.get("UserName"), p.get("DataSource"));
            return count > 0 ? StandInServer.result("1", "解绑成功") : StandInServer.result("0", "该账号未绑定");
        }
        return StandInServer.result("0", "未知操作");
    }

    /** The menus that the farm role of the selected account may use. */
    private Object menus(Map<String, String> p) throws Exception {
        if (proUser(p.get("LogKeyPro")) == null) {
            return StandInServer.result("0", "登录已失效，请重新登录");
        }
        List<Map<String, Object>> menus = store.query("SELECT Menu_Id, MenuName, Url, ParentId FROM role_menu"
                + " WHERE UserFarmRoleId = ? ORDER BY Menu_Id", p.get("UserFarmRoleId"));
        if (menus.isEmpty()) {
            return StandInServer.result("0", "该角色没有任何权限");
        }
        Map<String, Object> reply = StandInServer.result("1", "获取成功");
        reply.put("AuthList", StandInServer.text(menus));
        return reply;
    }

    /** The Pro user of a session key that is still valid, or null. */
    Object proUser(String logKey) throws Exception {
        Map<String, Object> session = store.one("SELECT * FROM pro_session WHERE LogKeyPro = ? AND Valid", logKey);
        return session == null ? null : session.get("ProUser_Id");
    }

    private Object bindDevice(Map<String, String> p) throws Exception {
        Object userId = proUser(p.get("LogKeyPro"));
        if (userId == null) {
            return StandInServer.result("2", "登录已失效");
        }
        store.update("MERGE INTO pro_device (ProUser_Id, Device_Id) KEY (ProUser_Id, Device_Id) VALUES (?, ?)",
                userId, p.get("Device_Id"));
        return StandInServer.result("1", "设备绑定成功");
    }

    /** The stand-in SMS gateway: keeps a new 6-digit code for the phone and prints it. */
    private Object sendCode(Map<String, String> p) throws Exception {
        String phone = p.get("Target");
        String code = String.format("%06d", random.nextInt(1000000));
        store.update("MERGE INTO vercode (PhoneNumber, Code) KEY (PhoneNumber) VALUES (?, ?)", phone, code);
        System.out.println("[stand-in SMS] code for " + phone + ": " + code);
        return StandInServer.result("1", "验证码已发送");
    }

    private boolean codeMatches(String phone, String code) throws Exception {
        return code != null && code.equals(store.sentCode(phone));
    }

    private Object existence(Map<String, String> p) throws Exception {
        boolean exists = store.one("SELECT * FROM pro_user WHERE PhoneNumber = ?", p.get("UserNamePro")) != null;
        Map<String, Object> reply = StandInServer.result("1", exists ? "该手机号已注册" : "该手机号未注册");
        reply.put("Result_Id", exists ? "3" : "4");
        return reply;
    }

    private Object register(Map<String, String> p) throws Exception {
        String phone = p.get("PhoneNumber");
        if (store.one("SELECT * FROM pro_user WHERE PhoneNumber = ?", phone) != null) {
            return StandInServer.result("0", "该手机号已注册");
        }
        if (!codeMatches(phone, p.get("Vercode"))) {
            return StandInServer.result("0", "验证码错误");
        }
        store.update("INSERT INTO pro_user (PhoneNumber, UserPwd, UserTrueName) VALUES (?, ?, ?)",
                phone, p.get("UserPwdPro"), phone);
        store.update("DELETE FROM vercode WHERE PhoneNumber = ?", phone);
        return StandInServer.result("1", "注册成功");
    }

    private Object resetPassword(Map<String, String> p) throws Exception {
        String phone = p.get("PhoneNumber");
        if (!codeMatches(phone, p.get("Vercode"))) {
            return StandInServer.result("0", "验证码错误");
        }
        if (store.update("UPDATE pro_user SET UserPwd = ? WHERE PhoneNumber = ?", p.get("UserPwd"), phone) == 0) {
            return StandInServer.result("0", "该手机号未注册");
        }
        store.update("DELETE FROM vercode WHERE PhoneNumber = ?", phone);
        return StandInServer.result("1", "密码重置成功");
    }
}
