// Stand-in for the AMap search SDK (com.amap.api.services.core.AMapException): the checked exception
// Inputtips.requestInputtips declares; the stand-in never throws it.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
