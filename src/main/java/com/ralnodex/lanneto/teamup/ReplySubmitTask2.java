/*
 * Posts a reply to the ask at the captured position with the adapter's session key, after setting
 * loadMode to 99 and clearing hasNewAsks on the owner, then reloads through AskLoadTask4.
 */
package com.ralnodex.lanneto.teamup;

class ReplySubmitTask2 implements Runnable{
	
	
	final ReplySubmitListener3 outer;
	private final int position;
	private final String content;


	ReplySubmitTask2(ReplySubmitListener3 outer, int position, String content) {
		super();
		this.outer = outer;
		this.position = position;
		this.content = content;
	}

	@Override
	public void run() {
		outer.outer.adapter.owner.loadMode = 99;
		outer.outer.adapter.owner.hasNewAsks = false;
		// The ask is looked up when the thread runs, so position must still index the same ask in
		// owner.asks.
		String askId = String.valueOf(outer.outer.adapter.owner.asks.get(position).getID());
		outer.outer.adapter.owner.dataService.addAskReply(outer.outer.adapter.owner.getActivity(), askId, content, outer.outer.adapter.sessionKey);
		
		new AskLoadTask4(outer.outer.adapter.owner).execute(new Void[0]);
	}

}
