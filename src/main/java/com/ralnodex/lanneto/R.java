package com.ralnodex.lanneto;

public final class R {
}
