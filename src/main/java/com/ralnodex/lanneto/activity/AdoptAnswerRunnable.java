/*
 * Sends an adopt request for the tapped reply and then reloads the detail data, all on the thread
 * that AdoptAnswerClickListener starts.
 */
package com.ralnodex.lanneto.activity;

class AdoptAnswerRunnable implements Runnable{
	final AdoptAnswerClickListener host;
	private final int position;
	
	AdoptAnswerRunnable(AdoptAnswerClickListener context, int position){
		host = context;
		this.position = position;
	}

	@Override
	public void run() {
		// The question's ID comes from the first askList entry, and the reply's ID from the row
		// position given at bind time.
		int questionId = host.host.host.askList.get(0).getID();
		int contentId = host.host.host.replies.get(position).getID();
		// 网络请求
		host.host.host.helper.adoptAnswer(host.host.host.getApplicationContext(),
				questionId + "", contentId + "", host.host.host.sessionKey);
		// pageNumber is set before the reload task is created.
		host.host.host.pageNumber = 99;
		new LoadDetailTask(host.host.host).execute();
	}
	
}
