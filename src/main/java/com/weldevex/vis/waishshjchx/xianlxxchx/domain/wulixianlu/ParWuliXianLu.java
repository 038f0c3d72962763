/*
 * Carries the two inputs of a physical-line query: line id and province code. The only constructor
 * takes both, so each instance starts with values (possibly null), and the setters may replace
 * them later.
 */
package com.weldevex.vis.waishshjchx.xianlxxchx.domain.wulixianlu;

/**
 * @Title: ParWuliXianLu.java
 * @Package com.weldevex.vis.waishshjchx.xianlxxchx.domain.wulixianlu
 * 类描述: 输入参数：根据物理线路编号查询路线物理信息。
 *
 */
public class ParWuliXianLu {
	/**物理线路编号*/
	private String phyLineId;
	/**省份代码*/
	private String provinceCode;
	
	public String getPhyLineId() {
		return phyLineId;
	}

	public void setPhyLineId(String phyLineId) {
		this.phyLineId = phyLineId;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public ParWuliXianLu(String phyLineId, String provinceCode) {
		super();
		this.phyLineId = phyLineId;
		this.provinceCode = provinceCode;
	}

}
