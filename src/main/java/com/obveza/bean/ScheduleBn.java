/*
 * Fixes all four fields in the constructor, and only idx can change later, through setIdx. birth
 * is stored and returned as the same Date object, so a caller that changes that Date changes this
 * bean.
 */
package com.obveza.bean;

import java.util.Date;

/**
 * One schedule: 1 = dog, 2 = cat, the pet's name and birth date.
 */
public class ScheduleBn {

	private int idx;
	private int type;
	private String name;
	private Date birth;

	public ScheduleBn(int idx, int type, String name, Date birth) {
		this.idx = idx;
		this.type = type;
		this.name = name;
		this.birth = birth;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public Date getBirth() {
		return birth;
	}
}
