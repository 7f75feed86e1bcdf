/*
 * Shows the user's private messages in a pull-to-refresh list and handles opening them and marking
 * them read. onCreateView starts a MessageLoadTask for page 1, pulls from the top or bottom start
 * new tasks for page 1 or the next page, and every resume after the first starts a reload. Tapping
 * a row opens the details screen and marks that message read on a background thread. The delete
 * area opens MessageActionPopup, whose confirm button sends the IDs of all loaded messages and
 * then reloads. The package fields are shared state that those helper classes read and write.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanneto.http.rq.UserMessage;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.ShoppingVipMessageDetailsActivity;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MessageFragment extends Fragment implements OnClickListener, OnItemClickListener,
        OnRefreshListener<ListView> {
    protected View rootView;
    PullToRefreshListView listView;
    RelativeLayout deleteLayout;
    LinearLayout emptyView;
    ApiService dataService;
    /**
     * Messages shown by MessageAdapter. This list is also the source of IDs for the popup's bulk
     * call.
     */
    List<UserMessage> messages;
    List<UserMessage> newMessages;
    MessageAdapter adapter;
    DisplayImageOptions imageOptions;
    private MessageLoadTask loadTask;
    private MessageLoadTask refreshTask;
    private MessageLoadTask loadMoreTask;
    boolean hasDuplicate;
    /**
     * One-based page number for the next load.
     */
    int page = 1;
    int loadingCount = 0;
    /**
     * ID of the last tapped message, read by MarkReadRunnable on its own thread.
     */
    int selectedMessageId;
    String sessionKey;
    /**
     * Set to true before the reloads started by onResume and by DeleteDoneRunnable.
     */
    boolean refreshing;

    /**
     * Counts onResume calls, so the first resume, which follows onCreateView's own load, does not
     * start a second load.
     */
    private int resumeCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        // Rounded image options that the adapter uses for avatars.
        imageOptions = LanneToApplication.getInstance().createRoundedOptions();
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listview_message);
        emptyView = (LinearLayout) rootView.findViewById(R.id.empty_prompt);
        deleteLayout = (RelativeLayout) rootView.findViewById(R.id.layout_delete);
        // These labels apply only to the bottom loading layout.
        listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pulldown));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.refreshing));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release));
        adapter = new MessageAdapter(this);
        loadTask = new MessageLoadTask(this);
        // The first page load starts as soon as the view exists.
        loadTask.execute();
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        deleteLayout.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Cancelled AsyncTasks skip onPostExecute, so a late result is not applied to this
        // destroyed fragment.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (refreshTask != null) {
            refreshTask.cancel(true);
        }
        if (loadMoreTask != null) {
            loadMoreTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // isFastDoubleClick filters out a quick second tap, so the details screen is not opened
        // twice.
        if (!NetworkUtils.isFastDoubleClick()) {
            // Positions reported by the list are one higher than indexes in messages, so position
            // 1 is the first message.
            UserMessage message = messages.get(position - 1);
            Intent intent = new Intent(getActivity(), ShoppingVipMessageDetailsActivity.class);
            intent.putExtra("UserMessage", message);
            intent.putExtra("Type", "1");
            MobclickAgent.onEvent(getActivity(), "ShoppingVipMessageDetailsActivity");
            startActivity(intent);
            // The ID is stored before the thread starts because MarkReadRunnable reads this field
            // when it runs.
            selectedMessageId = message.getID();
            new Thread(new MarkReadRunnable(this)).start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ShoppingVipPrivateMessageFragment1");
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The current time, formatted with the application context, becomes the last-updated
        // label.
        String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // A pull from the top reloads page 1. A pull from the bottom asks for the next page.
        if (listView.isHeaderShown()) {
            page = 1;
            refreshTask = new MessageLoadTask(this);
            refreshTask.execute();
        } else if (listView.isFooterShown()) {
            // The page advances on every pull from the bottom, whatever the previous load
            // returned: 1, then 2, then 3.
            page++;
            loadMoreTask = new MessageLoadTask(this);
            loadMoreTask.execute();
        }
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("ShoppingVipPrivateMessageFragment1");

        // The first resume is skipped because onCreateView has already started a load. Later
        // resumes, such as a return from the details screen, reload with refreshing set.
        if (resumeCount != 0) {
            refreshing = true;
            new MessageLoadTask(this).execute();
        }
        resumeCount++;
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            switch (v.getId()) {
            case R.id.layout_delete:
                // The popup is offered only when messages have been loaded. Otherwise a short
                // toast says there is nothing unread.
                if (messages != null && messages.size() > 0) {
                    MessageActionPopup popup = new MessageActionPopup(this, getActivity());
                    // The popup is centred in the window that holds the list view.
                    popup.showAtLocation(listView, Gravity.CENTER, 0, 0);
                } else {
                    Toast.makeText(getActivity(), "没有未读信息", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
            }
        }
    }
}
