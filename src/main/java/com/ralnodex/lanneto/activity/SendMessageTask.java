/*
 * Sends a private message on a background thread and reports the result on the UI thread.
 * sendMessage calls ApiService.sendUserMessage with the activity's session key, sendMessageTo and
 * content, and keeps the reply in a field. It then publishes progress so that handleProgress runs
 * on the UI thread and reads that reply.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import com.lanneto.http.rq.ForumTopical;
import com.lanneto.http.rq.UserMessageSendResponse;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class SendMessageTask extends AsyncTask<Void, List<ForumTopical>, Boolean>
{
	final VIPCenterSendMessage activity;

	private UserMessageSendResponse response;

	SendMessageTask(VIPCenterSendMessage activity)
	{
		this.activity = activity;
	}

	protected void handleProgress(List<ForumTopical>... paramArrayOfList)
	{
		if (response != null)
		{
			// The reply's error code is written into activity.recipientName. A null or empty code
			// means the message was sent, so the screen closes.
			activity.recipientName = response.getErrCode();
			if (activity.recipientName == null || activity.recipientName.isEmpty())
			{
				ToastUtil.show(activity, "发送成功");
				activity.finish();
			}
			else
			{
				// Only "send_message_error", the daily limit, gets a toast; any other non-empty
				// code shows nothing and keeps the screen open.
				if ("send_message_error".equals(activity.recipientName))
				{
					ToastUtil.show(activity, "您当天发送的私信条数已到上限，请明天再发哦");
				}
			}
		}
	}
	
	protected Boolean sendMessage(Void[] params)
	{
		ApiService apiService = new ApiService();
		response = apiService.sendUserMessage(activity, activity.sessionKey, activity.sendMessageTo, activity.content);
		// The empty array serves only to trigger onProgressUpdate; the result itself travels
		// through the response field.
		publishProgress(new List[0]);
		return true;
	}

	protected void handleSendResult(Boolean result)
	{
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(Void[] params)
	{
		return sendMessage(params);
	}

	@Override
	protected void onPostExecute(Boolean result)
	{
		handleSendResult(result);
	}

	@Override
	protected void onProgressUpdate(List<ForumTopical>[] values)
	{
		handleProgress(values);
	}
}
