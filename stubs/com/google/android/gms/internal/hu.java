// Stand-in for Google Play services' Google+ client options.
package com.google.android.gms.internal;

public final class hu {
    public final String account;
    public final String[] scopes;
    public final String[] visibleActions;
    public final String[] requiredFeatures;
    public final String packageName;
    public final String clientId;
    public final String sessionId;

    public hu(String account, String[] scopes, String[] visibleActions, String[] requiredFeatures,
              String packageName, String clientId, String sessionId) {
        this.account = account;
        this.scopes = scopes;
        this.visibleActions = visibleActions;
        this.requiredFeatures = requiredFeatures;
        this.packageName = packageName;
        this.clientId = clientId;
        this.sessionId = sessionId;
    }
}
