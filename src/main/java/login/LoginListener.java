/*
 * Two outcomes: the phone number and code on success, or a failure message.
 */
package login;

/**
 * Answer of the sign-in client to a login with a phone number and SMS code.
 */
public interface LoginListener {
    void onSuccess(String phoneNum, String code);

    void onFailure(String loginMessage);
}
