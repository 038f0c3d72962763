/*
 * Holds one row of a file listing: the entry's name, whether it is a directory, the drawable
 * resource id used as its icon, and whether its row is ticked.
 */
package com.weldevex.vis.common.domain;

public class MyFile {
	private String fileName;
	private boolean isdir;
	private int fileImage;
	private boolean isChecked;
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public boolean isIsdir() {
		return isdir;
	}
	public void setIsdir(boolean isdir) {
		this.isdir = isdir;
	}
	public int getFileImage() {
		return fileImage;
	}
	public void setFileImage(int fileImage) {
		this.fileImage = fileImage;
	}
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	
	
}
