/*
 * Carries one disease record as plain fields filled through setters. The name and the brief,
 * cause, symptom, exam, manage and tip texts are read back through getters for display. id and
 * species are stored through setters but have no getters here. Nothing is checked or defaulted, so
 * any text that is not set stays null, and code that shows it must allow for that.
 */
package com.obveza.bean;

/**
 * One disease with its texts, as the result screen shows them.
 */
public class DiseaseBn {

	private int id;
	private String species;
	private String disease;
	private String brief;
	private String cause;
	private String symptomInfo;
	private String exam;
	private String manage;
	private String tip;

	public DiseaseBn() {}

	public void setId(int id) {
		this.id = id;
	}

	public void setSpecies(String species) {
		this.species = species;
	}

	public String getDisease() {
		return disease;
	}

	public void setDisease(String disease) {
		this.disease = disease;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public String getSymptomInfo() {
		return symptomInfo;
	}

	public void setSymptomInfo(String symptomInfo) {
		this.symptomInfo = symptomInfo;
	}

	public String getExam() {
		return exam;
	}

	public void setExam(String exam) {
		this.exam = exam;
	}

	public String getManage() {
		return manage;
	}

	public void setManage(String manage) {
		this.manage = manage;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}
}
