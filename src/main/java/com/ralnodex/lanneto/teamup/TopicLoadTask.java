/*
 * Loads a page of the user's travel notes for CollectFragment, along with their cut cover images.
 * The background step fetches either the first page into topicList or a further batch into private
 * fields, then calls publishProgress. onProgressUpdate, on the main thread, either builds the list
 * adapter or merges the batch. onPreExecute clears hasMore, which later code only ever sets to
 * true.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.ForumTopical;
import com.ralnodex.lanneto.adapter.ForumListAdapter;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class TopicLoadTask extends AsyncTask<Void, List<ForumTopical>, Boolean> {
	private List<ForumTopical> moreTopics;
	private List<String> moreImageUrls;
	final CollectFragment owner;
	TopicLoadTask(CollectFragment fragment) {
		this.owner = fragment;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		ApiService apiservice = new ApiService();
		// pageIndex 1 means a first load; any other value loads a further batch.
		if (owner.pageIndex == 1) {
			// userName takes the text of pageIndex, "1", and the same value is sent again in the
			// later-batch request.
			owner.userName = owner.pageIndex + "";
			owner.topicList = apiservice.listMyTrevalNodes(owner.getActivity(), owner.sessionKey, "1", owner.userName, "10");
			if (owner.topicList != null) {
				String bodyImageUrls = "";
				for (int i = 0; i < owner.topicList.size(); i++) {
					String url = owner.topicList.get(i).getTrevalBody().getSurfaceImageUrl();
					bodyImageUrls += url + ",";
				}
				// Empty only when topicList has no entries; otherwise the trailing comma is
				// removed, e.g. "u1,u2," becomes "u1,u2".
				if (!bodyImageUrls.isEmpty()) {
					bodyImageUrls = bodyImageUrls.substring(0, bodyImageUrls.length() - 1);
					// Cut image names are stored on the fragment and given to the adapter in the
					// same order as the topics.
					owner.destinationNames = apiservice.cutImage(owner.getActivity(), bodyImageUrls, owner.screenWidth + "x" + owner.imageHeight);
				}
			}

		} else {
			moreTopics = apiservice.listMyTrevalNodes(owner.getActivity(), owner.sessionKey, "1", owner.userName, "10");
			if (moreTopics != null) {
				String bodyImageUrls = "";
				for (int i = 0; i < moreTopics.size(); i++) {
					String url = moreTopics.get(i).getTrevalBody().getSurfaceImageUrl();
					bodyImageUrls += url + ",";
				}
				if (!bodyImageUrls.isEmpty()) {
					bodyImageUrls = bodyImageUrls.substring(0, bodyImageUrls.length() - 1);
					moreImageUrls = apiservice.cutImage(owner.getActivity(), bodyImageUrls, owner.screenWidth + "x" + owner.imageHeight);
				}
			}
		}
		// onProgressUpdate reads the fields directly, so the value passed here is not used there.
		publishProgress(owner.topicList);
		return true;
	}

	@Override
	protected void onPostExecute(Boolean done) {
		// stopLoadMore ends the list's loading indicator whichever branch ran.
		owner.listView.stopLoadMore();
		super.onPostExecute(done);
	}

	@Override
	protected void onProgressUpdate(List<ForumTopical>... values) {
		if (owner.pageIndex == 1) {
			if (owner.topicList != null) {
				owner.cutPics = new ForumListAdapter(owner.getActivity(), owner.topicList, 0, owner.destinationNames);
				owner.listView.setAdapter(owner.cutPics);
				owner.listView.stopLoadMore();
			}
		} else {
			if (moreTopics != null) {
				// hasMore set to true means the batch brought nothing new: it was empty, or one of
				// its IDs already exists in topicList.
				if (moreTopics.size() == 0) {
					owner.hasMore = true;
				} else {
					for (int i = 0; i < moreTopics.size(); i++) {
						int tempTopic = moreTopics.get(i).getID();
						for (int j = 0; j < owner.topicList.size(); j++) {
							int tempTopic2 = owner.topicList.get(j).getID();
							// Example: existing IDs 5 and 6 and a batch with 7 and 6 match on 6,
							// so nothing is appended and the no-more-data toast appears.
							if (tempTopic == tempTopic2) {
								owner.hasMore = true;
								break;
							}
						}
					}
				}
				if (!owner.hasMore) {
					if (moreImageUrls != null) {
						// Image names are appended alongside the topics so both lists keep
						// matching positions.
						owner.destinationNames.addAll(moreImageUrls);
					}
					owner.topicList.addAll(owner.topicList.size(), moreTopics);
					if (owner.topicList != null) {
						owner.cutPics.notifyDataSetChanged();
						owner.listView.stopLoadMore();
					}
				} else {
					owner.listView.stopLoadMore();
					ToastUtil.show(owner.getActivity(), "亲，已经没有新数据了~");
				}
			} else {
				ToastUtil.show(owner.getActivity(), "亲，已经没有新数据了~");
			}
		}

		// An empty list hides pull-to-load and shows the empty layout; otherwise the reverse.
		if (owner.topicList == null || owner.topicList.size() == 0) {
			owner.listView.setPullLoadEnable(false);
			owner.emptyLayout.setVisibility(View.VISIBLE);
		} else {
			owner.emptyLayout.setVisibility(View.GONE);
			owner.listView.setPullLoadEnable(true);
		}
	}

	@Override
	protected void onPreExecute() {
		// Reset on every run, since the rest of the task only ever sets the flag to true.
		owner.hasMore = false;
		super.onPreExecute();
	}
}
