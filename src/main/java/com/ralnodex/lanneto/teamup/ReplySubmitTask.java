/*
 * Sends a reply on a worker thread, then starts a list reload so the post shows its updated state.
 */
package com.ralnodex.lanneto.teamup;

class ReplySubmitTask implements Runnable {
	final ReplySubmitListener submitter;
	private final int position;
	private final String content;

	ReplySubmitTask(ReplySubmitListener submitter, int position, String content) {
		this.submitter = submitter;
		this.position = position;
		this.content = content;
	}

	@Override
	public void run() {
		// Position 99 and a cleared isFirstPage make the next AskLoadTask2 take its reload path
		// for page * 10 posts.
		submitter.listener.adapter.fragment.position = 99;
		submitter.listener.adapter.fragment.isFirstPage = false;
		String askId = String.valueOf(submitter.listener.adapter.fragment.asks.get(position).getID());
		submitter.listener.adapter.fragment.askService.addAskReply(
				submitter.listener.adapter.fragment.getActivity(), askId, content,
				submitter.listener.adapter.sessionKey);
		// The reload starts only after addAskReply returns, so the refetched posts already include
		// this reply.
		new AskLoadTask2(submitter.listener.adapter.fragment).execute();
	}
}
