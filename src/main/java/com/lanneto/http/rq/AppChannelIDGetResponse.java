/*
 * Response for AppChannelIDGetRequest, holding an integer channel ID and a string sub-channel ID.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class AppChannelIDGetResponse extends ResponseBase {

	/**
	 * Reads as 0 when never set.
	 */
	private int ChannelID;
	private String SubChannelID;
	public int getChannelID()
	{
		return ChannelID;
	}
	public String getSubChannelID()
	{
		return SubChannelID;
	}
	public void setChannelID(int channelID)
	{
		ChannelID = channelID;
	}
	public void setSubChannelID(String subChannelID)
	{
		SubChannelID = subChannelID;
	}
}
