// State of the app-server stand-in (for the app's own server): accounts, tokens, the verification
// codes it issued (logged, never sent), the goods of server/goods.json and the orders, in memory.
// No order is ever paid by itself: only markPaid, which a test calls, pays one.
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Keeps accounts, tokens, verification codes and orders in plain maps for the life of the store,
 * and most methods synchronize on the store itself. A session maps a random 32-hex-digit token to
 * its account. account(token) turns an unknown token into a 401, while every other failed check
 * throws a 400 ApiError that AppServer puts in its envelope. A verification code works once,
 * because checkCode removes the phone's code after a match. Orders find their good in goods.json
 * and stay unpaid until markPaid, which sets the account's VIP type and extends the expiry from
 * the later of now and the current expiry. vipInfo clears a lapsed VIP whenever it is read.
 */
public class AccountStore {
    private static final long DAY = 24L * 3600 * 1000;

    private static class Account {
        String phone, password, openId;
        int shareId, vipType;
        long vipExpire;
    }

    private static class Order {
        Account account;
        JsonObject goods;
        boolean paid;
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final JsonObject goods = (JsonObject) AppServer.data("goods.json");
    private final SecureRandom random = new SecureRandom();
    private final Supplier<String> origin;
    private int nextShareId = 100001;

    AccountStore(Supplier<String> origin) {
        this.origin = origin;
    }

    private static AppServer.ApiError error(String msg) {
        return new AppServer.ApiError(400, msg);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    synchronized Account account(String token) throws AppServer.ApiError {
        Account account = tokens.get(token);
        if (account == null) {
            throw new AppServer.ApiError(401, "登录已失效，请重新登录");
        }
        return account;
    }

    private Map<String, Object> session(Account account) {
        String token = hex(16);
        tokens.put(token, account);
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("token", token);
        entity.put("userInfo", info(account));
        return entity;
    }

    Map<String, Object> vipInfo(Account account) {
        if (account.vipExpire > 0 && System.currentTimeMillis() > account.vipExpire) {
            account.vipType = 0;
            account.vipExpire = 0;
        }
        Map<String, Object> vip = new LinkedHashMap<>();
        vip.put("vip_type", account.vipType);
        vip.put("vip_expire_time", account.vipExpire);
        return vip;
    }

    synchronized Map<String, Object> info(Account account) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user_name", account.phone == null ? "游客" + account.shareId
                : "用户" + account.phone.substring(Math.max(0, account.phone.length() - 4)));
        info.put("share_id", account.shareId);
        info.put("phone", account.phone);
        info.put("phone_active", account.phone != null);
        info.put("vip_info", vipInfo(account));
        return info;
    }

    /** Issues a 6-digit code for the phone and logs it (no SMS can be sent). */
    synchronized String issueCode(String phone) throws AppServer.ApiError {
        if (phone.isEmpty()) {
            throw error("请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("[AppServer] verification code for " + phone + ": " + code);
        return "验证码已发送";
    }

    /** The code last issued for the phone. */
    public synchronized String issuedCode(String phone) {
        return codes.get(phone);
    }

    private void checkCode(String phone, String code) throws AppServer.ApiError {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw error("验证码错误");
        }
        codes.remove(phone);
    }

    synchronized boolean exists(String phone) {
        return accounts.containsKey(phone);
    }

    synchronized Map<String, Object> register(String phone, String password, String code) throws AppServer.ApiError {
        if (phone.isEmpty() || password.isEmpty()) {
            throw error("手机号和密码不能为空");
        }
        if (accounts.containsKey(phone)) {
            throw error("该手机号已注册");
        }
        checkCode(phone, code);
        Account account = new Account();
        account.phone = phone;
        account.password = password;
        account.shareId = nextShareId++;
        accounts.put(phone, account);
        return session(account);
    }

    synchronized Map<String, Object> login(String phone, String password) throws AppServer.ApiError {
        Account account = accounts.get(phone);
        if (account == null) {
            throw error("该手机号未注册");
        }
        if (!account.password.equals(password)) {
            throw error("账号或密码错误");
        }
        return session(account);
    }

    synchronized String visitorToken(String deviceId) {
        Account account = accounts.computeIfAbsent("visitor:" + deviceId, key -> {
            Account visitor = new Account();
            visitor.shareId = nextShareId++;
            return visitor;
        });
        return (String) session(account).get("token");
    }

    synchronized Map<String, Object> editPassword(String phone, String password, String confirm, String code)
            throws AppServer.ApiError {
        Account account = accounts.get(phone);
        if (account == null) {
            throw error("该手机号未注册");
        }
        if (password.isEmpty() || !password.equals(confirm)) {
            throw error("两次输入的密码不一致");
        }
        checkCode(phone, code);
        account.password = password;
        return session(account);
    }

    /** Gives the token's account (a visitor's) a phone number and password. */
    synchronized Account bindPhone(String token, String phone, String code, String password) throws AppServer.ApiError {
        Account account = account(token);
        if (phone.isEmpty() || password.isEmpty()) {
            throw error("手机号和密码不能为空");
        }
        if (accounts.containsKey(phone)) {
            throw error("该手机号已注册");
        }
        checkCode(phone, code);
        accounts.values().remove(account);
        account.phone = phone;
        account.password = password;
        accounts.put(phone, account);
        return account;
    }

    private void remove(Account account) {
        accounts.values().remove(account);
        tokens.values().removeIf(a -> a == account);
    }

    /** authType 1: authCode is the password; 2: a verification code. */
    synchronized String delete(String token, String phone, String authType, String authCode) throws AppServer.ApiError {
        Account account = account(token);
        if (!phone.equals(account.phone)) {
            throw error("账号不匹配");
        }
        if ("1".equals(authType)) {
            if (!account.password.equals(authCode)) {
                throw error("密码错误");
            }
        } else if ("2".equals(authType)) {
            checkCode(phone, authCode);
        } else {
            throw error("不支持的验证方式");
        }
        remove(account);
        return "账号已注销";
    }

    synchronized String unbindThird(String token) throws AppServer.ApiError {
        Account account = account(token);
        if (account.openId == null) {
            throw error("该账号未绑定第三方账号");
        }
        account.openId = null;
        return "解绑成功";
    }

    synchronized String logoutThird(String token, String openId) throws AppServer.ApiError {
        Account account = account(token);
        if (account.openId == null || !account.openId.equals(openId)) {
            throw error("第三方账号不匹配");
        }
        remove(account);
        return "账号已注销";
    }

    /** The goods of a goods_type; subscribe keeps the subscription goods (vip_type above 100). */
    Map<String, Object> goods(String goodsType, boolean subscribe) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement element : goods.getAsJsonArray("list")) {
            JsonObject good = element.getAsJsonObject();
            if (good.get("goods_type").getAsString().equals(goodsType)
                    && (!subscribe || good.get("vip_type").getAsInt() > 100)) {
                list.add(good);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("sqb_xcx_id", goods.get("sqb_xcx_id").getAsString());
        return data;
    }

    /** A new unpaid order of the token's account; kind: zfb, zfb_subscribe, wechat or h5. */
    synchronized Map<String, Object> order(String token, String goodsId, String kind) throws AppServer.ApiError {
        Order order = new Order();
        order.account = account(token);
        for (JsonElement element : goods.getAsJsonArray("list")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(goodsId)) {
                order.goods = element.getAsJsonObject();
            }
        }
        if (order.goods == null) {
            throw error("商品不存在");
        }
        if (kind.equals("zfb_subscribe") != order.goods.get("vip_type").getAsInt() > 100) {
            throw error("该商品不支持此支付方式");
        }
        String no = System.currentTimeMillis() + hex(4);
        orders.put(no, order);
        String form = "out_trade_no=" + no + "&total_amount=" + order.goods.get("goods_price").getAsString();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_no", no);
        switch (kind) {
            case "zfb":
                data.put("order_string", form);
                break;
            case "zfb_subscribe":
                data.put("order_string", origin.get() + "/zfbsign?" + form);
                data.put("page_url", origin.get() + "/zfbsign?" + form);
                break;
            case "wechat":
                data.put("appid", "");
                data.put("partnerid", "");
                data.put("prepayid", "wx" + no);
                data.put("noncestr", hex(8));
                data.put("timestamp", System.currentTimeMillis() / 1000);
                data.put("sign", hex(16));
                break;
            default:
                data.put("h5_url", origin.get() + "/h5pay?" + form);
                data.put("referer", origin.get());
        }
        return data;
    }

    /** Order status: 200 once paid. */
    synchronized Map<String, Object> orderStatus(String token, String orderNo) throws AppServer.ApiError {
        Order order = orders.get(orderNo);
        if (order == null || order.account != account(token)) {
            throw error("订单不存在");
        }
        return Map.of("status", order.paid ? 200 : 0);
    }

    /** Sign status: 1 while a paid subscription keeps the account VIP. */
    synchronized Map<String, Object> signStatus(String token) throws AppServer.ApiError {
        Account account = account(token);
        vipInfo(account);
        return Map.of("status", account.vipType > 100 ? 1 : 0);
    }

    /** Marks the order paid, as the payment provider's notice would: the account gets the good's VIP. */
    public synchronized void markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.paid) {
            return;
        }
        order.paid = true;
        Account account = order.account;
        int days = order.goods.get("vip_days").getAsInt();
        account.vipType = order.goods.get("vip_type").getAsInt();
        account.vipExpire = days == 0 ? 0 : Math.max(System.currentTimeMillis(), account.vipExpire) + days * DAY;
    }
}
