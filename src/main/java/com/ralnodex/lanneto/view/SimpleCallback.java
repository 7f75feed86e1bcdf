/*
 * Single-method callback invoked to signal that some operation has completed.
 */
package com.ralnodex.lanneto.view;

public interface SimpleCallback {

    void onCompleted();
}
