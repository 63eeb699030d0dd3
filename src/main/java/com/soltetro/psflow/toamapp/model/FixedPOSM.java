/*
 * A serializable pair of an id and a display name, with a boolean saying whether that item is
 * fixed.
 */
package com.soltetro.psflow.toamapp.model;

import java.io.Serializable;

public class FixedPOSM implements Serializable {

	private int id;
	private String posmName;
	private boolean isPosmFixed;

	public FixedPOSM(int id, String posmName, boolean isPosmFixed) {
		this.id = id;
		this.posmName = posmName;
		this.isPosmFixed = isPosmFixed;
	}

	public FixedPOSM() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}


	public String getPosmName() {
		return posmName;
	}

	public void setPosmName(String posmName) {
		this.posmName = posmName;
	}

	public boolean isPosmFixed() {
		return isPosmFixed;
	}

	/**
	 * Named setPosmFixed so that it pairs with the isPosmFixed() accessor as one boolean property.
	 */
	public void setPosmFixed(boolean posmFixed) {
		isPosmFixed = posmFixed;
	}
}
