/*
 * The three typed calls build a request object and pass it, with the session key, to send. Both
 * get methods follow one pattern: they open an HttpURLConnection with the same timeouts, read the
 * status and headers, copy the body into memory or a file, then post the outcome to the main
 * looper. The headers and copy helpers are shared by both get methods.
 */
package com.ralnodex.lanneto.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanneto.http.rq.*;
import com.ralnodex.lanneto.http.AsyncResponseHandler;
import com.ralnodex.lanneto.http.FileResponseHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * ApiService plus three calls of its own (TrevalNodesUpdate, TrevalListMyList, BuyCarItemAdd) and
 * plain GETs for the customer-service chat: its long poll (get with an AsyncResponseHandler) and
 * its voice downloads (get with a FileResponseHandler). A GET runs on its own thread; the handler
 * is called on the main thread.
 */
public class ApiClient extends ApiService {

	/**
	 * In milliseconds; applied to both connecting and each blocking read, so a long poll may wait
	 * up to 60 s for data.
	 */
	private static final int POLL_TIMEOUT = 60000;

	public TrevalNodesUpdateResponse updateTrevalNode(Context context, String sessionKey, String forumId,
			String topical, String createIp, File surfaceImage, String trevalNodesId) {
		return send(new TrevalNodesUpdateRequest(null, surfaceImage, forumId, topical, createIp, trevalNodesId),
				sessionKey);
	}

	public TrevalListMyListResponse getMyTravelList(Context context, String sessionKey, String trevalNodesType) {
		return send(new TrevalListMyListRequest(trevalNodesType, null, null), sessionKey);
	}

	public BuyCarItemAddResponse addBuyCarItem(Context context, String sessionKey, String productId, String skuName,
			String num, String leasesProp, String expressSupport, String expressSupportValue, String tieId) {
		return send(new BuyCarItemAddRequest(productId, skuName, num, leasesProp, expressSupport,
				expressSupportValue, tieId), sessionKey);
	}

	/**
	 * Returns at once; each call starts its own thread, and the handler hears about the result
	 * later on the main thread.
	 */
	public void get(final String url, final AsyncResponseHandler handler) {
		new Thread(new Runnable() {
			public void run() {
				int status = 0;
				Header[] headers = null;
				byte[] body = null;
				Throwable error = null;
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(POLL_TIMEOUT);
					conn.setReadTimeout(POLL_TIMEOUT);
					status = conn.getResponseCode();
					headers = headers(conn);
					// For a non-2xx status the error stream is read instead; it may be null, in
					// which case the body is an empty array.
					InputStream in = status / 100 == 2 ? conn.getInputStream() : conn.getErrorStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					if (in != null) {
						try {
							copy(in, out);
						} finally {
							in.close();
						}
					}
					body = out.toByteArray();
					conn.disconnect();
				} catch (Exception e) {
					error = e;
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
				// These final copies let the main-thread Runnable see the results gathered on this
				// worker thread.
				final int s = status;
				final Header[] h = headers;
				final byte[] b = body;
				final Throwable t = error;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						// Success needs both no exception and a 2xx status; for example, a 304
						// without an error still goes to onFailure.
						if (t == null && s / 100 == 2) {
							handler.onSuccess(s, h, b);
						} else {
							handler.onFailure(s, h, b, t);
						}
					}
				});
			}
		}).start();
	}

	public void get(final String url, final FileResponseHandler handler) {
		new Thread(new Runnable() {
			public void run() {
				int status = 0;
				Header[] headers = null;
				Throwable error = null;
				// The target file comes from the handler and is written only for a 2xx status.
				File file = handler.getTargetFile();
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(POLL_TIMEOUT);
					conn.setReadTimeout(POLL_TIMEOUT);
					status = conn.getResponseCode();
					headers = headers(conn);
					// A non-2xx response leaves the file untouched, but onFailure still receives
					// the file.
					if (status / 100 == 2) {
						if (file.getParentFile() != null) {
							file.getParentFile().mkdirs();
						}
						// If the copy throws partway through, the file may hold partial data when
						// onFailure is called.
						OutputStream out = new FileOutputStream(file);
						try {
							copy(conn.getInputStream(), out);
						} finally {
							out.close();
						}
					}
					conn.disconnect();
				} catch (Exception e) {
					error = e;
				}
				final int s = status;
				final Header[] h = headers;
				final Throwable t = error;
				final File f = file;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						if (t == null && s / 100 == 2) {
							handler.onSuccess(s, h, f);
						} else {
							handler.onFailure(s, h, t, f);
						}
					}
				});
			}
		}).start();
	}

	private static Header[] headers(HttpURLConnection conn) {
		List<Header> list = new ArrayList<Header>();
		// The null-key entry holds the HTTP status line, so it is skipped. Each value becomes its
		// own header, so repeated headers stay separate.
		for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
			if (e.getKey() != null) {
				for (String value : e.getValue()) {
					list.add(new BasicHeader(e.getKey(), value));
				}
			}
		}
		return list.toArray(new Header[list.size()]);
	}

	private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
		byte[] buf = new byte[8192];
		// Copies in 8 KB chunks until read returns -1 at the end of the stream.
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		in.close();
	}
}
