/*
 * Runs on the thread started by ReplyClickListener. When the network is available, it posts the
 * reply for the ask at the given list position through the fragment's dataHelper. It then starts
 * an AskLoadTask to reload the asks and keeps that task in pendingTask.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.Toast;

import com.lanneto.http.rq.Ask;
import com.ralnodex.lanneto.utils.NetworkUtils;

class ReplyRunnable implements Runnable
{
    private final String content;
    private final int position;
    final ReplyClickListener owner;

    ReplyRunnable(ReplyClickListener replyclicklistener, int i, String s)
    {
        owner = replyclicklistener;
        position = i;
        content = s;
    }

    @Override
    public void run()
    {
        if(NetworkUtils.isNetworkAvailable(owner.owner.adapter.fragment.getActivity()))
        {
            owner.owner.adapter.fragment.loadMode = 99;
            // position indexes fragment.asks, so the list must still hold that entry when the
            // thread runs.
            String quizID = String.valueOf(owner.owner.adapter.fragment.asks.get(position).getID());
            owner.owner.adapter.fragment.dataHelper.addAskReply(owner.owner.adapter.fragment.getActivity(), quizID, content, owner.owner.adapter.sessionKey);
            // The reload starts only after addAskReply returns, so the new reply can be included.
            owner.owner.adapter.fragment.pendingTask = new AskLoadTask(owner.owner.adapter.fragment);
            owner.owner.adapter.fragment.pendingTask.execute(new Void[0]);
        } else
        {
            Toast.makeText(owner.owner.adapter.fragment.getActivity(), "\u8BF7\u68C0\u67E5\u60A8\u7684\u7F51\u7EDC", Toast.LENGTH_SHORT).show();
        }
    }
}
