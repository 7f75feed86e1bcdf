/*
 * Maps each app action onto one server call. A public method packs its arguments into a Request,
 * sometimes through the asks, teamUps or withFiles helpers, and hands it to send. send posts the
 * Request, checks the HTTP status and decodes the JSON body with the shared static Gson into the
 * type that responseType reads off the Request's class. The class holds no instance fields, so
 * calls don't depend on one another and need no set-up order. The only shared settings are the
 * Gson instance and the base URL, which getBaseUrl rereads on every call. Each public method then
 * discards the Response, returns it whole, or pulls one field out of it.
 */
package com.ralnodex.lanneto.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanneto.http.base.RequestInterface;
import com.lanneto.http.base.ResponseBase;
import com.lanneto.http.rq.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's calls to its server. Each method builds the com.lanneto.http.rq Request from its
 * arguments and sends it through send(): an HTTP POST to getBaseUrl() + "/api" carrying the
 * fields "method" (the Request's API method), "SessionKey" (when given) and the Request's values,
 * as multipart/form-data when the Request has files. The JSON answer is read into the Request's
 * Response type. Every method answers null (or false) when the call fails in any way (addAsk, whose
 * answer is the message shown, answers "服务器连接失败"); a server refusal comes back as a Response
 * whose ErrCode/ErrMsg is set.
 */
public class ApiService {

	/** Used when the system property lanneto.api.url is not set. */
	public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080";

	/**
	 * Milliseconds, applied separately as the connect timeout and as the read timeout. A slow
	 * server can therefore keep a call open longer than 15 seconds in total: up to 15 s to
	 * connect, then up to 15 s for each read that waits.
	 */
	private static final int TIMEOUT = 15000;

	/**
	 * Gson is used only in send to decode answers, so this pattern governs Date fields read from
	 * the server's JSON. Request values go out through toString() in send, not through this Gson.
	 */
	private static final Gson gson = new GsonBuilder().setDateFormat("yyyy/MM/dd HH:mm:ss").create();

	/**
	 * The property is read on every call rather than cached, so setting lanneto.api.url at run
	 * time redirects all later calls. With the property unset, send posts to DEFAULT_BASE_URL +
	 * "/api".
	 */
	public static String getBaseUrl() {
		return System.getProperty("lanneto.api.url", DEFAULT_BASE_URL);
	}

	/** The one HTTP client: returns the Response, or null on any failure. */
	@SuppressWarnings("unchecked")
	protected <T extends ResponseBase> T send(RequestInterface<T> request, String sessionKey) {
		// Declared outside the try so the finally block can disconnect whatever was opened,
		// including when an exception is thrown partway through writing or reading.
		HttpURLConnection conn = null;
		try {
			// A HashMap, so the order of fields on the wire is not fixed. Fields are put in order:
			// "method", then the optional "SessionKey", then the Request's values. A Request value
			// whose key is also "method" or "SessionKey" therefore replaces the entry set here.
			Map<String, String> fields = new HashMap<String, String>();
			fields.put("method", request.method());
			// Public methods pass null to make a call without a signed-in user, and then the body
			// carries no SessionKey field at all, not an empty one.
			if (sessionKey != null) {
				fields.put("SessionKey", sessionKey);
			}
			// Null values are left out and every other value is sent as its toString(). An Integer
			// 5 becomes "5", and a Date goes out in Date.toString() form unless the Request has
			// already turned it into text.
			for (Map.Entry<String, Object> e : request.getValue().entrySet()) {
				if (e.getValue() != null) {
					fields.put(e.getKey(), e.getValue().toString());
				}
			}
			// Copied into a fresh map so that a null getFile() result and null File entries both
			// simply mean no file parts. Which of the two body encodings is used depends only on
			// whether this map ends up empty.
			Map<String, File> files = new HashMap<String, File>();
			HashMap<String, File> requestFiles = request.getFile();
			if (requestFiles != null) {
				for (Map.Entry<String, File> e : requestFiles.entrySet()) {
					if (e.getValue() != null) {
						files.put(e.getKey(), e.getValue());
					}
				}
			}
			// A new connection is opened for each call. Its URL is the current base URL plus
			// "/api", whatever API method the Request names.
			conn = (HttpURLConnection) new URL(getBaseUrl() + "/api").openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			// Without setDoOutput(true), HttpURLConnection would refuse the getOutputStream()
			// calls that write the POST body below.
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			// With no files, the fields go as one URL-encoded form body. With at least one file,
			// every field and file goes as a multipart/form-data part.
			if (files.isEmpty()) {
				StringBuilder body = new StringBuilder();
				for (Map.Entry<String, String> e : fields.entrySet()) {
					// An '&' goes before every pair except the first, so two fields yield
					// "k1=v1&k2=v2" with no leading or trailing separator.
					if (body.length() > 0) {
						body.append('&');
					}
					// Both key and value are percent-encoded as UTF-8. For example, the value "a
					// b&c" becomes "a+b%26c", so an '&' or '=' inside a value can't split the
					// pair.
					body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(e.getValue(), "UTF-8"));
				}
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(body.toString().getBytes("UTF-8"));
				out.close();
			} else {
				// Built from the current time in milliseconds. The same boundary string opens each
				// part and, followed by "--", closes the body, and the Content-Type header
				// announces it to the server.
				String boundary = "----lanneto" + System.currentTimeMillis();
				conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
				OutputStream out = conn.getOutputStream();
				for (Map.Entry<String, String> e : fields.entrySet()) {
					// Each text field becomes its own part. The part holds a boundary line, a
					// Content-Disposition header naming the field, a text/plain UTF-8 header, a
					// blank line, the value's UTF-8 bytes, and then CRLF.
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
							+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n").getBytes("UTF-8"));
					out.write(e.getValue().getBytes("UTF-8"));
					out.write("\r\n".getBytes("UTF-8"));
				}
				// Each file part takes its field name from the map key, for example "Pics_1" from
				// withFiles. Its filename is only the file's last path element, so "dir/photo.jpg"
				// is sent as "photo.jpg", and the content is declared as application/octet-stream.
				for (Map.Entry<String, File> e : files.entrySet()) {
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
							+ "\"; filename=\"" + e.getValue().getName()
							+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
					// The file is copied in 8 KB chunks instead of being loaded whole. The finally
					// block closes the file even when a write to the connection fails. A missing
					// file throws here, which the outer catch turns into a null result.
					InputStream in = new FileInputStream(e.getValue());
					try {
						byte[] buf = new byte[8192];
						// read returns -1 at the end of the file, which ends the loop. Only a
						// positive count is written.
						for (int n; (n = in.read(buf)) > 0;) {
							out.write(buf, 0, n);
						}
					} finally {
						in.close();
					}
					out.write("\r\n".getBytes("UTF-8"));
				}
				// The final delimiter is the boundary with a trailing "--", which tells the server
				// that no more parts follow.
				out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
				out.close();
			}
			// Integer division keeps only the status class. For example, 200 and 204 give 2 and go
			// on, while 404 gives 4 and 500 gives 5, which return null without the error body
			// being read. This call is also where the request is actually exchanged with the
			// server.
			if (conn.getResponseCode() / 100 != 2) {
				return null;
			}
			// The whole body is collected into memory before decoding, so large answers are held
			// in full. Decoding uses UTF-8 whatever charset the server declares.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				answer.write(buf, 0, n);
			}
			in.close();
			// The target type comes from responseType. The cast to T is unchecked, so it matches
			// what the caller expects only if the Request's class names its Response type as
			// described there.
			return (T) gson.fromJson(answer.toString("UTF-8"), responseType(request));
		} catch (Exception e) {
			return null;
		} finally {
			// Runs after a successful read too, so each call opens and releases its own
			// connection.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** The T of the Request's RequestInterface<T>. */
	private static Type responseType(RequestInterface<?> request) {
		// getGenericInterfaces lists only the interfaces that the Request's own class declares.
		// Interfaces inherited through a superclass are not seen here.
		for (Type t : request.getClass().getGenericInterfaces()) {
			if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == RequestInterface.class) {
				// For a class declared as implementing RequestInterface<FooResponse>, this returns
				// FooResponse, and Gson builds that class from the JSON.
				return ((ParameterizedType) t).getActualTypeArguments()[0];
			}
		}
		// Reached when no directly declared RequestInterface<T> is found, so the answer is decoded
		// as a plain ResponseBase.
		return ResponseBase.class;
	}

	/** Each picture of a list goes as its own file: key_1, key_2... */
	private static <R extends RequestInterface<?>> R withFiles(R request, String key, List<File> files) {
		// A null list adds nothing, so the request goes out without picture parts and, if it has
		// no other files, as a plain form body.
		if (files != null) {
			for (int i = 0; i < files.size(); i++) {
				// Numbering starts at 1. Three files under "Pics" become the fields Pics_1, Pics_2
				// and Pics_3. send later drops any stored entry whose File is null.
				request.AddFiles(key + "_" + (i + 1), files.get(i));
			}
		}
		return request;
	}

	// ---- Ask ----

	public String addAsk(Context context, String destinationId, String typeId, String rewards, String title,
			String content, List<File> pics, String sessionKey) {
		// The pictures are attached under the "Pics" prefix before sending. If pics holds any
		// non-null file, this call travels as multipart.
		AskAddResponse r = send(withFiles(new AskAddRequest(null, destinationId, typeId, rewards, title, content),
				"Pics", pics), sessionKey);
		// A failed call yields the fixed connection-failure text, and otherwise the server's
		// ErrMsg. The caller receives one string to show in either case and can't tell from it
		// alone whether the ask was stored.
		return r == null ? "服务器连接失败" : r.getErrMsg();
	}

	/** Edits an ask (AskUpdate). */
	public Boolean updateAsk(Context context, String destinationId, String typeId, String title, String content,
			String askId, String sessionKey) {
		AskUpdateResponse r = send(new AskUpdateRequest(destinationId, typeId, title, content, askId), sessionKey);
		// Three outcomes: null when the call failed, otherwise the server's UpdateStatus, which
		// may itself be null if the answer lacks it.
		return r == null ? null : r.getUpdateStatus();
	}

	public void addAskBrowser(Context context, String askId) {
		// Sent without a session key and its Response is dropped, so a failed browse count is
		// never reported.
		send(new AskBrowsersAddRequest(askId), null);
	}

	/** Adds a like to an answer (AskBestsAdd: 增加赞次数). */
	public void likeReply(Context context, String replyId) {
		send(new AskBestsAddRequest(replyId), null);
	}

	public void addAskReply(Context context, String askId, String content, String sessionKey) {
		// The Response is discarded, so the caller learns of neither a server refusal nor a failed
		// connection.
		send(new AskReplyAddRequest(askId, null, content, null), sessionKey);
	}

	public void adoptAnswer(Context context, String askId, String replyId, String sessionKey) {
		// The outcome is discarded, as with addAskReply.
		send(new AskAcceptSetRequest(askId, replyId), sessionKey);
	}

	public Boolean appendAsk(Context context, String askId, String content, String sessionKey) {
		AskAppendAddResponse r = send(new AskAppendAddRequest(askId, content), sessionKey);
		// null means the call failed. Otherwise this is the server's AppendStatus as decoded.
		return r == null ? null : r.getAppendStatus();
	}

	public void deleteAsk(Context context, String askId, String sessionKey) {
		send(new AskDeleteRequest(askId), sessionKey);
	}

	/**
	 * Shared by the four public ask-list methods. Its parameters follow AsksListGetRequest's
	 * constructor order, so each caller only decides which filters stay null.
	 */
	private List<Ask> asks(String destinationId, String typeId, String userId, String askStatus, String pageNo,
			String pageSize, String orderField, String askId, String sessionKey) {
		AsksListGetResponse r = send(new AsksListGetRequest(destinationId, typeId, userId, askStatus, pageNo,
				pageSize, orderField, askId), sessionKey);
		return r == null ? null : r.getAsks();
	}

	public List<Ask> listAsksFiltered(Context context, String orderField, String pageNo, String askStatus,
			String destinationId, String typeId, String pageSize) {
		// The public parameter order differs from asks's, so the values are rearranged by name
		// here. Ask and user id stay null, and no session key is sent.
		return asks(destinationId, typeId, null, askStatus, pageNo, pageSize, orderField, null, null);
	}

	public List<Ask> listAsks(Context context, String askId) {
		// Only the ask id is set, so the answer is the list the server returns for that one ask.
		return asks(null, null, null, null, null, null, null, askId, null);
	}

	/** The asks of one user (a member's page). */
	public List<Ask> listAsksByUser(Context context, String userId, String pageNo, String pageSize) {
		// Filters by user id with paging and sends no session key.
		return asks(null, null, userId, null, pageNo, pageSize, null, null, null);
	}

	/** The asks of the signed-in user. */
	public List<Ask> listMyAsks(Context context, String pageNo, String pageSize, String sessionKey) {
		// Differs from listAsksByUser only in sending the session key instead of a user id, so the
		// server has to pick the user from the session.
		return asks(null, null, null, null, pageNo, pageSize, null, null, sessionKey);
	}

	public List<AskReply> listAskReplies(Context context, String askId, String pageNo, String pageSize,
			String isMyReplyOnly, String sessionKey) {
		// isMyReplyOnly is passed through as text, with the session key so the server can tell
		// whose replies are meant.
		AskReplysListGetResponse r = send(new AskReplysListGetRequest(askId, pageNo, pageSize, isMyReplyOnly),
				sessionKey);
		return r == null ? null : r.getReplys();
	}

	public List<Ask> listMyAskReplies(Context context, String pageNo, String pageSize, String isBestOnly,
			String sessionKey) {
		// The Request takes isBestOnly first, ahead of paging, unlike this method's parameter
		// order. The answer's list is of Ask, not AskReply.
		AskMyReplysListGetResponse r = send(new AskMyReplysListGetRequest(isBestOnly, pageNo, pageSize), sessionKey);
		return r == null ? null : r.getAsks();
	}

	public List<AskType> listAskTypes(Context context) {
		AskTypesListGetResponse r = send(new AskTypesListGetRequest(), null);
		return r == null ? null : r.getAskTypes();
	}

	public List<Destination> listDestinationsAll(Context context) {
		HotsDestinationListGetResponse r = send(new HotsDestinationListGetRequest(), null);
		return r == null ? null : r.getDestinations();
	}

	// ---- BBS (travel notes) ----

	public String getDestinationName(Context context, String forumId) {
		// Returns only the destination name, or null when the call fails.
		ForumIDGetDestinationNameResponse r = send(new ForumIDGetDestinationNameRequest(forumId), null);
		return r == null ? null : r.getDestinationName();
	}

	public ForumReplyAddResponse addForumReply(Context context, String sessionKey, String topicalId, String content) {
		return send(new ForumReplyAddRequest(topicalId, content, null), sessionKey);
	}

	public ForumReplysListGetResponse getForumReplies(Context context, String topicalId, String pageNo) {
		return send(new ForumReplysListGetRequest(topicalId, pageNo, null), null);
	}

	public ForumTopicalFavAddResponse addForumTopicalFav(Context context, int userId, String topicalId,
			String favType) {
		// The session key is read from AppPreferences under "mSessionKey" rather than taken from
		// the caller, so this call depends on that stored value.
		return send(new ForumTopicalFavAddRequest(topicalId, favType), AppPreferences.getString(context, "mSessionKey"));
	}

	public ForumTopicalGetResponse getForumTopical(Context context, String topicalId) {
		return send(new ForumTopicalGetRequest(topicalId), null);
	}

	public void addTopicalBrowser(Context context, String topicalId) {
		send(new TopicalBrowsersAddRequest(topicalId), null);
	}

	public List<ForumTopical> listTrevalsByUser(Context context, String picCutSize, String userId, String pageNo) {
		// Sent without a session key. The list comes from the answer's TrevalNodes field.
		TrevalByUserIDListGetResponse r = send(new TrevalByUserIDListGetRequest(picCutSize, userId, pageNo, null), null);
		return r == null ? null : r.getTrevalNodes();
	}

	public TrevalLikesListGetResponse getTravelLikes(Context context, String trevalNodesId, String likeType) {
		return send(new TrevalLikesListGetRequest(null, null, trevalNodesId, likeType), null);
	}

	public List<ForumTopical> listMyTrevalNodes(Context context, String sessionKey, String trevalNodesType,
			String pageNo, String pageSize) {
		// Sent with the caller's session key, so the list is the signed-in user's own nodes of the
		// given type.
		TrevalListMyListResponse r = send(new TrevalListMyListRequest(trevalNodesType, pageNo, pageSize), sessionKey);
		return r == null ? null : r.getTrevalNodes();
	}

	public List<ForumTopical> searchTrevals(Context context, String pageNo, String destinationId, String keyword) {
		// The first and last Request arguments stay null. Keyword and destination are the search
		// inputs.
		TrevalListSearchResponse r = send(new TrevalListSearchRequest(null, destinationId, keyword, pageNo, null), null);
		return r == null ? null : r.getTrevalNodes();
	}

	public TrevalNodesAddResponse addTravelNodes(Context context, String sessionKey, String forumId, String topical,
			String createIp, File surfaceImage) {
		// The cover picture travels as a File argument of the Request. Whether the body goes
		// multipart depends on that Request exposing the File through getFile().
		return send(new TrevalNodesAddRequest(null, surfaceImage, forumId, topical, createIp), sessionKey);
	}

	public TrevalNodesDeleteResponse deleteTravelNodes(Context context, String sessionKey, String trevalNodesId) {
		return send(new TrevalNodesDeleteRequest(trevalNodesId), sessionKey);
	}

	public TrevalNodesEndSetResponse endTravelNodes(Context context, String sessionKey, String trevalNodesId) {
		return send(new TrevalNodesEndSetRequest(trevalNodesId), sessionKey);
	}

	public Boolean addTrevalPre(Context context, String sessionKey, String trevalNodesId, Date shootTime,
			String spotName, String lanLat, File pic, String feelingDesc, File soundRecording, String soundSeconds) {
		// The picture and the recording both go to the Request as Files, and shootTime as a Date,
		// which send turns into text with toString() unless the Request already formats it.
		TrevalPreAddResponse r = send(new TrevalPreAddRequest(pic, soundRecording, null, trevalNodesId, shootTime,
				spotName, lanLat, feelingDesc, soundSeconds), sessionKey);
		// null means the call failed, otherwise it is the server's PreAddStatus as decoded.
		return r == null ? null : r.getPreAddStatus();
	}

	public boolean updateTrevalPre(Context context, String sessionKey, String trevalNodesId, Date shootTime,
			String spotName, String lanLat, File pic, String feelingDesc, File soundRecording, String soundSeconds,
			String preId) {
		TrevalPreUpdateResponse r = send(new TrevalPreUpdateRequest(pic, soundRecording, null, trevalNodesId,
				shootTime, spotName, lanLat, feelingDesc, soundSeconds, preId), sessionKey);
		// Unlike addTrevalPre, the result is a plain boolean: false covers a failed call, a
		// missing status and a false status alike. Boolean.TRUE.equals keeps a null status from
		// throwing.
		return r != null && Boolean.TRUE.equals(r.getUpdateStatus());
	}

	public boolean deleteTrevalPre(Context context, String sessionKey, String trevalNodesId, String preId) {
		TrevalPreDeleteResponse r = send(new TrevalPreDeleteRequest(trevalNodesId, preId), sessionKey);
		// Same folding into false as updateTrevalPre.
		return r != null && Boolean.TRUE.equals(r.getDeleteStatus());
	}

	// ---- Category ----

	public List<Category> listCategorys(Context context, String parentId, String categoryId, String pageNo,
			String pageSize) {
		// Parent id and category id are both passed, so one Request serves both the children of a
		// category and a single category.
		CategorysListGetResponse r = send(new CategorysListGetRequest(parentId, categoryId, pageNo, pageSize), null);
		return r == null ? null : r.getCategorys();
	}

	// ---- Messages ----

	public List<UserMessage> listMessages(Context context, String sender, String readerStatus, String pageNo,
			String pageSize, String sessionKey) {
		// Sent with the session key, so the messages are the signed-in user's, filtered by sender
		// and read status.
		UserMessageListGetResponse r = send(new UserMessageListGetRequest(sender, readerStatus, pageNo, pageSize),
				sessionKey);
		return r == null ? null : r.getUserMessages();
	}

	public UserMessageSendResponse sendUserMessage(Context context, String sessionKey, String receiveUserId,
			String message) {
		return send(new UserMessageSendRequest(receiveUserId, message), sessionKey);
	}

	public void setMessagesRead(Context context, String messageIds, String sessionKey) {
		// The ids are passed as one string. The outcome is discarded, as it is for
		// deleteUserMessages.
		send(new UserMessageSetReadsRequest(messageIds), sessionKey);
	}

	public void deleteUserMessages(Context context, String messageIds, String sessionKey) {
		send(new UserMessageDeleteRequest(messageIds), sessionKey);
	}

	/** Customer-service chat: a text, picture or voice message from one chat session to another. */
	public void sendMessage(Context context, File messageFile, String messageType, String messageContext,
			String senderSessionId, String receiveSessionId) {
		// No session key is sent. The two session ids inside the Request identify both ends of the
		// chat, and the Response is discarded.
		send(new MessageSendRequest(messageFile, messageType, messageContext, senderSessionId, receiveSessionId), null);
	}

	public List<ChatRecord> getChatRecords(Context context, String page, String size, String direction,
			String senderSk, String receiverSk) {
		// Also sent without a session key. The two "sk" arguments pick the conversation.
		ChatRecordListGetResponse r = send(new ChatRecordListGetRequest(page, size, direction, senderSk, receiverSk),
				null);
		return r == null ? null : r.getChatRecordList();
	}

	// ---- Platform ----

	public List<Ad> listAdsByPosition(Context context, String adPosiName, String platformType, String pageNo,
			String pageSize) {
		AdsGetResponse r = send(new AdsGetRequest(adPosiName, platformType, pageNo, pageSize), null);
		return r == null ? null : r.getAds();
	}

	/** All ads; callers pick theirs by AdPosiName. */
	public List<Ad> listAds(Context context) {
		// Every filter is null, and send leaves out any null value, so at most the Request's
		// non-null values and "method" go out.
		return listAdsByPosition(context, null, null, null, null);
	}

	public AppIconsListGetResponse getAppIcons(Context context) {
		return send(new AppIconsListGetRequest(), null);
	}

	public AppVerHistory getAppLastVersion(Context context) {
		GetAppLastVerResponse r = send(new GetAppLastVerRequest(), null);
		return r == null ? null : r.getAppLastVer();
	}

	public List<String> cutImage(Context context, String urls, String targetSize) {
		ImageCutResponse r = send(new ImageCutRequest(urls, targetSize), null);
		// urls is a single string. The answer carries the list of cut image URLs.
		return r == null ? null : r.getCutedUrls();
	}

	public KeyValueGetResponse getKeyValue(Context context, String key) {
		return send(new KeyValueGetRequest(key), null);
	}

	public PushTagsGetResponse getPushTags(Context context, String brand, String model, String sysVer, String lanLat) {
		return send(new PushTagsGetRequest(brand, model, sysVer, lanLat), null);
	}

	public List<District> listDistricts(Context context, String districtId, String districtType) {
		DistrictsGetResponse r = send(new DistrictsGetRequest(districtId, districtType), null);
		return r == null ? null : r.getDistricts();
	}

	public List<AbroadDistrict> listAbroadDistricts(Context context, String abroadIds) {
		AbroadListGetResponse r = send(new AbroadListGetRequest(abroadIds), null);
		return r == null ? null : r.getAbroadDistricts();
	}

	public List<Shop> listShops(Context context, String shopId, String pageNo, String pageSize) {
		ShopsGetResponse r = send(new ShopsGetRequest(shopId, pageNo, pageSize), null);
		return r == null ? null : r.getShops();
	}

	/** Sends a verification code by SMS (SendSmsV2). */
	public SendSmsV2Response sendSms(Context context, String msgType, String mobile, String fromIp) {
		// Sent without a session key, since it is used before anyone is signed in.
		return send(new SendSmsV2Request(msgType, mobile, fromIp), null);
	}

	public ComplainSubmitResponse submitComplain(Context context, String contentTypeId, String contentItemId,
			String contentQoute, String contentComplainType, String complainIp, String complainEmail,
			String complainDescribe) {
		return send(new ComplainSubmitRequest(contentTypeId, contentItemId, contentQoute, contentComplainType,
				complainIp, complainEmail, complainDescribe), null);
	}

	// ---- Search ----

	public List<HotWord> listHotWords(Context context, String pageNo, String pageSize) {
		HotWordsGetResponse r = send(new HotWordsGetRequest(pageNo, pageSize), null);
		return r == null ? null : r.getHotWords();
	}

	public List<AssociationTip> listAssociationTips(Context context, String keyword) {
		AssociationsGetResponse r = send(new AssociationsGetRequest(keyword), null);
		return r == null ? null : r.getAssociationTips();
	}

	public List<FullSearchResult> searchFull(Context context, String keyword, String pageNo, String pageSize,
			String searchChannelId) {
		FullSearchResponse r = send(new FullSearchRequest(keyword, pageNo, pageSize, searchChannelId), null);
		return r == null ? null : r.getFullSearchResults();
	}

	// ---- Stat / Union ----

	public AppInitResponse initApp(Context context, String userTag, String traceId, String channelId,
			String subChannelId, String brand, String model, String appVer, String imei) {
		// The first and last Request arguments stay null and no session key is sent.
		return send(new AppInitRequest(null, userTag, traceId, channelId, subChannelId, brand, model, appVer, imei,
				null), null);
	}

	public AppChannelIDGetResponse getAppChannelId(Context context, String mac, String imsi, String imei) {
		return send(new AppChannelIDGetRequest(mac, imsi, imei, null, null), null);
	}

	// ---- Products ----

	public Product getProduct(Context context, String productId) {
		ProductGetResponse r = send(new ProductGetRequest(productId), null);
		return r == null ? null : r.getProduct();
	}

	public List<ProductRate> listProductRatesByValue(Context context, String productId, String productRateValue,
			String pageNo, String pageSize, String picOption) {
		ProductRatesGetResponse r = send(new ProductRatesGetRequest(productId, productRateValue, pageNo, pageSize,
				picOption), null);
		return r == null ? null : r.getProductRates();
	}

	public List<Product_min> searchProducts(Context context, String keyword, String categoryId, String priceStart,
			String priceEnd, String productType, String productVirtualType, String pageNo, String pageSize,
			String orderField) {
		ProductsSearchResponse r = send(new ProductsSearchRequest(null, keyword, categoryId, priceStart, priceEnd,
				productType, productVirtualType, pageNo, pageSize, orderField, null), null);
		return r == null ? null : r.getProducts();
	}

	public ProductDetailsCallbackResponse requestProductDetailsCallback(Context context, String productId,
			String skuName, String num, String leasesProp, String expressSupports, String expressSupportValue,
			String tieIds) {
		return send(new ProductDetailsCallbackRequest(productId, skuName, num, leasesProp, expressSupports,
				expressSupportValue, tieIds), null);
	}

	public void addBrowser(Context context, String productIds, String sessionKey) {
		// The Response is discarded, so a failed browse record is not reported.
		send(new BrowseerAddRequest(productIds), sessionKey);
	}

	public List<Browser> listBrowsers(Context context, String pageNo, String pageSize, String sessionKey) {
		BrowseersGetResponse r = send(new BrowseersGetRequest(pageNo, pageSize), sessionKey);
		return r == null ? null : r.getBorwsers();
	}

	public FavAddResponse addFavByProduct(Context context, String sessionKey, String productId) {
		return send(new FavAddRequest(productId), sessionKey);
	}

	public boolean addFavorite(Context context, String productId, String sessionKey) {
		// Delegates to addFavByProduct, which takes the session key second, so the argument order
		// flips here.
		FavAddResponse r = addFavByProduct(context, sessionKey, productId);
		// false for a failed call, a missing status or a false status.
		return r != null && Boolean.TRUE.equals(r.getFavAddStatus());
	}

	public FavsListGetResponse listFavsByProduct(Context context, String sessionKey, String pageNo, String pageSize,
			String productId) {
		return send(new FavsListGetRequest(pageNo, pageSize, productId), sessionKey);
	}

	/** The signed-in user's favourites (FavsListGet). */
	public List<Fav> listFavs(Context context, String pageNo, String pageSize, String productId,
			String sessionKey) {
		// Reuses listFavsByProduct, again with the session key moved to second place, and returns
		// only the Favs list.
		FavsListGetResponse r = listFavsByProduct(context, sessionKey, pageNo, pageSize, productId);
		return r == null ? null : r.getFavs();
	}

	public List<Boolean> removeFavs(Context context, String productIds, String sessionKey) {
		FavsRemoveResponse r = send(new FavsRemoveRequest(productIds), sessionKey);
		// The answer holds one Boolean per id sent. null means the call failed.
		return r == null ? null : r.getRemoveStatus();
	}

	// ---- Refunds ----

	public BuyerCancelRefundResponse cancelRefund(Context context, String refundId, String cause, String sessionKey) {
		return send(new BuyerCancelRefundRequest(refundId, cause), sessionKey);
	}

	public List<RefundLog> getRefundLogs(Context context, String refundId, String sessionKey) {
		RefundLogsListGetResponse r = send(new RefundLogsListGetRequest(refundId), sessionKey);
		return r == null ? null : r.getRefundLogs();
	}

	public UserAddress getRestoreGoodsAddress(Context context, String addressType, String tradeId) {
		RestoreGoodsAddrGetResponse r = send(new RestoreGoodsAddrGetRequest(addressType, tradeId), null);
		return r == null ? null : r.getAddress();
	}

	public List<Refund> listRefunds(Context context, String refundId, String tradeId, String refundType,
			String pageNo, String pageSize, String sessionKey) {
		RefundsListGetResponse r = send(new RefundsListGetRequest(refundId, tradeId, refundType, pageNo, pageSize),
				sessionKey);
		return r == null ? null : r.getRefunds();
	}

	public RefundsReturnGoodsResponse submitReturnGoods(Context context, String refundId, String expressId,
			String expressNo, String sessionKey) {
		return send(new RefundsReturnGoodsRequest(refundId, expressId, expressNo), sessionKey);
	}

	public RefundsSubmitV2Response submitRefund(Context context, String sessionKey, String tradeId,
			String subOrderIds, String subOrderIdNums, String subOrderTieIds, String subOrderTieNums,
			String suggestRefundMoneys, String applyRefundMoneys, String refundType, String refundDesc) {
		return send(new RefundsSubmitV2Request(tradeId, subOrderIds, subOrderIdNums, subOrderTieIds, subOrderTieNums,
				suggestRefundMoneys, applyRefundMoneys, refundType, refundDesc), sessionKey);
	}

	// ---- Strategy (guides) ----

	public DestinationVoteAddResponse addDestinationVote(Context context, String sessionKey, String destinationId,
			String goType) {
		return send(new DestinationVoteAddRequest(destinationId, goType), sessionKey);
	}

	public List<Destination> searchDestinations(Context context, String destinationId, String keyword,
			String pageNo, String pageSize) {
		// DestinationsSearchRequest takes the keyword first and the destination id last, the
		// reverse of this method's order.
		DestinationsSearchResponse r = send(new DestinationsSearchRequest(keyword, pageNo, pageSize, destinationId),
				null);
		return r == null ? null : r.getDestinations();
	}

	public List<Destination> listDestinationsById(Context context, String destinationId) {
		// Only the destination id is set, so the result is the search answer for that destination.
		return searchDestinations(context, destinationId, null, null, null);
	}

	public List<Finger> listFingers(Context context, String destinationId) {
		// Only the destination id is given. The other three Request arguments stay null.
		FingersSearchResponse r = send(new FingersSearchRequest(null, destinationId, null, null), null);
		return r == null ? null : r.getFingers();
	}

	public List<Hotel> listHotels(Context context, String destinationId, String keyword, String pageNo,
			String pageSize, String hotelId) {
		HotelsSearchResponse r = send(new HotelsSearchRequest(destinationId, keyword, pageNo, pageSize, hotelId), null);
		return r == null ? null : r.getHotels();
	}

	public List<Restaurant> listRestaurants(Context context, String destinationId, String keyword, String pageNo,
			String pageSize, String restaurantsId) {
		RestaurantsSearchResponse r = send(new RestaurantsSearchRequest(destinationId, keyword, pageNo, pageSize,
				restaurantsId), null);
		return r == null ? null : r.getRestaurants();
	}

	public List<Play> searchPlays(Context context, String destinationId, String keyword, String pageNo,
			String pageSize, String playId) {
		PlaysSearchResponse r = send(new PlaysSearchRequest(destinationId, keyword, pageNo, pageSize, playId), null);
		return r == null ? null : r.getPlays();
	}

	/** Spots of a destination, or one spot (SpotsSearch). */
	public List<Spot> searchSpots(Context context, String destinationId, String keyword,
			String pageNo, String pageSize, String picCutSize, String spotId) {
		SpotsSearchResponse r = send(new SpotsSearchRequest(destinationId, keyword, pageNo, pageSize, picCutSize,
				spotId), null);
		return r == null ? null : r.getSpots();
	}

	public PlansAddResponse addPlan(Context context, String sessionKey, List<File> pics, String planType,
			String targetId, String fullValue, String planContext, String detailsValue, String planIp) {
		// Pictures go under the lowercase "pics" prefix (pics_1, pics_2...), unlike "Pics" in
		// addAsk. Form field names are case-sensitive, so each call keeps its own prefix.
		return send(withFiles(new PlansAddRequest(null, planType, targetId, fullValue, planContext, detailsValue,
				planIp), "pics", pics), sessionKey);
	}

	public PlansConfig getPlansConfig(Context context, String planType) {
		PlansConfigGetResponse r = send(new PlansConfigGetRequest(planType), null);
		// Returns only the PlansConfig of the answer, or null on failure.
		return r == null ? null : r.getPlansConfig();
	}

	public List<CutedImage> listPlanImages(Context context, String planType, String destinationId, String maxPics,
			String picCutSize, String targetId) {
		PlansImageListGetResponse r = send(new PlansImageListGetRequest(planType, destinationId, maxPics, picCutSize,
				targetId), null);
		return r == null ? null : r.getCutedImages();
	}

	public List<Plan> listPlansByTarget(Context context, String targetId, String planType, String pageNo,
			String pageSize) {
		// The Request takes planType before targetId, the reverse of this method's parameters.
		PlansListGetResponse r = send(new PlansListGetRequest(planType, targetId, pageNo, pageSize), null);
		return r == null ? null : r.getPlans();
	}

	/** The first plans of a target, as many as pageSize. */
	public List<Plan> listPlans(Context context, String targetId, String planType, String pageSize) {
		// Passes a null page number, so send omits it and the server chooses the page.
		return listPlansByTarget(context, targetId, planType, null, pageSize);
	}

	// ---- TeamUp ----

	public TeamUpAddResponse addTeamUp(Context context, String sessionKey, List<File> pics, String fromAddr,
			String destinationId, Date startTime, String days, String title, String desc, String teamupTags,
			String teamupId, String removePics) {
		// Pictures go as TeamupPics_1, TeamupPics_2..., beside the teamupId and removePics
		// strings.
		return send(withFiles(new TeamUpAddRequest(null, fromAddr, destinationId, startTime, days, title, desc,
				teamupTags, teamupId, removePics), "TeamupPics", pics), sessionKey);
	}

	public TeamUpApplyAddResponse addTeamUpApply(Context context, String sessionKey, List<File> pics,
			String teamupId, String userAge, String userSex, String currentAddr, String contactType) {
		// Pictures go as ApplyPics_1, ApplyPics_2... and the first Request argument stays null.
		return send(withFiles(new TeamUpApplyAddRequest(null, teamupId, userAge, userSex, currentAddr, contactType),
				"ApplyPics", pics), sessionKey);
	}

	public Boolean acceptTeamUpApply(Context context, String sessionKey, String teamupApplyId) {
		TeamUpApplyAcceptResponse r = send(new TeamUpApplyAcceptRequest(teamupApplyId), sessionKey);
		// null for a failed call, otherwise the AcceptStatus as decoded.
		return r == null ? null : r.getAcceptStatus();
	}

	public Boolean unacceptTeamUpApply(Context context, String sessionKey, String teamupApplyId) {
		TeamUpApplyUnAcceptResponse r = send(new TeamUpApplyUnAcceptRequest(teamupApplyId), sessionKey);
		return r == null ? null : r.getUnAcceptStatus();
	}

	public TeamUpApplysListGetResponse listTeamUpApplys(Context context, String sessionKey, String teamupId,
			String pageNo, String pageSize, String applyStatus) {
		return send(new TeamUpApplysListGetRequest(teamupId, pageNo, pageSize, applyStatus), sessionKey);
	}

	public TeamUpApplysListGetResponse listTeamUpApplysByTeamUp(Context context, String teamupId, String pageNo,
			String pageSize, String applyStatus) {
		// Calls listTeamUpApplys with a null session key, so the request goes out without a
		// SessionKey field.
		return listTeamUpApplys(context, null, teamupId, pageNo, pageSize, applyStatus);
	}

	/** The team-ups of one user (TeamUpByUserIDListGet). */
	public TeamUpByUserIDListGetResponse listTeamUpsByUserId(Context context, String userId, String pageNo) {
		// No session key; the first and last Request arguments stay null.
		return send(new TeamUpByUserIDListGetRequest(null, userId, pageNo, null), null);
	}

	public Boolean addTeamUpComment(Context context, String sessionKey, String teamupId, String replyIp,
			String replyContext) {
		// The caller supplies the reply IP, which goes to the server as a plain field.
		TeamUpCommentAddResponse r = send(new TeamUpCommentAddRequest(teamupId, replyIp, replyContext), sessionKey);
		return r == null ? null : r.getCommentAddStatus();
	}

	public List<TeamupReply> listTeamUpComments(Context context, String teamupId, String pageNo, String pageSize) {
		TeamUpCommentsListGetResponse r = send(new TeamUpCommentsListGetRequest(teamupId, pageNo, pageSize), null);
		return r == null ? null : r.getTeamUpReplys();
	}

	/** Stores the user's team-up contact details (TeamUpContactUpdate). */
	public Boolean updateTeamUpContact(Context context, String sessionKey, String qqContact, String emailContact,
			String wxContact, String mobileContact, String userSex, String userAge) {
		TeamUpContactUpdateResponse r = send(new TeamUpContactUpdateRequest(qqContact, emailContact, wxContact,
				mobileContact, userSex, userAge), sessionKey);
		// null means the call failed, otherwise it is the ContactUpdateStatus as decoded.
		return r == null ? null : r.getContactUpdateStatus();
	}

	public Boolean deleteTeamUp(Context context, String sessionKey, String teamupId) {
		TeamUpDeleteResponse r = send(new TeamUpDeleteRequest(teamupId), sessionKey);
		return r == null ? null : r.getDeleteStatus();
	}

	public List<String> listTeamUpTags(Context context) {
		TeamUpTagsListGetResponse r = send(new TeamUpTagsListGetRequest(), null);
		return r == null ? null : r.getTags();
	}

	public TeamUpUser getTeamUpUser(Context context, String userId) {
		TeamUpUserGetResponse r = send(new TeamUpUserGetRequest(userId), null);
		return r == null ? null : r.getTeamUpUser();
	}

	/** TeamUpsListGet without a team-up id. */
	public List<TeamUp> listTeamUps(Context context, String fromAddr, String destinationId, String teamupTags,
			String pageNo, String pageSize, String orderField, String goOff) {
		// Passes a null team-up id to the shared teamUps helper.
		return teamUps(fromAddr, destinationId, teamupTags, pageNo, pageSize, orderField, goOff, null);
	}

	public List<TeamUp> listTeamUpsByOrder(Context context, String teamupId, String orderField) {
		// Only the team-up id and the order field are set. Every other filter is null and so left
		// out.
		return teamUps(null, null, null, null, null, orderField, null, teamupId);
	}

	/**
	 * Shared by listTeamUps and listTeamUpsByOrder. Its parameters follow TeamUpsListGetRequest's
	 * order, and it never sends a session key.
	 */
	private List<TeamUp> teamUps(String fromAddr, String destinationId, String teamupTags, String pageNo,
			String pageSize, String orderField, String goOff, String teamupId) {
		TeamUpsListGetResponse r = send(new TeamUpsListGetRequest(fromAddr, destinationId, teamupTags, pageNo,
				pageSize, orderField, goOff, teamupId), null);
		return r == null ? null : r.getTeamUps();
	}

	public List<TeamUp> listMyTeamUps(Context context, String sessionKey, String teamupType, String pageNo,
			String pageSize) {
		// Sent with the session key, so the list is the signed-in user's team-ups of the given
		// type.
		MyTeamupListGetResponse r = send(new MyTeamupListGetRequest(teamupType, pageNo, pageSize), sessionKey);
		return r == null ? null : r.getTeamups();
	}

	// ---- Trades ----

	public BuyCarListGetResponse getBuyCarForProducts(Context context, String productIds, String skuNames,
			String nums, String leasesProps, String expressSupports, String expressSupportValues, String tieIds) {
		// Sent without a session key. The cart is priced from the product lists passed in, not
		// from a stored cart.
		return send(new BuyCarListGetRequest(productIds, skuNames, nums, leasesProps, expressSupports,
				expressSupportValues, tieIds), null);
	}

	/** The cart kept on the server for the signed-in user. */
	public BuyCarListGetResponse getBuyCarSubOrders(Context context, String sessionKey) {
		// The same Request as getBuyCarForProducts with every list null. Only the session key
		// tells the server which cart to return.
		return send(new BuyCarListGetRequest(null, null, null, null, null, null, null), sessionKey);
	}

	public BuyCarUpdateResponse updateBuyCar(Context context, String sessionKey, String productIds, String skuNames,
			String nums, String leasesProps, String expressSupports, String expressSupportValues, String tieIds) {
		return send(new BuyCarUpdateRequest(productIds, skuNames, nums, leasesProps, expressSupports,
				expressSupportValues, tieIds), sessionKey);
	}

	public BuyCarItemQuantityChangeResponse updateBuyCarItemQuantity(Context context, String sessionKey, String key,
			String newQuantity) {
		// key identifies one cart line and newQuantity is sent as text.
		return send(new BuyCarItemQuantityChangeRequest(key, newQuantity), sessionKey);
	}

	public BuyCarTieQuantityChangeResponse updateBuyCarTieQuantity(Context context, String sessionKey, String key,
			String tieId, String newQuantity) {
		return send(new BuyCarTieQuantityChangeRequest(key, tieId, newQuantity), sessionKey);
	}

	public BuyCarItemRemoveResponse removeBuyCarItem(Context context, String sessionKey, String key) {
		// Removes the cart line named by key. The tie variant also needs tieId.
		return send(new BuyCarItemRemoveRequest(key), sessionKey);
	}

	public BuyCarTieRemoveResponse removeBuyCarTie(Context context, String sessionKey, String key, String tieId) {
		return send(new BuyCarTieRemoveRequest(key, tieId), sessionKey);
	}

	public BuyCarSubmitTradeResponse submitBuyCarTrade(Context context, String sessionKey, String destinationName,
			String userAddressId, String supportPayOption, String payServiceId, String paymentTotalsFee,
			String couponsId, String integrals, String isInvoice, String invoiceTitle, String buyerMessage,
			String productCallbacks, String productCallbackValus) {
		// Every value is passed through as text under the caller's session key. The Response is
		// returned whole so the caller can read the created trade or the error.
		return send(new BuyCarSubmitTradeRequest(destinationName, userAddressId, supportPayOption, payServiceId,
				paymentTotalsFee, couponsId, integrals, isInvoice, invoiceTitle, buyerMessage, productCallbacks,
				productCallbackValus), sessionKey);
	}

	public BuyerCancelTradeResponse cancelTrade(Context context, String sessionKey, String tradeId,
			String cancelCause) {
		return send(new BuyerCancelTradeRequest(tradeId, cancelCause), sessionKey);
	}

	public BuyerConfirmGoodsResponse requestBuyerConfirmGoods(Context context, String sessionKey, String tradeId) {
		return send(new BuyerConfirmGoodsRequest(tradeId), sessionKey);
	}

	public BuyerRestoreGoodsResponse restoreBuyerGoods(Context context, String sessionKey, String tradeId,
			String expressId, String expressNo) {
		return send(new BuyerRestoreGoodsRequest(tradeId, expressId, expressNo), sessionKey);
	}

	public List<Express> listExpresses(Context context) {
		ExpressListGetResponse r = send(new ExpressListGetRequest(), null);
		return r == null ? null : r.getExpresses();
	}

	public LogisticsListGetResponse requestLogistics(Context context, String sessionKey, String tradeId) {
		return send(new LogisticsListGetRequest(tradeId), sessionKey);
	}

	public OrderLogsListGetResponse requestOrderLogs(Context context, String sessionKey, String tradeId) {
		return send(new OrderLogsListGetRequest(tradeId), sessionKey);
	}

	public List<ProductRate> listRateds(Context context, String tradeId, String pageNo, String pageSize,
			String sessionKey) {
		RatedsListGetResponse r = send(new RatedsListGetRequest(tradeId, pageNo, pageSize), sessionKey);
		return r == null ? null : r.getSubOrderRates();
	}

	public TradePayOptionsGetResponse requestTradePayOptions(Context context, String sessionKey, String tradeId) {
		return send(new TradePayOptionsGetRequest(tradeId), sessionKey);
	}

	public TradeRateAddResponse addTradeRate(Context context, File pic1, File pic2, File pic3, String tradeId,
			String subOrderId, String productRate, String serviceRate, String expressRate, String rateContext,
			String sessionKey) {
		// Up to three pictures are separate File arguments rather than a list through withFiles.
		// Which of them are sent depends on what the Request puts in getFile().
		return send(new TradeRateAddRequest(pic1, pic2, pic3, null, null, tradeId, subOrderId, productRate,
				serviceRate, expressRate, rateContext, null), sessionKey);
	}

	public TradeRefundFormGetResponse requestTradeRefundForm(Context context, String sessionKey, String tradeId) {
		return send(new TradeRefundFormGetRequest(tradeId), sessionKey);
	}

	public TradeSubTractsListGetResponse requestTradeSubTracts(Context context, String sessionKey, String tradeId) {
		return send(new TradeSubTractsListGetRequest(tradeId), sessionKey);
	}

	public TradesListGetV2Response listTrades(Context context, String sessionKey, String tradeId, String tradeStatus,
			String startDateTime, String endDateTime, String title, String pageNo, String pageSize) {
		return send(new TradesListGetV2Request(tradeId, tradeStatus, startDateTime, endDateTime, title, pageNo,
				pageSize), sessionKey);
	}

	public UserAddressAddResponse addUserAddress(Context context, String sessionKey, String addressId,
			String receiverName, String province, String city, String district, String receiverZip,
			String receiverAddress, String receiverMobile, String receiverPhone) {
		// This method takes receiverZip before receiverAddress, but the Request takes the address
		// first, so the two are swapped here to match.
		return send(new UserAddressAddRequest(addressId, receiverName, province, city, district, receiverAddress,
				receiverZip, receiverMobile, receiverPhone), sessionKey);
	}

	public UserAddressDeleteResponse deleteUserAddress(Context context, String sessionKey, String addressId) {
		return send(new UserAddressDeleteRequest(addressId), sessionKey);
	}

	public UserAddressListGetResponse listUserAddresses(Context context, String sessionKey) {
		return send(new UserAddressListGetRequest(), sessionKey);
	}

	public List<SubOrder> listSubOrders(Context context, String tradeId, String pageNo, String pageSize,
			String sessionKey) {
		// WaitRatesListGetRequest takes paging first and the trade id last, the reverse of this
		// method's order.
		WaitRatesListGetResponse r = send(new WaitRatesListGetRequest(pageNo, pageSize, tradeId), sessionKey);
		return r == null ? null : r.getSubOrders();
	}

	// ---- Pay ----

	public TradePayDataGetResponse getTradePayData(Context context, String sessionKey, String tradeId,
			String payServiceId, String supportPayOption) {
		return send(new TradePayDataGetRequest(tradeId, payServiceId, supportPayOption), sessionKey);
	}

	// ---- User ----

	public LoginResponse login(Context context, String mobile, String password, String pushDeviceId) {
		// Login carries no session key. The Response is returned whole so the caller can read what
		// the server sends back.
		return send(new LoginRequest(mobile, password, pushDeviceId), null);
	}

	public RegisterResponse registerUser(Context context, String mobile, String password, String customNick,
			String channelId, String subChannelId, String fromIp, String identifyingCode) {
		return send(new RegisterRequest(mobile, password, customNick, channelId, subChannelId, fromIp,
				identifyingCode), null);
	}

	public ThirdPartyLoginResponse thirdPartyLogin(Context context, String thirdPartyName, String thirdPartyUserId,
			String pushDeviceId) {
		return send(new ThirdPartyLoginRequest(thirdPartyName, thirdPartyUserId, pushDeviceId), null);
	}

	public ThirdPartyBindResponse bindThirdParty(Context context, String sessionKey, String thirdPartyName,
			String thirdPartyUserId, String thirdPartyNick, String thirdPartyFaceUrl) {
		return send(new ThirdPartyBindRequest(thirdPartyName, thirdPartyUserId, thirdPartyNick, thirdPartyFaceUrl),
				sessionKey);
	}

	public Boolean isMobileRegistered(Context context, String mobile) {
		MobileIsRegisteredResponse r = send(new MobileIsRegisteredRequest(mobile), null);
		return r == null ? null : r.getIsRegistered();
	}

	public ForgetPwdResponse resetForgotPassword(Context context, String mobile, String identifyingCode,
			String newPassword) {
		return send(new ForgetPwdRequest(mobile, identifyingCode, newPassword), null);
	}

	public PasswordResetResponse resetPassword(Context context, String sessionKey, String newPassword,
			String currentPassword) {
		return send(new PasswordResetRequest(newPassword, currentPassword), sessionKey);
	}

	public UserGetResponse getUserInfo(Context context, String userId) {
		// The same Request as getUser, but without a session key, and the whole Response comes
		// back.
		return send(new UserGetRequest(userId), null);
	}

	public User getUser(Context context, String userId, String sessionKey) {
		// Returns only the User of the answer. The session key is sent when given.
		UserGetResponse r = send(new UserGetRequest(userId), sessionKey);
		return r == null ? null : r.getUser();
	}

	public User getUserById(Context context, String userId) {
		// getUser with a null session key, so no SessionKey field is sent.
		return getUser(context, userId, null);
	}

	public UserActionStatGetResponse getUserActionStat(Context context, String userId) {
		return send(new UserActionStatGetRequest(userId), null);
	}

	public IntegralData getIntegralData(Context context, String integralType, String pageNo, String pageSize,
			String sessionKey) {
		// IntegralsListGetRequest takes paging before the integral type, the reverse of this
		// method's parameters.
		IntegralsListGetResponse r = send(new IntegralsListGetRequest(pageNo, pageSize, integralType), sessionKey);
		return r == null ? null : r.getIntegralData();
	}

	public UserCouponsListGetResponse listUserCoupons(Context context, String sessionKey, String couponsStatus,
			String pageNo, String pageSize) {
		return send(new UserCouponsListGetRequest(couponsStatus, pageNo, pageSize), sessionKey);
	}

	public List<String> listDefaultFaces(Context context, String resultSize, String faceType) {
		DefaultFaceListGetResponse r = send(new DefaultFaceListGetRequest(resultSize, faceType), null);
		return r == null ? null : r.getDefaultFaces();
	}

	public UserUpdateResponse updateUser(Context context, File face, String customNick, String email, String sex,
			Date birthday, String interests, String maritalStatus, String income, String techer, String selectFace,
			String sessionKey) {
		// The face picture goes as a File argument. Several Request arguments stay null, and
		// birthday is a Date that send turns into text unless the Request already does.
		return send(new UserUpdateRequest(face, customNick, email, null, sex, birthday, interests, null,
				maritalStatus, income, null, techer, selectFace), sessionKey);
	}
}
