/*
 * Shows the user's read messages in a pull-to-refresh list that LoadMessagesTask fills 50 at a
 * time, reading and writing this fragment's package-private fields. The first page loads in
 * onCreateView. Pulling down reloads page 1, pulling up asks for the next page to append, and
 * every resume after the first refetches all loaded pages at once through showingReadMessages.
 * Tapping the content area opens ReadMessagesPopup to delete the read messages, and finishing a
 * delete triggers the same full reload.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanneto.http.rq.UserMessage;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.ShoppingVipMessageDetailsActivity;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MessageListFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * 登录的SessionKey
     */
    String sessionKey;

    /**
     * 1-based page of 50 messages; pull-up increments it and pull-down resets it to 1.
     */
    int pageNumber = 1;

    /**
     * The instance of the listView
     */
    PullToRefreshListView listView;

    /**
     * The root view
     */
    protected View rootView;

    /**
     * The adapter for listView
     */
    MessageListAdapter adapter;

    /**
     * The load data task
     */
    private LoadMessagesTask loadTask;
    private LoadMessagesTask refreshTask;
    private LoadMessagesTask footerTask;

    RelativeLayout contentLayout;

    LinearLayout emptyLayout;

    /**
     * Counts loads that showed the loading dialog; once it leaves 0, later loads run without one.
     */
    int loadCount = 0;

    /**
     * All messages shown, read directly by the adapter; moreMessages holds only the last fetched
     * page.
     */
    List<UserMessage> messages;
    List<UserMessage> moreMessages;
    ApiService messageService;
    /**
     * Reload mode: refetch everything up to pageNumber in one request. A load that returns
     * messages clears it.
     */
    boolean showingReadMessages;
    /**
     * Set when a fetched page repeats a held message ID; that page is then not appended.
     */
    boolean hasDuplicateMessages;

    /**
     * onResume调用的次数
     */
    private int resumeCount = 0;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read once per view creation and sent with every request.
        sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
        rootView = inflater.inflate(R.layout.message_list, container, false);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.messagelist);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.content);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_msg);
        // Labels apply only to the end (pull-up) loading layout, which loads the next page.
        listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load_up));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loading));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_to_load_up));
        adapter = new MessageListAdapter(this);
        // First load; onResume skips its first call so the list is not fetched twice.
        loadTask = new LoadMessagesTask(this);
        loadTask.execute();
        contentLayout.setOnClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Cancels the tasks kept in fields. cancel(true) may interrupt a running request, and a
        // cancelled task skips onPostExecute.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (refreshTask != null) {
            refreshTask.cancel(true);
        }
        if (footerTask != null) {
            footerTask.cancel(true);
        }
        super.onDestroy();
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (NetworkUtils.isFastDoubleClick() == false) {
            // The pull-to-refresh list puts its loading header at position 0, so position 1 opens
            // messages[0].
            UserMessage message = messages.get(position - 1);
            Intent intent = new Intent(getActivity(), ShoppingVipMessageDetailsActivity.class);
            // Passed as an intent extra, so UserMessage must be Serializable or Parcelable.
            intent.putExtra("UserMessage", message);
            MobclickAgent.onEvent(getActivity(), "ShoppingVipMessageDetailsActivity");
            startActivity(intent);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ShoppingVipSystemMessageFragment2");
    }

    /**
     * <p>
     * Description:上拉或下拉时动作
     * </p>
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Stamps the pull indicator with the current date and time before loading.
        String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Pull-down starts over from page 1, and the load then sets the adapter again.
        if (listView.isHeaderShown()) {
            pageNumber = 1;
            refreshTask = new LoadMessagesTask(this);
            refreshTask.execute();
        } else if (listView.isFooterShown()) {
            // Pull-up asks for the next page, for example page 3 after page 2. LoadMessagesTask
            // appends it unless it repeats a held ID.
            pageNumber++;
            footerTask = new LoadMessagesTask(this);
            footerTask.execute();
        }
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("ShoppingVipSystemMessageFragment2");

        // The first resume follows onCreateView, which already started a load. Later resumes, such
        // as returning from message details, refetch all loaded pages.
        if (resumeCount != 0) {
            showingReadMessages = true;
            new LoadMessagesTask(this).execute();
        }
        resumeCount++;
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Deletion is offered only when there are messages, which DeleteSelectedListener needs
            // to build its ID list.
            case R.id.content:
                if (messages != null && messages.size() > 0) {
                    ReadMessagesPopup popup = new ReadMessagesPopup(this, MessageListFragment.this.getActivity());
                    View parent = listView;
                    popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
                } else {
                    Toast.makeText(this.getActivity(), "没有已读信息", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

}
