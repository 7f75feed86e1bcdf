/*
 * Sends the like request for one reply ID, then sets pageNumber and starts LoadDetailTask to
 * reload the detail screen.
 */
package com.ralnodex.lanneto.activity;

class LikeRunnable implements Runnable{
	final LikeClickListener2 host;
	private final int id;
	LikeRunnable(LikeClickListener2 context, int id){
		host = context;
		this.id = id;
	}

	@Override
	public void run() {
		host.host.host.helper.likeReply(host.host.host.getApplicationContext(), id + "");
		host.host.host.pageNumber = 99;
		new LoadDetailTask(host.host.host).execute();
	}
	
}
