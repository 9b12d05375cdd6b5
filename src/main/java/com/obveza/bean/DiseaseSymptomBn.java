/*
 * Pairs an int id with the text kept in the species field; until their setters run they hold 0 and
 * null.
 */
package com.obveza.bean;

/**
 * An id with its display text (a category, symptom or disease name).
 */
public class DiseaseSymptomBn {

	private int id;
	private String species;

	public DiseaseSymptomBn() {}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSpecies() {
		return species;
	}

	public void setSpecies(String species) {
		this.species = species;
	}
}
