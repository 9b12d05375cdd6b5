/*
 * Holds one diary entry: id, date, body text, a thumbnail bitmap, a separate photo bitmap and
 * three stamp settings. The full constructor stores its photo argument as the thumbnail and leaves
 * photo null until setPhoto is called. toString prints every field except photo, one per line.
 */
package com.obveza.bean;

import android.graphics.Bitmap;

public class DiaryBn {
	
	private int _id = 0;
	private Bitmap thumb = null;
	/**
	 * Defaults to 13, the same default index that StampOptionBn uses.
	 */
	private int stampIndex = 13;
	/**
	 * Position and size default to 0 here, while StampOptionBn marks them unset with -1.
	 */
	private int stampPosition = 0;
	private int stampSize = 0;
	private String date = null;
	private String body = null;
	
	/**
	 * Only setPhoto fills this; neither constructor sets it.
	 */
	private Bitmap photo = null;
	
	public DiaryBn() {}

	public DiaryBn(int id, Bitmap photo, int stampIndex, int stampPosition, int stampSize, String date, String body) {
		this._id = id;
		// The photo argument is kept as the thumbnail.
		this.thumb = photo;
		this.stampIndex = stampIndex;
		this.stampPosition = stampPosition;
		this.stampSize = stampSize;
		this.date = date;
		this.body = body;
	}

	public int getId() {
		return _id;
	}

	public void setId(int id) {
		this._id = id;
	}

	public Bitmap getThumb() {
		return thumb;
	}

	public void setThumb(Bitmap thumb) {
		this.thumb = thumb;
	}
	
	public int getStampIndex() {
		return stampIndex;
	}

	public void setStampIndex(int stampIndex) {
		this.stampIndex = stampIndex;
	}

	public int getStampPosition() {
		return stampPosition;
	}

	public void setStampPosition(int stampPosition) {
		this.stampPosition = stampPosition;
	}

	public int getStampSize() {
		return stampSize;
	}

	public void setStampSize(int stampSize) {
		this.stampSize = stampSize;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
	
	public Bitmap getPhoto() {
		return photo;
	}

	public void setPhoto(Bitmap photo) {
		this.photo = photo;
	}
	
	@Override
	public String toString() {
		// Each field is written as name=value plus a newline, and bitmaps are printed through
		// their own toString.
		StringBuilder sb = new StringBuilder();
		sb.append("_id=").append(getId()).append("\n");
		sb.append("date=").append(getDate()).append("\n");
		sb.append("thumb=").append(getThumb()).append("\n");
		sb.append("body=").append(getBody()).append("\n");
		sb.append("stampIndex=").append(getStampIndex()).append("\n");
		sb.append("stampSize=").append(getStampSize()).append("\n");
		sb.append("stampPosition=").append(getStampPosition()).append("\n");
		return sb.toString();
	}
	
}
