package com.ralnodex.lanneto.teamup;

class ReadMarkAllRunnable implements Runnable {

	final ReadMarkAllClickListener clickListener;

	ReadMarkAllRunnable(ReadMarkAllClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		clickListener.popup.fragment.dataManager.deleteUserMessages(
				clickListener.popup.fragment.getActivity(),
				clickListener.idList, clickListener.popup.fragment.sessionKey);

		clickListener.popup.fragment.getActivity().runOnUiThread(
				new ReadMarkAllDoneRunnable(this));
	}

}
