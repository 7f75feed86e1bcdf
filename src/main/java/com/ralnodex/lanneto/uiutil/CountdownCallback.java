package com.ralnodex.lanneto.uiutil;

/**
 * Told by Anticlockwise when a countdown has run out: first onCountdownEnd, then onCountdownStart
 * so that the next one can be prepared.
 */
public interface CountdownCallback {

	void onCountdownStart();

	void onCountdownEnd();
}
