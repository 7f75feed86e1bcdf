/*
 * One menu resource ID: 2131623936 is 0x7F0E0000, type 0x0E, entry 0.
 */
package com.ralnodex.lanneto;

public final class R$menu {
    public static final int main = 2131623936;
}
