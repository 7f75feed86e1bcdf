/*
 * Result of the app-trace details call: ResponseBase plus one ChannelsApptraceDetails object, not
 * a list, which is null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

/**
 * 数据渠道应用检测相关信息
 */
public class ChannelsApptraceDetailsGetResponse extends ResponseBase {

    private ChannelsApptraceDetails ChannelsDetail;

    public ChannelsApptraceDetails getChannelsDetail() {
        return ChannelsDetail;
    }

    public void setChannelsDetail(ChannelsApptraceDetails ChannelsDetail) {
        this.ChannelsDetail = ChannelsDetail;
    }

}
