/*
 * Plain value holder for one record of twenty-six String fields, filled by its constructor, with
 * no getter or setter, so nothing outside the class can read the values except through reflection.
 */
package com.weldevex.vis.jichgl.xianchxx.domain;

public class LiAShP {
	private String zhaoP0Name;
	private String zhaoP1Name;
	private String zhaoP2Name;
	private String liADX;
	private String gongMXM;
	private String qiYMCh;
	private String chePH;
	private String anJJBQK;
	private String gongMXB;
	private String gongMShFZhH;
	private String gongMLXDH;
	private String faR;
	private String faRLXDH;
	private String ziT;
	private String yanS;
	private String zanKZhH;
	private String yunShZhH;
	private String congYRYXM;
	private String congYZGZhH;
	private String caoZYID;
	private String caoZShJ;
	private String zhaoP0;
	private String zhaoP1;
	private String zhaoP2;
	private String weiZh;
	private String anJBH;
	
	/**
	 * Takes twenty-three values and assigns each to the field of the same name; zhaoP0Name,
	 * zhaoP1Name and zhaoP2Name have no parameter, so they stay null on every instance built here,
	 * and arguments must follow this signature's order.
	 */
	public LiAShP(String liADX, String gongMXM, String qiYMCh, String chePH,
			String anJJBQK, String gongMXB, String gongMShFZhH,
			String gongMLXDH, String faR, String faRLXDH, String ziT,
			String yanS, String zanKZhH, String yunShZhH, String congYRYXM,
			String congYZGZhH, String caoZYID, String caoZShJ, String zhaoP0,
			String zhaoP1, String zhaoP2, String weiZh, String anJBH) {
		this.liADX = liADX;
		this.gongMXM = gongMXM;
		this.qiYMCh = qiYMCh;
		this.chePH = chePH;
		this.anJJBQK = anJJBQK;
		this.gongMXB = gongMXB;
		this.gongMShFZhH = gongMShFZhH;
		this.gongMLXDH = gongMLXDH;
		this.faR = faR;
		this.faRLXDH = faRLXDH;
		this.ziT = ziT;
		this.yanS = yanS;
		this.zanKZhH = zanKZhH;
		this.yunShZhH = yunShZhH;
		this.congYRYXM = congYRYXM;
		this.congYZGZhH = congYZGZhH;
		this.caoZYID = caoZYID;
		this.caoZShJ = caoZShJ;
		this.zhaoP0 = zhaoP0;
		this.zhaoP1 = zhaoP1;
		this.zhaoP2 = zhaoP2;
		this.weiZh = weiZh;
		this.anJBH = anJBH;
	}


}
