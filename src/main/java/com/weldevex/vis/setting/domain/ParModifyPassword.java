/*
 * Holds a staff id and a new password; the getters and setters named after staffId and xinMiMa
 * read and write the fields id and password.
 */
package com.weldevex.vis.setting.domain;

public class ParModifyPassword
{
	private String id;
	private String password;

	public ParModifyPassword(String staffId, String xinMiMa)
	{
		this.id = staffId;
		this.password = xinMiMa;
	}

	public String getStaffId()
	{
		return id;
	}

	public void setStaffId(String staffId)
	{
		this.id = staffId;
	}

	public String getXinMiMa()
	{
		return password;
	}

	public void setXinMiMa(String xinMiMa)
	{
		this.password = xinMiMa;
	}

}
