/*
 * Mutable record of profile values: image references, a name, several text fields and integer
 * codes for sex, education and state. Every value is stored exactly as passed, with no validation,
 * so unset fields keep Java's defaults of null and zero.
 */
package com.ralnodex.lanneto.entity;

public class VipSettingsInfo {
	
	/**
	 * All fields are public, so callers can skip the getters and setters; both routes read and
	 * write the same storage, and neither one applies any checks.
	 */
	public String Icon;
	public String IconNet;
	public String Name;
	public int Sex;
	public String Time;
	public String Mial;
	public String Income;
	public int Education;
	public int State;
	public String Interest;
	
	
	public int getEducation() {
		return Education;
	}
	public String getIcon() {
		return Icon;
	}
	public String getIconNet() {
		return IconNet;
	}
	public String getIncome() {
		return Income;
	}
	public String getInterest() {
		return Interest;
	}
	public String getMial() {
		return Mial;
	}
	public String getName() {
		return Name;
	}
	public int getSex() {
		return Sex;
	}
	public int getState() {
		return State;
	}
	public String getTime() {
		return Time;
	}
	public void setEducation(int education) {
		Education = education;
	}
	public void setIcon(String icon) {
		Icon = icon;
	}
	public void setIconNet(String iconNet) {
		IconNet = iconNet;
	}
	public void setIncome(String income) {
		Income = income;
	}
	public void setInterest(String interest) {
		Interest = interest;
	}
	public void setMial(String mial) {
		Mial = mial;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setSex(int sex) {
		Sex = sex;
	}
	public void setState(int state) {
		State = state;
	}
	public void setTime(String time) {
		Time = time;
	}
	@Override
	public String toString() {
		// The text form lists every field except IconNet, so two objects that differ only in
		// IconNet print the same.
		return "VipSettingsInfo [Icon=" + Icon + ", Name=" + Name + ", Sex="
				+ Sex + ", Time=" + Time + ", Mial=" + Mial + ", Income="
				+ Income + ", Education=" + Education + ", State=" + State
				+ ", Interest=" + Interest + "]";
	}
	
	

}
