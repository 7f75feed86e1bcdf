/*
 * Thread that runs RecordUploader.uploadRecords once, off the calling thread.
 */
package com.ralnodex.lanneto.utils;

class WorkerThread extends Thread {

	@Override
	public void run() {
		RecordUploader.uploadRecords();
	}
}
