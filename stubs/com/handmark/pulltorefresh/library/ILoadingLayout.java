// Replacement for Android-PullToRefresh (com.handmark.pulltorefresh.library.ILoadingLayout): the
// labels of a pull indicator, as the app sets them through getLoadingLayoutProxy().
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
