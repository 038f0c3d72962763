/*
 * Turns an entity object into string key-value pairs and back, and leaves storage to subclasses
 * through getValue and putValues. Only non-static, non-transient, non-synthetic fields of String
 * or the numeric and boolean types are stored, inherited ones included. Each is stored under its
 * simple class name and field name. getConfig and setConfig both call loadConfig first if
 * isLoadConfig is false, so a subclass can open its storage lazily.
 */
package com.weldevex.base.config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * AppConfig 的公共部分：实体字段与字符串键值的互相转换。
 * 支持 String 及 int/long/boolean/float/double（含包装类）字段，其它类型不存。
 */
abstract class AppBaseConfig implements AppConfig {

	/** 取已存的值，没有时为 null */
	protected abstract String getValue(String key);

	/** 写入（value 为 null 表示删除该键） */
	protected abstract void putValues(Map<String, String> values);

	@Override
	public <T> T getConfig(Class<T> clazz) {
		if (!isLoadConfig()) {
			loadConfig();
		}
		T entity;
		try {
			java.lang.reflect.Constructor<T> ctor = clazz.getDeclaredConstructor();
			ctor.setAccessible(true);
			entity = ctor.newInstance();
		} catch (Exception e) {
			throw new IllegalArgumentException(clazz.getName() + " 需要无参构造方法", e);
		}
		// A missing key leaves the constructor's default for non-String fields. A value that fails
		// to parse, such as "abc" for an int, is dropped the same way. Boolean.valueOf never
		// fails, so "abc" reads as false.
		for (Field field : fields(clazz)) {
			String value = getValue(key(clazz, field));
			try {
				if (value != null) {
					Object v = parse(field.getType(), value);
					if (v != null) {
						field.set(entity, v);
					}
				} else if (field.getType() == String.class) {
					field.set(entity, "");
				}
			} catch (Exception e) {
				// 存的值与字段类型不符时保留默认值
			}
		}
		return entity;
	}

	@Override
	public void setConfig(Object entity) {
		if (entity == null) {
			return;
		}
		if (!isLoadConfig()) {
			loadConfig();
		}
		Map<String, String> values = new LinkedHashMap<String, String>();
		// Keys use the entity's runtime class, so a subclass instance is stored under the subclass
		// name and has to be read back with getConfig on that same subclass.
		for (Field field : fields(entity.getClass())) {
			try {
				Object v = field.get(entity);
				// A null String is stored as "". A null wrapper such as Integer goes in as null,
				// which putValues takes as removing the key.
				if (field.getType() == String.class) {
					values.put(key(entity.getClass(), field), v == null ? "" : (String) v);
				} else {
					values.put(key(entity.getClass(), field), v == null ? null : String.valueOf(v));
				}
			} catch (IllegalAccessException e) {
				// setAccessible 后不会发生
			}
		}
		putValues(values);
	}

	private static String key(Class<?> clazz, Field field) {
		return clazz.getSimpleName() + "." + field.getName();
	}

	/** 可存的实例字段，含父类的 */
	private static List<Field> fields(Class<?> clazz) {
		List<Field> list = new ArrayList<Field>();
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				// Called with a null string, parse returns NOT_SUPPORTED only for types it cannot
				// convert, so it also serves as the type filter here.
				if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || parse(f.getType(), null) == NOT_SUPPORTED) {
					continue;
				}
				f.setAccessible(true);
				list.add(f);
			}
		}
		return list;
	}

	private static final Object NOT_SUPPORTED = new Object();

	/** 字符串转字段类型；s 为 null 时只判断是否支持 */
	private static Object parse(Class<?> type, String s) {
		if (type == String.class) {
			return s;
		} else if (type == int.class || type == Integer.class) {
			return s == null ? null : Integer.valueOf(s);
		} else if (type == long.class || type == Long.class) {
			return s == null ? null : Long.valueOf(s);
		} else if (type == boolean.class || type == Boolean.class) {
			return s == null ? null : Boolean.valueOf(s);
		} else if (type == float.class || type == Float.class) {
			return s == null ? null : Float.valueOf(s);
		} else if (type == double.class || type == Double.class) {
			return s == null ? null : Double.valueOf(s);
		}
		return NOT_SUPPORTED;
	}
}
