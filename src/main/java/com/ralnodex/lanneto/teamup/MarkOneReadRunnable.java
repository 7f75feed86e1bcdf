package com.ralnodex.lanneto.teamup;

class MarkOneReadRunnable implements Runnable {

	final SystemMessageFragment fragment;

	MarkOneReadRunnable(SystemMessageFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.dataManager.setMessagesRead(fragment.getActivity(),
				fragment.selectedMessageId + "", fragment.sessionKey);
	}

}
