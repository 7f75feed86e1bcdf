/*
 * Response holder for removing favourites; RemoveStatus is a list of boxed Booleans rather than a
 * single flag, and is null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class FavsRemoveResponse extends ResponseBase {
    private List<Boolean> RemoveStatus;

    /**
     * 移除收藏状态
     */
    public List<Boolean> getRemoveStatus() {
        return RemoveStatus;
    }

    public void setRemoveStatus(List<Boolean> removeStatus) {
        RemoveStatus = removeStatus;
    }
}
