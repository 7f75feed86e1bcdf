/*
 * Checks the reply typed into a popup and sends it. A click is ignored when NetworkUtils reports a
 * fast double click. Otherwise the trimmed text is checked, and text that passes is posted by a
 * ReplyRunnable on a new thread. The fragment and popup are reached through owner.adapter.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralnodex.lanneto.utils.NetworkUtils;

class ReplyClickListener implements View.OnClickListener
{
    private final EditText input;
    private final int position;
    final AskReplyClickListener owner;

    ReplyClickListener(AskReplyClickListener listener, EditText editText, int i)
    {
        owner = listener;
        input = editText;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        if(!NetworkUtils.isFastDoubleClick())
        {
            String content = input.getText().toString().trim();
            // Trimming runs first, so text made only of spaces counts as empty, and a short reply
            // padded with spaces still fails the length check.
            if((content == null) || (content.equals("")))
                Toast.makeText(owner.adapter.fragment.getActivity(), "\u56DE\u590D\u4E0D\u80FD\u4E3A\u7A7A", Toast.LENGTH_SHORT).show();
            else
            if(content.length() < 10)
            {
                Toast.makeText(owner.adapter.fragment.getActivity(), "\u56DE\u590D\u5185\u5BB9\u5FC5\u987B\u5927\u4E8E10\u4E2A\u5B57", Toast.LENGTH_SHORT).show();
            } else
            {
                // The reply is sent off the main thread; the thanks toast and the dismissal happen
                // at once, without waiting for the request.
                Thread thread = new Thread(new ReplyRunnable(this, position, content));
                thread.start();
                Toast.makeText(owner.adapter.fragment.getActivity(), "\u611F\u8C22\u60A8\u7684\u56DE\u7B54", Toast.LENGTH_SHORT).show();
                owner.adapter.popupWindow.dismiss();
            }
        }
    }
}
