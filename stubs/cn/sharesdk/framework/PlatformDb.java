// Stand-in for ShareSDK (cn.sharesdk.framework.PlatformDb): the account a platform holds after a
// sign-in (Platform.showUser), or null before one.
package cn.sharesdk.framework;

public class PlatformDb {
    String userId;
    String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
