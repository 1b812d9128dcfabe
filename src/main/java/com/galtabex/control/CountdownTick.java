/*
 * Timer step that calls updateTimer with its time plus one second, so 5000 ms becomes 6000.
 */
package com.galtabex.control;

class CountdownTick implements Runnable {
	final RecordDialog dialog;
	private final long time;

	CountdownTick(RecordDialog rDialog, long startingTime) {
		this.dialog = rDialog;
		this.time = startingTime;
	}

	@Override
	public void run() {
		long newTime = time + 1000;
		dialog.updateTimer(newTime);
	}
}
