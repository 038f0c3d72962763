package com.weldevex.vis.util;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang.StringEscapeUtils;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 描  述：xml转换成具体的vo工具类
 *      未处理的情况
 *          xml里重名元素处理
 *          子对象和父对象里含有重名字段处理
 *   
 * xml数据格式示例
 * 对象属性和xml数据属性必须相同。
 * 
    <?xml version="1.0" encoding="UTF-8"?>
    <messages>
      <code>200</code>
      <head>
        <list>
            <name></name>
            <age></age>
        </list>
        <list>
            <name></name>
            <age></age>
        </list>
        <list>
            <name></name>
            <age></age>
        </list>
      </head>
      <body>
        <userid></userid>
        <username></username>
        <count></count>
        <books>
            <book id=""></book>
        </books>
        <list></list>
        <list></list>
        <list></list>
      </body>
    </messages>
 * 元素规则：元素名中含有Info的（pageInfo除外）当集合元素处理
 *              对应的字段名为元素名+”List”
 * 元素属性规则：
 *              基本类型都作为字段进行处理
 */
public class Xml2DataUtils {
	/**
	 * 功  能：返回bean 对象
	 * 参  数：@param entityClass
	 * 参  数：@param xml
	 * 参  数：@return
	 * 返  回：Object
	 * 异  常：@throws Exception
	 */
	public static Object toBean(Class<?> entityClass, String xml) throws Exception {  
	    // entityClass needs a no-arg constructor. Only the children and attributes of the root are
	    // mapped, never the root's own text.
	    Document doc = parseText(xml);  
	    Element root = doc.getRootElement();  
	    Object obj = entityClass.newInstance();  
	    toBean(root, obj,"");  
	    return obj;  
	}  
	
	/** 
	 * 按照 xml 格式内容填充对应 vo
	 */   
	private static Object toBean(Element element, Object obj,String infoName) throws Exception {  
	    // Each child name must be a field declared directly on obj's class. Inherited fields are
	    // not found, and NoSuchFieldException aborts the whole parse.
	    Iterator<Element> iterator = element.elementIterator();  
	    while (iterator.hasNext()) {  
	        Element ele = iterator.next();  
	        String  fieldName = ele.getName();  
	        // "Info" must start after index 0: "userInfo" maps to field "userInfoList", while
	        // "Info" alone keeps its name. infoName then records that element name.
	        if(fieldName.indexOf("Info") >0 && !"pageInfo".equals(fieldName)) {
	        	infoName = fieldName;
	        	fieldName = fieldName + "List";
	        }
	        Field field = obj.getClass().getDeclaredField(fieldName);  
	        field.setAccessible(true);  
	        // 不是基本类型
	        if(ele.attributeCount() > 1 || ele.elements().size() > 0){ 
	        	// 集合类型处理
	        	if(Collection.class.isAssignableFrom(field.getType())){//集合  
	        		// Every sibling under the same parent that has the same name as ele is gathered
	        		// into one fresh collection, so repeated elements become list items.
	        		Collection coll = getCollection(field.getType());  
	        		ParameterizedType genericType = (ParameterizedType) field.getGenericType();  
	        		// The field must be declared with a type argument, for example List<Foo>. A
	        		// raw List fails this cast.
	        		Class<?> subClass = (Class<?>) genericType.getActualTypeArguments()[0];  
	        		Element parent_ele = ele.getParent();
	        		Iterator subIterator = parent_ele.elementIterator(); 
	        		while(subIterator.hasNext()){
	        			Object subInstance = subClass.newInstance();   
	        			Element subEle = (Element) subIterator.next();
	        			if(subEle.getName().equals(ele.getName())){
	        				toBean(subEle, subInstance,infoName);  
	        				coll.add(subInstance);  
	        			}
	        		}
	        		setValue(field, obj, coll);  
	        	} else {
	        		// A nested object needs a no-arg constructor. infoName restarts empty for its
	        		// children.
	        		Object subInstance = field.getType().newInstance();  
	        		toBean(ele, subInstance,"");  
	        		setValue(field, obj, subInstance);  
	        	}  
	        }
	        // 如果是基本类型
	        else {
	        	//处理标签中含有属性的
	        	Iterator<Attribute> attitor = ele.attributeIterator(); 
	            // A leaf has no children and at most one attribute. Its attributes go into
	            // same-named fields of obj itself, so <book id="3"> sets obj.id as well as
	            // obj.book.
	            while (attitor.hasNext()) {
	                Attribute attr = attitor.next();
	                String attrName = attr.getName();
	                String attrValue = attr.getValue();
	                Field subField = obj.getClass().getDeclaredField(attrName);  
	                setValue(subField, obj, attrValue); 
	            }
	            //处理标签中值
	            setValue(field, obj, ele.getTextTrim());  
	        }   
	    }//while结束  
	    
	    // 元素属性处理
        Iterator<Attribute> attitor = element.attributeIterator(); 
	    // The current element's own attributes are applied after all its children.
	    while (attitor.hasNext()) {
            Attribute attr = attitor.next();
            String attrName = attr.getName();
            String attrValue = attr.getValue();
            Field subField = obj.getClass().getDeclaredField(attrName);  
            setValue(subField, obj, attrValue); 
        }
	    
	    return obj;  
	} 
	
	/** 
	 * xml转换成 集合对象 
	 */  
	public static List toList(Class<?> entityClass, String xml) throws Exception {  
	    // Each direct child of the root becomes one entityClass instance. An empty root gives an
	    // empty list.
	    Document doc = parseText(xml);  
	    Element root = doc.getRootElement();  
	    List list = new ArrayList();
	    Iterator<Element> iterator = root.elementIterator();
        while (iterator.hasNext()) {  
        	Element ele = iterator.next();
        	Object obj = entityClass.newInstance();   
        	toBean(ele, obj,"");
        	list.add(obj);
        }
	    return list;  
	} 
	
	/** 
	 * 解析xml文本，不加载外部实体
	 */  
	private static Document parseText(String xml) throws Exception {  
	    // External general and parameter entities are switched off. If the parser rejects either
	    // feature, its default behaviour is kept.
	    SAXReader reader = new SAXReader();
	    try {
	        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    } catch (SAXException e) {
	        // 解析器不支持这些特性时沿用默认设置
	    }
	    return reader.read(new StringReader(xml));  
	} 
	
	/** 
	 * 返回该字段类型对应的集合实例 
	 */  
	private static Collection getCollection(Class clazz) throws Exception {  
	    Collection coll;
	    // A List field gets an ArrayList and a Set field gets a TreeSet, so Set items must be
	    // Comparable. Any other collection type throws.
	    if (List.class.isAssignableFrom(clazz)) {  
	        coll = ArrayList.class.newInstance();  
	    } else if (Set.class.isAssignableFrom(clazz)) {  
	        coll = TreeSet.class.newInstance();  
	    } else {  
	        throw new Exception();  
	    }  
	    return coll;  
	} 
	
	/** 
	 * 为 obj 的当前 field 赋值 
	 */  
	private static void setValue(Field field, Object obj, Object value) throws Exception {  
	    field.setAccessible(true);  
	    // Types are matched by simple name, ignoring case, so int and Integer share a branch.
	    // Empty text in a numeric field throws NumberFormatException.
	    String fieldSimpleName = field.getType().getSimpleName();  
	    if ("int".equalsIgnoreCase(fieldSimpleName) || "integer".equalsIgnoreCase(fieldSimpleName)) {  
	        field.set(obj, Integer.valueOf(value.toString()));  
	    } else if ("boolean".equalsIgnoreCase(fieldSimpleName)) {  
	        field.set(obj, Boolean.valueOf(value.toString()));  
	    } else if ("long".equalsIgnoreCase(fieldSimpleName)) {  
	        field.set(obj, Long.valueOf(value.toString()));  
	    } else if ("double".equalsIgnoreCase(fieldSimpleName)) {  
	        field.set(obj, Double.valueOf(value.toString()));  
	    } else if ("float".equalsIgnoreCase(fieldSimpleName)) {  
	        field.set(obj, Float.valueOf(value.toString()));  
	    } else if ("short".equalsIgnoreCase(fieldSimpleName)) {  
	        field.set(obj, Short.valueOf(value.toString()));  
	    } else if ("char".equalsIgnoreCase(fieldSimpleName) || "Character".equalsIgnoreCase(fieldSimpleName)) {  
	        // Empty text leaves a char field unchanged.
	        if (value.toString().toCharArray().length > 0)  
	            field.set(obj, value.toString().toCharArray()[0]);  
	    } else if ("string".equalsIgnoreCase(fieldSimpleName)) {  
	        // Text is unescaped once more after XML parsing. For example, "&amp;lt;" in the XML
	        // ends up as "<".
	        field.set(obj, StringEscapeUtils.unescapeXml(value.toString()));  
	    } else if (field.getType().isEnum()) {//字段为枚举时  
	        // The text must equal a constant name exactly, or IllegalArgumentException is thrown.
	        field.set(obj, Enum.valueOf((Class) field.getType(), value.toString()));  
	    } else if ("".equalsIgnoreCase(fieldSimpleName)) {//匿名类型字段  
	        System.out.println("______________________________________________________________");
	    } else {  
	        // The value is assigned as-is, so a String into an unmatched non-String type throws
	        // IllegalArgumentException.
	        field.set(obj, value);  
	    }  
	} 
}
