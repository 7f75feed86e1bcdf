package com.ralnodex.lanneto.utils;

/**
 * The EventBus event that NetReceiver posts when connectivity changes: enabled is true while a
 * network is connected. Screens receive it in onEventMainThread(BooleanFlag).
 */
public class BooleanFlag {

	private final boolean enabled;

	public BooleanFlag(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean getEnabled() {
		return enabled;
	}
}
