package com.weldevex.base.config;

/**
 * 系统配置：把实体的字段逐个存起来（键为 类名.字段名），取回时新建实体并填入
 */
public interface AppConfig {

	/** 配置是否已载入 */
	boolean isLoadConfig();

	/** 载入配置 */
	void loadConfig();

	/**
	 * 新建 clazz 实例（无参构造）并填入已存的值；未存过的 String 字段为 ""
	 */
	<T> T getConfig(Class<T> clazz);

	/** 存入实体的全部字段 */
	void setConfig(Object entity);
}
