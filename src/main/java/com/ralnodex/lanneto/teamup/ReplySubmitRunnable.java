/*
 * Sends one reply on a worker thread. It resolves the ask id from its row position and posts the
 * text with the adapter's session key through the owner's dataLoader. It then starts a
 * CommentSendListener on the same owner.
 */
package com.ralnodex.lanneto.teamup;

import com.lanneto.http.rq.Ask;

class ReplySubmitRunnable implements Runnable {
	final ReplySubmitClickListener owner;
	private final int position;
	private final String content;
	
	ReplySubmitRunnable(ReplySubmitClickListener owner, int position, String content) {
		this.owner = owner;
		this.position = position;
		this.content = content;
	}

	@Override
	public void run() {
		// Set before the reload task is created so that CommentSendListener sees these values.
		owner.owner.owner.owner.loadMode = 99;
		owner.owner.owner.owner.hasDuplicates = false;
		// The position is resolved against the asks list as it stands when this runs, not as it
		// was when the popup opened.
		String id = String.valueOf(owner.owner.owner.owner.asks.get(position).getID());
		owner.owner.owner.owner.dataLoader.addAskReply(owner.owner.owner.owner.getActivity(), id, content, owner.owner.owner.sessionKey);
		new CommentSendListener(owner.owner.owner.owner).execute();
	}
}
