/*
 * Gives entity subclasses Serializable, with no state of its own.
 */
package com.weldevex.base.entity;

import java.io.Serializable;

/**
 * 实体基类，可序列化（放入Bundle等）
 */
public class BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public BaseEntity() {
		super();
	}
}
