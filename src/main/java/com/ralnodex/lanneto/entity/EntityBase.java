package com.ralnodex.lanneto.entity;

import com.lidroid.xutils.db.annotation.Id;

/**
 * The id column ("id", assigned by the database) of the travel tables.
 */
public class EntityBase {

	@Id
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
