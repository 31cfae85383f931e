/*
 * Creates accounts and logs them in through the app's own request interface, blocking on each
 * RxJava call so that a test runs one step after another. register asks for a verification code,
 * reads it back through StandIn.sentCode and submits it with the password. registerAndLogIn then
 * logs in and writes the session fields into SPUtils. canLogIn sends the same login request but
 * only reports whether the reply code is success.
 */
package com.calbedor.xzw;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.bean.LoginBean;
import com.calbedor.xzw.bean.RegisterBean;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.net.RequestInfoApi;
import com.calbedor.xzw.utils.Utils;

import java.util.Random;

/**
 * Accounts on the stand-in user centre for the tests, made with the app's own requests.
 */
public final class UserCentre {

    private static final Random RANDOM = new Random();

    private UserCentre() {
    }

    /** A mobile number that no test has used yet (in all likelihood). */
    public static String newPhone() {
        // nextInt gives 0 to 99,999,999, padded to eight digits, so 42 becomes 13900000042; the
        // result is always 11 digits.
        return "139" + String.format("%08d", RANDOM.nextInt(100_000_000));
    }

    public static String base64(String text) {
        // getBytes uses the platform default charset; the password goes out base64-encoded both at
        // registration and at login, and is stored that way under passwd.
        return EncodeUtils.base64Encode2String(text.getBytes());
    }

    /** Registers a phone or e-mail with the code the stand-in gateway sent to it. */
    public static void register(String loginname, String password) {
        RequestInfoApi api = HttpMethods.getInstanceCenter().info;
        // The code request has to finish before sentCode is read, which is why blockingFirst is
        // called here.
        api.getYanZhengMa(loginname, "register").blockingFirst();
        String code = StandIn.sentCode(loginname);
        // A loginname containing @ goes to the e-mail call doRegister1; anything else goes to
        // doRegister.
        RegisterBean registered = loginname.contains("@")
                ? api.doRegister1(base64(password), "1", loginname, code).blockingFirst()
                : api.doRegister(base64(password), "1", loginname, code).blockingFirst();
        assertEquals("success", registered.getCode());
    }

    /**
     * Registers a phone or e-mail, logs it in and saves it as the login screen does; the Mine tabs
     * then open the account screens.
     */
    public static LoginBean registerAndLogIn(String loginname, String password) {
        register(loginname, password);
        // The password is sent twice, once base64-encoded and once as an md5 hash, together with
        // the fixed value tibetapp.
        LoginBean bean = HttpMethods.getInstanceCenter().info
                .doLogin(base64(password), Utils.md5(password), loginname, "tibetapp").blockingFirst();
        // These keys are written before any screen opens, so a test has to call this before it
        // starts screens that need a logged-in user.
        SPUtils spUtils = SPUtils.getInstance();
        spUtils.put("nickname", bean.getData().getNickname());
        spUtils.put("constactphone", bean.getData().getContactsphone());
        spUtils.put("headportrait", bean.getData().getHeadportrait());
        spUtils.put("uid", bean.getData().getUid());
        spUtils.put("token", bean.getData().getToken());
        spUtils.put("passwd", base64(password));
        return bean;
    }

    /** Whether the user centre takes this password for this account. */
    public static boolean canLogIn(String loginname, String password) {
        return "success".equals(HttpMethods.getInstanceCenter().info
                .doLogin(base64(password), Utils.md5(password), loginname, "tibetapp").blockingFirst().getCode());
    }
}
