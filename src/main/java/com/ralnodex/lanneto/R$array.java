/*
 * Resource IDs for four array resources, type 0x0D in package 0x7F.
 */
package com.ralnodex.lanneto;

public final class R$array {
    public static final int hobby = 2131558400;
    public static final int educations = 2131558401;
    public static final int monthincome = 2131558402;
    public static final int marriage = 2131558403;
}
