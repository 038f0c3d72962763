/*
 * Holds a map of string lists behind Serializable; serializing fails at runtime if the map or list
 * instances inside are not themselves serializable.
 */
package com.weldevex.vis.common.util;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 可序列化的Map包装，用来把Map放进Bundle传给别的界面。
 */
public class SerializableMap implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<String, List<String>> map;

	public Map<String, List<String>> getMap() {
		return map;
	}

	public void setMap(Map<String, List<String>> map) {
		this.map = map;
	}
}
