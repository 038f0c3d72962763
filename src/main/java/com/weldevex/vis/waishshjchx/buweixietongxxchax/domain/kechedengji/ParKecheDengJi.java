/*
 * Holds the province code, manufacturer, product model and batch number sent in a bus grade query.
 */
package com.weldevex.vis.waishshjchx.buweixietongxxchax.domain.kechedengji;

/**
 * 参数实体类  客车等级
 * ClassName:ParKecheDengJi
 *
 */
public class ParKecheDengJi {
	private String provinceCode;//省级区域编码
	private String manufacturer;//生产厂家
	private String productModel;//产品型号
	private String batch;		//批次号
	

	
	


	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getProductModel() {
		return productModel;
	}

	public void setProductModel(String productModel) {
		this.productModel = productModel;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	/**
	 * Leaves all four fields null until the setters are called.
	 */
	public ParKecheDengJi() {
		super();
	}

	/**
	 * KeCheDengJiPinDXXChaX uses this constructor with empty strings for provinceCode and batch
	 * and with trimmed manufacturer and model text. The values are stored unchecked.
	 */
	public ParKecheDengJi(String provinceCode, String manufacturer,
			String productModel, String batch) {
		super();
		this.provinceCode = provinceCode;
		this.manufacturer = manufacturer;
		this.productModel = productModel;
		this.batch = batch;
	}

	

		




	
	

}
