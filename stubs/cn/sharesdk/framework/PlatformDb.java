// Stand-in for ShareSDK (cn.sharesdk.framework.PlatformDb): no account is ever stored, so both answer null.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }
}
