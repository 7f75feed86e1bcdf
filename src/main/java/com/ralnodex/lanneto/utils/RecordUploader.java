package com.ralnodex.lanneto.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanneto.http.rq.OnEventRequest;
import com.lanneto.http.rq.OnEventResponse;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.entity.DBStatisticsInfo;

import java.util.List;

/**
 * Sends the counted events kept in DB_StatisticsInfo (EventCode, KeyParaments) to the server's
 * API.Stat.OnEvent, deleting each row once it is accepted; a row the server did not take stays
 * for the next round. PeriodicRefreshRunnable runs startUpload every 30 minutes on handler, and
 * WorkerThread does the upload off the main thread.
 */
public class RecordUploader {

	static final Handler handler = new Handler(Looper.getMainLooper());

	static void startUpload() {
		new WorkerThread().start();
	}

	static synchronized void uploadRecords() {
		Context context = LanneToApplication.getInstance();
		DbUtils db = DbHelper.createDbUtils(context);
		try {
			List<DBStatisticsInfo> records = db.findAll(DBStatisticsInfo.class);
			if (records == null) {
				return;
			}
			String traceId = AppPreferences.getString(context, "phone_traceid");
			String sessionKey = AppPreferences.getString(context, "mSessionKey");
			for (DBStatisticsInfo record : records) {
				OnEventResponse response = new ApiService().send(new OnEventRequest(null, record.getEventCode(),
						traceId, record.getKeyParaments()), sessionKey);
				if (response == null) {
					return;
				}
				db.delete(DBStatisticsInfo.class, WhereBuilder.b("id", "=", record.getId()));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
}
