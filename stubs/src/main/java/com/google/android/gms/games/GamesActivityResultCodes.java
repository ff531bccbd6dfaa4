// Stand-in for Google Play games services (not served here): the result codes that the games
// activities return.
package com.google.android.gms.games;

public class GamesActivityResultCodes {
    public static final int RESULT_APP_MISCONFIGURED = 10001;
    public static final int RESULT_SIGN_IN_FAILED = 10002;
    public static final int RESULT_LICENSE_FAILED = 10003;
}
