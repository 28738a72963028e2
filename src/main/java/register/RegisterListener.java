/*
 * Callback for a phone-and-SMS-code registration: success gets both values back, failure a
 * message.
 */
package register;

/**
 * Answer of the sign-in client to a registration with a phone number and SMS code.
 */
public interface RegisterListener {
    void onSuccess(String phoneNum, String code);

    void onFailure(String loginMessage);
}
