/*
 * Row type for the tag table named in the Chinese header, mapped by the xUtils database layer;
 * each row is only an id key and a tag name.
 */
package com.ralnodex.lanneto.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/*
 * 标签基础信息表
 * 
 * 
 * */
@Table(name="DB_YueBan_Tag")
public class YueBanDBTag {
	
	/**
	 * Primary key; the no-argument constructor leaves it 0 until setId or the two-argument
	 * constructor supplies a value.
	 */
	@Id
	private int id;
	@Column(column="TagsName")
	private String TagsName;

	public YueBanDBTag() {
		super();
	}

	public YueBanDBTag(int id, String tagsName) {
		super();
		this.id = id;
		TagsName = tagsName;
	}
	public int getId() {
		return id;
	}
	public String getTagsName() {
		return TagsName;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setTagsName(String tagsName) {
		TagsName = tagsName;
	}

	@Override
	public String toString() {
		return "YueBanDBTag [id=" + id + ", TagsName=" + TagsName + "]";
	}
	
	
	
	

}
