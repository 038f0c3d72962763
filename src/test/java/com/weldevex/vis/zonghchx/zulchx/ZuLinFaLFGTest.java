/*
 * Covers the rental firm and rental vehicle queries, the paging of the rental vehicle list, and
 * the page address of the laws viewer. The paging test grows the server's data document before
 * opening the leaf, so a single search matches more records than one page returns.
 */
package com.weldevex.vis.zonghchx.zulchx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.zonghchx.congyjshychx.ChaXTestBase;
import com.weldevex.vis.zonghchx.falfgchx.ui.FaLFGCXDetailsActivity;
import com.weldevex.vis.zonghchx.zulchx.ui.ZuLChLChXInfoActivity;
import com.weldevex.vis.zonghchx.zulchx.ui.ZuLQYChXInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import standin.Host;

/** 租赁企业、租赁车辆查询与详细信息；法律法规 */
public class ZuLinFaLFGTest extends ChaXTestBase {

	@Test
	public void rentalFirmQueryAndDetail() {
		Activity list = openLeaf("综合查询", "租赁企业查询");
		type(list, R.id.gongshzhcdjh, "140100200067890");
		list.findViewById(R.id.search_companyinfo).performClick();
		String rows = waitFor(list, "[山西顺达汽车租赁有限公司 140100200067890]");
		// A search by registration number must leave out the other firm.
		assertFalse(rows, rows.contains("神州"));

		Activity detail = openRow(list, R.id.chaX_Lv, 0);
		assertTrue(detail instanceof ZuLQYChXInfoActivity);
		String text = waitFor(detail, "[法定代表人 田亮]");
		assertTrue(text, text.startsWith("租赁企业详细信息") && text.contains("[租赁车辆数 45]"));
	}

	@Test
	public void rentalVehiclePlateIsCheckedThenQueriedAndShown() {
		Activity list = openLeaf("综合查询", "租赁车辆查询");
		// A four-character number fails the plate format check and raises a toast.
		type(list, R.id.chephm_et, "A123");
		list.findViewById(R.id.search_btn).performClick();
		assertEquals("车牌号码格式有误。", ShadowToast.getTextOfLatestToast());

		// Lower-case input is accepted; the row shows the plate in upper case with the 晋 prefix.
		type(list, R.id.chephm_et, "a6789b");
		list.findViewById(R.id.search_btn).performClick();
		String rows = waitFor(list, "[晋A6789B 别克GL8  山西顺达汽车租赁有限公司]");
		assertFalse(rows, rows.contains("晋A12345"));

		// 按颜色的文字选: 晋A6789B 是蓝牌
		select(list, R.id.yans_sp, "黑色");
		list.findViewById(R.id.search_btn).performClick();
		// A black-plate search matches nothing, so the test waits for the row to vanish instead of
		// waiting for new text.
		Host.waitUntil(() -> !Host.screenText(list).contains("晋A6789B"));
		select(list, R.id.yans_sp, "蓝色");
		list.findViewById(R.id.search_btn).performClick();
		waitFor(list, "[晋A6789B 别克GL8  山西顺达汽车租赁有限公司]");

		// This leaf's list id is chax_lv, not the chaX_Lv used by the other queries.
		Activity detail = openRow(list, R.id.chax_lv, 0);
		assertTrue(detail instanceof ZuLChLChXInfoActivity);
		String text = waitFor(detail, "[车辆类型 小型普通客车]");
		assertTrue(text, text.startsWith("租赁车辆详细信息") && text.contains("[车牌颜色 蓝色]"));
	}

	@Test
	public void rentalVehicleListAsksPageByPage() throws Exception {
		synchronized (server) {
			// Appends 20 copies of the second zuLChL record. With the original, the a6789b search
			// then matches 21 records: 20 on the first page and 1 after loading more.
			Element vehicles = (Element) server.data("data-zonghchx2.xml").getElementsByTagName("zuLChL").item(0);
			Node record = vehicles.getElementsByTagName("record").item(1);
			for (int i = 0; i < 20; i++) {
				vehicles.appendChild(record.cloneNode(true));
			}
		}
		Activity list = openLeaf("综合查询", "租赁车辆查询");
		type(list, R.id.chephm_et, "a6789b");
		list.findViewById(R.id.search_btn).performClick();
		ListView lv = (ListView) list.findViewById(R.id.chax_lv);
		// The adapter turns into a HeaderViewListAdapter once the first page has arrived.
		Host.waitUntil(() -> lv.getAdapter() instanceof HeaderViewListAdapter);
		assertEquals(20, ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount());
		((SwipeMenuRefreshListView.IXListViewListener) list).onLoadMore();
		Host.waitUntil(() -> ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount() == 21);
	}

	@Test
	public void lawsViewerAsksForThePageItsMenuNames() {
		Activity page = openLeaf("法律法规", "省道条");
		assertTrue(page instanceof FaLFGCXDetailsActivity);
		assertTrue(Host.screenText(page).startsWith("省道条"));
		// The test compares the exact address loaded into the WebView, including the
		// percent-encoded query value named by the menu leaf.
		String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
		assertEquals("http://roadtransport.example/RoadTransService/shengdtchx/shengdtxx?luJ="
				+ "%E5%B1%B1%E8%A5%BF%E7%9C%81%E9%81%93%E8%B7%AF%E8%BF%90%E8%BE%93%E6%9D%A1%E4%BE%8B", url);
	}
}
