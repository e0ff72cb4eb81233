// Stand-in for the Hyphenate chat SDK: the client; accounts, login and all chat data are kept in memory, and login succeeds locally for any registered or new account.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashSet;
import java.util.Set;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final Set<String> accounts = new HashSet<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMPushManager pushManager = new EMPushManager(this);
    private Context context;
    private EMOptions options;
    private boolean sdkInited;
    private boolean debugMode;
    private volatile String currentUser;
    private String hmsPushToken;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, EMOptions options) {
        this.context = context == null ? null : context.getApplicationContext();
        this.options = options == null ? new EMOptions() : options;
        sdkInited = true;
    }

    public boolean isSdkInited() {
        return sdkInited;
    }

    public EMOptions getOptions() {
        return options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Blocking call: registers the account, and throws when it is already registered.
     */
    public void createAccount(String username, String password) throws HyphenateException {
        if (username == null || username.isEmpty()) {
            throw new HyphenateException(EMError.MESSAGE_INVALID, "Username is empty");
        }
        synchronized (accounts) {
            if (!accounts.add(username)) {
                throw new HyphenateException(EMError.USER_ALREADY_EXIST, "User already exist");
            }
        }
    }

    /**
     * The password is ignored and an unknown username is registered on the spot, so any non-empty
     * name logs in; the Hyphenate server rejects unknown users and wrong passwords.
     */
    public void login(String username, String password, EMCallBack callBack) {
        if (username == null || username.isEmpty()) {
            callBack.onError(EMError.MESSAGE_INVALID, "Username is empty");
            return;
        }
        synchronized (accounts) {
            accounts.add(username);
        }
        currentUser = username;
        callBack.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * This stub only clears local state and always returns 0; the SDK's logout goes to the server
     * and can return an error code.
     */
    public int logout(boolean unbindToken) {
        currentUser = null;
        if (unbindToken) {
            hmsPushToken = null;
        }
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callBack) {
        logout(unbindToken);
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public void sendHMSPushTokenToServer(String token) {
        hmsPushToken = token;
    }
}
