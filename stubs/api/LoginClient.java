// Stand-in for the sign-in service's client (not rebuilt): it hands the phone and code on; the app's server checks them.
package api;

import android.app.Activity;

import login.LoginListener;
import register.RegisterListener;

public class LoginClient {
    public void login(String phoneNum, String code, LoginListener listener) {
        listener.onSuccess(phoneNum, code);
    }

    public void register(String phoneNum, String code, RegisterListener listener) {
        listener.onSuccess(phoneNum, code);
    }

    public void logout(Activity activity) {
    }
}
