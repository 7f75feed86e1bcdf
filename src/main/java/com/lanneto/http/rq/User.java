/*
 * Holds one user's profile and account data as a serializable bean with one getter and setter per
 * field and no other logic. UserGetResponse carries it and UserMessage nests it, so a field change
 * here reaches both. No constructor is declared, so a new instance has every int at 0 and every
 * String and Double at null until a setter runs.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to deserialize.
 */
@SuppressWarnings("serial")
public class User implements Serializable {
	/**
	 * Primitive int fields like this one cannot be null, so a value never set reads as 0 and
	 * cannot be told apart from a real 0.
	 */
	private int ID;
	private String Mobile;
	private int ChannelID;
	private int Sex;
	private String Face;
	/**
	 * The money fields use the Double wrapper, so unlike the int fields they stay null when unset.
	 * Unboxing getMoneys, getTradeMoneys or getIncome into a double then throws a
	 * NullPointerException.
	 */
	private Double Moneys;
	private Double TradeMoneys;
	/**
	 * Created, LoginTime and birthdayDay are kept as raw strings; nothing here parses them or
	 * checks their format.
	 */
	private String Created;
	private String LoginTime;
	private String LoginIP;
	private int LoginFrom;
	private String PayPass;
	private String SafeCode;
	private int EmailValid;
	private String SubChannelID;
	private String QQOpenID;
	private String WxOpenID;
	private String IPLocation;
	private String CustomNick;
	private int Leval;
	private Double Income;
	private int Techer;
	private int DefaultAddressID;
	private int IsChannelEnd;
	private String PushDeviceID;
	private String Interests;
	private String Email;
	private int maritalStatus;
	private String birthdayDay;
	private String PassWord;

	public String getBirthdayDay() {
		return birthdayDay;
	}


	public int getChannelID() {
		return ChannelID;
	}


	public String getCreated() {
		return Created;
	}


	public String getCustomNick() {
		return CustomNick;
	}


	public int getDefaultAddressID() {
		return DefaultAddressID;
	}


	public String getEmail() {
		return Email;
	}


	public int getEmailValid() {
		return EmailValid;
	}


	public String getFace() {
		return Face;
	}


	public int getID() {
		return ID;
	}


	public String getIPLocation() {
		return IPLocation;
	}


	public Double getIncome() {
		return Income;
	}


	public String getInterests() {
		return Interests;
	}


	public int getIsChannelEnd() {
		return IsChannelEnd;
	}


	public int getLeval() {
		return Leval;
	}


	public int getLoginFrom() {
		return LoginFrom;
	}


	public String getLoginIP() {
		return LoginIP;
	}


	public String getLoginTime() {
		return LoginTime;
	}


	public int getMaritalStatus() {
		return maritalStatus;
	}


	public String getMobile() {
		return Mobile;
	}


	public Double getMoneys() {
		return Moneys;
	}


	public String getPassWord() {
		return PassWord;
	}


	public String getPayPass() {
		return PayPass;
	}


	public String getPushDeviceID() {
		return PushDeviceID;
	}


	public String getQQOpenID() {
		return QQOpenID;
	}


	public String getSafeCode() {
		return SafeCode;
	}


	public int getSex() {
		return Sex;
	}


	public String getSubChannelID() {
		return SubChannelID;
	}


	public int getTecher() {
		return Techer;
	}


	public Double getTradeMoneys() {
		return TradeMoneys;
	}


	public String getWxOpenID() {
		return WxOpenID;
	}


	/**
	 * This setter needs this. because its parameter has the same name as the field. The setters
	 * for the capitalised fields skip it, since their parameters differ from the field only in
	 * case.
	 */
	public void setBirthdayDay(String birthdayDay) {
		this.birthdayDay = birthdayDay;
	}


	public void setChannelID(int channelID) {
		ChannelID = channelID;
	}


	public void setCreated(String created) {
		Created = created;
	}


	public void setCustomNick(String customNick) {
		CustomNick = customNick;
	}


	public void setDefaultAddressID(int defaultAddressID) {
		DefaultAddressID = defaultAddressID;
	}


	public void setEmail(String email) {
		Email = email;
	}


	public void setEmailValid(int emailValid) {
		EmailValid = emailValid;
	}


	public void setFace(String face) {
		Face = face;
	}


	/**
	 * The parameter iD differs from the field ID only in case, which is why a bare ID on the left
	 * refers to the field.
	 */
	public void setID(int iD) {
		ID = iD;
	}


	public void setIPLocation(String iPLocation) {
		IPLocation = iPLocation;
	}


	public void setIncome(Double income) {
		Income = income;
	}


	public void setInterests(String interests) {
		Interests = interests;
	}


	public void setIsChannelEnd(int isChannelEnd) {
		IsChannelEnd = isChannelEnd;
	}


	public void setLeval(int leval) {
		Leval = leval;
	}


	public void setLoginFrom(int loginFrom) {
		LoginFrom = loginFrom;
	}


	public void setLoginIP(String loginIP) {
		LoginIP = loginIP;
	}


	public void setLoginTime(String loginTime) {
		LoginTime = loginTime;
	}


	public void setMaritalStatus(int maritalStatus) {
		this.maritalStatus = maritalStatus;
	}


	public void setMobile(String mobile) {
		Mobile = mobile;
	}


	public void setMoneys(Double moneys) {
		Moneys = moneys;
	}


	public void setPassWord(String passWord) {
		PassWord = passWord;
	}


	public void setPayPass(String payPass) {
		PayPass = payPass;
	}


	public void setPushDeviceID(String pushDeviceID) {
		PushDeviceID = pushDeviceID;
	}


	public void setQQOpenID(String qQOpenID) {
		QQOpenID = qQOpenID;
	}


	public void setSafeCode(String safeCode) {
		SafeCode = safeCode;
	}


	public void setSex(int sex) {
		Sex = sex;
	}


	public void setSubChannelID(String subChannelID) {
		SubChannelID = subChannelID;
	}


	public void setTecher(int techer) {
		Techer = techer;
	}


	public void setTradeMoneys(Double tradeMoneys) {
		TradeMoneys = tradeMoneys;
	}


	public void setWxOpenID(String wxOpenID) {
		WxOpenID = wxOpenID;
	}
}
