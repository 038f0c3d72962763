/*
 * Test/run stand-in for the app's SOAP server (not part of the app): one small HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver) serving the app's SOAP service, the inter-province
 * (hlht) service and the file download. Every reply is computed from the request and the state
 * loaded from the data files beside this class.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * 应用服务端的替身
 * <p>
 * 路由:
 * <li>POST {@link #APP_PATH}: SOAP getSyncDataByXml(tranCode, loginName, xmlPara), 按 tranCode 分派到 {@link Tran}</li>
 * <li>POST {@link #HLHT_PATH}: SOAP AccessInterface(str_transaction, str_body), 按 serviceid 分派到 {@link Hlht}, 回复字符串数组 [响应头, 正文]</li>
 * <li>GET {@link #DOWN_PATH}&lt;name&gt;: 下载 {@link #file} 登记的文件 (支持 Range: bytes=N-)</li>
 * </p>
 */
public class StandIn {
	/** 默认端口 (strings.xml 指向此端口) */
	public static final int PORT = 18088;
	public static final String APP_PATH = "/AndroidRoadTransService/AndoirdService.asmx";
	public static final String HLHT_PATH = "/hlht/Service.asmx";
	public static final String DOWN_PATH = "/AndroidRoadTransService/down/";
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** 应用服务的交易处理: 由请求 xmlPara 的根元素 (data) 算出回复 XML */
	public interface Tran {
		String handle(Element par, String loginName) throws Exception;
	}

	/** 外省服务的处理: 由 str_transaction 与 str_body (reqInfo) 的根元素算出 {响应头, 正文}, 见 {@link #hlhtReply} */
	public interface Hlht {
		String[] handle(Element transaction, Element body) throws Exception;
	}

	private final Map<String, Tran> trans = new HashMap<String, Tran>();
	private final Map<String, Hlht> hlhts = new HashMap<String, Hlht>();
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private final Map<String, Element> data = new HashMap<String, Element>();
	private HttpServer server;
	private ExecutorService pool;
	private boolean verbose;

	/** 各模块的处理类: 每个有 public static void register(StandIn), 还没写的模块跳过 */
	static final String[] MODULES = { "MainHandlers", "SettingHandlers", "KeyglHandlers", "PuhglWeihglHandlers",
			"ZonghchxHandlers", "Zonghchx2Handlers", "PermitHandlers", "WaishHandlers", "XiechtHandlers" };

	private void registerModules() throws Exception {
		for (String name : MODULES) {
			Class<?> module;
			try {
				module = Class.forName("standin." + name);
			} catch (ClassNotFoundException e) {
				continue;
			}
			module.getMethod("register", StandIn.class).invoke(null, this);
		}
	}

	/** 在 127.0.0.1:port 启动 (port 为 0 时取空闲端口), 状态每次从数据文件重新读入 */
	public static StandIn start(int port) throws IOException {
		StandIn s = new StandIn();
		try {
			s.file("update.apk", updateApk());
			s.registerModules();
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("stand-in setup failed: " + e, e);
		}
		s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		s.pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "standin-http");
			t.setDaemon(true);
			return t;
		});
		s.server.setExecutor(s.pool);
		s.server.createContext(APP_PATH, s::onApp);
		s.server.createContext(HLHT_PATH, s::onHlht);
		s.server.createContext(DOWN_PATH, s::onDown);
		s.server.start();
		return s;
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	/** 实际监听的端口 */
	public int port() {
		return server != null ? server.getAddress().getPort() : PORT;
	}

	/** 本替身上某路径的完整地址 */
	public String url(String path) {
		return "http://127.0.0.1:" + port() + path;
	}

	/** 登记 tranCode 的处理 */
	public synchronized void tran(String tranCode, Tran handler) {
		trans.put(tranCode, handler);
	}

	/** 登记外省服务代码 (str_transaction 中的 serviceid) 的处理 */
	public synchronized void hlht(String serviceId, Hlht handler) {
		hlhts.put(serviceId, handler);
	}

	/** 登记可下载的文件: GET DOWN_PATH + name */
	public synchronized void file(String name, byte[] content) {
		files.put(name, content);
	}

	/**
	 * 数据文件 (standin/ 下, 如 data.xml) 的根元素; 每个 StandIn 首次取用时读入, 之后的修改都在此状态上
	 */
	public synchronized Element data(String fileName) throws Exception {
		Element root = data.get(fileName);
		if (root == null) {
			InputStream in = StandIn.class.getResourceAsStream(fileName);
			if (in == null) {
				File f = new File("stubs/server/standin", fileName);
				if (!f.exists()) {
					throw new IOException("stand-in data file not found: " + fileName);
				}
				in = new FileInputStream(f);
			}
			try {
				root = Xml.parse(in).getDocumentElement();
			} finally {
				in.close();
			}
			data.put(fileName, root);
		}
		return root;
	}

	/** 外省服务回复: 响应头 &lt;response&gt;&lt;retcode/&gt;&lt;retmsg/&gt;, 正文 (空时给 &lt;respInfo/&gt;, 应用总要取正文) */
	public static String[] hlhtReply(String retcode, String retmsg, String body) {
		String head = "<?xml version=\"1.0\"?>" + new Xml.Reply("response").add("retcode", retcode).add("retmsg", retmsg);
		if (body == null || body.isEmpty()) {
			body = "<respInfo/>";
		}
		return new String[] { head, "<?xml version=\"1.0\" encoding=\"utf-8\"?>" + body };
	}

	// ---- 路由 ----

	/** 应用服务: getSyncDataByXml */
	private void onApp(HttpExchange ex) throws IOException {
		soap(ex, (method, p) -> {
			if (!"getSyncDataByXml".equals(method)) {
				throw new IllegalArgumentException("unknown method: " + method);
			}
			String tranCode = p.getOrDefault("tranCode", "");
			Tran h = trans.get(tranCode);
			if (h == null) {
				throw new IllegalArgumentException("no handler for tranCode: " + tranCode);
			}
			String xml = p.getOrDefault("xmlPara", "");
			Element par = xml.trim().isEmpty() ? Xml.parse("<data/>").getDocumentElement()
					: Xml.parse(xml).getDocumentElement();
			return h.handle(par, p.getOrDefault("loginName", ""));
		});
	}

	/** 外省服务: AccessInterface, 回复字符串数组 */
	private void onHlht(HttpExchange ex) throws IOException {
		soap(ex, (method, p) -> {
			if (!"AccessInterface".equals(method)) {
				throw new IllegalArgumentException("unknown method: " + method);
			}
			Element tr, body;
			try {
				tr = Xml.parse(p.getOrDefault("str_transaction", "")).getDocumentElement();
				body = Xml.parse(p.getOrDefault("str_body", "")).getDocumentElement();
			} catch (Exception e) {
				return hlhtReply("9998", "请求报文格式错误", null);
			}
			String id = serviceId(tr);
			Hlht h = hlhts.get(id);
			if (h == null) {
				return hlhtReply("9999", "未知的服务代码: " + id, null);
			}
			return h.handle(tr, body);
		});
	}

	/** str_transaction 中第一个名为 serviceid (不分大小写) 的元素的文本 */
	static String serviceId(Element transaction) {
		if ("serviceid".equalsIgnoreCase(Xml.name(transaction))) {
			return transaction.getTextContent().trim();
		}
		NodeList all = transaction.getElementsByTagName("*");
		for (int i = 0; i < all.getLength(); i++) {
			if ("serviceid".equalsIgnoreCase(Xml.name(all.item(i)))) {
				return all.item(i).getTextContent().trim();
			}
		}
		return "";
	}

	/** 文件下载 */
	private void onDown(HttpExchange ex) throws IOException {
		try {
			String name = ex.getRequestURI().getPath().substring(DOWN_PATH.length());
			byte[] content;
			synchronized (this) {
				content = files.get(name);
			}
			if (!"GET".equals(ex.getRequestMethod()) || content == null) {
				send(ex, 404, "text/plain; charset=utf-8", ("not found: " + name).getBytes(StandardCharsets.UTF_8));
				return;
			}
			ex.getResponseHeaders().set("Accept-Ranges", "bytes");
			String range = ex.getRequestHeaders().getFirst("Range");
			// Only a single "bytes=N-" or "bytes=N-M" range matches here. A suffix range such as
			// "bytes=-500", or a list of ranges, falls through to a full 200 reply, as HTTP lets a
			// server do when it ignores Range.
			Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range.trim());
			if (m == null || !m.matches()) {
				send(ex, 200, "application/vnd.android.package-archive", content);
				return;
			}
			int from = Integer.parseInt(m.group(1));
			int to = m.group(2).isEmpty() ? content.length - 1 : Math.min(content.length - 1, Integer.parseInt(m.group(2)));
			if (from >= content.length || from > to) {
				ex.getResponseHeaders().set("Content-Range", "bytes */" + content.length);
				send(ex, 416, "text/plain", new byte[0]);
				return;
			}
			ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + content.length);
			byte[] part = new byte[to - from + 1];
			System.arraycopy(content, from, part, 0, part.length);
			send(ex, 206, "application/vnd.android.package-archive", part);
		} finally {
			ex.close();
		}
	}

	// ---- SOAP ----

	/** SOAP 方法的处理: 由方法名与参数 (本地名 → 文本) 算出结果 (String 或 String[]) */
	private interface SoapCall {
		Object call(String method, Map<String, String> params) throws Exception;
	}

	/** 读 SOAP 1.1 请求, 调用 call, 写回 &lt;方法Response&gt;&lt;方法Result&gt; ; 出错时回 Fault (HTTP 500) */
	private void soap(HttpExchange ex, SoapCall call) throws IOException {
		try {
			if (!"POST".equals(ex.getRequestMethod())) {
				send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
				return;
			}
			Element method;
			try {
				Document doc = Xml.parse(ex.getRequestBody());
				method = Xml.child(Xml.child(doc.getDocumentElement(), "Body"), null);
				if (method == null) {
					throw new IllegalArgumentException("empty SOAP Body");
				}
			} catch (Exception e) {
				fault(ex, "soap:Client", "bad request: " + e.getMessage());
				return;
			}
			String name = Xml.name(method), ns = method.getNamespaceURI() == null ? "" : method.getNamespaceURI();
			Map<String, String> params = new HashMap<String, String>();
			for (Element p : Xml.children(method, null)) {
				params.put(Xml.name(p), p.getTextContent());
			}
			Object result;
			try {
				synchronized (this) {
					result = call.call(name, params);
				}
			} catch (IllegalArgumentException e) {
				fault(ex, "soap:Client", e.getMessage());
				return;
			} catch (Exception e) {
				fault(ex, "soap:Server", String.valueOf(e));
				return;
			}
			if (verbose) {
				System.out.println(ex.getRequestURI().getPath() + " " + name + " " + params.getOrDefault("tranCode", "")
						+ " → " + (result instanceof String[] ? String.join(" | ", (String[]) result) : result));
			}
			StringBuilder sb = new StringBuilder();
			sb.append('<').append(name).append("Response xmlns=\"").append(Xml.escape(ns)).append("\"><").append(name).append("Result>");
			if (result instanceof String[]) {
				for (String s : (String[]) result) {
					sb.append("<string>").append(Xml.escape(s)).append("</string>");
				}
			} else if (result != null) {
				sb.append(Xml.escape(result.toString()));
			}
			sb.append("</").append(name).append("Result></").append(name).append("Response>");
			send(ex, 200, "text/xml; charset=utf-8", envelope(sb.toString()));
		} finally {
			ex.close();
		}
	}

	private static byte[] envelope(String body) {
		return ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV
				+ "\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
				+ "<soap:Body>" + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
	}

	private void fault(HttpExchange ex, String code, String msg) throws IOException {
		if (verbose) {
			System.out.println(ex.getRequestURI().getPath() + " fault: " + msg);
		}
		send(ex, 500, "text/xml; charset=utf-8", envelope("<soap:Fault><faultcode>" + code + "</faultcode><faultstring>"
				+ Xml.escape(msg) + "</faultstring></soap:Fault>"));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			OutputStream os = ex.getResponseBody();
			os.write(body);
			os.close();
		}
	}

	/** 升级包: 含一个文本条目的 zip (内容固定) */
	private static byte[] updateApk() throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bos);
		ZipEntry e = new ZipEntry("update.txt");
		e.setTime(0);
		zip.putNextEntry(e);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 200; i++) {
			sb.append("stand-in update package, line ").append(i).append('\n');
		}
		zip.write(sb.toString().getBytes(StandardCharsets.UTF_8));
		zip.closeEntry();
		zip.close();
		return bos.toByteArray();
	}

	/** 单独运行: java standin.StandIn [port], 直到进程被结束 */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
		StandIn s = start(port);
		s.verbose = true;
		System.out.println("stand-in listening on " + s.url("") + " : POST " + APP_PATH + ", POST " + HLHT_PATH
				+ ", GET " + DOWN_PATH + "<file>");
		Thread.currentThread().join();
	}
}
