/*
 * Loads one page of the user's travel notes, 10 per page, with resized cover images, either
 * replacing the list on page 1 or appending to it. doInBackground stores page-1 results directly
 * in the fragment's topics and picUrls. Later pages are held in newTopics and newPics until
 * onProgressUpdate, on the UI thread, checks them against the loaded topics. A later page is
 * appended only if none of its IDs is already loaded; otherwise a "no more data" toast is shown.
 * Every run ends by toggling the empty view and load-more.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.ForumTopical;
import com.ralnodex.lanneto.adapter.ForumListAdapter;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class TopicLoadTask2 extends AsyncTask<Void, List<ForumTopical>, Boolean> {
	final PublishListFragment fragment;

	TopicLoadTask2(PublishListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return loadTopics();
	}

	protected Boolean loadTopics() {

		ApiService api = new ApiService();
		// Page 1 also resets pageText; later pages rely on ListListener having set it.
		if (this.fragment.page == 1) {
			// 第1页
			this.fragment.pageText = String.valueOf(this.fragment.page);
			// After the session key come "0", the page text and a page size of 10.
			this.fragment.topics = api.listMyTrevalNodes(this.fragment.getActivity(), this.fragment.sessionKey, "0", this.fragment.pageText, "10");
			if (this.fragment.topics != null) {
				// 获取缩略图
				String bigPics = "";
				for (int i = 0; i < this.fragment.topics.size(); i++) {
					String surfaceImageUrl = this.fragment.topics.get(i).getTrevalBody().getSurfaceImageUrl();

					bigPics += surfaceImageUrl + ",";
				}
				// bigPics is empty only when the page had no topics; then no resize call is made
				// and picUrls keeps its earlier value.
				if (!bigPics.isEmpty()) {
					bigPics = bigPics.substring(0, bigPics.length() - 1);
					// Two topics with covers "a" and "b" on a 1080-pixel-wide screen at density 3
					// ask for "a,b" at "1080x630".
					this.fragment.picUrls = api.cutImage(this.fragment.getActivity(), bigPics, fragment.imageWidth + "x" + fragment.imageHeight);
				}
				
			}
		} else {
			// 后续页
			newTopics = api.listMyTrevalNodes(this.fragment.getActivity(), fragment.sessionKey, "0", fragment.pageText, "10");
			if (newTopics != null) {
				// 获取缩略图
				String bigPics = "";
				for (int i = 0; i < newTopics.size(); i++) {
					String surfaceImageUrl = newTopics.get(i).getTrevalBody().getSurfaceImageUrl();
					bigPics += surfaceImageUrl + ",";
				}
				if (!bigPics.isEmpty()) {
					bigPics = bigPics.substring(0, bigPics.length() - 1);
					newPics = api.cutImage(this.fragment.getActivity(), bigPics, fragment.imageWidth + "x" + fragment.imageHeight);
				}
				
			}
		}

		// Progress is published even when the request failed, so showTopics runs on every
		// completed load; the returned flag is always true.
		this.publishProgress(this.fragment.topics);
		return true;

	}

	@Override
	protected void onPreExecute() {
		// Cleared before each run; showTopics sets it true to block the append.
		fragment.hasMore = false;
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Boolean b) {
		finishTopicLoad(b);
	}

	/**
	 * 任务完成后停止加载更多
	 * 
	 * @param b
	 */
	protected void finishTopicLoad(Boolean b) {
		// Also stops the footer in the branches of showTopics that do not, such as page 1 with
		// null topics.
		fragment.listView.stopLoadMore();
		super.onPostExecute(b);
	}

	@Override
	protected void onProgressUpdate(List<ForumTopical>... data) {
		showTopics(data);
	}

	/**
	 * 显示数据
	 * 
	 * @param data
	 */
	protected void showTopics(List<ForumTopical>... data) {
		if (this.fragment.page == 1) {
			if (this.fragment.topics != null) {
				this.fragment.topicAdapter = new ForumListAdapter(this.fragment.getActivity(), this.fragment.topics, 0, this.fragment.picUrls);
				this.fragment.listView.setAdapter(this.fragment.topicAdapter);
				this.fragment.listView.stopLoadMore();
			}
		} else {
			if (newTopics != null) {
				if (newTopics.size() != 0) {
					for (int i = 0; i < this.newTopics.size(); i++) {
						int trevalId = this.newTopics.get(i).getID();
						// Any overlap with an already loaded ID counts as the end: if page 3
						// returns an ID loaded on page 2, hasMore becomes true.
						for (int j = 0; j < this.fragment.topics.size(); j++) {
							if (trevalId == this.fragment.topics.get(j).getID()) {
								this.fragment.hasMore = true;
								break;
							}
						}
					}
				} else {
					// An empty page also counts as the end.
					this.fragment.hasMore = true;
				}

				if (this.fragment.hasMore == false) {
					if (this.newPics != null) {
						// Pictures are appended only when the resize call succeeded; the topics
						// are appended either way.
						this.fragment.picUrls.addAll(newPics);
					}
					this.fragment.topics.addAll(this.fragment.topics.size(), this.newTopics);
					if (this.fragment.topics != null) {
						this.fragment.topicAdapter.notifyDataSetChanged();
						this.fragment.listView.stopLoadMore();
					}
				} else {
					this.fragment.listView.stopLoadMore();
					ToastUtil.show(this.fragment.getActivity(), "亲，已经没有新数据了~");
				}
			} else {
				ToastUtil.show(this.fragment.getActivity(), "亲，已经没有新数据了~");
			}
		}
		// Runs for every page: a missing or empty list shows the empty view and turns load-more
		// off.
		if (this.fragment.topics == null || this.fragment.topics.size() == 0) {
			// 显示新空状态
			this.fragment.emptyView.setVisibility(View.VISIBLE);
			this.fragment.listView.setPullLoadEnable(false);
		} else {
			this.fragment.emptyView.setVisibility(View.GONE);
			this.fragment.listView.setPullLoadEnable(true);
		}
	}

	/**
	 * Hold a later page's topics and cover URLs between the background step and the UI-thread
	 * step; page 1 leaves them unset.
	 */
	private List<String> newPics;
	private List<ForumTopical> newTopics;
}
