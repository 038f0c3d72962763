/*
 * Wraps one boolean submit flag with a getter and setter.
 */
package com.weldevex.vis.common.domain;

public class RtnSubmit {
	private boolean isSubmit;

	public boolean isSubmit() {
		return isSubmit;
	}

	public void setSubmit(boolean isSubmit) {
		this.isSubmit = isSubmit;
	}
	
	
}
