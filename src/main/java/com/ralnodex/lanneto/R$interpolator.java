/*
 * One interpolator resource ID: 2131034112 is 0x7F050000, type 0x05, entry 0.
 */
package com.ralnodex.lanneto;

public final class R$interpolator {
    public static final int bounce = 2131034112;
}
