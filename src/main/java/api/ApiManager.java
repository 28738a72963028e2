/*
 * Gives the whole app one shared LoginClient through an eagerly created singleton, so every caller
 * of getInstance() reaches the same client object.
 */
package api;

/**
 * Holds the sign-in client (stubs/api/LoginClient, a stand-in for the sign-in service).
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
}
