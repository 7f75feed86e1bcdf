/*
 * Serializable bean for a travel post body. It holds counts of pictures and sounds, a background
 * music name and URL, start and end times, a cover image URL, a completion flag, group names, and
 * lists of TrevalPre and TrevalPreGroup items. Each getter returns the stored reference and each
 * setter stores its argument as is, so no value is checked, copied or derived from another.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TrevalBody implements Serializable {

	private int AllPictures;
	private int AllSounds;
	private String BackgroundMusicName;
	private String BackgroundMusicUrl;
	/**
	 * The Date fields and the lists are mutable objects kept by reference, so changing a returned
	 * Date or list also changes this body.
	 */
	private Date EndTime;
	private List<String> GroupNames;
	/**
	 * IsCompleted is a boxed Boolean and reads null until set, unlike the int counts, which
	 * default to 0. Testing it directly in an if unboxes it and throws on null.
	 */
	private Boolean IsCompleted;
	private Date StartTime;
	private String SurfaceImageUrl;
	private List<TrevalPreGroup> TrevalPreGroups;
	private List<TrevalPre> TrevalPres;

	public int getAllPictures() {
		return AllPictures;
	}

	public int getAllSounds() {
		return AllSounds;
	}

	public String getBackgroundMusicName() {
		return BackgroundMusicName;
	}

	public String getBackgroundMusicUrl() {
		return BackgroundMusicUrl;
	}

	public Date getEndTime() {
		return EndTime;
	}

	public List<String> getGroupNames() {
		return GroupNames;
	}

	public Boolean getIsCompleted() {
		return IsCompleted;
	}

	public Date getStartTime() {
		return StartTime;
	}

	public String getSurfaceImageUrl() {
		return SurfaceImageUrl;
	}

	public List<TrevalPreGroup> getTrevalPreGroups() {
		return TrevalPreGroups;
	}

	public List<TrevalPre> getTrevalPres() {
		return TrevalPres;
	}

	public void setAllPictures(int allPictures) {
		AllPictures = allPictures;
	}

	public void setAllSounds(int allSounds) {
		AllSounds = allSounds;
	}

	public void setBackgroundMusicName(String backgroundMusicName) {
		BackgroundMusicName = backgroundMusicName;
	}

	public void setBackgroundMusicUrl(String backgroundMusicUrl) {
		BackgroundMusicUrl = backgroundMusicUrl;
	}

	public void setEndTime(Date endTime) {
		EndTime = endTime;
	}

	public void setGroupNames(List<String> groupNames) {
		GroupNames = groupNames;
	}

	public void setIsCompleted(Boolean isCompleted) {
		IsCompleted = isCompleted;
	}

	public void setStartTime(Date startTime) {
		StartTime = startTime;
	}

	public void setSurfaceImageUrl(String surfaceImageUrl) {
		SurfaceImageUrl = surfaceImageUrl;
	}

	public void setTrevalPreGroups(List<TrevalPreGroup> trevalPreGroups) {
		TrevalPreGroups = trevalPreGroups;
	}

	public void setTrevalPres(List<TrevalPre> trevalPres) {
		TrevalPres = trevalPres;
	}

}
