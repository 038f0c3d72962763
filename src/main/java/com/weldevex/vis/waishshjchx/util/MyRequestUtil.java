package com.weldevex.vis.waishshjchx.util;

import com.weldevex.base.util.StringUtil;
import com.weldevex.vis.waishshjchx.util.domain.HeaderList;
import com.weldevex.vis.waishshjchx.util.domain.Signature;
import com.weldevex.vis.waishshjchx.util.domain.Transaction;
import com.weldevex.vis.waishshjchx.webservice.WaiShShJWebservice;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 外省服务 (AccessInterface) 的请求头 str_transaction:
 * &lt;transaction&gt;&lt;header&gt;serialnum, targetservice, sourceservice, systemid, serviceid, date, time, isreq,
 * signature{signtype, signvalue}&lt;/header&gt;&lt;/transaction&gt;
 */
public class MyRequestUtil {
	/** 流水号的序号 (000-999 循环) */
	private static int xuH = 0;

	/**
	 * 生成请求头
	 *
	 * @param targetservice 目标系统代码
	 * @param sourceservice 原系统代码 (本省厅编码)
	 * @param systemid      自定义信息
	 * @param serviceid     交易代码 (服务端据此分派查询)
	 * @param date          日期 YYYYMMDD, 空时取当前日期
	 * @param time          时间 HHMMSS, 空时取当前时间
	 * @param isreq         是否请求
	 * @param qianMNR       签名内容 (请求正文), 签名值为其 MD5
	 * @return 请求头 XML
	 */
	public static String parMethod(String targetservice, String sourceservice, String systemid, String serviceid,
			String date, String time, String isreq, String qianMNR) {
		Date now = new Date();
		HeaderList header = new HeaderList();
		header.setTargetservice(targetservice);
		header.setSourceservice(sourceservice);
		header.setSystemid(systemid);
		header.setServiceid(serviceid);
		header.setDate(StringUtil.isBlank(date) ? new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(now) : date);
		header.setTime(StringUtil.isBlank(time) ? new SimpleDateFormat("HHmmss", Locale.CHINA).format(now) : time);
		header.setIsreq(isreq);
		// 流水号: 原系统代码 + 日期 + 时间 + 3位序号
		header.setSerialnum(sourceservice + header.getDate() + header.getTime() + String.format(Locale.CHINA, "%03d", nextXuH()));
		Signature signature = new Signature();
		signature.setSigntype("MD5");
		signature.setSignvalue(WaiShShJWebservice.strToMD5(qianMNR == null ? "" : qianMNR));
		header.setSignature(signature);

		Transaction transaction = new Transaction();
		transaction.setHeader(header);
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("transaction", Transaction.class);
		return xstream.toXML(transaction);
	}

	private static synchronized int nextXuH() {
		xuH = (xuH + 1) % 1000;
		return xuH;
	}
}
