/*
 * Single-method callback that passes one String to its implementer.
 */
package com.ralnodex.lanneto.teamup;

public interface StringCallback {

	void accept(String contents);

}
