/*
 * Response holder for the guide search; each Finger in the list may carry nested sub-entries, and
 * the list is null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class FingersSearchResponse extends ResponseBase {
    private List<Finger> Fingers;

    /**
     * 攻略列表
     */
    public List<Finger> getFingers() {
        return Fingers;
    }

    public void setFingers(List<Finger> fingers) {
        this.Fingers = fingers;
    }
}
