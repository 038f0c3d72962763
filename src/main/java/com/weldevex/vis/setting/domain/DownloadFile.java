/*
 * Holds one download's name, address, progress, state and pause flag, all as strings;
 * DownloadService decides from fileState whether to queue the file.
 */
package com.weldevex.vis.setting.domain;

import com.weldevex.base.entity.BaseEntity;

public class DownloadFile extends BaseEntity
{
	private String	fileName;
	private String	fileUrl;
	/**
	 * Set to 100 when a download succeeds.
	 */
	private String	progress;
	/**
	 * Null or anything but 1 means the file is queued on the next start; 1 marks it finished and 0
	 * marks a failure.
	 */
	private String	fileState;
	private String	isPaused;

	public DownloadFile(String fileName, String fileUrl, String progress, String fileState, String isPaused)
	{
		super();
		this.fileName = fileName;
		this.fileUrl = fileUrl;
		this.progress = progress;
		this.fileState = fileState;
		this.isPaused=isPaused;
	}

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public String getFileUrl()
	{
		return fileUrl;
	}

	public void setFileUrl(String fileUrl)
	{
		this.fileUrl = fileUrl;
	}

	public String getProgress()
	{
		return progress;
	}

	public void setProgress(String progress)
	{
		this.progress = progress;
	}

	public String getFileState()
	{
		return fileState;
	}

	public void setFileState(String fileState)
	{
		this.fileState = fileState;
	}
	
	public String isPaused()
	{
		return isPaused;
	}

	public void setPaused(String isPaused)
	{
		this.isPaused = isPaused;
	}

	
}
