package api;

import android.app.Activity;

import login.LoginListener;
import register.RegisterListener;

/**
 * Holds the sign-in client. The client is a plain stand-in for a third-party sign-in service:
 * it hands the phone number and SMS code on, and the app's own server checks the code.
 */
public class ApiManager {
    private static final ApiManager INSTANCE = new ApiManager();
    private final LoginClient loginClient = new LoginClient();

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    public LoginClient getLoginClient() {
        return loginClient;
    }

    /** Stand-in for the sign-in service's client; it keeps no session of its own. */
    public static class LoginClient {
        public void login(String phoneNum, String code, LoginListener listener) {
            listener.onSuccess(phoneNum, code);
        }

        public void register(String phoneNum, String code, RegisterListener listener) {
            listener.onSuccess(phoneNum, code);
        }

        public void logout(Activity activity) {
        }
    }
}
