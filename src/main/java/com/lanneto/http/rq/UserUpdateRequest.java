/*
 * Describes a call to API.User.UserUpdate, typed to UserUpdateResponse, carrying twelve text or
 * date profile values plus an optional Face file. The values travel two ways: getValue turns each
 * non-null non-file field into a string entry in a new map. getFile adds Face to the shared file
 * map that AddFiles also fills. As a result Face never appears among the values, and birthdayDay
 * is the only field converted from a non-string type.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

public class UserUpdateRequest implements RequestInterface<UserUpdateResponse>{

	private static final String METHOD = "API.User.UserUpdate";

	/**
	 * Sent as a file, not a value, and it reaches the file map only when getFile is called.
	 */
	private File Face;

	private String CustomNick;

	private String Email;

	private String EmailValid;

	private String Sex;

	/**
	 * A java.util.Date, sent as the text its toString gives rather than as a timestamp number.
	 */
	private Date birthdayDay;

	private String Interests;

	private String DefaultAddressID;

	private String maritalStatus;

	private String Income;

	private String SafeCode;

	private String Techer;

	private String SelectFace;

	/**
	 * Shared by AddFiles and getFile, and getFile may also write the Face entry into it.
	 */
	private HashMap<String, File> files = new HashMap<String, File>();

	public UserUpdateRequest() {

	}

	/**
	 * Assigns every argument as given. Nulls are allowed and simply leave that entry out of
	 * getValue or getFile.
	 */
	public UserUpdateRequest(File Face, String CustomNick, String Email,
			String EmailValid, String Sex, Date birthdayDay, String Interests,
			String DefaultAddressID, String maritalStatus, String Income,
			String SafeCode, String Techer, String SelectFace) {

		this.Face = Face;

		this.CustomNick = CustomNick;

		this.Email = Email;

		this.EmailValid = EmailValid;

		this.Sex = Sex;

		this.birthdayDay = birthdayDay;

		this.Interests = Interests;

		this.DefaultAddressID = DefaultAddressID;

		this.maritalStatus = maritalStatus;

		this.Income = Income;

		this.SafeCode = SafeCode;

		this.Techer = Techer;

		this.SelectFace = SelectFace;

	}

	public void AddFiles(String key, File file) {
		files.put(key, file);
	}

	public Date getBirthdayDay() {
		return this.birthdayDay;
	}

	public String getCustomNick() {
		return this.CustomNick;
	}

	public String getDefaultAddressID() {
		return this.DefaultAddressID;
	}

	public String getEmail() {
		return this.Email;
	}

	public String getEmailValid() {
		return this.EmailValid;
	}

	public File getFace() {
		return this.Face;
	}

	/**
	 * When Face is non-null, each call puts it under the key "Face", replacing any file a caller
	 * added with that key through AddFiles. Setting Face to null afterwards does not remove an
	 * entry already written. The returned map is the field itself, not a copy.
	 */
	public HashMap<String, File> getFile() {
		if (Face != null)
			this.files.put("Face", Face);
		return this.files;
	}

	public String getIncome() {
		return this.Income;
	}

	public String getInterests() {
		return this.Interests;
	}

	public String getMaritalStatus() {
		return this.maritalStatus;
	}

	public String getSafeCode() {
		return this.SafeCode;
	}

	public String getSelectFace() {
		return this.SelectFace;
	}

	public String getSex() {
		return this.Sex;
	}

	public String getTecher() {
		return this.Techer;
	}

	/**
	 * Builds a fresh map on each call with one entry per non-null field. Keys are the field names
	 * as spelled here, for example maritalStatus in lower case and CustomNick capitalised.
	 */
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> value = new HashMap<String, Object>();
		if (CustomNick != null)
			value.put("CustomNick", CustomNick.toString());
		if (Email != null)
			value.put("Email", Email.toString());
		if (EmailValid != null)
			value.put("EmailValid", EmailValid.toString());
		if (Sex != null)
			value.put("Sex", Sex.toString());
		// Date.toString uses its default pattern and the JVM's default time zone, so the text sent
		// depends on where this code runs.
		if (birthdayDay != null)
			value.put("birthdayDay", birthdayDay.toString());
		if (Interests != null)
			value.put("Interests", Interests.toString());
		if (DefaultAddressID != null)
			value.put("DefaultAddressID", DefaultAddressID.toString());
		if (maritalStatus != null)
			value.put("maritalStatus", maritalStatus.toString());
		if (Income != null)
			value.put("Income", Income.toString());
		if (SafeCode != null)
			value.put("SafeCode", SafeCode.toString());
		if (Techer != null)
			value.put("Techer", Techer.toString());
		if (SelectFace != null)
			value.put("SelectFace", SelectFace.toString());
		return value;
	}

	public String method() {
		return METHOD;
	}

	public void setBirthdayDay(Date birthdayDay) {
		this.birthdayDay = birthdayDay;
	}

	public void setCustomNick(String CustomNick) {
		this.CustomNick = CustomNick;
	}

	public void setDefaultAddressID(String DefaultAddressID) {
		this.DefaultAddressID = DefaultAddressID;
	}

	public void setEmail(String Email) {
		this.Email = Email;
	}

	public void setEmailValid(String EmailValid) {
		this.EmailValid = EmailValid;
	}

	/**
	 * A new Face reaches the file map only at the next getFile call.
	 */
	public void setFace(File Face) {
		this.Face = Face;
	}

	public void setIncome(String Income) {
		this.Income = Income;
	}

	public void setInterests(String Interests) {
		this.Interests = Interests;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public void setSafeCode(String SafeCode) {
		this.SafeCode = SafeCode;
	}

	public void setSelectFace(String SelectFace) {
		this.SelectFace = SelectFace;
	}

	public void setSex(String Sex) {
		this.Sex = Sex;
	}

	public void setTecher(String Techer) {
		this.Techer = Techer;
	}

	
}
