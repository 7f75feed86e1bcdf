/*
 * Posts a reply on a worker thread and then reloads the list. It first switches the fragment into
 * after-reply mode so that AskLoadTask3 refetches every loaded page rather than appending one.
 */
package com.ralnodex.lanneto.teamup;

import com.lanneto.http.rq.Ask;

class ReplyPostTask implements Runnable {
	final ReplySubmitListener2 replyListener;

	private final String content;

	private final int position;

	ReplyPostTask(ReplySubmitListener2 replySubmitListener2, int index,
			String reply) {
		replyListener = replySubmitListener2;
		position = index;
		content = reply;
	}

	@Override
	public void run() {

		// replyState 99 selects the reload path in AskLoadTask3, and clearing refreshing lets
		// later pages append again.
		replyListener.itemListener.adapter.fragment.replyState = 99;
		replyListener.itemListener.adapter.fragment.refreshing = false;
		// The ask is looked up by position when the task runs, not when the reply popup opened.
		String askId = String.valueOf(replyListener.itemListener.adapter.fragment.asks
				.get(position).getID());
		replyListener.itemListener.adapter.fragment.askApi.addAskReply(
				replyListener.itemListener.adapter.fragment.getActivity(), askId, content,
				replyListener.itemListener.adapter.sessionKey);
		// The reload starts only after addAskReply returns, so it fetches the reply count that
		// includes the new reply.
		new AskLoadTask3(replyListener.itemListener.adapter.fragment).execute();
	}
}
