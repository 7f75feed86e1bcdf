/*
 * Adds to ResponseBase one snapshot string, which is null until the setter stores a value.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class SnapshotGetResponse extends ResponseBase {
	private String Snapshot;

	public String getSnapshot() {
		return Snapshot;
	}

	public void setSnapshot(String snapshot) {
		Snapshot = snapshot;
	}
	
	
}
